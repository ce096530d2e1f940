/*
 * Lets the user pick a textbook volume for one school subject and opens that volume's online
 * reader, with an ad before the first opening. onCreate builds the screen and reads the subject
 * from the launching intent. onResume then picks the volume labels for that subject and shows them
 * as a bottom menu. The chosen label goes into ClassName, and OpenBook matches the subject and
 * label pair to one reader address, which ShowAd opens either directly or after a toast, a wait
 * and an ad. Subject and ClassName carry state between these steps, and ad_value decides whether
 * the ad step runs.
 */
package com.syvolin.primary.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.syvolin.primary.AD.ADSDK;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.HandlerUtil;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

/**
 * The same label strings appear twice, once in the menus built in onResume and once in the
 * comparisons in OpenBook. They must stay identical, because a picked label that matches no
 * comparison opens nothing.
 */
public class BookActivity extends AppCompatActivity {
    /**
     * Title bar whose back button closes the screen and whose menu button shows the volume menu
     * again.
     */
    TitleBarView mIdTitleBar;
    ListView mIdListview;

    /**
     * Label text of the last volume picked from the bottom menu. It is set only inside the menu
     * callbacks, and OpenBook is called only from those callbacks, so OpenBook always reads a
     * freshly picked label.
     */
    private String ClassName;
    /**
     * True until the first ad finishes in this activity instance. It is held only in this field,
     * so a newly created BookActivity starts with the ad step again.
     */
    private boolean ad_value = true;
    /**
     * Subject key taken from the intent extra "subject". It is compared against fixed labels in
     * onResume and OpenBook, and a value matching none of them shows no menu and opens nothing.
     */
    private String Subject;
    /**
     * Sets up the layout, views, system bars and title bar handlers, then reads the subject.
     * onResume runs after onCreate returns, so Subject is assigned before the menu logic reads it.
     * The launching intent has to carry the "subject" extra, because onResume calls equals on
     * Subject directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book);
        // Must follow setContentView so findViewById can locate the views, and must come before
        // the title bar listener below, which uses mIdTitleBar.
        initView();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Hides the navigation bar. The immersive flag keeps it hidden while the user interacts
        // with the screen, until they swipe in from the edge.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(params);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                // Calls onResume directly to rebuild and show the bottom menu for the same
                // subject, without any real lifecycle change taking place.
                onResume();//刷新页面
            }
        });

        Subject = getIntent().getStringExtra("subject");
    }

    /**
     * Runs on every resume, including the return from the reader that ShowAd opened, so the volume
     * menu pops up again each time the user comes back. Each branch builds the labels for one
     * group of subjects and a listener that ignores the index and passes the label text on. The
     * menu title is the same in all branches.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // These six subjects share the same twelve grade-and-semester labels. The
        // non-short-circuit | evaluates every comparison but is true when any one of them matches.
        if (Subject.equals("语文")|Subject.equals("数学")|Subject.equals("英语")|Subject.equals("科学")|Subject.equals("道德")|Subject.equals("美术")){
            String[] items = new String[]{"一年级上册", "一年级下册", "二年级上册", "二年级下册", "三年级上册", "三年级下册", "四年级上册", "四年级下册", "五年级上册", "五年级下册", "六年级上册", "六年级下册"};
            // OpenBook matches the label text, not the index, so renaming an item here needs the
            // same change in OpenBook. Otherwise the pick silently opens nothing.
            OnSelectListener listener = new OnSelectListener() {
                @Override
                public void onSelect(int index, String name) {
                    ClassName = name;
                    OpenBook();
                }
            };
            YYSDK.getInstance().showBottomListMenu(this, "选择您要打开的文献", items, listener);
        }else if (Subject.equals("思想")){
            // This subject offers only two volumes, split into lower and upper primary grades
            // rather than by semester.
            String[] items = new String[]{"小学低年级", "小学高年级"};
            OnSelectListener listener = new OnSelectListener() {
                @Override
                public void onSelect(int index, String name) {
                    ClassName = name;
                    OpenBook();
                }
            };
            YYSDK.getInstance().showBottomListMenu(this, "选择您要打开的文献", items, listener);
        }else if (Subject.equals("音乐")){
            // Music has two volumes per grade, one in staff notation and one in numbered notation,
            // with twelve labels in total.
            String[] items = new String[]{"一年级五线谱", "一年级简谱", "二年级五线谱", "二年级简谱", "三年级五线谱", "三年级简谱", "四年级五线谱", "四年级简谱", "五年级五线谱", "五年级简谱", "六年级五线谱", "六年级简谱"};
            OnSelectListener listener = new OnSelectListener() {
                @Override
                public void onSelect(int index, String name) {
                    ClassName = name;
                    OpenBook();
                }
            };
            YYSDK.getInstance().showBottomListMenu(this, "选择您要打开的文献", items, listener);
        }else if (Subject.equals("体育")){
            // Physical education groups grades in pairs, so three labels cover all six grades.
            String[] items = new String[]{"1~2年级", "3~4年级", "5~6年级"};
            OnSelectListener listener = new OnSelectListener() {
                @Override
                public void onSelect(int index, String name) {
                    ClassName = name;
                    OpenBook();
                }
            };
            YYSDK.getInstance().showBottomListMenu(this, "选择您要打开的文献", items, listener);
        }

    }

    /**
     * Two-level lookup. The outer chain picks the subject, the inner chain picks the volume by
     * exact label, and a match hands one address to ShowAd. For example, subject 数学 with label
     * 三年级下册 reaches the math branch, then its third-grade second-semester entry, and ShowAd
     * receives that entry's address. A label with no entry in its subject's chain falls through
     * every else-if, and nothing opens.
     */
    private void OpenBook(){
        if (Subject.equals("语文")){
            if (ClassName.equals("一年级上册")){
                ShowAd("https://book.pep.com.cn/1211001101161/mobile/index.html");
            }else if (ClassName.equals("一年级下册")){
                ShowAd("https://book.pep.com.cn/1211001102161/mobile/index.html");
            }else if (ClassName.equals("二年级上册")){
                ShowAd("https://book.pep.com.cn/1211001201171/mobile/index.html");
            }else if (ClassName.equals("二年级下册")){
                ShowAd("https://book.pep.com.cn/1211001202171/mobile/index.html");
            }else if (ClassName.equals("三年级上册")){
                ShowAd("https://book.pep.com.cn/1211001301181/mobile/index.html");
            }else if (ClassName.equals("三年级下册")){
                ShowAd("https://book.pep.com.cn/1211001302181/mobile/index.html");
            }else if (ClassName.equals("四年级上册")){
                ShowAd("https://book.pep.com.cn/1211001401191/mobile/index.html");
            }else if (ClassName.equals("四年级下册")){
                ShowAd("https://book.pep.com.cn/1211001402191/mobile/index.html");
            }else if (ClassName.equals("五年级上册")){
                ShowAd("https://book.pep.com.cn/1211001501191/mobile/index.html");
            }else if (ClassName.equals("五年级下册")){
                ShowAd("https://book.pep.com.cn/1211001502191/mobile/index.html");
            }else if (ClassName.equals("六年级上册")){
                ShowAd("https://book.pep.com.cn/1211001601191/mobile/index.html");
            }else if (ClassName.equals("六年级下册")){
                ShowAd("https://book.pep.com.cn/1211001602191/mobile/index.html");
            }
        }else if (Subject.equals("数学")){
            if (ClassName.equals("一年级上册")){
                ShowAd("https://book.pep.com.cn/1221001101121/mobile/index.html");
            }else if (ClassName.equals("一年级下册")){
                ShowAd("https://book.pep.com.cn/1221001102121/mobile/index.html");
            }else if (ClassName.equals("二年级上册")){
                ShowAd("https://book.pep.com.cn/1221001201131/mobile/index.html");
            }else if (ClassName.equals("二年级下册")){
                ShowAd("https://book.pep.com.cn/1221001202131/mobile/index.html");
            }else if (ClassName.equals("三年级上册")){
                ShowAd("https://book.pep.com.cn/1221001301141/mobile/index.html");
            }else if (ClassName.equals("三年级下册")){
                ShowAd("https://book.pep.com.cn/1221001302141/mobile/index.html");
            }else if (ClassName.equals("四年级上册")){
                ShowAd("https://book.pep.com.cn/1221001401141/mobile/index.html");
            }else if (ClassName.equals("四年级下册")){
                ShowAd("https://book.pep.com.cn/1221001402131/mobile/index.html");
            }else if (ClassName.equals("五年级上册")){
                ShowAd("https://book.pep.com.cn/1221001501141/mobile/index.html");
            }else if (ClassName.equals("五年级下册")){
                ShowAd("https://book.pep.com.cn/1221001502141/mobile/index.html");
            }else if (ClassName.equals("六年级上册")){
                ShowAd("https://book.pep.com.cn/1221001601141/mobile/index.html");
            }else if (ClassName.equals("六年级下册")){
                ShowAd("https://book.pep.com.cn/1221001602141/mobile/index.html");
            }
        }else if (Subject.equals("英语")){
            if (ClassName.equals("一年级上册")){
                ShowAd("https://book.pep.com.cn/1212001101123/mobile/index.html");
            }else if (ClassName.equals("一年级下册")){
                ShowAd("https://book.pep.com.cn/1212001102123/mobile/index.html");
            }else if (ClassName.equals("二年级上册")){
                ShowAd("https://book.pep.com.cn/1212001201133/mobile/index.html");
            }else if (ClassName.equals("二年级下册")){
                ShowAd("https://book.pep.com.cn/1212001202133/mobile/index.html");
            }else if (ClassName.equals("三年级上册")){
                ShowAd("https://book.pep.com.cn/1212001301125/mobile/index.html");
            }else if (ClassName.equals("三年级下册")){
                ShowAd("https://book.pep.com.cn/1212001302125/mobile/index.html");
            }else if (ClassName.equals("四年级上册")){
                ShowAd("https://book.pep.com.cn/1212001401135/mobile/index.html");
            }else if (ClassName.equals("四年级下册")){
                ShowAd("https://book.pep.com.cn/1212001402135/mobile/index.html");
            }else if (ClassName.equals("五年级上册")){
                ShowAd("https://book.pep.com.cn/1212001501145/mobile/index.html");
            }else if (ClassName.equals("五年级下册")){
                ShowAd("https://book.pep.com.cn/1212001502145/mobile/index.html");
            }else if (ClassName.equals("六年级上册")){
                ShowAd("https://book.pep.com.cn/1212001601145/mobile/index.html");
            }else if (ClassName.equals("六年级下册")){
                ShowAd("https://book.pep.com.cn/1212001602145/mobile/index.html");
            }
        }else if (Subject.equals("科学")){
            if (ClassName.equals("一年级上册")){
                ShowAd("https://book.pep.com.cn/1244001101171/mobile/index.html");
            }else if (ClassName.equals("一年级下册")){
                ShowAd("https://book.pep.com.cn/1244001102171/mobile/index.html");
            }else if (ClassName.equals("二年级上册")){
                ShowAd("https://book.pep.com.cn/1244001201181/mobile/index.html");
            }else if (ClassName.equals("二年级下册")){
                ShowAd("https://book.pep.com.cn/1244001202181/mobile/index.html");
            }else if (ClassName.equals("三年级上册")){
                ShowAd("https://book.pep.com.cn/1244001301191/mobile/index.html");
            }else if (ClassName.equals("三年级下册")){
                ShowAd("https://book.pep.com.cn/1244001302191/mobile/index.html");
            }else if (ClassName.equals("四年级上册")){
                ShowAd("https://book.pep.com.cn/1244001401201/mobile/index.html");
            }else if (ClassName.equals("四年级下册")){
                ShowAd("https://book.pep.com.cn/1244001402201/mobile/index.html");
            }else if (ClassName.equals("五年级上册")){
                ShowAd("https://book.pep.com.cn/1244001501201/mobile/index.html");
            }else if (ClassName.equals("五年级下册")){
                ShowAd("https://book.pep.com.cn/1244001502201/mobile/index.html");
            }else if (ClassName.equals("六年级上册")){
                ShowAd("https://book.pep.com.cn/1244001601201/mobile/index.html");
            }else if (ClassName.equals("六年级下册")){
                ShowAd("https://book.pep.com.cn/1244001602201/mobile/index.html");
            }
        }else if (Subject.equals("道德")){
            if (ClassName.equals("一年级上册")){
                ShowAd("https://book.pep.com.cn/1284001101161/mobile/index.html");
            }else if (ClassName.equals("一年级下册")){
                ShowAd("https://book.pep.com.cn/1284001102161/mobile/index.html");
            }else if (ClassName.equals("二年级上册")){
                ShowAd("https://book.pep.com.cn/1284001201171/mobile/index.html");
            }else if (ClassName.equals("二年级下册")){
                ShowAd("https://book.pep.com.cn/1284001202171/mobile/index.html");
            }else if (ClassName.equals("三年级上册")){
                ShowAd("https://book.pep.com.cn/1284001301181/mobile/index.html");
            }else if (ClassName.equals("三年级下册")){
                ShowAd("https://book.pep.com.cn/1284001302181/mobile/index.html");
            }else if (ClassName.equals("四年级上册")){
                ShowAd("https://book.pep.com.cn/1284001401191/mobile/index.html");
            }else if (ClassName.equals("四年级下册")){
                ShowAd("https://book.pep.com.cn/1284001402191/mobile/index.html");
            }else if (ClassName.equals("五年级上册")){
                ShowAd("https://book.pep.com.cn/1284001501191/mobile/index.html");
            }else if (ClassName.equals("五年级下册")){
                ShowAd("https://book.pep.com.cn/1284001502191/mobile/index.html");
            }else if (ClassName.equals("六年级上册")){
                ShowAd("https://book.pep.com.cn/1284001601191/mobile/index.html");
            }else if (ClassName.equals("六年级下册")){
                ShowAd("https://book.pep.com.cn/1284001602191/mobile/index.html");
            }
        }else if (Subject.equals("美术")){
            if (ClassName.equals("一年级上册")){
                ShowAd("https://book.pep.com.cn/1263001101121/mobile/index.html");
            }else if (ClassName.equals("一年级下册")){
                ShowAd("https://book.pep.com.cn/1263001102121/mobile/index.html");
            }else if (ClassName.equals("二年级上册")){
                ShowAd("https://book.pep.com.cn/1263001201131/mobile/index.html");
            }else if (ClassName.equals("二年级下册")){
                ShowAd("https://book.pep.com.cn/1263001202131/mobile/index.html");
            }else if (ClassName.equals("三年级上册")){
                ShowAd("https://book.pep.com.cn/1263001301141/mobile/index.html");
            }else if (ClassName.equals("三年级下册")){
                ShowAd("https://book.pep.com.cn/1263001302141/mobile/index.html");
            }else if (ClassName.equals("四年级上册")){
                ShowAd("https://book.pep.com.cn/1263001401141/mobile/index.html");
            }else if (ClassName.equals("四年级下册")){
                ShowAd("https://book.pep.com.cn/1263001402141/mobile/index.html");
            }else if (ClassName.equals("五年级上册")){
                ShowAd("https://book.pep.com.cn/1263001501141/mobile/index.html");
            }else if (ClassName.equals("五年级下册")){
                ShowAd("https://book.pep.com.cn/1263001502141/mobile/index.html");
            }else if (ClassName.equals("六年级上册")){
                ShowAd("https://book.pep.com.cn/1263001601141/mobile/index.html");
            }else if (ClassName.equals("六年级下册")){
                ShowAd("https://book.pep.com.cn/1263001602141/mobile/index.html");
            }
        }else if (Subject.equals("思想")){
            if (ClassName.equals("小学低年级")){
                ShowAd("https://book.pep.com.cn/1291001103221/mobile/index.html");
            }else if (ClassName.equals("小学高年级")){
                ShowAd("https://book.pep.com.cn/1291001403221/mobile/index.html");
            }
        }else if (Subject.equals("音乐")){
            if (ClassName.equals("一年级五线谱")){
                ShowAd("https://book.pep.com.cn/1262001101122/mobile/index.html");
            }else if (ClassName.equals("一年级简谱")){
                ShowAd("https://book.pep.com.cn/1262001101121/mobile/index.html");
            }else if (ClassName.equals("二年级五线谱")){
                ShowAd("https://book.pep.com.cn/1262001201132/mobile/index.html");
            }else if (ClassName.equals("二年级简谱")){
                ShowAd("https://book.pep.com.cn/1262001201131/mobile/index.html");
            }else if (ClassName.equals("三年级五线谱")){
                ShowAd("https://book.pep.com.cn/1262001301142/mobile/index.html");
            }else if (ClassName.equals("三年级简谱")){
                ShowAd("https://book.pep.com.cn/1262001301141/mobile/index.html");
            }else if (ClassName.equals("四年级五线谱")){
                ShowAd("https://book.pep.com.cn/1262001401142/mobile/index.html");
            }else if (ClassName.equals("四年级简谱")){
                ShowAd("https://book.pep.com.cn/1262001401141/mobile/index.html");
            }else if (ClassName.equals("五年级五线谱")){
                ShowAd("https://book.pep.com.cn/1262001501142/mobile/index.html");
            }else if (ClassName.equals("五年级简谱")){
                ShowAd("https://book.pep.com.cn/1262001501141/mobile/index.html");
            }else if (ClassName.equals("六年级五线谱")){
                ShowAd("https://book.pep.com.cn/1262001601142/mobile/index.html");
            }else if (ClassName.equals("六年级简谱")){
                ShowAd("https://book.pep.com.cn/1262001601141/mobile/index.html");
            }
        }else if (Subject.equals("体育")){
            if (ClassName.equals("1~2年级")){
                ShowAd("https://book.pep.com.cn/1272001103221/mobile/index.html");
            }else if (ClassName.equals("3~4年级")){
                ShowAd("https://book.pep.com.cn/1272001303221/mobile/index.html");
            }else if (ClassName.equals("5~6年级")){
                ShowAd("https://book.pep.com.cn/1272001503221/mobile/index.html");
            }
        }
    }

