package com.prineria.pihpsnasional.app.module.launcher;

import android.content.Intent;

import com.prineria.pihpsnasional.app.module.base.view.BaseView;

public interface LauncherView extends BaseView {
    void setYearText(String copyright);
    /**
     * Called once loading ends, with the screen to open next.
     */
    void navigatePage(Intent intent);
}
