/*
 * A chat message record that Realm can persist as a RealmObject and that Android can pass between
 * components as a Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, id first and issend last, so the two must always change together.
 * Most fields have a getter and a setter. uniqkey is set only through the constructors.
 */
package com.prineria.pihpsnasional.app.module.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class E_Chat extends RealmObject implements Parcelable {

    int id;

    String from;
    String message;
    String self;
    String old;
    String sent;
    String direction;
    String type;
    int issend;
    String uniqkey;

    /**
     * Realm needs this no-argument constructor to create instances of RealmObject subclasses.
     */
    public E_Chat() {
    }

    public E_Chat(int id, String from, String message, String self, String old, String sent, String direction, String type, int issend, String uniqkey) {
        this.id = id;
        this.from = from;
        this.message = message;
        this.self = self;
        this.old = old;
        this.sent = sent;
        this.direction = direction;
        this.type = type;
        this.uniqkey = uniqkey;
        this.issend = issend;
    }

    /**
     * Reads uniqkey before issend, matching writeToParcel. If the order differs on either side,
     * the int and string reads fall out of step and the fields are misread.
     */
    protected E_Chat(Parcel in) {
        id = in.readInt();
        from = in.readString();
        message = in.readString();
        self = in.readString();
        old = in.readString();
        sent = in.readString();
        direction = in.readString();
        type = in.readString();
        uniqkey = in.readString();
        issend = in.readInt();
    }

    /**
     * The Parcelable machinery uses this to rebuild instances. newArray only allocates, leaving
     * every slot null.
     */
    public static final Creator<E_Chat> CREATOR = new Creator<E_Chat>() {
        @Override
        public E_Chat createFromParcel(Parcel in) {
            return new E_Chat(in);
        }

        @Override
        public E_Chat[] newArray(int size) {
            return new E_Chat[size];
        }
    };

    /**
     * Returns the raw int with no mapping, whatever code the caller stored.
     */
    public int issend() {
        return issend;
    }

    public void setIssend(int issend) {
        this.issend = issend;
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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSelf() {
        return self;
    }

    public void setSelf(String self) {
        this.self = self;
    }

    public String getOld() {
        return old;
    }

    public void setOld(String old) {
        this.old = old;
    }

    public String getSent() {
        return sent;
    }

    public void setSent(String sent) {
        this.sent = sent;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the contract with the Parcel constructor: id, seven strings, uniqkey,
     * then issend.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(from);
        dest.writeString(message);
        dest.writeString(self);
        dest.writeString(old);
        dest.writeString(sent);
        dest.writeString(direction);
        dest.writeString(type);
        dest.writeString(uniqkey);
        dest.writeInt(issend);
    }
}
