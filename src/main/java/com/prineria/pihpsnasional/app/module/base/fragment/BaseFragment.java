/*
 * Fragment counterpart of the base activity, with the same view contract. Every context-dependent
 * call goes through getActivity(), which is null while the fragment is detached. Connectivity
 * errors and alerts check for that case and do nothing then. Toolbar setup is a no-op here.
 */
package com.prineria.pihpsnasional.app.module.base.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.prineria.pihpsnasional.app.module.base.view.BaseView;
import com.prineria.pihpsnasional.app.ui.widget.NormevanLoadingDialog;
import com.prineria.pihpsnasional.app.ui.widget.SimpleAlert;

public abstract class BaseFragment extends Fragment implements BaseView {
    /**
     * Created against the activity current at the first show and reused after that.
     */
    private Dialog mProgressDialog;

    @Override
    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = NormevanLoadingDialog.dialogInfo(getActivity());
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
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Activity getContext() {
        // Returns null while the fragment is detached, so presenters reaching it then get no
        // context.
        return getActivity();
    }

    @Override
    public void onErrorConectivity() {
        // A response arriving after detach is ignored here, so no toast is raised without an
        // activity.
        if (getActivity() != null){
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
    public void startIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void initToolbar(String title) {

    }
}
