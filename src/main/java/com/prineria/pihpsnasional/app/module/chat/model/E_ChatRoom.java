/*
 * A chat room entry stored by Realm and passed between Android components as a Parcelable. Unlike
 * E_Chat, its issend flag is a boolean. writeToParcel and the Parcel constructor mirror each other
 * field for field, with issend last as a single byte. Any added field must go into both at the
 * same position, or every later field will be read from the wrong place.
 */
package com.prineria.pihpsnasional.app.module.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class E_ChatRoom extends RealmObject implements Parcelable {

    int id;

    String from;
    String fromid;
    String message;
    String sent;
    String message_type;
    String text_color;
    boolean issend;


    /**
     * Realm needs this no-argument form. It calls RealmObject's constructor explicitly.
     */
    public E_ChatRoom() {
        super();
    }

    public E_ChatRoom(int id, String from, String fromid, String message, String sent, String message_type, String text_color, boolean issend) {
        this.id = id;
        this.from = from;
        this.fromid = fromid;
        this.message = message;
        this.sent = sent;
        this.message_type = message_type;
        this.text_color = text_color;
        this.issend = issend;
    }

    /**
     * The read order must match writeToParcel: id, six strings from from through text_color, then
     * the issend byte.
     */
    protected E_ChatRoom(Parcel in) {
        id = in.readInt();
        from = in.readString();
        fromid = in.readString();
        message = in.readString();
        sent = in.readString();
        message_type = in.readString();
        text_color = in.readString();
        // Any nonzero byte counts as true. writeToParcel only ever writes 1 or 0.
        issend = in.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getFromid() {
        return fromid;
    }

    public void setFromid(String fromid) {
        this.fromid = fromid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSent() {
        return sent;
    }

    public void setSent(String sent) {
        this.sent = sent;
    }

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public String getText_color() {
        return text_color;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }

    public boolean issend() {
        return issend;
    }

    public void setIssend(boolean issend) {
        this.issend = issend;
    }

    /**
     * The Parcelable machinery uses this to rebuild instances from a Parcel. newArray returns an
     * array of nulls.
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

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(from);
        dest.writeString(fromid);
        dest.writeString(message);
        dest.writeString(sent);
        dest.writeString(message_type);
        dest.writeString(text_color);
        // Encodes the boolean as byte 1 for true and 0 for false, which the constructor's != 0
        // test turns back into the same value.
        dest.writeByte((byte) (issend ? 1 : 0));
    }
}
