/*
 * Drives a form of cascading spinners for province, regency, market and market type, backed by
 * lists read from the local database. getLatestLocationData must run first, because it loads the
 * saved location and the three lists that the setup methods then push to the view as names and
 * selected positions. Picking a province reloads regencies and markets and resets both selections
 * to the first entry, and picking a regency reloads markets. validateForm turns the selected
 * positions into a Location, optionally stores it, and passes it to the view.
 */
package com.normevan.hargapangan.app.module.base.presenter;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.normevan.hargapangan.app.module.base.view.BaseSettingLocationView;
import com.normevan.hargapangan.data.manager.NormevanDataManager;
import com.normevan.hargapangan.data.module.commodity.Commodity;
import com.normevan.hargapangan.data.module.common.Location;
import com.normevan.hargapangan.data.module.common.Market;
import com.normevan.hargapangan.data.module.common.Province;
import com.normevan.hargapangan.data.module.common.Regency;
import com.normevan.hargapangan.shared.Constant;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSettingLocationPresenter<V extends BaseSettingLocationView> extends BasePresenter<V>
{
    protected Location location;

    protected List<Province> provinceList = new ArrayList<>();
    protected List<Regency> regencyList = new ArrayList<>();
    protected List<Market> marketList = new ArrayList<>();
    protected List<Commodity> commodityList = new ArrayList<>();

    protected int provinceSpinnerPosition;
    protected int regencySpinnerPosition;
    protected int marketSpinnerPosition;
    protected int commoditySpinnerPosition;
    protected int marketTypeSpinnerPosition;

    public void getLatestLocationData()
    {
        location = mLocalDb.getLocation();
        if(location != null){
            // The price level comes from the launching intent, defaults to 0, and overwrites
            // whatever level the loaded location held.
            location.setPriceLevel(getView().getContext().getIntent().getIntExtra(Constant.PriceLevel.class.getSimpleName(), 0));
            // Setup latest location
            provinceSpinnerPosition = mLocalDb.getPosByIdProvince(location.getProvinceId());
            regencySpinnerPosition = mLocalDb.getPosByIdRegency(location.getRegencyId(),location.getProvinceId());
            marketSpinnerPosition = mLocalDb.getPosByIdMarket(location.getMarketId(),location.getRegencyId());
            // The spinner position is the stored market type minus one, so type 2 selects position
            // 1.
            marketTypeSpinnerPosition = location.getMarketType() - 1;
        }

        // The lists load in cascade order, because each one is filtered by the id selected in the
        // one before. With no saved location the positions keep their current values, 0 on first
        // use, so the first province and its first regency are used.
        provinceList = mLocalDb.getAllProvicesData();
        regencyList = mLocalDb.getAllRegencyDataByIdProv(provinceList.get(provinceSpinnerPosition).getId());
        marketList = mLocalDb.getAllMarketDataByIdKab(regencyList.get(regencySpinnerPosition).getId());

        getView().setLocation(location);
    }

    /**
     * Identifiers passed to initSpinnerData and received back in onSpinnerClicked, which tell the
     * spinners apart; Commodity has no setup or click case here.
     */
    public interface SpinnerPosition
    {
        int Province = 0;
        int Regency = 1;
        int Market = 2;
        int MarketType = 3;
        int Commodity = 4;
    }

    public void setupProvinceSpinner()
    {
        // Only names go to the view, in list order, so one spinner position indexes both the names
        // and provinceList.
        getView().initSpinnerData(Stream.of(provinceList).map(Province::getName).collect(Collectors.toList()), SpinnerPosition.Province, provinceSpinnerPosition);
    }

    public void setupRegencySpinner()
    {
        getView().initSpinnerData(Stream.of(regencyList).map(Regency::getName).collect(Collectors.toList()), SpinnerPosition.Regency, regencySpinnerPosition);
    }

    public void setupMarketSpinner()
    {
        getView().initSpinnerData(Stream.of(marketList).map(Market::getName).collect(Collectors.toList()), SpinnerPosition.Market, marketSpinnerPosition);
    }

    public void setupMarketType()
    {
        getView().initSpinnerData(NormevanDataManager.getMarketType(), SpinnerPosition.MarketType, marketTypeSpinnerPosition);
    }

    public void onSpinnerClicked(int spinnerPos, int pos)
    {
        switch (spinnerPos)
        {
            case SpinnerPosition.Province:
                provinceSpinnerPosition = pos;
                // Child positions reset to 0 because the reloaded lists differ, and the first
                // entry is then selected.
                regencySpinnerPosition = 0;
                marketSpinnerPosition = 0;
                regencyList = mLocalDb.getAllRegencyDataByIdProv(provinceList.get(provinceSpinnerPosition).getId());
                // Index 0 matches the regency position that was just reset.
                marketList = mLocalDb.getAllMarketDataByIdKab(regencyList.get(0).getId());

                setupRegencySpinner();
                setupMarketSpinner();
                break;
            case SpinnerPosition.Regency:
                regencySpinnerPosition = pos;
                marketSpinnerPosition = 0;
                marketList = mLocalDb.getAllMarketDataByIdKab(regencyList.get(regencySpinnerPosition).getId());
                setupMarketSpinner();
                break;
            // Market and market type picks only record the position, since no other list depends
            // on them.
            case SpinnerPosition.Market:
                marketSpinnerPosition = pos;
                break;
            case SpinnerPosition.MarketType:
                marketTypeSpinnerPosition = pos;
                break;
        }
    }

    public void validateForm(boolean saveLocation)
    {
        if (location == null){
            // A new Location is created when none was saved, and fields not set below, such as the
            // price level, keep their defaults.
            location = new Location();
        }
        location.setProvinceId(provinceList.get(provinceSpinnerPosition).getId());
        location.setRegencyId(regencyList.get(regencySpinnerPosition).getId());
        location.setMarketId(marketList.get(marketSpinnerPosition).getId());
        location.setProvinceName(provinceList.get(provinceSpinnerPosition).getName());
        location.setRegencyName(regencyList.get(regencySpinnerPosition).getName());
        location.setMarketName(marketList.get(marketSpinnerPosition).getName());
        location.setMarketType(marketTypeSpinnerPosition);

        // With saveLocation false, the location is built and handed to the view without being
        // stored.
        if (saveLocation)
        {
            mLocalDb.setLocation(location);
        }
        getView().onSaved(location);
    }
}
