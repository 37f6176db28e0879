/*
 * Holds one chat room's fields as strings and lets a room pass between screens inside a Parcel.
 */
package com.prineria.pihpsnasional.app.module.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A chat room as the chat SDK lists it: type "0" public, "1" with a password, "2" by invitation.
 */
public class E_UserChatRoom implements Parcelable {

    String id;
    String name;
    String online;
    String type;
    String i;
    String s;
    String createdby;

    public E_UserChatRoom(String id, String name, String online, String type, String i, String s, String createdby) {
        this.id = id;
        this.name = name;
        this.online = online;
        this.type = type;
        this.i = i;
        this.s = s;
        this.createdby = createdby;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOnline() {
        return online;
    }

    public String getType() {
        return type;
    }

    public String getCreatedby() {
        return createdby;
    }

    /**
     * Reads the strings in the order writeToParcel writes them: id, name, online, type, i, s,
     * createdby. Changing one order without the other shifts every later field into the wrong
     * slot.
     */
    protected E_UserChatRoom(Parcel in) {
        id = in.readString();
        name = in.readString();
        online = in.readString();
        type = in.readString();
        i = in.readString();
        s = in.readString();
        createdby = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(online);
        dest.writeString(type);
        dest.writeString(i);
        dest.writeString(s);
        dest.writeString(createdby);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special content flags.
        return 0;
    }

    /**
     * Android's Parcelable contract needs this static field named CREATOR to rebuild rooms, and
     * arrays of them, on the receiving side.
     */
    public static final Parcelable.Creator<E_UserChatRoom> CREATOR = new Parcelable.Creator<E_UserChatRoom>() {
        @Override
        public E_UserChatRoom createFromParcel(Parcel in) {
            return new E_UserChatRoom(in);
        }

        @Override
        public E_UserChatRoom[] newArray(int size) {
            return new E_UserChatRoom[size];
        }
    };
}
