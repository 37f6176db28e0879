/*
 * Carries one price-fluctuation record as twelve string fields plus an empty flag, so it can be
 * passed between Android components as a Parcelable. The public constructor fills every field
 * directly. writeToParcel flattens the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The getters only return the stored
 * values; nothing turns the price, date, rank or deviation strings into numbers.
 */
package com.normevan.hargapangan.data.module.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

public class Fluktuasi implements Parcelable {
    String id;
    String name;
    String date;
    String value;
    String displaylong;
    String display;
    String price_prev;
    String price_cure;
    String date_prev;
    String date_cur;
    String rank;
    String stddev;
    boolean isEmpty;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getValue() {
        return value;
    }

    public String getDisplaylong() {
        return displaylong;
    }

    public String getDisplay() {
        return display;
    }

    public String getPrice_prev() {
        return price_prev;
    }

    public String getPrice_cure() {
        return price_cure;
    }

    public String getDate_prev() {
        return date_prev;
    }

    public String getDate_cur() {
        return date_cur;
    }

    public String getRank() {
        return rank;
    }

    public String getStddev() {
        return stddev;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public Fluktuasi(String id, String name, String date, String value, String displaylong, String display, String price_prev, String price_cure, String date_prev, String date_cur, String rank, String stddev, boolean isEmpty) {
        this.id = id;
        this.name = name;
        this.date = date;
        this.value = value;
        this.displaylong = displaylong;
        this.display = display;
        this.price_prev = price_prev;
        this.price_cure = price_cure;
        this.date_prev = date_prev;
        this.date_cur = date_cur;
        this.rank = rank;
        this.stddev = stddev;
        this.isEmpty = isEmpty;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel keeps no field names, so
     * swapping or adding a field on one side alone shifts every later value into the wrong field.
     */
    protected Fluktuasi(Parcel in) {
        id = in.readString();
        name = in.readString();
        date = in.readString();
        value = in.readString();
        displaylong = in.readString();
        display = in.readString();
        price_prev = in.readString();
        price_cure = in.readString();
        date_prev = in.readString();
        date_cur = in.readString();
        rank = in.readString();
        stddev = in.readString();
        // Any nonzero byte counts as true, which matches the 1 or 0 written for isEmpty.
        isEmpty = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild Fluktuasi objects, and arrays of
     * them through newArray, when unparcelling.
     */
    public static final Creator<Fluktuasi> CREATOR = new Creator<Fluktuasi>() {
        @Override
        public Fluktuasi createFromParcel(Parcel in) {
            return new Fluktuasi(in);
        }

        @Override
        public Fluktuasi[] newArray(int size) {
            return new Fluktuasi[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(date);
        parcel.writeString(value);
        parcel.writeString(displaylong);
        parcel.writeString(display);
        parcel.writeString(price_prev);
        parcel.writeString(price_cure);
        parcel.writeString(date_prev);
        parcel.writeString(date_cur);
        parcel.writeString(rank);
        parcel.writeString(stddev);
        // Written last, after all the strings, so it must also stay the last read in the Parcel
        // constructor.
        parcel.writeByte((byte) (isEmpty ? 1 : 0));
    }
}
