/*
 * Realm-persisted, parcelable record that ties a commodity id to its `nama` and `icon` strings,
 * which are read only through getters.
 */
package com.normevan.hargapangan.data.module.commodity;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class CommodityImage extends RealmObject implements Parcelable {

    public String getId() {
        return id;
    }

    public String getNama() {
        return nama;
    }

    public String getIcon() {
        return icon;
    }

    String id;
    String nama;
    String icon;

    public CommodityImage() {
    }

    /**
     * The argument order is id, icon, nama, which differs from the field and parcel order. Callers
     * must pass icon second.
     */
    public CommodityImage(String id, String icon, String nama) {
        this.id = id;
        this.nama = nama;
        this.icon = icon;
    }

    /**
     * Reads in the same order `writeToParcel` writes: id, nama, icon.
     */
    protected CommodityImage(Parcel in) {
        id = in.readString();
        nama = in.readString();
        icon = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(nama);
        dest.writeString(icon);
    }

    public static final Creator<CommodityImage> CREATOR = new Creator<CommodityImage>() {
        @Override
        public CommodityImage createFromParcel(Parcel in) {
            return new CommodityImage(in);
        }

        @Override
        public CommodityImage[] newArray(int size) {
            return new CommodityImage[size];
        }
    };
}
