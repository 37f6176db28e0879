/*
 * View contract for the other-menu screen, adding nothing beyond BaseView.
 */
package com.prineria.pihpsnasional.app.module.othermenu;

import com.prineria.pihpsnasional.app.module.base.view.BaseView;

public interface OtherMenuView extends BaseView{
}
