package com.normevan.hargapangan.app.module.launcher;

import android.content.Intent;

import com.normevan.hargapangan.app.module.base.view.BaseView;

public interface LauncherView extends BaseView {

    void setYearText(String copyright);

    /**
     * The implementation starts the intent and finishes the launcher.
     */
    void navigatePage(Intent intent);
}
