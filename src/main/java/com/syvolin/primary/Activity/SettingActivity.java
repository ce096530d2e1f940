/*
 * Shows the app's settings screen and sends each tapped row to its action. onCreate binds the
 * views in initView, which also registers the activity as the click handler for the rows. It then
 * pads the root for the status bar and shows or hides the references row according to
 * ADSDK.mIsGDT. The version label is rebuilt in onStart. onClick dispatches by view id to the
 * references dialogs, the support toast and ad, the contact dialog, the upgrade check, or one of
 * two web pages shown in WebViewActivity.
 */
package com.syvolin.primary.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.bugly.beta.Beta;
import com.syvolin.primary.AD.ADSDK;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.HandlerUtil;
import com.syvolin.primary.Utils.StateBarUtil;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.YYSDK;

/**
 * The activity is its own View.OnClickListener, so the single onClick below serves every row that
 * initView registers.
 */
public class SettingActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Root scroll container; StateBarUtil pads it for the status bar, so it must already be bound
     * when onCreate makes that call.
     */
    ScrollView mIdRemain;
    RoundedImageView mImgUserLogo;
    LinearLayout mIdBtZan;
    LinearLayout mIdBtQuetion;
    LinearLayout mIdCheck;
    TextView mIdServerText;

    TextView mIdVersion;
    LinearLayout mIdBtUpdate;
    LinearLayout mIdServer;
    LinearLayout mIdBook;
    LinearLayout  mIdPrivate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must run first, because the StateBarUtil call and the visibility switch below both
        // dereference fields that initView assigns.
        initView();
        //设置状态栏
        StateBarUtil.setPadding(this, mIdRemain);

        // With ADSDK.mIsGDT true the references row is hidden, so openBook can only be reached
        // when the flag is false.
        if(ADSDK.mIsGDT){
            mIdBook.setVisibility(View.GONE);
        }else{
            mIdBook.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onStart(){
        super.onStart();
        // Set in onStart rather than onCreate, so the label is rebuilt each time the screen
        // becomes visible again.
        mIdVersion.setText(getString(R.string.now_version)+getVersion());
    }

    /**
     * Two steps: the declaration dialog must be confirmed before the subject menu appears.
     * Cancelling runs an empty listener, so nothing opens.
     */
    private void openBook() {
        YYSDK.getInstance().showSure(SettingActivity.this,"参考文献声明",
                "1.所有文献用户均可自行到网页搜索获得，我们只是做了系统的整理，目的是为了简化用户的检索过程；\n\n2.所有文献仅供用户参考学习，不得用于商业用途；","取消","确定",true,true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        String[] subjects = {"语文","数学","英语","科学","道德","美术","思想","音乐","体育"};
                        YYSDK.getInstance().showBottomListMenu(SettingActivity.this,
                                "选择您要查看的文献", subjects, new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String subject) {
                                        // The label text, not its position, is sent as the
                                        // "subject" extra, so renaming an entry in subjects changes
                                        // what the next screen receives.
                                        Intent intent = new Intent(SettingActivity.this,BookActivity.class);
                                        intent.putExtra("subject",subject);
                                        startActivity(intent);
                                    }
                                });
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Both branches show a thanks toast. Only when ADSDK.mIsGDT is false does an ad follow.
     */
    private void zan(){
        if(ADSDK.mIsGDT){
            YYSDK.toast(YYSDK.YToastEnum.success,"感谢您的支持！");
        }else{
            YYSDK.toast(YYSDK.YToastEnum.success,"感谢您的支持！广告后马上回来！");
            // The ad is requested from the HandlerUtil callback, given 1000, rather than straight
            // away, so the toast appears first. The ad's finish result is ignored.
            HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                @Override
                public void result(boolean success) {
                    ADSDK.getInstance().showAD(SettingActivity.this, false, new ADSDK.OnADFinishListener() {
                        @Override
                        public void result(boolean success) {

                        }
                    });
                }
            });
        }
    }

    /**
     * 获取版本名
     * @return 当前应用的版本名
     */
    private String getVersion() {
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionName
            String pkName = this.getPackageName();
            // Flag 0 asks for no extra package details, since only versionName is read.
            PackageInfo pi = this.getPackageManager().getPackageInfo(pkName, 0);
            return pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the lookup throws. onStart appends this value, so the label then shows
        // just the prefix text.
        return "";
    }

    /**
     * Each field must be bound before its listener is set. Every row passes clicks to this
     * activity's onClick.
     */
    private void initView() {
        mImgUserLogo = findViewById(R.id.img_user_logo);
        mIdBtZan = findViewById(R.id.id_bt_zan);
        mIdBtQuetion = findViewById(R.id.id_bt_quetion);
        mIdBook = findViewById(R.id.id_book);
        mIdCheck = findViewById(R.id.id_check);
        mIdVersion = findViewById(R.id.id_version);
        mIdBtUpdate = findViewById(R.id.id_bt_update);
        mIdServerText = findViewById(R.id.id_server_text);
        mIdServer = findViewById(R.id.id_server);
        mIdServerLine = findViewById(R.id.id_server_line);
        mIdPrivate = findViewById(R.id.id_private);
        mIdRemain = findViewById(R.id.id_remain);

        mIdBtZan.setOnClickListener(this);
        mIdBtQuetion.setOnClickListener(this);
        mIdBook.setOnClickListener(this);
        mIdCheck.setOnClickListener(this);
        mIdBtUpdate.setOnClickListener(this);
        mIdServer.setOnClickListener(this);
        mIdPrivate.setOnClickListener(this);
    }

    View mIdServerLine;
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id, so a row only acts if its id has a case here.
        switch (v.getId()){
            case R.id.id_book:
                openBook();
                break;
            case R.id.id_bt_zan:
                zan();
                break;
            case R.id.id_bt_quetion:
                // The positive button's listener is empty. AlertDialog dismisses itself when that
                // button is pressed, so the dialog only informs.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("软件使用过程中，如有问题、建议、个性化定制，可通过以下方式联系作者:\n微信：demo_user01\nQQ：123456789")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                AlertDialog dialog = builder.create();
                dialog.show();
                break;
            case R.id.id_bt_update:
                Beta.checkUpgrade(); //检查更新
                break;
            case R.id.id_server:
                // Both legal pages open in WebViewActivity through the same "title" and "url"
                // extras. The service agreement is read from the app's bundled assets.
                Intent intent = new Intent(this,WebViewActivity.class);
                intent.putExtra("title","《服务协议》");
                intent.putExtra("url","file:///android_asset/server.html");
                startActivity(intent);
                break;
            case R.id.id_private:
                Intent intent2 = new Intent(this,WebViewActivity.class);
                intent2.putExtra("title","《隐私政策》");
                // The privacy address is built from ADSDK.appFlag, so each flag value points to
                // its own page, and loading it needs the network.
                intent2.putExtra("url","https://www.appmaker.example/download/"+ADSDK.appFlag+"/private.html");
                startActivity(intent2);
                break;
        }
    }
}
