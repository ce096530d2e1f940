// Stand-in for okhttputils 2.5 (not served): runs the GET on okhttp3's threads and hands the
// result to the callback on the main thread; a status other than 2xx is an error.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final String url;

    RequestCall(String url) {
        this.url = url;
    }

    /**
     * This stub runs no onBefore or onAfter callback around the request and offers no way to
     * cancel it, unlike okhttputils.
     */
    public void execute(final FileCallBack fileCallBack) {
        final Handler handler = new Handler(Looper.getMainLooper());
        OkHttpUtils.mOkHttpClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        fileCallBack.onError(call, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + url);
                    }
                    final File file = fileCallBack.saveFile(response, handler);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            fileCallBack.onResponse(file);
                        }
                    });
                } catch (IOException e) {
                    onFailure(call, e);
                } finally {
                    response.close();
                }
            }
        });
    }
}
