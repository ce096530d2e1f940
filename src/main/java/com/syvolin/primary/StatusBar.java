/*
 * Wraps one Activity's Window to set the status bar colour, hide the bar, or switch its icon and
 * text colour. Each method changes the window flags immediately. setColor does nothing below API
 * 21, and setTextColor does nothing below API 23.
 */
package com.syvolin.primary;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * desc:状态栏：颜色、隐藏、文字颜色。它只用 Window，所以可以在 setContentView 之前调用。
 */
public class StatusBar {

    private Activity mActivity;

    public StatusBar(Activity activity) {
        mActivity = activity;
    }

    /**
     * colorRes is a colour resource, e.g. R.color.transparent.
     */
    public void setColor(int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = mActivity.getWindow();
            // Without this flag the window does not draw the bar background, and setStatusBarColor
            // has no visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // ContextCompat turns the resource id into an ARGB value, using the Activity's theme.
            window.setStatusBarColor(ContextCompat.getColor(mActivity, colorRes));
        }
    }

    /**
     * 隐藏状态栏 (full screen).
     */
    public void hide() {
        // The flag is only added, never cleared here, so the bar stays hidden for this window.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * dark: dark text and icons on a light bar; false: light ones.
     */
    public void setTextColor(boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = mActivity.getWindow().getDecorView();
            // The current flags are read first and only the light-status-bar bit is changed, so
            // other visibility flags already set stay in place.
            int flags = decorView.getSystemUiVisibility();
            if (dark) {
                decorView.setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decorView.setSystemUiVisibility(flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }
}
