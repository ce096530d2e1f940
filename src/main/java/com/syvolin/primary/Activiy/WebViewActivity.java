/*
 * Shows a web page full screen, reading its title and address from the launching intent's "title"
 * and "url" extras. onCreate sets the status bar and window flags, binds the views, and wires the
 * back button to finish. It then enables JavaScript and loads the address, keeping every link the
 * page follows inside the same WebView.
 */
package com.syvolin.primary.Activiy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.syvolin.primary.R;
import com.syvolin.primary.StatusBar;

/**
 * Description: 网页显示页面
 */

public class WebViewActivity extends AppCompatActivity {

    @Bind(R.id.id_title_bar)
    LmiotTitleBar mIdTitleBar;
    @Bind(R.id.webView)
    WebView mWebView;

    /**
     * Taken from the intent's "url" extra; getStringExtra returns null when the caller passed
     * none.
     */
    private String mUrl;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBar statusBar = new StatusBar(this);
        statusBar.setColor(R.color.transparent);
        statusBar.hide();
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        Window _window = getWindow();
        WindowManager.LayoutParams params = _window.getAttributes();
        //部分控制器
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        _window.setAttributes(params);
        setStatusBarTranslucent(this);
        // The title extra is read fresh on each creation and shown on the title bar; it is null
        // when absent.
        String mTitle= getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");
        mIdTitleBar.setTitle(mTitle);
        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the address in this same view and returning true keeps navigation inside
                // the activity instead of handing links to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        });
        // Loading starts only after the client is set, so the first page's links already go
        // through it.
        mWebView.loadUrl(mUrl);
    }

    /**
     * 使状态栏透明
     *
     */
    public  static void setStatusBarTranslucent(Activity activity) {
        // On Lollipop and later the content is laid out under a fully transparent status bar.
        // KitKat gets a translucent status bar flag instead, and older versions are left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置透明
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //半透明状态栏
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
