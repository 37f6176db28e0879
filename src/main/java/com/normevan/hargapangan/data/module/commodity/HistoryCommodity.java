/*
 * Parcelable price history entry, not stored in Realm. Each of three constructors fills a
 * different set of fields: a commodity summary with no dates, a dated row with id and name, and a
 * time-series point with unix time, price and three date forms. Fields a constructor skips stay
 * null. All twelve string fields go through the Parcel in one fixed order, so any constructor's
 * object survives being passed on.
 */
package com.normevan.hargapangan.data.module.commodity;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryCommodity implements Parcelable {
    private String id;
    private String name;
    /**
     * Three forms of the date are held as separate strings. Only the time-series constructor sets
     * `short_date` and `long_date`.
     */
    private String date, short_date, long_date;
    private String denom;
    private String type;
    private String level;

    public String getShort_date() {
        return short_date;
    }

    public String getLong_date() {
        return long_date;
    }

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
     * Summary form: it has unit, type and level but leaves every date field and `unix` null.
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
     * Dated-row form: `denom`, `type`, `level`, `unix`, `short_date` and `long_date` stay null.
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
     * Time-series point: `unix` leads, then price, then the dates as date, long_date, short_date.
     * Note that long comes before short, and `id` and `name` stay null.
     */
    public HistoryCommodity(String unix, String price, String date, String long_date, String short_date) {
        this.unix = unix;
        this.price = price;
        this.date = date;
        this.long_date = long_date;
        this.short_date = short_date;
    }

    /**
     * The read order must match `writeToParcel` field for field: id, name, date, short_date,
     * long_date, denom, type, level, unix, price, diff, trend.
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

    /**
     * Android uses this CREATOR to rebuild entries, and arrays of them, from a Parcel.
     */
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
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
}
