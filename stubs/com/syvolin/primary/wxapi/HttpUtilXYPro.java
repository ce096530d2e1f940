// Stand-in for the maker's account server (not rebuilt): nobody is signed in, nothing is paid;
// every sign-up is refused at once.
package com.syvolin.primary.wxapi;

import com.syvolin.primary.AD.OnBasicListener;

public class HttpUtilXYPro {

    private static final HttpUtilXYPro mHttpUtilXYPro = new HttpUtilXYPro();

    public static HttpUtilXYPro getInstance() {
        return mHttpUtilXYPro;
    }

    /**
     * Called on the main thread; answers there.
     */
    public void regist(String type, OnBasicListener onBasicListener) {
        onBasicListener.result(false, "登录服务不可用，请稍后再试！");
    }
}
