/*
 * Base for presenters. Each instance creates its own LocalDb and Retrofit ServiceAPI proxy when
 * constructed and holds one view. getView returns null until setView runs, so any method that
 * touches the view needs setView first. Overrides of setView must call super, or the view stays
 * unset.
 */
package com.prineria.pihpsnasional.app.module.base.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;

import com.prineria.pihpsnasional.app.module.base.view.BaseView;
import com.prineria.pihpsnasional.domain.repository.api.ClientAPI;
import com.prineria.pihpsnasional.domain.repository.api.ServiceAPI;
import com.prineria.pihpsnasional.domain.repository.db.LocalDb;

public abstract class BasePresenter<V extends BaseView> {
    public LocalDb mLocalDb = new LocalDb();
    public ServiceAPI mServiceApi = ClientAPI.getClient().create(ServiceAPI.class);
    public final String TAG = getClass().getSimpleName();
    private V mView;

    @CallSuper
    public void setView(V view) {
        mView = view;
    }

    protected V getView() {
        return mView;
    }

    /**
     * No-op by default; subclasses override it to read extras.
     */
    public void prepareIntent(Bundle extras) {
    }

    /**
     * Starts the given intent at once through the view.
     */
    public void prepareIntent(Intent intent) {
        getView().startIntent(intent);
    }

    protected void onDestroy() {
    }
}
