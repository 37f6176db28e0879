/*
 * Presenter for the other-menu screen, adding nothing to BasePresenter.
 */
package com.normevan.hargapangan.app.module.othermenu;

import com.normevan.hargapangan.app.module.base.presenter.BasePresenter;

public class OtherMenuPresenter extends BasePresenter<OtherMenuView> {
}
