/*
 * Callbacks the landing presenter uses to signal an update and login state.
 */
package com.prineria.pihpsnasional.app.module.landingpage;

import com.prineria.pihpsnasional.app.module.base.view.BaseHargaView;

public interface LandingPageView extends BaseHargaView {
    void onAppUpdate();
    void onUserLogedIn(boolean isLogedIn);
}
