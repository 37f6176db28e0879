/*
 * A chat user record for Realm storage and Parcelable transfer. Every constructor first sets tipe
 * to the empty string, so it is never null unless the seven-argument constructor is given null.
 * Only id, name, avatar, status, message and lastseen pass through the Parcel, in the same order
 * on both sides. tipe has no getter or setter.
 */
package com.prineria.pihpsnasional.app.module.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class E_UserChat extends RealmObject implements Parcelable {

    String id;

    String name;
    String avatar;
    String status;
    String message;
    String lastseen;
    String tipe;


    /**
     * Realm needs this no-argument constructor. tipe starts as the empty string rather than null.
     */
    public E_UserChat()
    {
        tipe = "";
    }

    /**
     * In this short form, avatar, message and lastseen stay null.
     */
    public E_UserChat(String id, String name, String status) {
        tipe = "";
        this.id = id;
        this.name = name;
        this.status = status;
    }

    public E_UserChat(String id, String name, String avatar, String status, String message, String lastseen) {
        tipe = "";
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.status = status;
        this.message = message;
        this.lastseen = lastseen;
    }

    /**
     * The first tipe assignment is overwritten by the last line, so the stored value is the
     * argument as given, including null.
     */
    public E_UserChat(String id, String name, String avatar, String status, String message, String lastseen, String tipe) {
        this.tipe = "";
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.status = status;
        this.message = message;
        this.lastseen = lastseen;
        this.tipe = tipe;
    }

    /**
     * tipe is not in the parcel, so a rebuilt instance keeps the empty string set here. The six
     * reads follow writeToParcel's order.
     */
    protected E_UserChat(Parcel in) {
        tipe = "";
        id = in.readString();
        name = in.readString();
        avatar = in.readString();
        status = in.readString();
        message = in.readString();
        lastseen = in.readString();
    }

    /**
     * The Parcelable machinery uses this to rebuild users from a Parcel. newArray only allocates
     * null slots.
     */
    public static final Parcelable.Creator<E_UserChat> CREATOR = new Parcelable.Creator<E_UserChat>() {
        @Override
        public E_UserChat createFromParcel(Parcel in) {
            return new E_UserChat(in);
        }

        @Override
        public E_UserChat[] newArray(int size) {
            return new E_UserChat[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLastseen() {
        return lastseen;
    }

    public void setLastseen(String lastseen) {
        this.lastseen = lastseen;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes six strings in the order the Parcel constructor reads them, id first and lastseen
     * last. tipe is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeString(status);
        dest.writeString(message);
        dest.writeString(lastseen);
    }
}
