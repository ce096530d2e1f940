package com.syvolin.primary.Utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * desc:底部弹出的自定义布局对话框
 */
public class LayoutDialogUtil {

    /**
     * Shows the layout in a dialog across the bottom of the screen and returns it, already shown,
     * so its views can be looked up with findViewById.
     */
    public static Dialog createBottomDialog(Context context, int layoutId) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        return dialog;
    }
}
