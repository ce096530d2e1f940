// Stand-in for okhttputils 2.5 (not served): GET downloads on the served okhttp3, with the
// callbacks on the main thread.
package com.zhy.http.okhttp;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    static final OkHttpClient mOkHttpClient = new OkHttpClient();

    public static GetBuilder get() {
        return new GetBuilder();
    }
}
