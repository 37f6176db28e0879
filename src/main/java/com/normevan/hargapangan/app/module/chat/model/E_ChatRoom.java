/*
 * Models one chat-room message as a Realm object that can be sent as a Parcel, carrying sender
 * name and id, text, timestamp, message type, text colour and a send flag. Getters and setters
 * call the realmGet$/realmSet$ accessors, which on an unmanaged instance simply touch the fields
 * and on a Realm proxy reach the stored record. writeToParcel and the Parcel constructor must keep
 * the same order: int id, six strings, then the flag as one byte.
 */
package com.normevan.hargapangan.app.module.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.E_ChatRoomRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class E_ChatRoom extends RealmObject implements Parcelable, E_ChatRoomRealmProxyInterface {
    int id;

    String from; //name user
    String fromid; //id user
    String message; //text

    /**
     * A boolean here, unlike the int issend in E_Chat, so only two states exist; it travels
     * through a Parcel as a single byte.
     */
    boolean issend; //send status

    String sent; //created_at timestamp
    String message_type; //text, img, etc
    String text_color;

    /**
     * Realm needs this public no-argument constructor; the instanceof test holds only for Realm's
     * proxy subclass, which binds to its database context first.
     */
    public E_ChatRoom(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The parameter order puts sent before message_type and issend last, differing from the field
     * order above, so positional arguments must follow this signature.
     */
    public E_ChatRoom(int id, String from, String fromid, String message, String sent, String message_type, String text_color, boolean issend) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$from(from);
        realmSet$fromid(fromid);
        realmSet$message(message);
        realmSet$sent(sent);
        realmSet$message_type(message_type);
        realmSet$text_color(text_color);
        realmSet$issend(issend);
    }

    protected E_ChatRoom(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readInt());
        realmSet$from(in.readString());
        realmSet$fromid(in.readString());
        realmSet$message(in.readString());
        realmSet$sent(in.readString());
        realmSet$message_type(in.readString());
        realmSet$text_color(in.readString());
        // Any nonzero byte reads back as true; writeToParcel writes only 1 or 0, so true becomes 1
        // and then true again.
        realmSet$issend(in.readByte() != 0);
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling, so it must stay public,
     * static and named this way.
     */
    public static final Creator<E_ChatRoom> CREATOR = new Creator<E_ChatRoom>() {
        @Override
        public E_ChatRoom createFromParcel(Parcel in) {
            return new E_ChatRoom(in);
        }

        @Override
        public E_ChatRoom[] newArray(int size) {
            return new E_ChatRoom[size];
        }
    };

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getFrom() {
        return realmGet$from();
    }

    public void setFrom(String from) {
        realmSet$from(from);
    }

    public String getFromid() {
        return realmGet$fromid();
    }

    public void setFromid(String fromid) {
        realmSet$fromid(fromid);
    }

    public String getMessage() {
        return realmGet$message();
    }

    public void setMessage(String message) {
        realmSet$message(message);
    }

    public String getSent() {
        return realmGet$sent();
    }

    public void setSent(String sent) {
        realmSet$sent(sent);
    }

    public String getMessage_type() {
        return realmGet$message_type();
    }

    public void setMessage_type(String message_type) {
        realmSet$message_type(message_type);
    }

    public String getText_color() {
        return realmGet$text_color();
    }

    public void setText_color(String text_color) {
        realmSet$text_color(text_color);
    }

    /**
     * Named issend() rather than isIssend() or getIssend(), so property lookups that expect a get
     * or is prefix will not see it.
     */
    public boolean issend() {
        return realmGet$issend();
    }

    public void setIssend(boolean issend) {
        realmSet$issend(issend);
    }

    @Override
    public int describeContents() {
        // Returns 0 since no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(realmGet$id());
        parcel.writeString(realmGet$from());
        parcel.writeString(realmGet$fromid());
        parcel.writeString(realmGet$message());
        parcel.writeString(realmGet$sent());
        parcel.writeString(realmGet$message_type());
        parcel.writeString(realmGet$text_color());
        // Packs the flag as byte 1 or 0, matching readByte() != 0 in the Parcel constructor.
        parcel.writeByte((byte) (realmGet$issend() ? 1 : 0));
    }

    /**
     * Each accessor below reads or writes the plain field on an unmanaged instance; Realm's proxy
     * overrides them so managed objects use the stored record instead.
     */
    @Override
    public String realmGet$from() {
        return from;
    }

    @Override
    public String realmGet$fromid() {
        return fromid;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$issend() {
        return issend;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public String realmGet$message_type() {
        return message_type;
    }

    @Override
    public String realmGet$sent() {
        return sent;
    }

    @Override
    public String realmGet$text_color() {
        return text_color;
    }

    @Override
    public void realmSet$from(String from) {
        this.from = from;
    }

    @Override
    public void realmSet$fromid(String fromid) {
        this.fromid = fromid;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$issend(boolean issend) {
        this.issend = issend;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public void realmSet$message_type(String message_type) {
        this.message_type = message_type;
    }

    @Override
    public void realmSet$sent(String sent) {
        this.sent = sent;
    }

    @Override
    public void realmSet$text_color(String text_color) {
        this.text_color = text_color;
    }
}
