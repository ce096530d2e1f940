/*
 * Runs a fireworks screen with a full-screen immersive window, a spoken welcome, a toy car that
 * loops around the screen edges every 24 seconds, and a rocket button that starts a 30-second
 * show. Tapping the rocket shows the fireworks view and starts TimeCount, whose ticks update the
 * countdown text and whose finish opens the closing dialog through showFinish. The dialog's replay
 * button speaks a prompt, shows an ad 3 s later, then calls onResume to rebuild the timer and the
 * rocket. onPause cancels the timer and speech, and onDestroy drops car laps that have not started
 * yet.
 */
package com.syvolin.primary.Activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvolin.primary.AD.ADSDK;
import com.syvolin.primary.FireFlower.ColorfullView1;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.TTSUtil;

public class FireFlowerActivity extends AppCompatActivity implements View.OnClickListener{

    ColorfullView1 mIdFireflower;
    RelativeLayout mIdBack;
    ImageView mIdCar;
    TextView mIdTime;
    ImageView mIdStart;
    private TimeCount Time;
    /**
     * Bound to the main looper when the activity is created; its queue holds the scheduled car
     * laps until onDestroy clears them.
     */
    private Handler mHandler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fireflower);
        initView();
        //全屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //全屏沉浸模式
        params.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
        window.setAttributes(params);
        //全屏沉浸模式
        setStatusBarTranslucent(this);
        TTSUtil.startNormal(this,"欢迎来到烟花王国。点击火箭就可以开始发射烟花啦");
        // 获取屏幕尺寸
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        final int X = size.x;
        final int Y = size.y;
        // Schedules 100 car laps, 24000 ms apart, on the main thread. That covers 100 × 24 s =
        // 2400 s. The spacing matches one lap's length, as computed in CarMoving. Laps not yet
        // started are removed in onDestroy.
        for (int i=0; i<100; i++){
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CarMoving(X,Y);
                }
            },24000*i);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIdFireflower.setVisibility(View.GONE);
        // A fresh 30 s countdown with 1 s ticks is built on every resume. It only starts when the
        // rocket is tapped, so the rocket shows again after a show that onPause cut short.
        mIdStart.setVisibility(View.VISIBLE);
        Time=new TimeCount(30000,1000);
        mIdStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIdFireflower.setVisibility(View.VISIBLE);
                Time.start();
                mIdStart.setVisibility(View.GONE);
                mIdCar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the countdown, so a show interrupted by leaving the screen never reaches
        // showFinish; onResume then builds a new timer.
        Time.cancel();
        TTSUtil.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending runnable on this handler, which means every car lap
        // not yet started; a lap already running keeps animating.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void initView() {
        mIdFireflower = findViewById(R.id.id_fireflower);
        mIdBack = findViewById(R.id.id_back);
        mIdCar = findViewById(R.id.id_car);
        mIdTime = findViewById(R.id.id_time);
        mIdStart = findViewById(R.id.id_start);
        mIdBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        finish();
    }

    /**
     * Drives the car once around a rectangle: right by x-50 px, a quarter turn, up by y-50 px (a
     * negative translationY), another turn, back left, another turn, back down, and a last turn to
     * -360°. setDuration on the set gives each of the eight steps 3000 ms, so one lap takes 8 ×
     * 3000 = 24000 ms. On a 1080×1920 screen the car reaches translationX 1030 and translationY
     * -1870.
     */
    private void CarMoving(int x,int y){
        ObjectAnimator moveX1 = ObjectAnimator.ofFloat(mIdCar, "translationX", 0f,x-50f);
        ObjectAnimator rotate1 = ObjectAnimator.ofFloat(mIdCar, "rotation", 0f, -90f);
        ObjectAnimator moveY2 = ObjectAnimator.ofFloat(mIdCar, "translationY",0f, 50f-y);
        ObjectAnimator rotate2 = ObjectAnimator.ofFloat(mIdCar, "rotation", -90f, -180f);
        ObjectAnimator moveX3 = ObjectAnimator.ofFloat(mIdCar, "translationX", x-50f, 0f);
        ObjectAnimator rotate3 = ObjectAnimator.ofFloat(mIdCar, "rotation", -180f, -270f);
        ObjectAnimator moveY4 = ObjectAnimator.ofFloat(mIdCar, "translationY", 50f-y, 0f);
        ObjectAnimator rotate4 = ObjectAnimator.ofFloat(mIdCar, "rotation", -270f, -360f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(moveX1,rotate1,moveY2,rotate2,moveX3,rotate3,moveY4,rotate4);
        animatorSet.setDuration(3000);
        animatorSet.start();
    }

    private void showFinish(){
        Time.cancel();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("烟花赋");
        // The dialog cannot be cancelled, so the only ways out are its two buttons.
        builder.setCancelable(false);
        builder.setIcon(R.drawable.fireflower);
        builder.setMessage("青春就像一场烂漫的烟花，天空没有我的痕迹，但我已划过。");
        builder.setPositiveButton("再放一次", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                TTSUtil.startNormal(FireFlowerActivity.this,"广告后即可获得继续燃放烟花的机会哦");
                // The ad opens 3000 ms after the spoken prompt starts.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ADSDK.getInstance().showAD(FireFlowerActivity.this, false, new ADSDK.OnADFinishListener() {
                            @Override
                            public void result(boolean result) {
                                // The ad's result is not checked. Whatever it reports, the rocket
                                // returns and onResume builds a fresh 30 s timer and click
                                // listener.
                                mIdStart.setVisibility(View.VISIBLE);
                                onResume();
                            }
                        });
                    }
                },3000);

            }
        });
        builder.setNegativeButton("返回", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * 设置状态栏透明
     */
    public static void setStatusBarTranslucent(Activity activity) {
        // From API 21 the layout extends under a transparent status bar. On API 19–20 the
        // translucent status flag is used instead, and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,间隔时间
        }

        @Override
        public void onFinish() {
            // The closing dialog appears only while ADSDK.mIsGDT is false. Otherwise the show ends
            // with the fireworks view still visible and the rocket still hidden.
            if (!ADSDK.mIsGDT){
                showFinish();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mIdTime.setClickable(false);
            // Integer division drops the fraction of a second, so 29500 ms shows 29.
            mIdTime.setText("倒计时：" + millisUntilFinished / 1000);  //显示剩余秒数
        }
    }
}
