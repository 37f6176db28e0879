package com.prineria.pihpsnasional.app.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

public class NormevanLoadingDialog {

    /**
     * A spinning progress dialog that the user cannot dismiss; the caller shows it.
     */
    public static Dialog dialogInfo(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        return dialog;
    }
}
