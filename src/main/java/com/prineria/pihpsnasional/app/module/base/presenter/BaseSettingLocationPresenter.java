/*
 * Drives a cascading province, regency and market picker plus a market type picker.
 * getLatestLocationData reads the saved Location and the three lists from the local database and
 * turns saved ids into spinner indexes; the setup methods then push names and the selected index
 * to the view. Picks arrive through onSpinnerClicked, which reloads the lists below the changed
 * level, and validateForm turns the current indexes back into a Location. The lists start empty,
 * so getLatestLocationData must run before any setup call or validateForm, or their get calls
 * throw.
 */
package com.prineria.pihpsnasional.app.module.base.presenter;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.prineria.pihpsnasional.app.module.base.view.BaseSettingLocationView;
import com.prineria.pihpsnasional.data.manager.NormevanDataManager;
import com.prineria.pihpsnasional.data.module.commodity.Commodity;
import com.prineria.pihpsnasional.data.module.common.Location;
import com.prineria.pihpsnasional.data.module.common.Market;
import com.prineria.pihpsnasional.data.module.common.Province;
import com.prineria.pihpsnasional.data.module.common.Regency;
import com.prineria.pihpsnasional.shared.Constant;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSettingLocationPresenter<V extends BaseSettingLocationView> extends BasePresenter<V> {
    /**
     * Null until a saved location is loaded or validateForm creates one, so the view's setLocation
     * may receive null.
     */
    protected Location location;
    protected List<Province> provinceList = new ArrayList<>();
    protected List<Regency> regencyList = new ArrayList<>();
    protected List<Market> marketList = new ArrayList<>();
    protected List<Commodity> commodityList = new ArrayList<>();
    /**
     * Each position is an index into the matching list above, or into the market type options for
     * marketTypeSpinnerPosition; all start at 0.
     */
    protected int provinceSpinnerPosition;
    protected int regencySpinnerPosition;
    protected int marketSpinnerPosition;
    protected int marketTypeSpinnerPosition;
    protected int commoditySpinnerPosition;

    /**
     * Identifiers telling the view and onSpinnerClicked which spinner a call is about; they are
     * not selected indexes.
     */
    public interface SpinnerPosition {
        int Province = 0;
        int Regency = 1;
        int Market = 2;
        int MarketType = 3;
        int Commodity = 4;
    }

    public void getLatestLocationData() {
        location = mLocalDb.getLocation();

        if (location != null) {
            // Price level comes from the launching Activity's intent extra keyed by the simple
            // name of Constant.PriceLevel, defaulting to 0, and is set only when a saved location
            // exists.
            location.setPriceLevel(getView().getContext()
                    .getIntent().getIntExtra(Constant.PriceLevel.class.getSimpleName(), 0));

            provinceSpinnerPosition = mLocalDb.getPosByIdProvince(location.getProvinceId());
            regencySpinnerPosition = mLocalDb.getPosByIdRegency(location.getRegencyId(), location.getProvinceId());
            marketSpinnerPosition = mLocalDb.getPosByIdMarket(location.getMarketId(), location.getRegencyId());
            // Spinner index is the stored market type minus one, e.g. a stored type of 2 selects
            // index 1.
            marketTypeSpinnerPosition = location.getMarketType() - 1;
        }

        // With no saved location the positions keep their values, 0 on a fresh presenter, so the
        // first province and its first regency drive the lists loaded here.
        provinceList = mLocalDb.getAllProvicesData();
        regencyList = mLocalDb.getAllRegencyDataByIdProv(provinceList.get(provinceSpinnerPosition).getId());
        marketList = mLocalDb.getAllMarketDataByIdKab(
                regencyList.get(regencySpinnerPosition).getId()
        );

        getView().setLocation(location);
    }

    public void setupProvinceSpinner() {
        List<String> provinceNames = Stream.of(provinceList)
                .map(province -> province.getName())
                .collect(Collectors.toList());
        getView().initSpinnerData(provinceNames, SpinnerPosition.Province, provinceSpinnerPosition);
    }

    public void setupRegencySpinner() {
        List<String> regencyNames = Stream.of(regencyList)
                .map(regency -> regency.getName())
                .collect(Collectors.toList());
        getView().initSpinnerData(regencyNames, SpinnerPosition.Regency, regencySpinnerPosition);
    }

    public void setupMarketSpinner() {
        List<String> marketNames = Stream.of(marketList)
                .map(market -> market.getName())
                .collect(Collectors.toList());
        getView().initSpinnerData(marketNames, SpinnerPosition.Market, marketSpinnerPosition);
    }

    public void setupMarketType() {
        getView().initSpinnerData(NormevanDataManager.getMarketType(), SpinnerPosition.MarketType, marketTypeSpinnerPosition);
    }

    /**
     * A province pick resets regency and market to index 0 and reloads both lists; a regency pick
     * reloads only markets; market and market type picks just record the index.
     */
    public void onSpinnerClicked(int spinner, int position) {
        switch (spinner) {
            case SpinnerPosition.Province:
                provinceSpinnerPosition = position;

                // reset regency, market
                regencySpinnerPosition = 0;
                marketSpinnerPosition = 0;

                regencyList = mLocalDb.getAllRegencyDataByIdProv(provinceList.get(provinceSpinnerPosition).getId());
                // Index 0 because the regency position was just reset, so markets follow the first
                // regency of the new province.
                marketList = mLocalDb.getAllMarketDataByIdKab(regencyList.get(0).getId());

                setupRegencySpinner();
                setupMarketSpinner();
                break;
            case SpinnerPosition.Regency:
                regencySpinnerPosition = position;

                // reset market
                marketSpinnerPosition = 0;

                marketList = mLocalDb.getAllMarketDataByIdKab(regencyList.get(regencySpinnerPosition).getId());

                setupMarketSpinner();
                break;
            case SpinnerPosition.Market:
                marketSpinnerPosition = position;
                break;
            case SpinnerPosition.MarketType:
                marketTypeSpinnerPosition = position;
                break;
            case SpinnerPosition.Commodity:
                break;
        }
    }

    /**
     * Copies the ids and names of the selected province, regency and market into the location,
     * e.g. provinceSpinnerPosition 3 takes both from provinceList.get(3). The view's onSaved is
     * called whether or not the location was written to the database.
     */
    public void validateForm(boolean shouldSaveToDb) {
        if (location == null) {
            location = new Location();
        }

        location.setProvinceId(provinceList.get(provinceSpinnerPosition).getId());
        location.setRegencyId(regencyList.get(regencySpinnerPosition).getId());
        location.setMarketId(marketList.get(marketSpinnerPosition).getId());

        location.setProvinceName(provinceList.get(provinceSpinnerPosition).getName());
        location.setRegencyName(regencyList.get(regencySpinnerPosition).getName());
        location.setMarketName(marketList.get(marketSpinnerPosition).getName());
        location.setMarketType(marketTypeSpinnerPosition);

        if (shouldSaveToDb) {
            mLocalDb.setLocation(location);
        }

        getView().onSaved(location);
    }
}
