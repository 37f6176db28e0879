/*
 * Callbacks that the landing presenter uses to report login state and to request an app update.
 */
package com.normevan.hargapangan.app.module.landingpage;

import com.normevan.hargapangan.app.module.base.view.BaseHargaView;

public interface LandingPageView extends BaseHargaView {
    void onUserLogedIn(boolean isLogedIn);
    void onAppUpdate();
}
