/*
 * View contract for the other-menu screen, declaring nothing beyond BaseView.
 */
package com.normevan.hargapangan.app.module.othermenu;

import com.normevan.hargapangan.app.module.base.view.BaseView;

public interface OtherMenuView extends BaseView {
}
