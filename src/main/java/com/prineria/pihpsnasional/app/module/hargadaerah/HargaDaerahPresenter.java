/*
 * Presenter for the regional price screen; it reuses BaseHargaPresenter and only supplies the
 * location from the launching intent.
 */
package com.prineria.pihpsnasional.app.module.hargadaerah;

import com.prineria.pihpsnasional.app.module.base.presenter.BaseHargaPresenter;
import com.prineria.pihpsnasional.data.module.common.Location;

public class HargaDaerahPresenter extends BaseHargaPresenter<HargaDaerahView> {


    @Override
    protected void onDestroy() {

    }

    @Override
    public void setLocation() {
        // The Location parcel is read from the launching intent under the key Location's simple
        // name, and stored before the base setLocation is called.
        location = getView().getContext().getIntent().getParcelableExtra(Location.class.getSimpleName());
        super.setLocation();
    }

}
