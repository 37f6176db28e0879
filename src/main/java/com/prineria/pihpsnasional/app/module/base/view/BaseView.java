/*
 * Common screen contract: progress and alert dialogs, toasts, toolbar and header setup, a
 * connectivity error hook, starting intents and access to the hosting Activity.
 */
package com.prineria.pihpsnasional.app.module.base.view;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.view.View;

public interface BaseView {
    void showProgressDialog();

    void dismissProgressDialog();

    void showToast(String message);

    Activity getContext();

    void initToolbar(String title);

    void setHeaderBackground(View headerView, @DrawableRes int drawableRes);

    void showAlertDialog(String message);

    void onErrorConectivity();

    void startIntent(Intent intent);
}
