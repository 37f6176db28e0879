/*
 * Base screen for the app's activities that implements the BaseView callbacks: a reusable loading
 * dialog, short toasts, a toolbar whose arrow goes back, alerts and starting intents. The progress
 * dialog is created on the first show and reused afterwards, and both dismiss paths act only once
 * it exists.
 */
package com.normevan.hargapangan.app.module.base.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.normevan.hargapangan.R;
import com.normevan.hargapangan.app.module.base.view.BaseView;
import com.normevan.hargapangan.app.ui.widget.NormevanLoadingDialog;
import com.normevan.hargapangan.app.ui.widget.SimpleAlert;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    /**
     * getClass() gives the runtime subclass, so each screen gets its own simple name here.
     */
    public final String TAG = getClass().getSimpleName();
    private Dialog mProgressDialog;

    /*

    LIFECYCLE METHODS

     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    /*

    VIEW METHODS ↓

     */

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy before views inflate lets its font handling
        // apply to this activity's layouts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void showProgressDialog() {
        // Built lazily on the first call, then the same dialog instance is shown again on later
        // calls.
        if (mProgressDialog == null) {
            mProgressDialog = NormevanLoadingDialog.dialogInfo(this);
        }
        mProgressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        // The null check makes a dismiss before any show a no-op.
        if (mProgressDialog != null) mProgressDialog.dismiss();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onErrorConectivity() {
        if (mProgressDialog != null) mProgressDialog.dismiss();
        Toast.makeText(getApplicationContext(), "Kesalahan sambungan", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initToolbar(String title) {
        // The layout must contain views with the toolbar and title ids, otherwise findViewById
        // returns null and the setText call fails.
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitleTextView = findViewById(R.id.title);
        toolbarTitleTextView.setText(title);
        // The built-in title is blanked so only the custom title TextView shows text.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        // The navigation arrow behaves the same as the system back press.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @Override
    public void setHeaderBackground(View view, int resId) {

    }

    @Override
    public void showAlertDialog(String message) {
        new SimpleAlert(getContext(), message);
    }

    @Override
    public void startIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    public Activity getContext() {
        return this;
    }
}
