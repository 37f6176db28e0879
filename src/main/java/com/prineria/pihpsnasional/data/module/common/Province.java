/*
 * A province id and name that Realm stores and that can travel between screens as a Parcelable,
 * written id first, then name.
 */
package com.prineria.pihpsnasional.data.module.common;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

/**
 * A province from the references; its id is a numeric string, 1 to 34.
 */
public class Province extends RealmObject implements Parcelable {

    private String id;
    private String name;

    /**
     * Realm needs this no-argument constructor to create loaded objects.
     */
    public Province() {
    }

    public Province(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Reads id before name, the order writeToParcel writes them; swapping one side swaps the two
     * values.
     */
    protected Province(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable's required CREATOR, used to rebuild provinces and arrays of them from a Parcel.
     */
    public static final Parcelable.Creator<Province> CREATOR = new Parcelable.Creator<Province>() {
        @Override
        public Province createFromParcel(Parcel in) {
            return new Province(in);
        }

        @Override
        public Province[] newArray(int size) {
            return new Province[size];
        }
    };
}
