package com.prineria.pihpsnasional.app.module.launcher;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.base.activity.BaseActivity;
import com.prineria.pihpsnasional.shared.utils.DateUtils;

import java.util.Calendar;

public class LauncherActivity extends BaseActivity implements LauncherView {
    @BindView(R.id.m_txt_copyright) TextView mTxtCopyright;

    private LauncherPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        ButterKnife.bind(this);
        setYearText("\u00a9 " + DateUtils.getSqlTimeFromCalender(Calendar.getInstance(), DateUtils.YEAR) + " " + getString(R.string.app_name));

        mPresenter = new LauncherPresenter();

        mPresenter.setView(this);
        // Runs on every launch, before and regardless of the permission answer.
        mPresenter.startReferencesUpdateScheduler();

        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[] {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        }, new PermissionsResultAction() {

            @Override
            public void onGranted() {
                mPresenter.getReferences();
            }

            @Override
            public void onDenied(String permission) {
                // On denial nothing is loaded and the screen stays put.
                Toast.makeText(getApplicationContext(), "Izin ditolak, tidak dapat masuk.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void setYearText(String copyright) {
        mTxtCopyright.setText(copyright);
    }

    @Override
    public void navigatePage(Intent intent) {
        startActivity(intent);
        // Finishing removes the launcher from the back stack, so Back from the next screen does
        // not return here.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding the result is what lets the grant library call onGranted or onDenied above.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
