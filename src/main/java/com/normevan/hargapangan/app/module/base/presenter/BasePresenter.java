/*
 * Base for presenters: it holds the view given through setView and gives each presenter instance
 * its own local database and API service, created at construction. getView returns null until
 * setView has run, so every presenter call that touches the view needs the view set first.
 */
package com.normevan.hargapangan.app.module.base.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;

import com.normevan.hargapangan.app.module.base.view.BaseView;
import com.normevan.hargapangan.domain.repository.api.ClientAPI;
import com.normevan.hargapangan.domain.repository.api.ServiceAPI;
import com.normevan.hargapangan.domain.repository.db.LocalDb;

public abstract class BasePresenter<V extends BaseView> {
    public final String TAG = this.getClass().getSimpleName();

    private V mView;
    public LocalDb mLocalDb = new LocalDb();
    /**
     * A new service is created from ClientAPI's client for each presenter.
     */
    public ServiceAPI mServiceApi = ClientAPI.getClient().create(ServiceAPI.class);

    @CallSuper
    public void setView(V view) {
        mView = view;
    }

    protected V getView() {
        return mView;
    }

    public void prepareIntent(Bundle bundle) {

    }

    public void prepareIntent(Intent intent) {
        getView().startIntent(intent);
    }

    protected void onDestroy() {

    }

}
