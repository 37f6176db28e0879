/*
 * Gives fragments a shared implementation of the view contract that presenters call, routing
 * toasts, alerts, activity launches and a loading dialog through the host activity. The loading
 * dialog is built on first use and reused for every later show and dismiss. Connectivity errors
 * and alerts are dropped once no activity is attached, because both check for a null activity
 * first.
 */
package com.normevan.hargapangan.app.module.base.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.normevan.hargapangan.app.module.base.view.BaseView;
import com.normevan.hargapangan.app.ui.widget.NormevanLoadingDialog;
import com.normevan.hargapangan.app.ui.widget.SimpleAlert;

public abstract class BaseFragment extends Fragment implements BaseView {

    private Dialog mProgressDialog;

    @Override
    public void showProgressDialog() {
        // Created only on the first show and reused afterwards, so a dismiss before any show does
        // nothing.
        if (mProgressDialog == null) {
            mProgressDialog = NormevanLoadingDialog.dialogInfo(getActivity());
        }
        mProgressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        if (mProgressDialog != null) mProgressDialog.dismiss();
    }

    @Override
    public void startIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    public Activity getContext() {
        return getActivity();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onErrorConectivity() {
        if (getActivity() != null) {
            // Closes the loading dialog that the failed request opened before the error toast
            // appears.
            dismissProgressDialog();
            Toast.makeText(getActivity(), "Kesalahan sambungan", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showAlertDialog(String message) {
        if (getActivity() == null) return;
        new SimpleAlert(getActivity(), message);
    }

    @Override
    public void initToolbar(String title) {

    }

}
