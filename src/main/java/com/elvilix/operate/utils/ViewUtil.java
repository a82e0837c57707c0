/*
 * Keeps at most one loading dialog in a static field, because creating a new one first dismisses
 * the old one.
 */
package com.elvilix.operate.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One shared, modal loading dialog.
 */
public class ViewUtil {
    private static ProgressDialog loadingDialog;

    public static void createLoadingDialog(Activity activity, String msg, boolean cancelable) {
        cancelLoadingDialog();
        // For a finishing activity nothing is shown, and the earlier dialog is already gone.
        if (activity.isFinishing()) {
            return;
        }
        loadingDialog = new ProgressDialog(activity);
        loadingDialog.setMessage(msg);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public static void cancelLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Cleared even when the dialog is not showing, so a second cancel does nothing.
            loadingDialog = null;
        }
    }
}
