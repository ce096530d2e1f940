// Stand-in for the maker's UI library (not served): a modal spinner with a message, kept so that
// hidden() needs no argument; a plain android.app.ProgressDialog.
package com.youyi.yyviewsdklibrary;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {

    private static ProgressDialog mProgressDialog;

    public static void show(Context context, DialogType dialogType, boolean cancelable, String msg) {
        hidden();
        mProgressDialog = ProgressDialog.show(context, null, msg, true, cancelable);
    }

    /**
     * Safe when nothing is showing.
     */
    public static void hidden() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        }
    }

    public enum DialogType {
        CENTER
    }
}
