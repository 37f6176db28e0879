/*
 * Common contract that both view interfaces above extend: header backgrounds from a drawable
 * resource, progress dialogs, toasts, alerts, a connectivity-error hook, toolbar setup, intent
 * launching and access to the hosting Activity.
 */
package com.normevan.hargapangan.app.module.base.view;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.view.View;

public interface BaseView {
    void setHeaderBackground(View v, @DrawableRes int resId);
    void showProgressDialog();
    void dismissProgressDialog();
    void showToast(String message);
    void showAlertDialog(String message);
    void onErrorConectivity();
    Activity getContext();
    void startIntent(Intent intent);
    void initToolbar(String title);
}
