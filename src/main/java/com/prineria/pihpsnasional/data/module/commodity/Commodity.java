/*
 * Holds one commodity price record, stored by Realm and passed between Android components as a
 * Parcelable. Each overloaded constructor fills a different subset of fields and leaves the rest
 * null or 0, so which getters return values depends on how the instance was built. writeToParcel
 * writes id, then name, denom, price, diff, trend, type, date and level, and the Parcel
 * constructor reads them back in that order.
 */
package com.prineria.pihpsnasional.data.module.commodity;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class Commodity extends RealmObject implements Parcelable {

    int id;
    String name;
    String denom;
    /**
     * Kept as text and drawn as given. On the share card it is followed by " /" and the denom.
     */
    String price;
    String diff;
    /**
     * The share card matches this against "up", "down" and "still" to pick its icon. Any other
     * value shows the neutral icon.
     */
    String trend;
    String type;
    String date;
    int regionId;
    String level;

    public void setDate(String date) {
        this.date = date;
    }

    public void setDenom(String denom) {
        this.denom = denom;
    }

    public void setDiff(String diff) {
        this.diff = diff;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public void setTrend(String trend) {
        this.trend = trend;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDenom() {
        return denom;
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

    public String getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getLevel() {
        return level;
    }

    /**
     * Fills every field except level, which stays null.
     */
    public Commodity(int id, String name, String price, String diff, String trend, String type, String date, String denom, int regionId) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.diff = diff;
        this.trend = trend;
        this.type = type;
        this.date = date;
        this.denom = denom;
        this.regionId = regionId;
    }

    /**
     * The only constructor that sets level. id stays 0, and diff, type and date stay null.
     */
    public Commodity(String level, String name, String price, String denom, String trend) {
        this.level = level;
        this.name = name;
        this.price = price;
        this.denom = denom;
        this.trend = trend;
    }

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public Commodity() {
    }

    public Commodity(int id, String name, String denom) {
        this.id = id;
        this.name = name;
        this.denom = denom;
    }

    public Commodity(int id, String name, String denom, String price, String diff, String trend) {
        this.id = id;
        this.name = name;
        this.denom = denom;
        this.price = price;
        this.diff = diff;
        this.trend = trend;
    }

    /**
     * Reads must match writeToParcel in order and type, because a Parcel holds no field names. A
     * new field has to be added at the same position in both.
     */
    protected Commodity(Parcel in) {
        id = in.readInt();
        name = in.readString();
        denom = in.readString();
        price = in.readString();
        diff = in.readString();
        trend = in.readString();
        type = in.readString();
        date = in.readString();
        level = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(denom);
        dest.writeString(price);
        dest.writeString(diff);
        dest.writeString(trend);
        dest.writeString(type);
        dest.writeString(date);
        dest.writeString(level);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR field, which Android looks up by name to rebuild
     * instances.
     */
    public static final Creator<Commodity> CREATOR = new Creator<Commodity>() {
        @Override
        public Commodity createFromParcel(Parcel in) {
            return new Commodity(in);
        }

        @Override
        public Commodity[] newArray(int size) {
            return new Commodity[size];
        }
    };
}
