/*
 * Runs at launch. On first run it shows a consent dialog that cannot be cancelled; once consent is
 * stored, or on any later launch, it initializes the app's SDKs and moves on to MainActivity.
 * Consent is a single boolean in SPUtils, which this activity sets only from the agree button
 * while the checkbox is ticked. jumpMain either just waits 2000 ms, or shows the splash ad and
 * then waits, before opening MainActivity and finishing. Back and home key events are consumed in
 * the meantime.
 */
package com.syvolin.primary.Activiy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.syvolin.primary.AD.ADSDK;
import com.syvolin.primary.Activity.MainActivity;
import com.syvolin.primary.MyApp;
import com.syvolin.primary.R;
import com.syvolin.primary.StatusBar;
import com.syvolin.primary.Utils.HandlerUtil;
import com.syvolin.primary.Utils.SPUtils;
import com.youyi.yyviewsdklibrary.YYSDK;

/*
 * 闪屏页面
 * */
public class SplashActivity extends Activity {

    private static final String TAG = "SplashActivity00";

    /**
     * Shared by the dialog links and jumpMain; each handler stores a freshly built Intent here
     * before starting it, so the earlier value never matters.
     */
    private Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBar statusBar = new StatusBar(this);
        statusBar.setColor(R.color.transparent);
        statusBar.hide();

        statusBar.setTextColor(false);
        setContentView(R.layout.ad_splash);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(params);
        setStatusBarTranslucent(this);

        // A false stored flag means consent was never given; true goes straight to jumpMain
        // without the dialog.
        if (!SPUtils.getBooleanData(this)) {
            showDialog();

        }else {
            jumpMain();
        }

    }

    private void showDialog() {

        View view = LayoutInflater.from(this).inflate(R.layout.dialog, null, false);

        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .create();
        // Back and outside taps cannot close the dialog, so the only ways out are agreeing with
        // the box ticked or quitting.
        dialog.setCancelable(false);

        view.findViewById(R.id.horizontalScrollViewItemContainer);
        TextView mIdServer = view.findViewById(R.id.id_server);
        TextView mIdPrivate = view.findViewById(R.id.id_private);
        TextView mIdAgreement = view.findViewById(R.id.id_agreement);
        TextView mIdQuit = view.findViewById(R.id.id_quit);
        final CheckBox mIdRadiobutton = view.findViewById(R.id.id_radiobutton);


        // Both links open WebViewActivity over the dialog, which is still in place when the user
        // comes back; this one loads a page bundled in the app's assets.
        mIdServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //开服务协议页面
                intent = new Intent(SplashActivity.this, WebViewActivity.class);

                intent.putExtra("title", "《服务协议》");

                intent.putExtra("url", "file:///android_asset/server.html");

                startActivity(intent);

            }
        });

        // The privacy page is loaded from a remote address with ADSDK.appFlag as a path segment,
        // so it needs network access.
        mIdPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //开启隐私政策页面
                intent = new Intent(SplashActivity.this, WebViewActivity.class);
                intent.putExtra("title", "《隐私政策》");

                intent.putExtra("url", "https://www.appmaker.example/download/" + ADSDK.appFlag + "/private_new.html");
                startActivity(intent);
            }
        });

        mIdAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Agreeing without the tick only shows an error toast. With the tick, the flag is
                // stored first so later launches skip the dialog, then the dialog closes before
                // jumpMain starts.
                if(mIdRadiobutton.isChecked()) {
                    SPUtils.setBooleanData(SplashActivity.this,true);
                    dialog.dismiss();
                    jumpMain();
                }else {
                    YYSDK.toast(YYSDK.YToastEnum.err,"请先阅读并勾选《服务协议》和《隐私政策》");

                }
            }
        });

        mIdQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends the process outright; nothing is stored, so the dialog appears again on the
                // next launch.
                System.exit(0);
            }
        });

        dialog.show();
    }

    /**
     * SDK init runs only here, which means only after consent. Both paths wait 2000 ms, open
     * MainActivity and finish this activity so back does not return to the splash.
     */
    private void jumpMain() {

        //初始化各个SDK
        MyApp.getInstance().init();

        // With isCheck true no ad is shown, only the 2000 ms wait.
        if(ADSDK.isCheck){
            HandlerUtil.start(2000, new HandlerUtil.OnTimeResult() {
                @Override
                public void result(boolean b) {
                    //进入主页
                    intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();


                }
            });
        }else {
            //展示开屏广告，结束后进入主页
            ADSDK.getInstance().showAD(SplashActivity.this, true,
                    new ADSDK.OnADFinishListener() {
                        @Override
                        public void result(boolean isJump) {
                            // isJump is not read, so the flow continues to MainActivity after 2000
                            // ms whether or not the ad ran to its end.
                            HandlerUtil.start(2000, new HandlerUtil.OnTimeResult() {
                                @Override
                                public void result(boolean b) {
                                    //进入主页
                                    intent = new Intent(SplashActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                        }
                    });
        }

    }

    /**
     * Returning true marks back and home presses as handled, so back cannot leave the splash while
     * the ad or the delay is pending.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;

            case KeyEvent.KEYCODE_HOME:
                return true;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置状态栏为透明
     * @param activity
     */
    public static void setStatusBarTranslucent(Activity activity) {
        // Same helper as in ShowThreeActivity: from API 21 the layout extends under a transparent
        // status bar, API 19 and 20 use the translucent-status flag, and older versions are left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            //5.0以上
            activity. getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            //4.4-5.0
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
