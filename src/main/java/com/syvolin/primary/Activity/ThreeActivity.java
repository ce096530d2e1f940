/*
 * Shows a menu screen of six rounded image tiles, and each tile opens ShowThreeActivity with its
 * own fixed section title passed as the "title" extra. On creation it speaks an introduction
 * slowly through TTSUtil and wires the title bar: back closes the screen, and the menu button
 * toggles background music. Music follows the lifecycle: onResume starts the raw light track and
 * marks it playing, and onPause stops both speech and music. The music flag is the state that the
 * title bar listener and the lifecycle methods share.
 */
package com.syvolin.primary.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syvolin.primary.AD.ADSDK;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.HandlerUtil;
import com.syvolin.primary.Utils.MediaUtils;
import com.syvolin.primary.Utils.TTSUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

public class ThreeActivity extends AppCompatActivity implements View.OnClickListener {
    TitleBarView mIdTitleBar;
    RoundedImageView mIdOne;
    RoundedImageView mIdTwo;
    RoundedImageView mIdThree;
    RoundedImageView mIdFour;
    RoundedImageView mIdFive;
    RoundedImageView mIdSix;
    /**
     * Tracks whether background music is meant to be playing; onMenuClick reads it to choose
     * between pause and resume, and onResume sets it back to true after starting the track.
     */
    private boolean music = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three);
        initView();

        // Spoken once per creation rather than on each resume, so coming back from a section
        // screen restarts the music but does not repeat this introduction.
        TTSUtil.startSlow(this, "。。熟读三字经，可知千古事。三字经是我们的国学启蒙读物哦，一起来学习一下吧");

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();

            }

            @Override
            public void onMenuClick(View view) {
                // 切换背景音乐的暂停与继续播放
                if (music) {
                    // The flag is flipped together with the call so the next tap takes the other
                    // branch: the first tap pauses and sets false, the second resumes and sets
                    // true.
                    music = false;
                    MediaUtils.pause();
                } else {
                    music = true;
                    MediaUtils.resume();
                }
            }

            @Override
            public void onTitleClick(View view) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume because onPause stops the music rather than pausing it; the flag
        // is reset next so the menu toggle matches the newly started track.
        MediaUtils.start(this, R.raw.light);
        music = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both are stopped on every pause, including when a section screen opens on top, so speech
        // and music do not carry over into the next screen.
        TTSUtil.stop();
        MediaUtils.stop();
        /**
         * 离开页面时停止语音和背景音乐
         * */

    }

    /**
     * Shows tipContent as a warning toast and speaks it, then after the delay given by time asks
     * ADSDK to show an ad; when the ad listener calls back, it shows title as a success toast and
     * opens ShowThreeActivity with activityTitle as the "title" extra.
     */
    private void showAD(int time, String tipContent, String title, final String activityTitle) {
        YYSDK.toast(YYSDK.YToastEnum.warn, tipContent);
        TTSUtil.startNormal(this, tipContent);
        HandlerUtil.start(time, new HandlerUtil.OnTimeResult() {
            @Override
            public void result(boolean b) {
                ADSDK.getInstance().showAD(ThreeActivity.this, false, new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean b) {
                        YYSDK.toast(YYSDK.YToastEnum.success, title);
                        Intent intent = new Intent(ThreeActivity.this, ShowThreeActivity.class);
                        intent.putExtra("title", activityTitle);
                        startActivity(intent);
                    }
                });

            }
        });
    }


    /**
     * Must run after setContentView because the lookups search the inflated layout; every tile
     * gets this activity as its click listener, and onClick then routes each click by view id.
     */
    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdOne = findViewById(R.id.id_one);
        mIdTwo = findViewById(R.id.id_two);
        mIdThree = findViewById(R.id.id_three);
        mIdFour = findViewById(R.id.id_four);
        mIdFive = findViewById(R.id.id_five);
        mIdSix = findViewById(R.id.id_six);
        mIdOne.setOnClickListener(this);
        mIdTwo.setOnClickListener(this);
        mIdThree.setOnClickListener(this);
        mIdFour.setOnClickListener(this);
        mIdFive.setOnClickListener(this);
        mIdSix.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The cases differ only in the title extra; a view with any other id matches no case and
        // nothing happens.
        switch (view.getId()) {
            case R.id.id_one:
                Intent intent1 = new Intent(ThreeActivity.this, ShowThreeActivity.class);
                intent1.putExtra("title", "教学篇");
                startActivity(intent1);
                break;
            case R.id.id_two:
                Intent intent2 = new Intent(ThreeActivity.this, ShowThreeActivity.class);
                intent2.putExtra("title", "常识篇");
                startActivity(intent2);
                break;
            case R.id.id_three:
                Intent intent3 = new Intent(ThreeActivity.this, ShowThreeActivity.class);
                intent3.putExtra("title", "典籍篇");
                startActivity(intent3);
                break;
            case R.id.id_four:
                Intent intent4 = new Intent(ThreeActivity.this, ShowThreeActivity.class);
                intent4.putExtra("title", "历史篇");
                startActivity(intent4);
                break;
            case R.id.id_five:
                Intent intent5 = new Intent(ThreeActivity.this, ShowThreeActivity.class);
                intent5.putExtra("title", "勤学篇");
                startActivity(intent5);
                break;
            case R.id.id_six:
                Intent intent6 = new Intent(ThreeActivity.this, ShowThreeActivity.class);
                intent6.putExtra("title", "劝学篇");
                startActivity(intent6);
                break;
        }
    }
}
