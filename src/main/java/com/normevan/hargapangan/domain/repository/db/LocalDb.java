/*
 * Keeps the app's reference data in Realm: the saved location, provinces, regencies, markets,
 * commodities and commodity images. The constructor opens the default Realm once, and every method
 * works on that instance, so a LocalDb belongs to the thread that created it, as Realm requires.
 * The replacing writers run inside one transaction that deletes a class's rows and then inserts
 * the new list, so the whole set is swapped at once. Readers copy results out of Realm into
 * detached objects, except getImageById, which returns a live one.
 */
package com.normevan.hargapangan.domain.repository.db;

import com.normevan.hargapangan.app.BaseApplication;
import com.normevan.hargapangan.data.module.commodity.Commodity;
import com.normevan.hargapangan.data.module.commodity.CommodityImage;
import com.normevan.hargapangan.data.module.common.Location;
import com.normevan.hargapangan.data.module.common.Market;
import com.normevan.hargapangan.data.module.common.Province;
import com.normevan.hargapangan.data.module.common.Regency;
import com.normevan.hargapangan.domain.util.Functions;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class LocalDb {
    /**
     * Public, and also returned by getRealm, so callers may run their own queries or transactions
     * on the same instance.
     */
    public Realm mRealm;
    private String TAG = getClass().getSimpleName();

    public LocalDb() {
        this.mRealm = Realm.getDefaultInstance();
    }

    public Realm getRealm() {
        return mRealm;
    }

    /**
     * Clears every stored Location before inserting, so at most one row exists and getLocation's
     * findFirst returns it.
     */
    public void setLocation(final Location location) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(Location.class);
                realm.insert(location);
            }
        });
    }

    public Location getLocation(){
        Location location = mRealm.where(Location.class).findFirst();
        if(location != null){
            // The copy stays readable after later transactions or after this Realm closes.
            return getRealm().copyFromRealm(location);
        } else {
            return null;
        }
    }

    public List<Province> getAllProvicesData() {
        List<Province> list = new ArrayList<>();
        list.addAll(mRealm.copyFromRealm(mRealm.where(Province.class).findAll()));
        return list;
    }

    public List<Regency> getAllRegencyDataByIdProv(String idProv) {
        List<Regency> list = new ArrayList<>();
        // Sorted by name, so getPosByIdRegency reports positions in alphabetical order.
        list.addAll(mRealm.copyFromRealm(mRealm.where(Regency.class).equalTo("province_id", idProv).findAllSorted("name")));
        return list;
    }

    public List<Market> getAllMarketDataByIdKab(String idKab) {
        List<Market> list = new ArrayList<>();
        list.addAll(mRealm.copyFromRealm(mRealm.where(Market.class).equalTo("regency_id", idKab).findAll()));
        return list;
    }

    public List<Commodity> getAllCommodity() {
        List<Commodity> list = new ArrayList<>();
        list.addAll(mRealm.copyFromRealm(mRealm.where(Commodity.class).findAll()));
        return list;
    }

    public void setRefCommodity(final List<Commodity> commodities) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(Commodity.class).findAll().deleteAllFromRealm();
                realm.insert(commodities);
            }
        });
    }

    // Returns the list size when the id is not found.
    public int getPosByIdProvince(String id) {
        // Declared outside the loop so that it holds list.size() when no id matches. With three
        // provinces and the id at index 1, it returns 1; with no match, it returns 3.
        int i;
        List<Province> list = getAllProvicesData();

        for (i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(id)) {
                return i;
            }
        }

        return i;
    }

    // Returns the list size when the id is not found.
    public int getPosByIdRegency(String id, String provId) {
        int i;
        List<Regency> list = getAllRegencyDataByIdProv(provId);

        for (i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(id)) {
                return i;
            }
        }

        return i;
    }

    // Returns the list size when the id is not found.
    public int getPosByIdMarket(String id, String kabId) {
        int i;
        List<Market> list = getAllMarketDataByIdKab(kabId);

        for (i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(id)) {
                return i;
            }
        }

        return i;
    }

    public void deleteOnMigrationUpdate() {
        mRealm.beginTransaction();
        mRealm.deleteAll();
        mRealm.commitTransaction();
        // The "1" value is stored under the "3.0.4" key after Functions.clear runs, so that entry
        // is written after the clear and not before it.
        Functions.clear(BaseApplication.getAppContext());
        Functions.setDataStringToSP(BaseApplication.getAppContext(), "3.0.4", "1");
    }

    public void deleteLocationReferences() {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Provinces, regencies and markets are removed in one transaction, so they
                // disappear together or not at all.
                RealmResults<Province> provinceRealmResults = realm.where(Province.class).findAll();
                provinceRealmResults.deleteAllFromRealm();

                RealmResults<Regency> regencyRealmResults = realm.where(Regency.class).findAll();
                regencyRealmResults.deleteAllFromRealm();

                RealmResults<Market> marketRealmResults = realm.where(Market.class).findAll();
                marketRealmResults.deleteAllFromRealm();
            }
        });
    }

    public void deleteAllCommodityImage(){
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(CommodityImage.class).findAll().deleteAllFromRealm();
            }
        });
    }

    public void beginTransaction() {
        // Skips the begin when a transaction is already open, since Realm does not allow nested
        // transactions; calling it twice is harmless.
        if (!mRealm.isInTransaction())
            mRealm.beginTransaction();
    }

    public void commitTransaction() {
        // Commits only an open transaction, so calling commit when none is open does nothing.
        if (mRealm.isInTransaction())
            mRealm.commitTransaction();
    }

    public void updateAllReference(final List<Province> provinces, final List<Regency> regencies, final List<Market> markets) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // If any delete or insert throws, executeTransaction cancels the whole
                // transaction, so the old references stay in place.
                realm.where(Province.class).findAll().deleteAllFromRealm();
                realm.where(Regency.class).findAll().deleteAllFromRealm();
                realm.where(Market.class).findAll().deleteAllFromRealm();
                realm.insert(provinces);
                realm.insert(regencies);
                realm.insert(markets);
            }
        });
    }

    public void updateCommodityImage(final List<CommodityImage> images){
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(CommodityImage.class).findAll().deleteAllFromRealm();
                realm.insert(images);
            }
        });
    }

    public void deleteAllReferences() {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Unlike deleteLocationReferences, this also removes the location, commodities and
                // images.
                realm.deleteAll();
            }
        });
    }

    public List<CommodityImage> getCommodityImage(){
        // Returns Realm's copied list directly, instead of wrapping it in a new ArrayList as the
        // other readers do.
        return mRealm.copyFromRealm(mRealm.where(CommodityImage.class).findAll());
    }

    public CommodityImage getImageById(int id){
        // The id field is queried as a String, so the int is converted first. The result is a
        // managed object or null, usable only while mRealm is open and only on its thread.
        return mRealm.where(CommodityImage.class).equalTo("id", String.valueOf(id)).findFirst();
    }
}
