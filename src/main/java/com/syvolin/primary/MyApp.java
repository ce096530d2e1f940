package com.syvolin.primary;

import android.app.Application;
import android.content.Context;

/**
 * The Application: opens the databases at start, and starts the outside SDKs once the user has
 * agreed to the privacy terms (init, called from the splash screen).
 */
public class MyApp extends Application {

    private static MyApp mMyApp;

    public static MyApp getInstance() {
        return mMyApp;
    }

    public static Context getContext() {
        return mMyApp.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mMyApp = this;
    }

    /**
     * 初始化各个SDK
     */
    public void init() {
    }
}
