package com.prineria.pihpsnasional.app.module.perbandinganlocation;

import android.content.Intent;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.prineria.pihpsnasional.app.module.base.presenter.BaseSettingLocationPresenter;
import com.prineria.pihpsnasional.app.module.perbandingan.PerbandinganActivity;
import com.prineria.pihpsnasional.data.manager.NormevanDataManager;
import com.prineria.pihpsnasional.data.module.commodity.Commodity;
import com.prineria.pihpsnasional.data.module.common.Location;
import com.prineria.pihpsnasional.shared.Constant;

/**
 * Class kelas presenter <code>PerbandinganLocationPresenter</code>
 * untuk menjalankan tugas untuk mengatur aksi dan mengirim data ke view
 *
 * @see BaseSettingLocationPresenter Jembatan paket activity base setting lokasi
 * @method getLatestLocationData Berupa method yang memberi kode untuk mengambil lokasi data
 * @method setupCommodity Berupa method untuk mengatur komuditas yang dipakai
 * @method setupMarketType Berupa method untuk mengatur market tipe yang dipakai
 * @method onSpinnerClicked Berupa method untuk menangani event klik spinner
 */

public class PerbandinganLocationPresenter
        extends BaseSettingLocationPresenter<PerbandinganLocationView> {

    @Override
    public void getLatestLocationData() {
        this.location = mLocalDb.getLocation();
        // The price level comes from the launching intent, keyed by the simple name of
        // Constant.PriceLevel; a missing extra gives 0.
        this.location.setPriceLevel(getView().getContext().getIntent().getIntExtra(Constant.PriceLevel.class.getSimpleName(), 0));

        getView().setLocation(location);
    }

    public void setupCommodity() {
        this.commodityList = mLocalDb.getAllCommodity();
        // Index 0 targets the commodity spinner, and names keep list order, so a spinner position
        // maps straight back into commodityList.
        getView().initSpinnerData(
                Stream.of(this.commodityList)
                        .map(Commodity::getName)
                        .collect(Collectors.toList()),
                0,
                this.commoditySpinnerPosition);
    }

    @Override
    public void setupMarketType() {
        // Index 1 targets the market type spinner.
        getView().initSpinnerData(NormevanDataManager.getMarketType(), 1, this.marketTypeSpinnerPosition);
    }

    @Override
    public void onSpinnerClicked(int spinnerIndex, int index) {
        // 0: spinner komoditas, 1: spinner tipe pasar
        switch (spinnerIndex) {
            case 0:
                this.commoditySpinnerPosition = index;
                break;
            case 1:
                // The chosen position is stored as the location's market type code.
                this.location.setMarketType(index);
                break;
        }
    }

    @Override
    protected void onDestroy() {

    }

    /**
     * Mengirim lokasi dan komoditas yang telah dipilih ke <code>PerbandinganActivity</code>.
     *
     * @see PerbandinganActivity
     */

    void saveParameter() {
        // Precondition: commodityList must hold an entry at commoditySpinnerPosition; an empty
        // list throws IndexOutOfBoundsException here.
        Intent intent = new Intent(getView().getContext(), PerbandinganActivity.class);
        // Extras are keyed by class simple name, so the receiving screen must read them with the
        // same keys.
        intent.putExtra(Location.class.getSimpleName(), location);
        intent.putExtra(Commodity.class.getSimpleName(), commodityList.get(commoditySpinnerPosition));

        getView().startIntent(intent);
    }
}
