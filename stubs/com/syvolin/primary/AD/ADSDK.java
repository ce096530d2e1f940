// Stand-in for the ad networks' wrapper (ads aren't rebuilt): no ads; every showAD answers at once,
// and the flags keep every feature shown.
package com.syvolin.primary.AD;

import android.content.Context;

public class ADSDK {

    public static boolean isCheck = false;
    public static boolean mIsGDT = false;
    public static String appFlag = "primary";
    public static String HOST = "https://www.appmaker.example";

    private static final ADSDK mADSDK = new ADSDK();

    public static ADSDK getInstance() {
        return mADSDK;
    }

    /**
     * Called on the main thread; answers there at once with false: no ad was shown.
     */
    public void showAD(Context context, boolean isSplash, OnADFinishListener onADFinishListener) {
        onADFinishListener.result(false);
    }

    public interface OnADFinishListener {
        void result(boolean finished);
    }
}
