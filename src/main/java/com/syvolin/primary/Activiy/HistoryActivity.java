/*
 * Lists saved records in a grid and lets the user open or delete them. onResume reads every
 * CaseBean, reverses the list and installs a fresh MyAdapter, so the grid is rebuilt whenever the
 * screen returns and after each delete. Each cell shows the date taken from the record's mainTime,
 * its num value and its image. Tapping a cell opens HistoryModelActivity with mainTime as the
 * getTime extra; the delete view removes the record and its PointBean rows after confirmation.
 */
package com.syvolin.primary.Activiy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syvolin.primary.Bean.Sql.CaseBean;
import com.syvolin.primary.Bean.Sql.CaseBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.PointBean;
import com.syvolin.primary.Bean.Sql.PointBeanSqlUtil;
import com.syvolin.primary.R;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.Collections;
import java.util.List;

public class HistoryActivity extends AppCompatActivity {

    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_gridview)
    GridView mIdGridview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);
        // The fullscreen flag, the hidden navigation bar and the transparent status bar together
        // let the content fill the whole screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //隐藏导航栏
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(params);
        setStatusBarTranslucent(this);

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
    }

    /**
     * Keeps the list it was built with; a delete does not edit this list but makes onResume build
     * a new adapter.
     */
    private class MyAdapter extends BaseAdapter {

        List<CaseBean> caseBeanList;

        public MyAdapter(List<CaseBean> caseBeanList) {
            this.caseBeanList = caseBeanList;
        }

        @Override
        public int getCount() {
            return caseBeanList.size();
        }

        /**
         * getItem and getItemId return placeholders; getView reads caseBeanList directly instead.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell is inflated on every call and convertView is not reused, so the listeners
            // below always bind to this position's record.
            View view = View.inflate(HistoryActivity.this, R.layout.item_case, null);
            final CaseBean caseBean = caseBeanList.get(position);
            TextView tv_time = view.findViewById(R.id.id_time);
            TextView id_num = view.findViewById(R.id.id_num);
            ImageView id_img = view.findViewById(R.id.id_img);
            View id_del = view.findViewById(R.id.id_del);
            String maintime = caseBean.getMainTime();
            // mainTime must have at least eight characters, read as yyyyMMdd: characters 0-3
            // become the year, 4-5 the month and 6-7 the day, so a key beginning yyyyMMdd shows as
            // yyyy年MM月dd日.
            maintime = maintime.substring(0, 8);
            int num = caseBean.getNum();
            String imgPath = caseBean.getImgPath();
            tv_time.setText(maintime.substring(0, 4) + "年" + maintime.substring(4, 6) + "月" + maintime.substring(6, 8) + "日");
            id_num.setText(num + "");
            Glide.with(HistoryActivity.this).load(imgPath).into(id_img);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HistoryActivity.this, HistoryModelActivity.class);
                    // The key travels as the getTime extra, which HistoryModelActivity uses to
                    // load the record and its points.
                    intent.putExtra("getTime", caseBean.getMainTime());
                    startActivity(intent);
                }
            });

            id_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YYSDK.getInstance().showSure(HistoryActivity.this, "确定要删除吗？", "", "取消", "确定", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The record is removed by its mainTime key, then every PointBean
                            // found for that key is removed one by one by its own pointTime.
                            CaseBeanSqlUtil.getInstance().delByID(caseBean.getMainTime());
                            List<PointBean> pointBeans = PointBeanSqlUtil.getInstance().searchList(caseBean.getMainTime());
                            for (int i = 0; i < pointBeans.size(); i++) {
                                PointBeanSqlUtil.getInstance().delByID(pointBeans.get(i).pointTime);
                            }
                            // Calling onResume directly reloads the list and sets a new adapter,
                            // so the deleted cell disappears.
                            onResume();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    });
                }
            });
            return view;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        List<CaseBean> caseBeans = CaseBeanSqlUtil.getInstance().searchAll();
        // Reverses the order searchAll returns, so the last record in that order is shown first.
        Collections.reverse(caseBeans);
        MyAdapter myAdapter = new MyAdapter(caseBeans);
        mIdGridview.setAdapter(myAdapter);
    }

    /**
     * On API 21 and above the content is laid out under the status bar and the bar is made
     * transparent; on 19 and 20 the translucent-status flag is used; below 19 nothing changes.
     */
    public static void setStatusBarTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = activity.getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

}
