/*
 * Replays a stored sequence of points for one record, keyed by the "getTime" intent extra. The
 * activity loads the point list and the case record, shows the case image with Glide, and hides
 * the status and navigation bars. When the title-bar menu is tapped, it schedules one step every 2
 * seconds. Each step draws the growing shared Path onto a fresh blank bitmap, which replaces the
 * image in mIdImg. The menu label is cleared during playback and restored when the last step is
 * due.
 */
package com.syvolin.primary.Activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvolin.primary.Bean.Sql.CaseBean;
import com.syvolin.primary.Bean.Sql.CaseBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.PointBean;
import com.syvolin.primary.Bean.Sql.PointBeanSqlUtil;
import com.syvolin.primary.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.List;

public class HistoryModelActivity extends AppCompatActivity {

    TitleBarView mIdTitleBar;
    ImageView mIdImg;
    TextView mIdNum;

    /**
     * Key used for both the point-list lookup and the case lookup, so both come from the same
     * record.
     */
    private String mainTime;         //记录标识
    private Bitmap baseBitmap;       //空白bitmap
    private Canvas canvas;           //画布
    private Paint mPaint;            //画笔
    /**
     * Shared by all scheduled steps and never reset between them, so each step redraws every point
     * added so far.
     */
    private Path path;                //路径


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historymodel);
        // Must run before the views are used below, because the fields stay null until
        // findViewById fills them.
        initView();

        //全屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //获得当前窗体对象
        Window window = HistoryModelActivity.this.getWindow();
        //获得窗体的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //隐藏导航栏
        lp.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        //将属性设置给窗体
        window.setAttributes(lp);
        //隐藏状态栏
        setStatusBarTranslucent(this);

        //初始化画笔
        path = new Path();
        path.reset();
        mPaint = new Paint();
        canvas = new Canvas();

        // The width and round cap shape drawPoint and drawLine. With FILL style, drawPath fills
        // the region the path encloses instead of stroking it.
        mPaint.setStrokeWidth(10);        //画笔粗细
        mPaint.setColor(Color.RED);       //画笔颜色
        mPaint.setAntiAlias(true);        //抗锯齿
        mPaint.setStyle(Paint.Style.FILL); //画笔风格
        mPaint.setStrokeJoin(Paint.Join.ROUND);//转角样式
        mPaint.setStrokeCap(Paint.Cap.ROUND); //线帽样式

        mainTime = getIntent().getStringExtra("getTime");
        // Declared final because the scheduled runnables capture it and read it long after
        // onCreate returns.
        final List<PointBean> searchList = PointBeanSqlUtil.getInstance().searchList(mainTime);
        CaseBean caseBean = CaseBeanSqlUtil.getInstance().searchOne(mainTime);
        //加载图片
        Glide.with(this).load(caseBean.imgPath).into(mIdImg);

        mIdTitleBar.setMenu("播放");
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                // Blanking the menu label marks playback as running until the delayed runnable
                // below restores it.
                mIdTitleBar.setMenu("");
                // The last step is posted at (n-1)*2000 ms, so the label returns when it runs.
                // With 4 points, steps run at 0, 2000, 4000 and 6000 ms and the label comes back
                // at 6000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIdTitleBar.setMenu("播放");
                    }
                }, (searchList.size() - 1) * 2000);

                // Clears points left from an earlier playback so each replay starts from the first
                // point.
                path.reset();
                for (int i = 0; i < searchList.size(); i++) {
                    final int index = i;
                    // Step i runs at i*2000 ms. index is copied into a final local so each
                    // runnable keeps its own step number.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The bitmap is sized from mIdImg when the step runs, so the view must
                            // already be laid out. A new transparent bitmap per step means the
                            // drawing no longer sits on the loaded image.
                            baseBitmap = Bitmap.createBitmap(mIdImg.getWidth(), mIdImg.getHeight(), Bitmap.Config.ARGB_8888);
                            canvas = new Canvas(baseBitmap);
                            mIdImg.setImageBitmap(baseBitmap);

                            // The first point gets an extra 500 ms delay after its blank bitmap is
                            // shown, so it appears at 500 ms instead of at 0.
                            if (index == 0) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        /*第一个点延迟0.5秒画上去*/
                                        mIdNum.setText("步骤：1");
                                        path.moveTo(searchList.get(0).x, searchList.get(0).y);
                                        canvas.drawPath(path, mPaint);
                                        canvas.drawPoint(searchList.get(0).x, searchList.get(0).y, mPaint);
                                        mIdImg.setImageBitmap(baseBitmap);
                                    }
                                }, 500);

                            } else if (index == 1) {
                                mIdNum.setText("步骤：2");
                                path.lineTo(searchList.get(1).x, searchList.get(1).y);//连线
                                canvas.drawPath(path, mPaint);        //画线
                                /*将第一个点与第二个点用直线连接*/
                                canvas.drawLine(searchList.get(0).x, searchList.get(0).y, searchList.get(1).x, searchList.get(1).y, mPaint);
                                mIdImg.setImageBitmap(baseBitmap);
                            } else if (index > 1) {
                                mIdNum.setText("步骤：" + (index + 1));
                                path.lineTo(searchList.get(index).x, searchList.get(index).y);
                                //重画第一个点
                                canvas.drawPoint(searchList.get(0).x, searchList.get(0).y, mPaint);
                                canvas.drawPath(path, mPaint);
                                mIdImg.setImageBitmap(baseBitmap);
                            }
                        }
                    }, i * 2000);
                }
            }

            @Override
            public void onTitleClick(View view) {

            }
        });


    }

    /**
     * 隐藏状态栏
     *
     * @param activity
     */
    public static void setStatusBarTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);//设置状态栏背景透明
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//设置状态栏透明
        }
    }

    //初始化控件
    private void initView() {
        mIdTitleBar=findViewById(R.id.id_title_bar);
        mIdImg=findViewById(R.id.id_img);
        mIdNum=findViewById(R.id.id_num);
    }
}
