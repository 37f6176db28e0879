package com.prineria.pihpsnasional.app.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * Shows its alert as soon as it is made: a message with OK, or a question whose answer goes to
 * an OnChooser.
 */
public class SimpleAlert {

    public interface OnChooser {
        void onOk();

        void onCancel();
    }

    public SimpleAlert(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    public SimpleAlert(Activity activity, String message, OnChooser chooser) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("Ya", (dialog, which) -> chooser.onOk())
                .setNegativeButton("Batal", (dialog, which) -> chooser.onCancel())
                .show();
    }
}
