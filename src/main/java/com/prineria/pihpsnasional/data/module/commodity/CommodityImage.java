/*
 * Pairs a commodity id and name with an icon string, stored by Realm and passed between components
 * as a Parcelable. writeToParcel and the Parcel constructor both use the order id, nama, icon.
 */
package com.prineria.pihpsnasional.data.module.commodity;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class CommodityImage extends RealmObject implements Parcelable {

    String id;
    String nama;
    String icon;

    public String getId() {
        return id;
    }

    public String getNama() {
        return nama;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Realm needs this public no-argument constructor.
     */
    public CommodityImage() {
    }

    /**
     * Takes icon before nama, unlike the field and parcel order. Both are Strings, so swapped
     * arguments still compile.
     */
    public CommodityImage(String id, String icon, String nama) {
        this.id = id;
        this.nama = nama;
        this.icon = icon;
    }

    protected CommodityImage(Parcel in) {
        id = in.readString();
        nama = in.readString();
        icon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(nama);
        dest.writeString(icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CommodityImage> CREATOR = new Parcelable.Creator<CommodityImage>() {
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
