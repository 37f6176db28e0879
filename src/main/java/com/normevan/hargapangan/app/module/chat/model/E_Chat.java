/*
 * Models one chat message as a Realm-stored object that can also be passed between Android
 * components as a Parcel. The public getters and setters go through the realmGet$ and realmSet$
 * accessors, which here read and write the plain fields, while a Realm proxy subclass can override
 * them to reach the database instead. The Parcel constructor and writeToParcel share one fixed
 * field order, and CREATOR rebuilds instances from that stream.
 */
package com.normevan.hargapangan.app.module.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.E_ChatRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class E_Chat extends RealmObject implements Parcelable, E_ChatRealmProxyInterface {
    /**
     * The id is supplied by the caller; nothing here assigns it or checks that it is unique.
     */
    int id;

    String from; //name user
    String message; //text

    String self;
    String old;  //old nick

    String sent; //created_at timestamp
    String direction; //out-in
    String type;
    /**
     * Stored as an int rather than a boolean, so it can hold more than two states; its getter is
     * named issend() rather than getIssend().
     */
    int issend;
    /**
     * uniqkey has no getter or setter besides realmGet$/realmSet$.
     */
    String uniqkey;

    public int issend() {
        return realmGet$issend();
    }

    public void setIssend(int issend) {
        realmSet$issend(issend);
    }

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

    public String getMessage() {
        return realmGet$message();
    }

    public void setMessage(String message) {
        realmSet$message(message);
    }

    public String getSelf() {
        return realmGet$self();
    }

    public void setSelf(String self) {
        realmSet$self(self);
    }

    public String getOld() {
        return realmGet$old();
    }

    public void setOld(String old) {
        realmSet$old(old);
    }

    public String getSent() {
        return realmGet$sent();
    }

    public void setSent(String sent) {
        realmSet$sent(sent);
    }

    public String getDirection() {
        return realmGet$direction();
    }

    public void setDirection(String direction) {
        realmSet$direction(direction);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    /**
     * Realm needs a public no-argument constructor; the instanceof test is true only when Realm
     * builds its proxy subclass, which then binds to its database context before any field is
     * touched.
     */
    public E_Chat(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
    /**
     * Fills all ten fields through the realmSet$ accessors, so a new unmanaged message starts with
     * every value given, uniqkey included.
     */
    public E_Chat(int id, String from, String message, String self, String old, String sent, String direction,String type, int issend, String uniqkey) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$from(from);
        realmSet$message(message);
        realmSet$self(self);
        realmSet$old(old);
        realmSet$sent(sent);
        realmSet$direction(direction);
        realmSet$type(type);
        realmSet$uniqkey(uniqkey);
        realmSet$issend(issend);
    }

    /**
     * Called by CREATOR.createFromParcel to rebuild a message from the bytes that writeToParcel
     * produced.
     */
    protected E_Chat(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The read order must match writeToParcel exactly: int id, eight strings (from through
        // uniqkey), then int issend. Any mismatch shifts the values into the wrong fields.
        realmSet$id(in.readInt());
        realmSet$from(in.readString());
        realmSet$message(in.readString());
        realmSet$self(in.readString());
        realmSet$old(in.readString());
        realmSet$sent(in.readString());
        realmSet$direction(in.readString());
        realmSet$type(in.readString());
        realmSet$uniqkey(in.readString());
        realmSet$issend(in.readInt());
    }

    /**
     * Android looks up this static field by the name CREATOR when unparcelling, so it must stay
     * public, static and named this way.
     */
    public static final Creator<E_Chat> CREATOR = new Creator<E_Chat>() {
        @Override
        public E_Chat createFromParcel(Parcel in) {
            return new E_Chat(in);
        }

        @Override
        public E_Chat[] newArray(int size) {
            // Returns an array of nulls of the requested length, which the framework then fills.
            return new E_Chat[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, which is the only case these content
        // flags report.
        return 0;
    }

    /**
     * The flags argument i is ignored, so every call writes the same bytes for the same field
     * values.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Same order as the Parcel constructor.
        parcel.writeInt(realmGet$id());
        parcel.writeString(realmGet$from());
        parcel.writeString(realmGet$message());
        parcel.writeString(realmGet$self());
        parcel.writeString(realmGet$old());
        parcel.writeString(realmGet$sent());
        parcel.writeString(realmGet$direction());
        parcel.writeString(realmGet$type());
        parcel.writeString(realmGet$uniqkey());
        parcel.writeInt(realmGet$issend());
    }

    /**
     * Each realmGet$/realmSet$ pair below is the proxy interface accessor for one field; on an
     * unmanaged object it is a plain field read or write, so values live only in memory until
     * copied into a Realm.
     */
    @Override
    public String realmGet$direction() {
        return direction;
    }

    @Override
    public String realmGet$from() {
        return from;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$issend() {
        return issend;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public String realmGet$old() {
        return old;
    }

    @Override
    public String realmGet$self() {
        return self;
    }

    @Override
    public String realmGet$sent() {
        return sent;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$uniqkey() {
        return uniqkey;
    }

    @Override
    public void realmSet$direction(String direction) {
        this.direction = direction;
    }

    @Override
    public void realmSet$from(String from) {
        this.from = from;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$issend(int issend) {
        this.issend = issend;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public void realmSet$old(String old) {
        this.old = old;
    }

    @Override
    public void realmSet$self(String self) {
        this.self = self;
    }

    @Override
    public void realmSet$sent(String sent) {
        this.sent = sent;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$uniqkey(String uniqkey) {
        this.uniqkey = uniqkey;
    }
}
