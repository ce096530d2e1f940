/*
 * Shows the rows whose category is "句子" from the English word table as a shuffled list. Each row
 * shows only the English text until tapped. A tap fills in the Chinese text and speaks the English
 * slowly through TTSUtil. The title-bar menu shows the row count found at load, and tapping it
 * runs the query again and reports the current count in a toast.
 */
package com.syvolin.primary.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syvolin.primary.Bean.Sql.EnglishWordBean;
import com.syvolin.primary.Bean.Sql.EnglishWordBeanSqlUtil;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.TTSUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.Collections;
import java.util.List;

public class JuZiActivity extends AppCompatActivity {


    TitleBarView mIdTitleBar;
    ListView mIdListview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_juzi);
        initView();

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                // Queries again instead of reusing the list built in onCreate, so the toast
                // reports the count at tap time.
                List<EnglishWordBean> list = EnglishWordBeanSqlUtil.getInstance().searchList("句子");
                YYSDK.toast(YYSDK.YToastEnum.success, "当前有：" + list.size() + "条例句");
            }

            @Override
            public void onTitleClick(View view) {

            }
        });

        List<EnglishWordBean> list = EnglishWordBeanSqlUtil.getInstance().searchList("句子");
        // The count is written as text; an empty result shows "0" and an empty list.
        mIdTitleBar.setMenu(list.size() + "");
        // Shuffled in place before the adapter gets it, so the order changes each time the
        // activity is created.
        Collections.shuffle(list);
        MyAdapter adapter = new MyAdapter(list);
        mIdListview.setAdapter(adapter);

    }

    /**
     * Wraps the list it is given without copying it. Rows are addressed only by position through
     * getView.
     */
    private class MyAdapter extends BaseAdapter {

        List<EnglishWordBean> wordBeanList;

        public MyAdapter(List<EnglishWordBean> wordBeanList) {
            this.wordBeanList = wordBeanList;
        }

        @Override
        public int getCount() {
            return wordBeanList.size();
        }

        /**
         * Returns null and a fixed id of 0, since getView reads the list directly and nothing here
         * asks for items or ids.
         */
        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Each call inflates a new row and ignores the recycled view. A row rebuilt after
            // scrolling therefore shows only its English text again, with no Chinese set by this
            // code.
            View v = View.inflate(JuZiActivity.this, R.layout.item_juzi, null);

            final EnglishWordBean wordBean = wordBeanList.get(i);
            TextView id_english = v.findViewById(R.id.id_english);
            final TextView id_chinese = v.findViewById(R.id.id_chinese);

            final String Eng = wordBean.getEnglish();
            final String Chi = wordBean.getChinese();

            id_english.setText(Eng);

            // The Chinese text is filled in on first tap. Later taps set the same text again and
            // replay the speech.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    id_chinese.setText(Chi);
                    TTSUtil.startSlow(JuZiActivity.this, Eng);
                }
            });

            return v;
        }
    }


    //初始化控件
    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdListview = findViewById(R.id.id_listview);
    }
}
