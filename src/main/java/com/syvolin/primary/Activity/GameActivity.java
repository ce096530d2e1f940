/*
 * Runs a tapping game. The start button hides the controls and schedules rounds through MyHandler;
 * each round moves the image to one of eight preset points and shows it. Each tap on the image
 * hides it and raises the hit count, shown as hits/10. next picks the point, posts a delayed
 * message and counts the round; handleMessage then either places the image and calls next again
 * or, once the count passes MAX_COUNT, calls clear to reset. RANDOM_NUMBER, set from the
 * difficulty menu, is the base delay between rounds, and onDestroy drops pending rounds.
 */
package com.syvolin.primary.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvolin.primary.R;
import com.syvolin.primary.StatusBar;
import com.syvolin.primary.Utils.MediaUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.lang.ref.WeakReference;
import java.util.Random;

public class GameActivity extends AppCompatActivity {

    /**
     * Base delay in milliseconds. It is static, so a chosen difficulty is shared by every instance
     * and kept when this activity is recreated.
     */
    public static int RANDOM_NUMBER = 1000;
    /**
     * The game ends on the first message handled with mTotalCount above this value, which leaves
     * ten rounds that show the image.
     */
    public static final int MAX_COUNT = 10;
    public static final int CODE = 999;
    @Bind(R.id.imageView)
    ImageView mImageView;
    @Bind(R.id.button)
    Button mButton;
    @Bind(R.id.textView)
    TextView mTextView;
    @Bind(R.id.id_back)
    ImageView mIdBack;
    @Bind(R.id.id_type)
    TextView mIdType;

    /**
     * 8个位置的坐标
     */
    public int[][] mPosition = {{342, 180},
            {432, 1080},
            {521, 256},
            {429, 1380},
            {456, 990},
            {145, 665},
            {223, 378},
            {564, 567}};
    private int mTotalCount = 0;
    private int mSuccessCount = 0;
    private MyHandler mMyHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBar statusBar = new StatusBar(this);
        statusBar.setColor(R.color.transparent);
        statusBar.hide();
        statusBar.setTextColor(false);
        setContentView(R.layout.activity_game);
        ButterKnife.bind(this);
        //隐藏导航栏
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(params);
        //隐藏图片
        mImageView.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //播放背景音乐
        MediaUtils.start(this, R.raw.game);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //停止播放背景音乐
        MediaUtils.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //移除未到的消息，离开后不再出图
        mMyHandler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.imageView, R.id.button, R.id.id_back, R.id.id_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView:
                onTouch(mImageView);
                break;
            case R.id.button:
                start();
                break;
            case R.id.id_back:
                finish();
                break;
            case R.id.id_type:
                // Menu order maps to delays: position 0 gives 1200 ms, 1 gives 1000, 2 gives 600
                // and 3 gives 400, so a lower position means slower rounds.
                final String[] strings = new String[]{"简单", "一般", "困难", "超难"};
                YYSDK.getInstance().showBottomListMenu(GameActivity.this, "请选择游戏难度", strings, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String name) {
                        switch (position) {
                            case 0:
                                RANDOM_NUMBER = 1200;
                                break;
                            case 1:
                                RANDOM_NUMBER = 1000;
                                break;
                            case 2:
                                RANDOM_NUMBER = 600;
                                break;
                            case 3:
                                RANDOM_NUMBER = 400;
                                break;

                        }
                        mIdType.setText(name);
                    }
                });

                break;
        }
    }

    /**
     * 启动
     */
    private void start() {
        mTextView.setText("游戏开始了！");
        mIdBack.setVisibility(View.GONE);
        mIdType.setVisibility(View.GONE);
        mButton.setVisibility(View.GONE);
        // This one-shot handler only makes the image visible, wherever it currently sits, after
        // the base delay; the first round's message from next, posted with the same delay, moves
        // it to a random point.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mImageView.setVisibility(View.VISIBLE);
            }
        }, RANDOM_NUMBER);

        // The first round waits exactly RANDOM_NUMBER ms; later rounds use the random range chosen
        // in handleMessage.
        next(GameActivity.RANDOM_NUMBER);
    }

    /**
     * 下一个
     */
    private void next(int number) {
        //1、随机出现位置
        int r = new Random().nextInt(mPosition.length);

        //2、发送消息延迟
        Message msg = Message.obtain();
        // arg1 carries the chosen row of mPosition, 0 to 7, so handleMessage knows where to place
        // the image.
        msg.what = CODE;
        msg.arg1 = r;
        mMyHandler.sendMessageDelayed(msg, number);
        // The round is counted when it is scheduled, so the message that ends the game is counted
        // too.
        mTotalCount++;
    }

    /**
     * imageView的触摸事件处理
     */
    public boolean onTouch(View view) {
        view.setVisibility(View.GONE);
        //播放点击音乐
        MediaUtils.startOne(this, R.raw.click);
        mSuccessCount++;
        mTextView.setText(mSuccessCount + "/" + MAX_COUNT);
        return false;
    }

    /**
     * 清零
     */
    private void clear() {
        mTotalCount = 0;
        mSuccessCount = 0;
        mImageView.setVisibility(View.GONE);
        mIdBack.setVisibility(View.VISIBLE);
        mIdType.setVisibility(View.VISIBLE);
        mButton.setText("开始");
        mButton.setVisibility(View.VISIBLE);
    }


    /**
     * Static, and holds the activity only through a weak reference, so delayed rounds waiting in
     * the queue do not keep a finished activity in memory.
     */
    public static class MyHandler extends Handler {

        private final WeakReference<GameActivity> mWeakReference;

        public MyHandler(GameActivity active) {
            mWeakReference = new WeakReference<GameActivity>(active);
        }

        @Override
        public void handleMessage(Message msg) {
            GameActivity mActivity = mWeakReference.get();
            super.handleMessage(msg);
            if (msg.what == CODE) {
                // Trace: start makes the count 1 and each shown round calls next, so rounds
                // handled at counts 1 to 10 show the image and the one handled at 11 ends the
                // game.
                if (mActivity.mTotalCount > MAX_COUNT) {
                    //超过随机次数，提示结束游戏。
                    mActivity.clear();
                    Toast.makeText(mActivity, "游戏结束！", Toast.LENGTH_SHORT).show();
                } else {
                    int position = msg.arg1;
                    mActivity.mImageView.setX(mActivity.mPosition[position][0]);
                    mActivity.mImageView.setY(mActivity.mPosition[position][1]);
                    mActivity.mImageView.setVisibility(View.VISIBLE);
                    // The next delay is RANDOM_NUMBER plus a random 0 to RANDOM_NUMBER-1, so at
                    // 1000 the gap is 1000 to 1999 ms; the image stays up until tapped or moved by
                    // the next round.
                    mActivity.next(new Random().nextInt(RANDOM_NUMBER) + RANDOM_NUMBER);
                }
            }
        }
    }


}
