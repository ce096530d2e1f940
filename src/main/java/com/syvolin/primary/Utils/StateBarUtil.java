/*
 * Makes the status bar transparent with the content drawn beneath it, and pads a view down by the
 * bar's height so the bar does not cover it. The usual order is to call immersive on the Activity
 * and then setPadding on its top view.
 */
package com.syvolin.primary.Utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * desc:沉浸式状态栏
 */
public class StateBarUtil {

    /**
     * 透明状态栏: the content is laid out under a transparent status bar.
     */
    public static void immersive(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21 the bar colour is set directly. The translucent flag is cleared because
            // it would lay its own tint over the bar.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // This replaces every system UI flag with these two, so flags set earlier on the decor
            // view are dropped.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            // Below API 21, the translucent flag is the only way to draw the content under the
            // bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 占位符高度: adds the status bar's height to the view's top padding.
     */
    public static void setPadding(Activity activity, View view) {
        // The height is added to the existing padding, so a second call adds it again.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(activity),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform defines no status_bar_height dimension, and the padding is
        // then left unchanged.
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
