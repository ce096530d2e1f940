/*
 * Replays a saved record. It loads the picture and the PointBeans stored under the mainTime key
 * passed as the getTime extra, and the title bar's play menu draws those points at one step every
 * two seconds. Each step is a posted runnable that creates a fresh bitmap over the picture and
 * strokes the shared path. The path grows by one lineTo per step, so every frame shows the whole
 * line so far. The paint, path, canvas and bitmap fields are shared by all step runnables, and the
 * path is reset at each play so a replay starts over.
 */
package com.syvolin.primary.Activiy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.List;

public class HistoryModelActivity extends AppCompatActivity {

    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_img)
    ImageView mIdImg;
    @Bind(R.id.id_num)
    TextView mIdNum;
    /**
     * Key of the record being shown, read once in onCreate.
     */
    private String mainTime;
    private Paint mPaint;
    /**
     * Accumulates the points across steps; it is cleared only when play is pressed.
     */
    private Path path;
    /**
     * Reassigned together with baseBitmap at each step, so drawing always targets the newest
     * bitmap.
     */
    private Canvas canvas;
    private Bitmap baseBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historymodel);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //隐藏导航栏
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(params);
        setStatusBarTranslucent(this);

        path = new Path();
        path.reset();
        mPaint = new Paint();
        canvas = new Canvas();
        // A red 10-pixel stroke with round caps, so single points drawn with drawPoint appear as
        // round dots.
        mPaint.setStrokeWidth(10f);
        mPaint.setColor(Color.RED);
        mPaint.setAntiAlias(true);//设置画笔为抗锯齿
        mPaint.setStyle(Paint.Style.STROKE);//画线，不填充
        mPaint.setStrokeJoin(Paint.Join.ROUND);//圆滑
        mPaint.setStrokeCap(Paint.Cap.ROUND);//结尾处的形状，设置为圆角

        mainTime = getIntent().getStringExtra("getTime");
        // Points and record are looked up by the same key; the key must match a stored CaseBean,
        // since its imgPath is read directly.
        final List<PointBean> pointBeans = PointBeanSqlUtil.getInstance().searchList(mainTime);
        CaseBean caseBean = CaseBeanSqlUtil.getInstance().searchOne(mainTime);
        Glide.with(this).load(caseBean.imgPath).into(mIdImg);
        mIdTitleBar.setMenu("播放");
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {

                // An empty menu label marks playback in progress; the delayed runnable below
                // restores it.
                mIdTitleBar.setMenu("");
                // The loaded picture moves to the background once, so each step's bitmap shows
                // the points over it.
                if (mIdImg.getBackground() == null) {
                    Drawable picture = mIdImg.getDrawable();
                    mIdImg.setImageDrawable(null);
                    mIdImg.setBackground(picture);
                }

                // The label returns when the last step starts, at (n - 1) × 2000 ms: with 4 points
                // that is 6000 ms. With no points the delay is negative, which Handler treats as
                // zero, so the label comes back at once and no step is posted.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIdTitleBar.setMenu("播放");
                    }
                }, (pointBeans.size() - 1) * 2000);

                //播放逻辑
                path.reset();
                // Step i is posted at 2000 × i ms, so with 4 points the steps run at 0, 2000, 4000
                // and 6000 ms.
                for (int i = 0; i < pointBeans.size(); i++) {
                    final int finalI = i;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Every step allocates a new bitmap sized to the current image view
                            // and shows it over the picture in the background. Only that step's
                            // drawing is visible.
                            baseBitmap = Bitmap.createBitmap(mIdImg.getWidth(),
                                    mIdImg.getHeight(), Bitmap.Config.ARGB_8888);
                            canvas = new Canvas(baseBitmap);
                            mIdImg.setImageBitmap(baseBitmap);

                            // The first step waits a further 500 ms, so point 1 appears at 500 ms.
                            // It starts the path with moveTo and marks the point with a dot,
                            // because a path holding only moveTo draws nothing.
                            if (finalI == 0) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mIdNum.setText("步骤：" + 1);
                                        path.moveTo(pointBeans.get(0).x, pointBeans.get(0).y);
                                        canvas.drawPath(path, mPaint);
                                        canvas.drawPoint(pointBeans.get(0).x, pointBeans.get(0).y, mPaint);
                                        mIdImg.setImageBitmap(baseBitmap);
                                    }
                                }, 500);
                            } else if (finalI == 1) {
                                mIdNum.setText("步骤：" + 2);
                                path.lineTo(pointBeans.get(1).x, pointBeans.get(1).y);
                                canvas.drawPath(path, mPaint);
                                canvas.drawLine(pointBeans.get(0).x, pointBeans.get(0).y, pointBeans.get(1).x, pointBeans.get(1).y, mPaint);
                                mIdImg.setImageBitmap(baseBitmap);
                            } else if (finalI > 1) {
                                // Shown step numbers count from 1, so index i displays i + 1.
                                mIdNum.setText("步骤：" + (finalI + 1));
                                path.lineTo(pointBeans.get(finalI).x, pointBeans.get(finalI).y);
                                // The dot at point 0 is redrawn on each new bitmap because earlier
                                // bitmaps, with their dots, are discarded.
                                canvas.drawPoint(pointBeans.get(0).x, pointBeans.get(0).y, mPaint);
                                canvas.drawPath(path, mPaint);
                                mIdImg.setImageBitmap(baseBitmap);
                            }
                        }
                    }, 2000 * i);
                }
            }

            @Override
            public void onTitleClick(View view) {
            }
        });
    }

    /**
     * Same status-bar handling as in HistoryActivity: a transparent bar with content underneath on
     * API 21 and above, and the translucent flag on 19 and 20.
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
