/*
 * Holds the selection state for the comparison setup screen and turns it into an intent for the
 * comparison screen. It reads the stored location and the commodity list from the local database,
 * fills both spinners, records spinner picks, and on save sends the location together with the
 * chosen commodity.
 */
package com.normevan.hargapangan.app.module.perbandinganlocation;

import android.content.Intent;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.normevan.hargapangan.app.module.base.presenter.BaseSettingLocationPresenter;
import com.normevan.hargapangan.app.module.perbandingan.PerbandinganActivity;
import com.normevan.hargapangan.data.manager.NormevanDataManager;
import com.normevan.hargapangan.data.module.commodity.Commodity;
import com.normevan.hargapangan.data.module.common.Location;
import com.normevan.hargapangan.shared.Constant;

public class PerbandinganLocationPresenter extends BaseSettingLocationPresenter<PerbandinganLocationView> {

    @Override
    public void getLatestLocationData() {
        location = mLocalDb.getLocation();
        // The price level comes from the launching intent's extra, keyed by the PriceLevel class's
        // simple name, and defaults to 0 when the extra is absent.
        location.setPriceLevel(getView().getContext().getIntent().getIntExtra(Constant.PriceLevel.class.getSimpleName(), 0));
        getView().setLocation(location);
    }

    public void setupCommodity(){
        commodityList = mLocalDb.getAllCommodity();

        // Names are mapped in list order, so spinner position n matches commodityList.get(n), and
        // saveParameter relies on that match.
        getView().initSpinnerData(Stream.of(commodityList).map(Commodity::getName).collect(Collectors.toList()),0,commoditySpinnerPosition);
    }

    @Override
    public void setupMarketType() {
        getView().initSpinnerData(NormevanDataManager.getMarketType(),1,marketTypeSpinnerPosition);
    }

    @Override
    protected void onDestroy() {

    }

    void saveParameter(){
        Intent intent = new Intent(getView().getContext(), PerbandinganActivity.class);
        intent.putExtra(Location.class.getSimpleName(),location);
        // With an empty commodity list, get throws IndexOutOfBoundsException.
        intent.putExtra(Commodity.class.getSimpleName(),commodityList.get(commoditySpinnerPosition));
        getView().startIntent(intent);

    }

    @Override
    public void onSpinnerClicked(int item, int position) {
        switch (item){
            case 0:
                commoditySpinnerPosition = position;
                break;
            case 1:
                // The market type is written straight into location, so it travels inside the
                // location extra when the user saves.
                location.setMarketType(position);
        }
    }
}