    /**
     * Opens adrul in whatever app handles ACTION_VIEW for that address. While ad_value is true, it
     * first shows a toast, then calls HandlerUtil.start with 2000, and only after that callback
     * shows an ad. Only the ad's finish callback opens the address, so the reader appears after
     * the ad ends. adrul is final because the nested callbacks capture it.
     */
    private void ShowAd(final String adrul){
        if (ad_value){
            // The toast tells the user they are not a member and that watching the ad unlocks all
            // documents.
            YYSDK.toast(YYSDK.YToastEnum.success, "您还不是会员，广告后即可解锁所有文献！");
            HandlerUtil.start(2000, new HandlerUtil.OnTimeResult() {
                @Override
                public void result(boolean result) {
                    // The finish callback's result flag is not checked. The address opens and
                    // ad_value clears whatever the ad reports.
                    ADSDK.getInstance().showAD(BookActivity.this, false, new ADSDK.OnADFinishListener() {
                        @Override
                        public void result(boolean result) {
                            // Cleared before opening, so any later pick in this activity instance
                            // takes the direct branch below and skips the toast, wait and ad.
                            ad_value = false;
                            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(adrul)));
                        }
                    });
                }
            });
        }else {
            // Path used once an ad has finished in this instance: the address opens at once.
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(adrul)));
        }

    }

    /**
     * Binds the title bar and list view from the layout set in onCreate. It returns null views if
     * it is called before setContentView.
     */
    private void initView(){
        mIdTitleBar = findViewById( R.id.id_title_bar );
        mIdListview = findViewById( R.id.id_listview );
    }
}
