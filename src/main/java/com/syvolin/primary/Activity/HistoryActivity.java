/*
 * Lists saved CaseBean records in the reverse of the order the database returns, and each cell
 * shows a date, a score and an image. The list is rebuilt in onResume, so it is current on first
 * show, on return from HistoryModelActivity and after a delete. Tapping a cell opens
 * HistoryModelActivity with the record's main time under "getTime". The delete button, after
 * confirmation, removes the CaseBean and every PointBean found for that main time, then rebuilds
 * the list.
 */
package com.syvolin.primary.Activity;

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

    TitleBarView mIdTitleBar;
    GridView mIdGridview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        initView();
        // Hides the status bar, and the navigation bar in immersive mode; setStatusBarTranslucent
        // then lets content draw under a transparent status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏和虚拟按键
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(attributes);
        setStatusBarTranslucent(this);//设置沉浸式状态栏
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The rows are reversed after loading, and a new adapter is set on every resume instead of
        // updating the old one.
        List<CaseBean> caseBeanList=CaseBeanSqlUtil.getInstance().searchAll();
        Collections.reverse(caseBeanList);//数据颠倒
        MyAdapter myAdapter=new MyAdapter(caseBeanList);
        mIdGridview.setAdapter(myAdapter);
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdGridview = findViewById(R.id.id_gridview);
    }

    //设置沉浸式状态栏
    public static void setStatusBarTranslucent(Activity activity) {
        // On API 21 and up, the layout extends under a status bar made transparent; API 19 and 20
        // use the translucent-status flag; older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = activity.getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private class MyAdapter extends BaseAdapter {
        List<CaseBean> caseBeanList;

        public MyAdapter(List<CaseBean> caseBeanList) {
            this.caseBeanList = caseBeanList;
        }

        @Override
        public int getCount() {
            return caseBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            View itemView = View.inflate(HistoryActivity.this, R.layout.item_case, null);
            final CaseBean caseBean= caseBeanList.get(position);
            TextView mIdTime = itemView.findViewById(R.id.id_time);
            TextView mIdNum = itemView.findViewById(R.id.id_num);
            ImageView mIdImg = itemView.findViewById(R.id.id_img);
            View mIdDel=itemView.findViewById(R.id.id_del);
            // The first eight characters of the main time are split 4+2+2 into 年, 月 and 日, so
            // 12345678 shows as 1234年56月78日. A main time shorter than eight characters makes
            // substring throw.
            String time=caseBean.getMainTime().substring(0,8);//原始时间戳
            int scoreNum=caseBean.getNum();//得分
            String imagePath=caseBean.getImgPath();//截图原始路径
            mIdTime.setText(time.substring(0,4)+"年"+time.substring(4,6)+"月"+time.substring(6,8)+"日");
            mIdNum.setText(scoreNum+"");
            Glide.with(HistoryActivity.this).load(imagePath).into(mIdImg);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(HistoryActivity.this,HistoryModelActivity.class);
                    // HistoryModelActivity receives the full main time, and the delete below uses
                    // the same value as its key.
                    intent.putExtra("getTime",caseBean.getMainTime());//原始时间戳
                    startActivity(intent);
                }
            });
            mIdDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YYSDK.getInstance().showSure(HistoryActivity.this, "确定要删除吗？", "", "取消", "确定", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The case row is deleted first. Then each PointBean that searchList
                            // returns for the same main time is deleted by its pointTime, and
                            // onResume reloads the grid from the database.
                            CaseBeanSqlUtil.getInstance().delByID(caseBean.getMainTime());//删除主表
                            List<PointBean> pointBeanList=PointBeanSqlUtil.getInstance().searchList(caseBean.getMainTime());
                            for(int i=0;i<pointBeanList.size();i++){
                                PointBeanSqlUtil.getInstance().delByID(pointBeanList.get(i).pointTime);//删除副表
                            }
                            onResume();//重置
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    });
                }
            });
            return itemView;
        }
    }

}
