/*
 * Carries one commodity history entry between Android components as a Parcelable, with every field
 * kept as a String. The three constructors cover different uses: a named entry with denom, type
 * and level; a named entry with a single date; and a time-series point with a unix value plus long
 * and short date text, which leaves id and name null. writeToParcel writes all twelve fields in
 * declaration order and the Parcel constructor reads them back the same way. Nulls left by any
 * constructor survive the round trip.
 */
package com.prineria.pihpsnasional.data.module.commodity;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryCommodity implements Parcelable {

    private String id;
    private String name;
    private String date;
    private String short_date;
    private String long_date;
    private String denom;
    private String type;
    private String level;
    private String unix;
    private String price;
    private String diff;
    private String trend;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getShort_date() {
        return short_date;
    }

    public String getLong_date() {
        return long_date;
    }

    public String getDenom() {
        return denom;
    }

    public String getType() {
        return type;
    }

    public String getLevel() {
        return level;
    }

    public String getUnix() {
        return unix;
    }

    public String getPrice() {
        return price;
    }

    public String getDiff() {
        return diff;
    }

    public String getTrend() {
        return trend;
    }

    public HistoryCommodity() {
    }

    /**
     * Leaves date, short_date, long_date and unix null.
     */
    public HistoryCommodity(String id, String name, String denom, String type, String level, String price, String diff, String trend) {
        this.id = id;
        this.name = name;
        this.denom = denom;
        this.type = type;
        this.level = level;
        this.price = price;
        this.diff = diff;
        this.trend = trend;
    }

    /**
     * Leaves denom, type, level and the unix and date-text fields null.
     */
    public HistoryCommodity(String id, String name, String date, String price, String diff, String trend) {
        this.id = id;
        this.name = name;
        this.date = date;
        this.price = price;
        this.diff = diff;
        this.trend = trend;
    }

    /**
     * The argument order is unix, price, date, long_date, short_date, which differs from the field
     * order. All are Strings, so swapped arguments still compile.
     */
    public HistoryCommodity(String unix, String price, String date, String long_date, String short_date) {
        this.unix = unix;
        this.price = price;
        this.date = date;
        this.long_date = long_date;
        this.short_date = short_date;
    }

    /**
     * Must read the twelve strings in exactly the order writeToParcel writes them, since a Parcel
     * carries no field names.
     */
    protected HistoryCommodity(Parcel in) {
        id = in.readString();
        name = in.readString();
        date = in.readString();
        short_date = in.readString();
        long_date = in.readString();
        denom = in.readString();
        type = in.readString();
        level = in.readString();
        unix = in.readString();
        price = in.readString();
        diff = in.readString();
        trend = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(date);
        dest.writeString(short_date);
        dest.writeString(long_date);
        dest.writeString(denom);
        dest.writeString(type);
        dest.writeString(level);
        dest.writeString(unix);
        dest.writeString(price);
        dest.writeString(diff);
        dest.writeString(trend);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HistoryCommodity> CREATOR = new Creator<HistoryCommodity>() {
        @Override
        public HistoryCommodity createFromParcel(Parcel in) {
            return new HistoryCommodity(in);
        }

        @Override
        public HistoryCommodity[] newArray(int size) {
            return new HistoryCommodity[size];
        }
    };
}
