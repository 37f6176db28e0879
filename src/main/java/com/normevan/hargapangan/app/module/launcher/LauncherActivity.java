/*
 * Splash screen that creates its presenter, registers the background reference-update job, then
 * asks for storage permissions. Only after the permissions are granted does it load references.
 * The presenter then calls navigatePage, which opens the next screen and finishes this one. If a
 * permission is denied, a toast is shown and the user stays on this screen.
 */
package com.normevan.hargapangan.app.module.launcher;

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
import com.normevan.hargapangan.R;
import com.normevan.hargapangan.app.module.base.activity.BaseActivity;

public class LauncherActivity extends BaseActivity implements LauncherView {

    private LauncherPresenter mPresenter;

    @BindView(R.id.m_txt_copyright)
    TextView mTxtCopyright;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        ButterKnife.bind(this);
        mPresenter = new LauncherPresenter();
        // The view must be attached before startReferencesUpdateScheduler, because that method
        // reads getView().getContext().
        mPresenter.setView(this);

        // The job is scheduled before the permission request, so it is registered even when the
        // user denies the permissions.
        mPresenter.startReferencesUpdateScheduler();

        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                new String[] {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE},
                new PermissionsResultAction() {
                    @Override
                    public void onGranted(){
                        mPresenter.getReferences();
                    }

                    @Override
                    public void onDenied(String permission){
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
        // Finishing the launcher means that pressing Back on the next screen does not return to
        // the splash.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults){
        // The grant library only calls onGranted or onDenied after the system result is forwarded
        // to it here.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
