/*
 * Looks up a four-character idiom in a local table through ChengYuBeanSqlUtil and shows its
 * explanation, or offers to add it when nothing matches. The search button cleans the input with
 * format and rejects keys longer than four characters. It then either fills the detail text or,
 * after confirmation, opens the add panel with the cleaned key as its title. The save button
 * builds a new entry from that title and the typed explanation, stores it, and hides both panels.
 */
package com.syvolin.primary.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvolin.primary.Bean.Sql.ChengYuBean;
import com.syvolin.primary.Bean.Sql.ChengYuBeanSqlUtil;
import com.syvolin.primary.R;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

public class SearchActivity extends AppCompatActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    EditText mIdText;
    TextView mIdDone;
    TextView mIdDetail;
    TextView mIdTitle;
    EditText mIdEdittext;
    TextView mIdSave;
    LinearLayout mIdShowAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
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
        // Both result areas start hidden; a search shows one of them.
        mIdDetail.setVisibility(View.GONE);
        mIdShowAdd.setVisibility(View.GONE);
    }

    /**
     * Removes every character listed in the class, such as line breaks and ASCII and full-width
     * punctuation, so '画蛇添足！' becomes '画蛇添足'; characters outside the class pass through unchanged.
     */
    public static String format(String str) {
        return str.replaceAll("[\r\n`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……& amp;*（）——+|{}【】‘；：”“’。，、？|-]", "");
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdText = findViewById(R.id.id_text);
        mIdDone = findViewById(R.id.id_done);
        mIdDetail = findViewById(R.id.id_detail);
        mIdTitle = findViewById(R.id.id_title);
        mIdEdittext = findViewById(R.id.id_edittext);
        mIdSave = findViewById(R.id.id_save);
        mIdShowAdd = findViewById(R.id.id_show_add);
        mIdDone.setOnClickListener(this);
        mIdSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_done:
                String s = mIdText.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    YYSDK.toast(YYSDK.YToastEnum.err, "请输入查询的关键字！");
                    return;
                }
                s = format(s);
                int length = s.length();
                // Only lengths above four are rejected, so shorter keys, such as a two-character
                // fragment, still reach the lookup.
                if (length > 4) {
                    YYSDK.toast(YYSDK.YToastEnum.err, "请输入四字成语！");
                    return;
                }
                // A null result means no match and leads to the add prompt.
                ChengYuBean chengYuBean = ChengYuBeanSqlUtil.getInstance().searchOne(s);
                if (chengYuBean != null) {
                    mIdDetail.setVisibility(View.VISIBLE);
                    mIdShowAdd.setVisibility(View.GONE);
                    String detail = chengYuBean.detail;
                    String story = chengYuBean.story;
                    // '无' marks an entry with no story, which is also the story value saved for
                    // user-added entries.
                    if (story.equals("无")) {
                        mIdDetail.setText(detail);
                    } else {
                        mIdDetail.setText(detail + "\n\n【成语故事】\n" + story);
                    }
                } else {
                    YYSDK.getInstance().showSure(SearchActivity.this, "查询不到该成语，是否添加到词库？", "", "取消", "确定", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            mIdDetail.setVisibility(View.GONE);
                            mIdShowAdd.setVisibility(View.VISIBLE);
                            // The title is the trimmed and formatted string that was searched,
                            // so the saved entry is found by the same search.
                            mIdTitle.setText(format(mIdText.getText().toString().trim()));
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    });
                }
                break;
            case R.id.id_save:
                String title = mIdTitle.getText().toString();
                String detail = mIdEdittext.getText().toString();
                if (TextUtils.isEmpty(detail)) {
                    YYSDK.toast(YYSDK.YToastEnum.err, "请输入成语解释！");
                    return;
                }
                // The explanation gets a '【解释】：' heading, and the story '无' keeps the story
                // section out of later lookups of this entry; the first argument is passed as
                // null.
                ChengYuBean bean = new ChengYuBean(null, title, "【解释】：\n" + detail, "无");
                ChengYuBeanSqlUtil.getInstance().add(bean);
                YYSDK.toast(YYSDK.YToastEnum.success, "保存成功！");
                // Hiding both panels and emptying the detail text leaves a clear result area for
                // the next search.
                mIdDetail.setVisibility(View.GONE);
                mIdShowAdd.setVisibility(View.GONE);
                mIdDetail.setText("");
                break;
        }
    }


}
