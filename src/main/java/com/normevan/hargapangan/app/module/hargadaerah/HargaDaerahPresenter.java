/*
 * Reads the Location parcel from the launching intent, keyed by Location's simple class name, into
 * the inherited location field, then calls the base setLocation so it works on that value.
 */
package com.normevan.hargapangan.app.module.hargadaerah;

import com.normevan.hargapangan.app.module.base.presenter.BaseHargaPresenter;
import com.normevan.hargapangan.data.module.common.Location;

public class HargaDaerahPresenter extends BaseHargaPresenter<HargaDaerahView> {

    @Override
    public void setLocation() {
        location = getView().getContext().getIntent().getParcelableExtra(Location.class.getSimpleName());
        super.setLocation();
    }

    @Override
    protected void onDestroy() {

    }

}
