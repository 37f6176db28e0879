/*
 * Shows an update screen whose single button sends the user to this app's store listing.
 */
package com.prineria.pihpsnasional.app.ui.page;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.base.activity.BaseActivity;

/**
 * Opened by the landing page when the server says this version is not the current one; its button
 * opens the app's store page.
 */
public class AppUpdateActivity extends BaseActivity {
    @BindView(R.id.m_btn_update)
    Button mBtnUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_update);
        // Must follow setContentView so ButterKnife finds the button and attaches onViewClicked to
        // it.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.m_btn_update)
    public void onViewClicked() {
        try {
            // The market: scheme opens the Play Store app directly. If no installed app handles
            // it, startActivity throws ActivityNotFoundException and the web listing is opened
            // instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.prineria.pihpsnasional")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.prineria.pihpsnasional")));
        }
    }
}
