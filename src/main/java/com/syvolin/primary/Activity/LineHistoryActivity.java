/*
 * Shows saved line records in a grid, newest first, each with a date, an image and a delete
 * button. onCreate sets up a fullscreen immersive window and wires the title bar's back action.
 * onResume reloads every record from the SQL helper and installs a fresh adapter. Deleting asks
 * for confirmation, removes the record by its main time, then calls onResume again so the grid is
 * rebuilt from storage.
 */
package com.syvolin.primary.Activity;

import android.app.Activity;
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
import com.syvolin.primary.Bean.Sql.LineBean;
import com.syvolin.primary.Bean.Sql.LineBeanSqlUtil;
import com.syvolin.primary.R;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.Collections;
import java.util.List;

public class LineHistoryActivity extends AppCompatActivity {

    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_gridview)
    GridView mIdGridview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linehistory);
        // Binding must follow setContentView so the ids resolve in the inflated layout; until then
        // mIdTitleBar is null.
        ButterKnife.bind(this);
        /* 此 WINDOW_FULLSCREEN 设置之后，页面布局默认为全屏布局 */
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        /* 隐藏导航栏，沉浸模式 */
        Window _window = getWindow();
        WindowManager.LayoutParams params = _window.getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        _window.setAttributes(params);
        //透明状态栏
        setStatusBarTranslucent(this);


        // Only back does anything, finishing the activity; title and menu clicks are ignored.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                LineHistoryActivity.this.finish();
            }


            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate means the grid reflects changes made while the
        // activity was hidden; each call replaces the previous adapter.
        List<LineBean> update = LineBeanSqlUtil.getInstance().searchAll();
        // Reversing in place flips the order returned by searchAll, so the last record in that
        // list shows first.
        Collections.reverse(update); // 倒序排列.
        MyAdapter adapter = new MyAdapter(update);
        mIdGridview.setAdapter(adapter);
    }


    private class MyAdapter extends BaseAdapter {

        List<LineBean> lineBeanList;

        public MyAdapter(List<LineBean> lineBeanList) {
            this.lineBeanList = lineBeanList;
        }

        @Override
        public int getCount() {
            return lineBeanList.size();
        }

        /**
         * getItem returns null and getItemId returns 0, so only getCount and getView carry data.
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
            // convertView is ignored, so each call inflates a fresh row.
            View inflate = View.inflate(LineHistoryActivity.this, R.layout.item_case, null);
            final LineBean lineBean = lineBeanList.get(position);
            TextView idTime = inflate.findViewById(R.id.id_time);
            ImageView img = inflate.findViewById(R.id.id_img);
            View del = inflate.findViewById(R.id.id_del);
            // mainTime needs at least eight characters or substring throws; for example
            // "1234567890" gives "12345678", shown as "1234年56月78日".
            String mainTime = lineBean.getMainTime().substring(0, 8);
            final String ImgPath = lineBean.getImgPath();
            idTime.setText(mainTime.substring(0, 4) + "年" + mainTime.substring(4, 6) + "月" + mainTime.substring(6, 8) + "日");
            Glide.with(LineHistoryActivity.this).load(ImgPath).into(img);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping anywhere on the row opens the image at ImgPath full-size, starting
                    // from the row's image view.
                    YYSDK.getInstance().showBigImg(LineHistoryActivity.this, img, ImgPath, true);
                }
            });

            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling closes the dialog with no change; only confirming deletes.
                    YYSDK.getInstance().showSure(LineHistoryActivity.this, "确定要删除吗？", "", "取消", "确定", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // mainTime serves as the record's id for deletion; onResume then
                            // re-queries storage and resets the adapter so the row disappears.
                            LineBeanSqlUtil.getInstance().delByID(lineBean.getMainTime());
                            onResume();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                        }
                    });

                }
            });

            return inflate;
        }
    }

    /**
     * Function: 透明状态栏
     */
    public static void setStatusBarTranslucent(final Activity activity) {
        // On API 21 and above, content is laid out under a status bar made transparent; on API 19
        // and 20 the translucent-status flag is used instead; below 19 nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            View decorView = activity.getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4到5.0
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
