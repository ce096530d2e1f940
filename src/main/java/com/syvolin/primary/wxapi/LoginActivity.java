/*
 * Login screen with two paths, "wx" and "phone", both allowed only after the agreement checkbox is
 * ticked. For the wx path, onClick calls YYPaySDK.getInstance().loginWx() if the package is
 * installed, or else opens its store page. The matching LoginWxSuccessBean event arrives later
 * through EventBus. For the phone path, onClick asks for storage permission, clears the saved user
 * id and posts a LoginDevSuccessBean, which this same activity receives. Each event handler sets
 * the login-mode flag, shows a loading dialog, calls regist with its mode and closes the screen on
 * success. Events are received only between register in onCreate and unregister in onDestroy.
 */
package com.syvolin.primary.wxapi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvolin.primary.AD.ADSDK;
import com.syvolin.primary.MyApp;
import com.syvolin.primary.AD.OnBasicListener;
import com.syvolin.primary.Activity.BaseActivity;
import com.syvolin.primary.Activity.WebViewActivity;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.DataUtil;
import com.syvolin.primary.Utils.LayoutDialogUtil;
import com.syvolin.primary.Utils.StateBarUtil;
import com.syvolin.primary.wxapi.Bean.LoginDevSuccessBean;
import com.syvolin.primary.wxapi.Bean.LoginWxSuccessBean;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.LoadingDialog;
import com.youyi.yyviewsdklibrary.View.MyButtomView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登陆页面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "LoginActivity";
    /**
     * These view fields are null until initView binds them in onCreate.
     */
    LinearLayout mIdRemain;
    ImageView mIdBack;
    LinearLayout mIdLoginWx;
    LinearLayout mIdLoginPhone;
    CheckBox mIdCheckbox;
    TextView mDServer;
    TextView mDPrivate;
    LinearLayout mIdCheckboxLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.http_login);
        // initView must run before setPadding, because mIdRemain is passed to it and gets padded
        // to the status bar height.
        initView();
        StateBarUtil.immersive(this);//透明状态栏
        StateBarUtil.setPadding(this, mIdRemain);//占位符高度
        // The light status bar flag exists only from API 23, so older devices keep the default
        // icon colour on the immersive bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        //绑定Eventbus
        EventBus.getDefault().register(this);
    }

    /**
     * This runs on the main thread, so the dialog and toasts can be touched directly; it fires for
     * each LoginWxSuccessBean posted while this activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginWxSuccessBean loginWxSuccessBean) {

        //设定当前登录模式 wx模式
        YYPaySDK.setLoginByWx(MyApp.getContext(), true);

        LoadingDialog.show(this, LoadingDialog.DialogType.CENTER, true, "登录中……");
        // The "wx" mode is sent to regist; the callback always hides the loading dialog first,
        // then closes the screen on success or shows a fixed network hint on failure.
        HttpUtilXYPro.getInstance().regist("wx", new OnBasicListener() {
            @Override
            public void result(boolean isSuccess, String msg) {
                LoadingDialog.hidden();
                if (isSuccess) {
                    finish();
                    ToastUtil.success("微信登录成功！");
                } else {
                    ToastUtil.err("登录失败，请检查手机网络或重启一次APP！");
                }
            }
        });

    }

    /**
     * This is reached from onClick's own post after permission is granted, so the whole
     * local-login path runs inside this activity. The mode flag is false here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginDevSuccessBean loginDevSuccessBean) {

        //设定当前登录模式 本机模式
        YYPaySDK.setLoginByWx(MyApp.getContext(), false);

        LoadingDialog.show(this, LoadingDialog.DialogType.CENTER, true, "登录中……");
        //调用注册登录接口
        HttpUtilXYPro.getInstance().regist("phone", new OnBasicListener() {
            @Override
            public void result(boolean isSuccess, String msg) {
                LoadingDialog.hidden();
                if (isSuccess) {
                    ToastUtil.success("登录本机成功！");
                    finish();
                } else {
                    // Unlike the wx path, the message from regist is shown as it stands.
                    ToastUtil.err(msg);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with register in onCreate; without it the bus would keep a reference to the
        // destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * One Intent field serves both web pages and is replaced on each click.
     */
    private Intent mIntent;
    private ImageView mLoginHelp;

    private void initView() {
        mIdRemain = findViewById(R.id.id_remain);
        mIdBack = findViewById(R.id.id_back);
        mIdLoginWx = findViewById(R.id.id_login_wx);
        mIdLoginPhone = findViewById(R.id.id_login_phone);
        mIdCheckbox = findViewById(R.id.id_checkbox);
        mDServer = findViewById(R.id.d_server);
        mDPrivate = findViewById(R.id.d_private);
        mIdCheckboxLayout = findViewById(R.id.id_checkbox_layout);
        //添加点击事件
        mIdBack.setOnClickListener(this);
        mIdLoginWx.setOnClickListener(this);
        mIdLoginPhone.setOnClickListener(this);
        // onClick has no case for the checkbox id, so a tap on the box only toggles it by itself;
        // the row case below toggles it for taps elsewhere on the row.
        mIdCheckbox.setOnClickListener(this);
        mDServer.setOnClickListener(this);
        mDPrivate.setOnClickListener(this);
        mIdCheckboxLayout.setOnClickListener(this);

        mLoginHelp = findViewById(R.id.login_help);
        mLoginHelp.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_back:
                finish();
                break;
            case R.id.id_login_wx:
                // Both login buttons check the same checkbox, so neither login can start until it
                // is ticked.
                if (!(mIdCheckbox.isChecked())) {
                    ToastUtil.err("请先勾选并阅读隐私政策后再登录");
                } else {
                    if (hasInstallWx(LoginActivity.this)) {
                        //触发微信登录
                        YYPaySDK.getInstance().loginWx();
                    } else {
                        ToastUtil.warning("请先下载安装微信！");
                        // If no app handles the market URI, openAPPByMark catches the error, so
                        // only the warning toast shows.
                        openAPPByMark(LoginActivity.this, "com.tencent.mm");
                    }
                }
                break;
            case R.id.id_login_phone:
                if (!(mIdCheckbox.isChecked())) {
                    ToastUtil.err("请先勾选并阅读隐私政策后再登录");
                } else {
                    //申请存储权限，授权后再登录
                    YYPerUtils.sdThree(LoginActivity.this, "本机登录需要申请存储权限哦", new OnPerListener() {
                        @Override
                        public void result(boolean result, String msg) {
                            if (result) {
                                // The stored user id is reset before the local login event is
                                // posted, so regist("phone") starts without the previous id.
                                DataUtil.setUserID(MyApp.getContext(), "");
                                //发送本机登录事件
                                EventBus.getDefault().post(new LoginDevSuccessBean(true));
                            }
                        }
                    });
                }
                break;
            case R.id.d_server:
                mIntent = new Intent(LoginActivity.this, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                // Both agreement pages are built from ADSDK.HOST plus a fixed path and opened with
                // a title extra.
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
                break;
            case R.id.d_private:
                mIntent = new Intent(LoginActivity.this, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
                break;
            case R.id.id_checkbox_layout:
                // Tapping the surrounding row flips the box, so the whole row acts as the toggle.
                if (mIdCheckbox.isChecked()) {
                    mIdCheckbox.setChecked(false);
                } else {
                    mIdCheckbox.setChecked(true);
                }
                break;


            case R.id.login_help:
                // A new bottom dialog is built on each tap of the help icon. The section with
                // id_hide_vip_help is hidden when ADSDK.mIsGDT is true.
                final Dialog dialog = LayoutDialogUtil.createBottomDialog(LoginActivity.this, R.layout.http_dialog_buttom_vip_help);
                //适配GDT渠道
                LinearLayout mIdHideVipHel = dialog.findViewById(R.id.id_hide_vip_help);
                if (ADSDK.mIsGDT) {
                    mIdHideVipHel.setVisibility(View.GONE);
                } else {
                    mIdHideVipHel.setVisibility(View.VISIBLE);
                }
                MyButtomView mIdMyButtomview = dialog.findViewById(R.id.id_my_buttomview);
                // Cancel and confirm both just dismiss the dialog.
                mIdMyButtomview.setOnItemClickListener(new MyButtomView.onItemClickListener() {
                    @Override
                    public void onCancelClick(View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onSureClick(View view) {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Scans the installed package list one entry at a time for an exact name match. It returns
     * false when the list is null or has no match.
     */
    public boolean hasInstallWx(Context context) {
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    // 跳转到应用市场中某个App的详情页
    public void openAPPByMark(Context context, String marketPkgName) {
        try {
            Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + marketPkgName));
            context.startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
