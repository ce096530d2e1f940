// Stand-in for WeChat sign-in (not rebuilt): WeChat isn't here, so nobody signs in this way.
package com.syvolin.primary.wxapi;

import android.content.Context;

import com.youyi.yyviewsdklibrary.YYSDK;

public class YYPaySDK {

    private static final YYPaySDK mYYPaySDK = new YYPaySDK();

    public static YYPaySDK getInstance() {
        return mYYPaySDK;
    }

    /**
     * The mode matters only to the account server, which HttpUtilXYPro doesn't reach.
     */
    public static void setLoginByWx(Context context, boolean loginByWx) {
    }

    public void loginWx() {
        YYSDK.toast(YYSDK.YToastEnum.warn, "微信登录不可用");
    }
}
