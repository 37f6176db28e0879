/*
 * Models one chat contact as a Realm object that can be passed as a Parcel: id, name, avatar,
 * status, last message, lastseen and a tipe string. Every constructor first sets tipe to the empty
 * string, and the public getters and setters cover every field except tipe, which is reachable
 * only through its realmGet$/realmSet$ accessors. The Parcel stream carries the six other strings,
 * so an instance rebuilt from a Parcel has an empty tipe.
 */
package com.normevan.hargapangan.app.module.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.E_UserChatRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class E_UserChat extends RealmObject implements Parcelable, E_UserChatRealmProxyInterface {
    /**
     * The id is a String here, unlike the int ids of E_Chat and E_ChatRoom.
     */
    String id;
    String name;
    String avatar; //gambar_role
    String status; //nick

    String message; //message
    String lastseen; //name role, departemen

    String tipe;

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getAvatar() {
        return realmGet$avatar();
    }

    public void setAvatar(String avatar) {
        realmSet$avatar(avatar);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public String getMessage() {
        return realmGet$message();
    }

    public void setMessage(String message) {
        realmSet$message(message);
    }

    public String getLastseen() {
        return realmGet$lastseen();
    }

    public void setLastseen(String lastseen) {
        realmSet$lastseen(lastseen);
    }

    /**
     * Realm needs this public no-argument constructor; besides the proxy binding it only sets tipe
     * to the empty string.
     */
    public E_UserChat(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$tipe("");
    }

    /**
     * This three-argument form leaves avatar, message and lastseen null.
     */
    public E_UserChat(String id, String name, String status) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$tipe("");
        realmSet$id(id);
        realmSet$name(name);
        realmSet$status(status);
    }

    public E_UserChat(String id, String name, String avatar, String status, String message, String lastseen) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$tipe("");
        realmSet$id(id);
        realmSet$name(name);
        realmSet$avatar(avatar);
        realmSet$status(status);
        realmSet$message(message);
        realmSet$lastseen(lastseen);
    }

    /**
     * tipe is first set to the empty string as in the other constructors, then overwritten by the
     * argument, so its final value is whatever was passed, null included.
     */
    public E_UserChat(String id, String name, String avatar, String status, String message, String lastseen, String tipe) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$tipe("");
        realmSet$id(id);
        realmSet$name(name);
        realmSet$avatar(avatar);
        realmSet$status(status);
        realmSet$message(message);
        realmSet$lastseen(lastseen);
        realmSet$tipe(tipe);
    }

    /**
     * Reads six strings in the order writeToParcel wrote them, id through lastseen; tipe is not in
     * the stream and keeps the empty string set just before.
     */
    protected E_UserChat(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$tipe("");
        realmSet$id(in.readString());
        realmSet$name(in.readString());
        realmSet$avatar(in.readString());
        realmSet$status(in.readString());
        realmSet$message(in.readString());
        realmSet$lastseen(in.readString());
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling, so it must stay public,
     * static and named this way.
     */
    public static final Creator<E_UserChat> CREATOR = new Creator<E_UserChat>() {
        @Override
        public E_UserChat createFromParcel(Parcel in) {
            return new E_UserChat(in);
        }

        @Override
        public E_UserChat[] newArray(int size) {
            return new E_UserChat[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 since no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes six strings in a fixed order; the Parcel constructor reads them back by position,
        // so both sides must change together.
        parcel.writeString(realmGet$id());
        parcel.writeString(realmGet$name());
        parcel.writeString(realmGet$avatar());
        parcel.writeString(realmGet$status());
        parcel.writeString(realmGet$message());
        parcel.writeString(realmGet$lastseen());
    }

    /**
     * Each accessor below is a plain field read or write on an unmanaged instance; Realm's proxy
     * subclass overrides them so managed contacts read and write the stored record.
     */
    @Override
    public String realmGet$avatar() {
        return avatar;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$lastseen() {
        return lastseen;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$tipe() {
        return tipe;
    }

    @Override
    public void realmSet$avatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$lastseen(String lastseen) {
        this.lastseen = lastseen;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$tipe(String tipe) {
        this.tipe = tipe;
    }
}
