/*
 * Presenter for the other-menu screen, adding nothing to BasePresenter typed on OtherMenuView.
 */
package com.prineria.pihpsnasional.app.module.othermenu;

import com.prineria.pihpsnasional.app.module.base.presenter.BasePresenter;

public class OtherMenuPresenter extends BasePresenter<OtherMenuView>{
}
