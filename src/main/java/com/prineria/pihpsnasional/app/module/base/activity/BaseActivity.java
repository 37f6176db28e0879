/*
 * Base activity that puts into effect the shared view contract presenters call. It builds one
 * loading dialog the first time one is needed and reuses it, and it shows toasts and alerts,
 * starts intents, and sets up a toolbar whose back arrow calls onBackPressed. Each base context is
 * wrapped by Calligraphy before it is attached, so that library's font handling applies to views
 * this activity inflates.
 */
package com.prineria.pihpsnasional.app.module.base.activity;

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

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.base.view.BaseView;
import com.prineria.pihpsnasional.app.ui.widget.NormevanLoadingDialog;
import com.prineria.pihpsnasional.app.ui.widget.SimpleAlert;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * Uses the runtime class, so each subclass logs under its own simple name.
     */
    public final String TAG = getClass().getSimpleName();
    /**
     * Null until the first showProgressDialog call, which is why both dismiss paths check for null
     * first.
     */
    private Dialog mProgressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void showProgressDialog() {
        if (mProgressDialog == null) {
            // Built once and then reused, so repeated calls show the same dialog instance instead
            // of creating new ones.
            mProgressDialog = NormevanLoadingDialog.dialogInfo(this);
        }
        mProgressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onErrorConectivity() {
        // A connectivity error also ends any loading state; the dialog is null when
        // showProgressDialog was never called.
        if (mProgressDialog != null){
            mProgressDialog.dismiss();
        }
        Toast.makeText(getApplicationContext(), "Kesalahan sambungan", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initToolbar(String title) {
        // findViewById returns null when the current layout has no view with this id, so calling
        // this before setContentView, or with a layout lacking toolbar or title, throws a
        // NullPointerException.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText(title);
        // The title is blanked here because the text is shown in the separate title TextView
        // instead.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void setHeaderBackground(View view, int drawableRes) {
    }

    @Override
    public void showAlertDialog(String message) {
        new SimpleAlert(getContext(), message);
    }

    @Override
    public void startIntent(Intent intent) {
        startActivity(intent);
    }

    /**
     * Presenters use this to build intents and read preferences; here it is always the activity
     * itself.
     */
    @Override
    public Activity getContext() {
        return this;
    }
}
