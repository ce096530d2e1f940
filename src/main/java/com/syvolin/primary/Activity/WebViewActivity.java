/*
 * Shows a web page full-screen, with the page URL taken from the "url" intent extra and the title
 * bar text from the "title" extra. Before loading, it hides the navigation bar in immersive mode
 * and makes the status bar transparent, first through StatusBar and then through
 * setStatusBarTranslucent. Links clicked in the page load in the same WebView with JavaScript
 * enabled, and the title bar back button closes the screen.
 */
package com.syvolin.primary.Activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.syvolin.primary.R;
import com.syvolin.primary.StatusBar;

public class WebViewActivity extends AppCompatActivity {

    LmiotTitleBar mIdTitleBar;
    WebView mWebView;
    private String mUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBar statusBar = new StatusBar(this);
        statusBar.setColor(R.color.transparent);
        statusBar.hide();
        setContentView(R.layout.activity_webview);
        initView();
        /**
         * 透明状态栏
         * */
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Immersive mode combined with hide-navigation keeps the navigation bar hidden until the
        // user swipes in from the screen edge.
        windowParams.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(windowParams);
        setStatusBarTranslucent(this);

        // Neither extra has a default, so the caller must supply both; getStringExtra returns null
        // for a missing key.
        String title = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");
        mIdTitleBar.setTitle(title);
        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();

            }

            @Override
            public void onMenuClick(View view) {
            }

            @Override
            public void onTitleClick(View view) {

            }
        });
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 使用自己的WebView组件来响应Url加载事件，而不是使用默认浏览器器加载页面
                view.loadUrl(url);
                // 相应完成返回true
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        mWebView.loadUrl(mUrl);
    }

    //状态栏透明
    public static void setStatusBarTranslucent(Activity activity) {
        // On API 21 and up, content is laid out behind the status bar and the bar is painted
        // transparent; API 19 and 20 use the translucent status flag instead; older versions are
        // left unchanged.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Runs after setContentView; the listener and WebView settings in onCreate rely on both views
     * found here.
     */
    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mWebView = findViewById(R.id.webView);
    }
}
