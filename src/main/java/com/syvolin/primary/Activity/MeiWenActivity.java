/*
 * Shows one article with its English text and Chinese translation, taken from the EnglishWordBean
 * records that EnglishWordBeanSqlUtil returns for the key "美文". onCreate binds the views through
 * initView and then shows a randomly chosen record. The title bar menu lists each record's grade
 * field, and choosing a grade looks the record up again by that grade. When ADSDK.mIsGDT is false,
 * a selection has a one-in-four chance of showing an ad before the text changes. Tapping the
 * English text reads the title and body aloud, and the check button toggles the translation.
 */
package com.syvolin.primary.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvolin.primary.AD.ADSDK;
import com.syvolin.primary.Bean.Sql.EnglishWordBean;
import com.syvolin.primary.Bean.Sql.EnglishWordBeanSqlUtil;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.HandlerUtil;
import com.syvolin.primary.Utils.TTSUtil;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class MeiWenActivity extends AppCompatActivity implements View.OnClickListener {
    TitleBarView mIdTitleBar;
    TextView mIdTitle;
    TextView mIdEnglish;
    TextView mIdChinese;
    TextView mIdCheck;
    RelativeLayout mIdAdd;

    /**
     * True while the translation is hidden, which matches the GONE visibility set in onCreate;
     * onClick flips the flag together with the view's visibility and the button label.
     */
    private boolean Check = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meiwen);
        // initView has to run first, because the listener and visibility calls below use the
        // fields it assigns.
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {
                List<String> stringList = new ArrayList<>();
                // The menu labels are the grade fields in the order searchList returns them, and
                // the chosen label then becomes the key passed to searchOneGrade.
                List<EnglishWordBean> gradeList =
                        EnglishWordBeanSqlUtil.getInstance().searchList("美文");
                int size = gradeList.size();
                for (int i = 0; i < size; i++) {
                    stringList.add(gradeList.get(i).grade);
                }
                String[] array = stringList.toArray(new String[]{});
                YYSDK.getInstance().showBottomListMenu(MeiWenActivity.this, "美文欣赏", array, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String grade) {
                        final EnglishWordBean InEW =
                                EnglishWordBeanSqlUtil.getInstance().searchOneGrade(grade);
                        // If no record matches the chosen grade, the current article stays on
                        // screen.
                        if (InEW != null) {
                            if (ADSDK.mIsGDT) {
                                mIdTitle.setText(InEW.grade);
                                mIdEnglish.setText(InEW.english);
                                mIdChinese.setText(InEW.chinese);
                            } else {
                                //随机广告
                                int RandomAD = (int) (Math.random() * 4) + 1;
                                if (RandomAD == 1) {//出现广告
                                    YYSDK.toast(YYSDK.YToastEnum.warn, "随机广告，马上回来！");
                                    //延迟1000ms进入广告
                                    HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                                        @Override
                                        public void result(boolean isRun) {
                                            //广告结束后显示文章
                                            ADSDK.getInstance().showAD(MeiWenActivity.this, false, new ADSDK.OnADFinishListener() {
                                                @Override
                                                public void result(boolean Finish) {
                                                    // InEW is final so these nested callbacks can read
                                                    // it. The article is set here whatever value Finish
                                                    // carries.
                                                    mIdTitle.setText(InEW.grade);
                                                    mIdEnglish.setText(InEW.english);
                                                    mIdChinese.setText(InEW.chinese);
                                                }
                                            });
                                        }
                                    });
                                } else {//无广告
                                    mIdTitle.setText(InEW.grade);
                                    mIdEnglish.setText(InEW.english);
                                    mIdChinese.setText(InEW.chinese);
                                }
                            }
                        }
                    }
                });
            }
        });

        mIdAdd.setVisibility(View.GONE);//隐藏添加按钮
        mIdChinese.setVisibility(View.GONE);//默认不显示翻译
        mIdEnglish.setMovementMethod(new ScrollingMovementMethod());//滚动显示
        mIdChinese.setMovementMethod(new ScrollingMovementMethod());//滚动显示

        // This is the same query the menu uses; if it returns no records, the title and text views
        // are left unchanged.
        List<EnglishWordBean> gradeList =
                EnglishWordBeanSqlUtil.getInstance().searchList("美文");
        if (gradeList.size() != 0) {
            int from = 0;
            int to = gradeList.size();
            // With from at 0 and to at the list size, this picks an index from 0 to size - 1. For
            // size 5 and a random value of 0.99, 4.95 truncates to 4, the last record.
            int ran = (int) (Math.random() * (to - from)) + from;
            mIdTitle.setText(gradeList.get(ran).grade);
            mIdEnglish.setText(gradeList.get(ran).english);
            mIdChinese.setText(gradeList.get(ran).chinese);
        }
    }

    //退出停止播报
    @Override
    protected void onDestroy() {
        super.onDestroy();
        TTSUtil.stop();
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdTitle = findViewById(R.id.id_title);
        mIdEnglish = findViewById(R.id.id_english);
        mIdChinese = findViewById(R.id.id_chinese);
        mIdCheck = findViewById(R.id.id_check);
        mIdAdd = findViewById(R.id.id_add);
        mIdEnglish.setOnClickListener(this);
        mIdCheck.setOnClickListener(this);
        mIdAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_english:
                // Speaks the title and the English body as a single string, each preceded by an
                // ideographic full stop, through TTSUtil.startSlow.
                TTSUtil.startSlow(this, "。" + mIdTitle.getText().toString() + "。" + mIdEnglish.getText().toString());
                break;
            case R.id.id_check:
                if (Check) {
                    mIdChinese.setVisibility(View.VISIBLE);
                    Check = false;
                    mIdCheck.setText("关闭翻译");
                } else {
                    mIdChinese.setVisibility(View.GONE);
                    Check = true;
                    mIdCheck.setText("查看翻译");
                }
                break;
            case R.id.id_add:
                YYSDK.getInstance().showSure(this, "添加新文章？", "", "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {

                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }
    }
}
