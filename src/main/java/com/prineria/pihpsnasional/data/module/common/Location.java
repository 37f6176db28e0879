/*
 * Holds the user's chosen province, regency and market, with their ids and names, plus a market
 * type and a price level. The same class is a Realm object, so it can be stored, and a Parcelable,
 * so it can be passed between screens. Realm builds loaded objects through the public no-argument
 * constructor. The Parcel constructor and writeToParcel must keep one field order.
 */
package com.prineria.pihpsnasional.data.module.common;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

/**
 * The chosen province, regency and market, stored as the default location and passed between
 * screens as a Parcelable. marketType is the 1-based code 1..4 of NormevanDataManager.getMarketType.
 */
public class Location extends RealmObject implements Parcelable {

    private String provinceId;
    private String provinceName;
    private String regencyId;
    private String regencyName;
    private String marketId;
    private String marketName;
    private int marketType;
    private int priceLevel;

    public Location() {
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getRegencyId() {
        return regencyId;
    }

    public void setRegencyId(String regencyId) {
        this.regencyId = regencyId;
    }

    public String getRegencyName() {
        return regencyName;
    }

    public void setRegencyName(String regencyName) {
        this.regencyName = regencyName;
    }

    public String getMarketId() {
        return marketId;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public int getMarketType() {
        return marketType;
    }

    /**
     * Takes the 0-based position of the market type spinner and keeps its 1-based code.
     */
    public void setMarketType(int position) {
        // Spinner position 0 becomes code 1 and position 3 becomes code 4. Restoring a spinner
        // from getMarketType therefore needs the code minus one.
        this.marketType = position + 1;
    }

    public int getPriceLevel() {
        return priceLevel;
    }

    /**
     * Stored as given, without the shift that setMarketType applies.
     */
    public void setPriceLevel(int priceLevel) {
        this.priceLevel = priceLevel;
    }

    /**
     * Reads six strings, then two ints, in the order writeToParcel writes them.
     */
    protected Location(Parcel in) {
        provinceId = in.readString();
        provinceName = in.readString();
        regencyId = in.readString();
        regencyName = in.readString();
        marketId = in.readString();
        marketName = in.readString();
        // The parcel carries the already 1-based code, so it is assigned directly rather than
        // through setMarketType, which would add one again.
        marketType = in.readInt();
        priceLevel = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(provinceId);
        dest.writeString(provinceName);
        dest.writeString(regencyId);
        dest.writeString(regencyName);
        dest.writeString(marketId);
        dest.writeString(marketName);
        dest.writeInt(marketType);
        dest.writeInt(priceLevel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds locations, and arrays of them, from a Parcel when one is passed between screens.
     */
    public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
