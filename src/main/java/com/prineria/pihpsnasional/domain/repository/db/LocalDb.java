/*
 * Wraps the default Realm instance to store and read cached reference data: a single Location,
 * provinces, regencies, markets, commodities and commodity images. Writes replace a whole table
 * inside one Realm transaction, deleting the old rows and then inserting the new list, so a
 * failure leaves the previous rows in place. Reads copy results out of Realm into plain lists, so
 * callers get detached objects. getImageById is the exception and returns a live managed object.
 * The position lookups rebuild the same lists to map an id to an index in them.
 */
package com.prineria.pihpsnasional.domain.repository.db;

import com.prineria.pihpsnasional.app.BaseApplication;
import com.prineria.pihpsnasional.data.module.commodity.Commodity;
import com.prineria.pihpsnasional.data.module.commodity.CommodityImage;
import com.prineria.pihpsnasional.data.module.common.Location;
import com.prineria.pihpsnasional.data.module.common.Market;
import com.prineria.pihpsnasional.data.module.common.Province;
import com.prineria.pihpsnasional.data.module.common.Regency;
import com.prineria.pihpsnasional.domain.util.Functions;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class LocalDb {
    private String TAG = getClass().getSimpleName();
    /**
     * Realm instances are confined to the thread that obtained them, so each LocalDb must be used
     * on the thread that constructed it.
     */
    public Realm mRealm;

    public LocalDb(){
        mRealm = Realm.getDefaultInstance();
    }

    public Realm getRealm(){
        return mRealm;
    }

    // SET
    public void setLocation(Location location) {
        // Deleting every Location before inserting keeps at most one row, which is what the
        // findFirst in getLocation relies on.
        mRealm.executeTransaction(r -> {
            r.delete(Location.class);
            r.insert(location);
        });
    }

    // GET
    public Location getLocation() {
        Location location = mRealm.where(Location.class).findFirst();
        // Copying detaches the object, so it stays readable after this Realm or thread moves on.
        // Returns null when nothing was stored.
        return location != null ? getRealm().copyFromRealm(location) : null;
    }

    // ===============================================================================================================================================
    /**
     * QUERYCOMPLEX para dibutuhkan (Data Provinsi, Kabupaten, dan Pasar)
     * ===============================================================================================================================================
     */
    public List<Province> getAllProvicesData() {
        List<Province> data = new ArrayList<>();
        // This query is unsorted, so order is whatever Realm returns. getPosByIdProvince runs the
        // same query, so its indexes line up with this list.
        data.addAll(mRealm.copyFromRealm(mRealm.where(Province.class).findAll()));
        return data;
    }

    public List<Regency> getAllRegencyDataByIdProv(String idProv) {
        List<Regency> data = new ArrayList<>();
        // Results are sorted by name, so positions from getPosByIdRegency refer to this
        // alphabetical order.
        data.addAll(mRealm.copyFromRealm(mRealm.where(Regency.class).equalTo("province_id", idProv).findAllSorted("name")));
        return data;
    }

    public List<Market> getAllMarketDataByIdKab(String idKab) {
        List<Market> data = new ArrayList<>();
        data.addAll(mRealm.copyFromRealm(mRealm.where(Market.class).equalTo("regency_id", idKab).findAll()));
        return data;
    }

    public List<Commodity> getAllCommodity() {
        List<Commodity> data = new ArrayList<>();
        data.addAll(mRealm.copyFromRealm(mRealm.where(Commodity.class).findAll()));
        return data;
    }

    public void setRefCommodity(List<Commodity> commodities){
        mRealm.executeTransaction( r ->{
            // Existing rows are removed first, so afterward the table holds only the given list.
            r.where(Commodity.class).findAll().deleteAllFromRealm();
            r.insert(commodities);
        });

    }

    // returns the list size when the id is not found
    public int getPosByIdProvince(String id) {
        // Reloads and copies the whole table on each call. For example, with provinces A, B and C
        // and the id of B, the result is 1.
        List<Province> provinces = getAllProvicesData();
        int i;
        for (i = 0; i < provinces.size(); i++) {
            if (provinces.get(i).getId().equals(id)) {
                return i;
            }
        }
        return i;
    }

    public int getPosByIdRegency(String id, String provId) {
        List<Regency> regencies = getAllRegencyDataByIdProv(provId);
        int i;
        for (i = 0; i < regencies.size(); i++) {
            if (regencies.get(i).getId().equals(id)) {
                return i;
            }
        }
        return i;
    }

    public int getPosByIdMarket(String id, String regId) {
        List<Market> markets = getAllMarketDataByIdKab(regId);
        int i;
        for (i = 0; i < markets.size(); i++) {
            if (markets.get(i).getId().equals(id)) {
                return i;
            }
        }
        return i;
    }

    // ===============================================================================================================================================
    /**
     * SYNC & UPDATE
     * ===============================================================================================================================================
     */
    public void deleteOnMigrationUpdate() {
        // Uses an explicit begin and commit rather than executeTransaction. deleteAll clears every
        // table in this Realm, not only the reference tables.
        mRealm.beginTransaction();
        mRealm.deleteAll();
        mRealm.commitTransaction();

        // Preferences are cleared first and the fixed entry is written afterward, so the clear
        // does not erase it.
        Functions.clear(BaseApplication.getAppContext());
        Functions.setDataStringToSP(BaseApplication.getAppContext(), "3.0.4", "1");
    }

    public void deleteLocationReferences() {
        mRealm.executeTransaction(r -> {
            r.where(Province.class).findAll().deleteAllFromRealm();
            r.where(Regency.class).findAll().deleteAllFromRealm();
            r.where(Market.class).findAll().deleteAllFromRealm();
        });
    }

    public void deleteAllCommodityImage() {
        mRealm.executeTransaction(r -> {
            r.where(CommodityImage.class).findAll().deleteAllFromRealm();
        });
    }

    public void beginTransaction() {
        // The guard is needed because Realm throws when beginning a transaction that is already
        // open. Together with commitTransaction, this lets callers wrap several writes in one
        // transaction.
        if (!mRealm.isInTransaction())
            mRealm.beginTransaction();
    }

    public void commitTransaction() {
        // Has no effect when no transaction is open.
        if (mRealm.isInTransaction())
            mRealm.commitTransaction();
    }

    public void updateAllReference(List<Province> provinceData,
                                   List<Regency> kabData,
                                   List<Market> pasarData) {
        // All three tables are emptied and refilled in one transaction, so readers never see new
        // provinces alongside old regencies. If an insert throws, executeTransaction cancels the
        // transaction and the old rows remain.
        mRealm.executeTransaction(r -> {
            r.where(Province.class).findAll().deleteAllFromRealm();
            r.where(Regency.class).findAll().deleteAllFromRealm();
            r.where(Market.class).findAll().deleteAllFromRealm();

            r.insert(provinceData);
            r.insert(kabData);
            r.insert(pasarData);
        });
    }

    public void updateCommodityImage(List<CommodityImage> data) {
        mRealm.executeTransaction(r -> {
            r.where(CommodityImage.class).findAll().deleteAllFromRealm();
            r.insert(data);
        });
    }

    public void deleteAllReferences() {
        mRealm.executeTransaction(r -> {
            // Clears every table in this Realm, unlike deleteLocationReferences, which touches
            // only the three location tables.
            r.deleteAll();
        });
    }

    public List<CommodityImage> getCommodityImage() {
        return mRealm.copyFromRealm(mRealm.where(CommodityImage.class).findAll());
    }

    public CommodityImage getImageById(int id) {
        // Ids are stored as strings, so the int is converted first; for example, 7 matches "7".
        // The result is a managed object, usable only while this Realm is open and on its thread,
        // and null when no row matches.
        return mRealm.where(CommodityImage.class).equalTo("id", String.valueOf(id)).findFirst();
    }
}
