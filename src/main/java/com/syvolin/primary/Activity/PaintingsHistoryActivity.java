/*
 * Lists every painting in the history table as a grid of title and image, and opens
 * PaintingsModelActivity with the tapped painting's title. The list is read and shuffled once in
 * onCreate, so the order changes each time the page is created. Taps may first go through an ad
 * from ADSDK. When ADSDK.mIsGDT is false, a tap has a one-in-four chance of showing an ad before
 * navigating, and the AD flag stops further ads on this page once one has finished.
 */
package com.syvolin.primary.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvolin.primary.AD.ADSDK;
import com.syvolin.primary.Bean.Sql.PaintHistoryBean;
import com.syvolin.primary.Bean.Sql.PaintHistoryBeanSqlUtil;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.HandlerUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.Collections;
import java.util.List;

/**
 * 图片学习页面:历史页面
 */

public class PaintingsHistoryActivity extends AppCompatActivity {

    TitleBarView mIdTitleBar;
    GridView mIdGridview;

    /**
     * Stays true until the first ad's finish callback runs. After that, the one-in-four draw
     * navigates directly.
     */
    private boolean AD = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paintings_history);

        initView();

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                PaintingsHistoryActivity.this.finish();
            }

            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }
        });
        List<PaintHistoryBean> paintHistoryBeans = PaintHistoryBeanSqlUtil.getInstance().searchAll();
        //打乱顺序
        Collections.shuffle(paintHistoryBeans);
        MyAdapter myAdapter = new MyAdapter(paintHistoryBeans);
        mIdGridview.setAdapter(myAdapter);
    }

    /**
     * Each cell handles its own click with the title it captured, so getItem and getItemId are not
     * used by this code.
     */
    private class MyAdapter extends BaseAdapter{

        List<PaintHistoryBean> paintHistoryBeanList;
        public MyAdapter( List<PaintHistoryBean> paintHistoryBeanList) {
            this.paintHistoryBeanList = paintHistoryBeanList;
        }

        @Override
        public int getCount() {
            return paintHistoryBeanList.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is not reused, so each call inflates a new cell.
            View view = View.inflate(PaintingsHistoryActivity.this, R.layout.item_paintings_history, null);
            PaintHistoryBean paintHistoryBean = paintHistoryBeanList.get(position);
            TextView mId_Title = view.findViewById(R.id.id_title);
            ImageView mId_Img = view.findViewById(R.id.id_img);

            // Final so the click listener can capture it. The title is also the key
            // PaintingsModelActivity uses to find the painting.
            final String title = paintHistoryBean.getTitle();
            String imgPath = paintHistoryBean.getImgPath();

            mId_Title.setText(title);
            //显示图片
            Glide.with(PaintingsHistoryActivity.this)
                    .load(imgPath)
                    .into(mId_Img);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //广告
                    if (ADSDK.mIsGDT){
                        //跳转
                        click(title);
                    }else{
                        int anInt = 0;
                        int end = 4;
                        // (int)(Math.random() * 4 + 1) gives a value from 1 to 4, and only 1 leads
                        // to an ad. For example, 0.2 gives (int)1.8 = 1.
                        int randomNum = (int) (Math.random() * (end - anInt) + anInt+1);
                        if (randomNum==1){
                            if(AD){
                                YYSDK.toast(YYSDK.YToastEnum.warn,"随机广告，马上回来！");
                                // Waits 1000 ms after the toast before showing the ad. Navigation
                                // happens in the ad's finish callback whatever result it reports.
                                HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                                    @Override
                                    public void result(boolean b) {
                                        ADSDK.getInstance().showAD(PaintingsHistoryActivity.this, false, new ADSDK.OnADFinishListener() {
                                            @Override
                                            public void result(boolean s) {
                                                click(title);
                                                AD = false;
                                            }
                                        });
                                    }
                                });
                            }else{
                                click(title);
                            }
                        }else{
                            click(title);
                        }
                    }
                }
            });
            return view;
        }
    }

    /**
     * The title is passed as the "title" extra, which PaintingsModelActivity reads to look up the
     * history row.
     */
    protected void click(String title) {
        Intent intent = new Intent();
        intent.setClass(PaintingsHistoryActivity.this,PaintingsModelActivity.class);
        intent.putExtra("title",title);
        startActivity(intent);
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdGridview = findViewById(R.id.id_gridview);

    }
}
