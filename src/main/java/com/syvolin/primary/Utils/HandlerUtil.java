/*
 * Runs one delayed callback at a time. start cancels any task still pending, binds a fresh Handler
 * to the calling thread's Looper and posts a task that reports true after the delay; stop cancels
 * it.
 */
package com.syvolin.primary.Utils;

import android.os.Handler;

/**
 * desc:定时工具
 */
public class HandlerUtil {

    private static Handler handler = new Handler();

    public static void start(int time, final OnTimeResult timeResult) {

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        handler = new Handler();

        Runnable task = new Runnable() {
            public void run() {
                if (timeResult != null) {
                    timeResult.result(true);
                }
            }
        };

        // time is in milliseconds, and the callback runs on the thread that called start.
        handler.postDelayed(task, time);

    }

    public static void stop() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public interface OnTimeResult {
        void result(boolean result);
    }
}
