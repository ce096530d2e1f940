/*
 * Runs a round of ten spoken riddles, each with three answer choices, then reveals the round's ten
 * words and leads on to GuessTwoActivity. The riddle number num drives everything: ShowQuestion
 * fills in the riddle and answers for it and wires one answer container to Right and the other two
 * to Wrong; Right leads to showStar, which lights that riddle's star, counts it in rightNum and
 * shows its introduction. Every delayed step is a HandlerUtil timer, often nested; speech goes
 * through TTSUtil, sound effects through MediaUtils, and the looping background music through a
 * MediaPlayer owned by the activity. Moving past riddle 10 is allowed only once rightNum reaches
 * 10, and when ADSDK.isCheck is false an advert may come before the next riddle or unit.
 */
package com.syvolin.primary.Activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syvolin.primary.AD.ADSDK;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.HandlerUtil;
import com.syvolin.primary.Utils.MediaUtils;
import com.syvolin.primary.Utils.TTSUtil;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.YYSDK;

import pl.droidsonroids.gif.GifImageView;

/**
 * Its state is num, rightNum, random and fromWordList, plus the view fields ButterKnife fills in
 * onCreate; those fields are package-private because the binder assigns them directly.
 */
public class GuessActivity extends AppCompatActivity {

    /**
     * Picked once in onCreate as 0 to 3. A right answer on the riddle whose num equals it opens
     * the fireworks dialog, which resets it to 0. Because num is never below 1, a value of 0 means
     * no offer, which happens in about one case in four. Example: Math.random() of 0.6 gives 2.4,
     * truncated to 2, so answering riddle 2 correctly brings up the dialog.
     */
    private int random;
    /**
     * Goes up by one in showStar the first time a riddle's star lights, so a second right answer or
     * a tap in the word list doesn't count it again. The last riddle's gate compares it to exactly 10.
     */
    private int rightNum=0;
    /**
     * The current riddle, 1 to 10. up and next move it by one only inside that range, word-list
     * taps set it directly, and ShowQuestion and showStar both branch on it; mIdNum displays it.
     */
    private int num=1;
    private boolean fromWordList=false;//是否从词语列表打开的介绍
    @Bind(R.id.id_back)
    ImageView mIdBack;
    @Bind(R.id.id_gif)
    GifImageView mIdGif;
    @Bind(R.id.id_star1)
    ImageView mIdStar1;
    @Bind(R.id.id_star2)
    ImageView mIdStar2;
    @Bind(R.id.id_star3)
    ImageView mIdStar3;
    @Bind(R.id.id_star4)
    ImageView mIdStar4;
    @Bind(R.id.id_star5)
    ImageView mIdStar5;
    @Bind(R.id.id_detail)
    TextView mIdDetail;
    @Bind(R.id.id_introduce_img)
    RoundedImageView mIdIntroduceImg;
    @Bind(R.id.id_introduce)
    TextView mIdIntroduce;
    @Bind(R.id.id_show_introduce)
    LinearLayout mIdShowIntroduce;
    @Bind(R.id.id_up)
    ImageView mIdUp;
    @Bind(R.id.id_num)
    TextView mIdNum;
    @Bind(R.id.id_next)
    ImageView mIdNext;
    @Bind(R.id.id_word1)
    TextView mIdWord1;
    @Bind(R.id.id_wordview1)
    RelativeLayout mIdWordview1;
    @Bind(R.id.id_word2)
    TextView mIdWord2;
    @Bind(R.id.id_wordview2)
    RelativeLayout mIdWordview2;
    @Bind(R.id.id_word3)
    TextView mIdWord3;
    @Bind(R.id.id_wordview3)
    RelativeLayout mIdWordview3;
    @Bind(R.id.id_word4)
    TextView mIdWord4;
    @Bind(R.id.id_wordview4)
    RelativeLayout mIdWordview4;
    @Bind(R.id.id_word5)
    TextView mIdWord5;
    @Bind(R.id.id_wordview5)
    RelativeLayout mIdWordview5;
    @Bind(R.id.id_allword)
    LinearLayout mIdAllword;
    @Bind(R.id.id_answer1)
    TextView mIdAnswer1;
    @Bind(R.id.id_answerview1)
    RelativeLayout mIdAnswerview1;
    @Bind(R.id.id_answer2)
    TextView mIdAnswer2;
    @Bind(R.id.id_answerview2)
    RelativeLayout mIdAnswerview2;
    @Bind(R.id.id_answer3)
    TextView mIdAnswer3;
    @Bind(R.id.id_answerview3)
    RelativeLayout mIdAnswerview3;
    @Bind(R.id.id_showanswer)
    LinearLayout mIdShowanswer;
    @Bind(R.id.id_guess)
    LinearLayout mIdGuess;
    @Bind(R.id.id_nextpart)
    RelativeLayout mIdNextpart;
    @Bind(R.id.id_onemoretime)
    Button mIdOnemoretime;
    @Bind(R.id.id_nextunit)
    ImageView mIdNextunit;
    @Bind(R.id.id_star6)
    ImageView mIdStar6;
    @Bind(R.id.id_star7)
    ImageView mIdStar7;
    @Bind(R.id.id_star8)
    ImageView mIdStar8;
    @Bind(R.id.id_star9)
    ImageView mIdStar9;
    @Bind(R.id.id_star10)
    ImageView mIdStar10;
    @Bind(R.id.id_word6)
    TextView mIdWord6;
    @Bind(R.id.id_wordview6)
    RelativeLayout mIdWordview6;
    @Bind(R.id.id_word7)
    TextView mIdWord7;
    @Bind(R.id.id_wordview7)
    RelativeLayout mIdWordview7;
    @Bind(R.id.id_word8)
    TextView mIdWord8;
    @Bind(R.id.id_wordview8)
    RelativeLayout mIdWordview8;
    @Bind(R.id.id_word9)
    TextView mIdWord9;
    @Bind(R.id.id_wordview9)
    RelativeLayout mIdWordview9;
    @Bind(R.id.id_word10)
    TextView mIdWord10;
    @Bind(R.id.id_wordview10)
    RelativeLayout mIdWordview10;

    private static final String TAG = "MainActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        setContentView(R.layout.activity_guess);
        // Must follow setContentView: binding looks up every field's id in the layout just set and
        // throws if one is missing, so every view field is non-null from here on.
        ButterKnife.bind(this);
        // Created before the first onResume, which starts it. Paused in onPause, released in
        // onDestroy.
        BG = MediaPlayer.create(this, R.raw.bg);

        // Math.random() is below 1, so the truncating cast gives 0, 1, 2 or 3.
        random=0+(int) (Math.random() * 4);
        //初始化
        mIdOnemoretime.setVisibility(View.GONE);
        mIdGuess.setVisibility(View.GONE);
        // The stars start INVISIBLE rather than GONE, so they keep their places in the layout;
        // showStar treats any star that is not VISIBLE as not yet earned.
        mIdStar1.setVisibility(View.INVISIBLE);
        mIdStar2.setVisibility(View.INVISIBLE);
        mIdStar3.setVisibility(View.INVISIBLE);
        mIdStar4.setVisibility(View.INVISIBLE);
        mIdStar5.setVisibility(View.INVISIBLE);
        mIdStar6.setVisibility(View.INVISIBLE);
        mIdStar7.setVisibility(View.INVISIBLE);
        mIdStar8.setVisibility(View.INVISIBLE);
        mIdStar9.setVisibility(View.INVISIBLE);
        mIdStar10.setVisibility(View.INVISIBLE);
        // The introduction panel, the word list and the next-part button stay hidden until a right
        // answer or the end of the round brings them up.
        mIdShowIntroduce.setVisibility(View.GONE);
        mIdAllword.setVisibility(View.GONE);
        mIdNextpart.setVisibility(View.GONE);
        //开始游戏
        TTSUtil.startNormal(this, "。。小朋友，恭喜你闯关成功。。我要升级难度咯，快点我去猜猜看吧");

        // Waits 3000 × 4 = 12 000 ms, then replaces the animation with the riddle area and asks
        // riddle num, which is 1 at this point. Tapping the animation earlier takes the one-second
        // path in onViewClicked instead.
        HandlerUtil.start(3000 * 4, new HandlerUtil.OnTimeResult() {
            @Override
            public void result(boolean result) {
                mIdGif.setVisibility(View.GONE);
                mIdGuess.setVisibility(View.VISIBLE);
                mIdDetail.setVisibility(View.VISIBLE);
                mIdOnemoretime.setVisibility(View.VISIBLE);
                ShowQuestion();
            }
        });
        /**
         * 设置沉浸式状态栏
         */
        Window window = getWindow();
        // Hides the navigation bar in immersive mode through the window attributes;
        // setStatusBarTranslucent then deals with the status bar according to the Android version.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(attributes);
        setStatusBarTranslucent(this);
    }

    /**
     * Set to null only in onDestroy, after it is released.
     */
    private MediaPlayer BG;


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, not just the first: start resumes the player from
        // where onPause stopped it, at half volume on both channels, and looping makes the track
        // start over when it ends.
        BG.setVolume(0.5f, 0.5f);
        BG.start();//开启背景音乐
        BG.setLooping(true);//循环
    }

    @Override
    public void onPause() {
        super.onPause();
        // Silences all three sound sources: the current effect, any speech and the music.
        MediaUtils.pause();
        TTSUtil.stop();
        BG.pause();//暂停背景音乐
        // Leaving for good (back, the next unit): the round's pending timers go now, before the
        // next screen starts its own on the shared HandlerUtil.
        if (isFinishing()) {
            HandlerUtil.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onPause only pauses the music; its player is freed with the screen.
        if (BG != null) {
            BG.release();
            BG = null;
        }
    }


    /**
     * One handler serves all eighteen ids; the binder attaches it with debouncing, and the switch
     * tells the sources apart by id. Answer containers are not in this list because ShowQuestion
     * sets their listeners for each riddle.
     */
    @OnClick({R.id.id_back, R.id.id_introduce, R.id.id_nextunit, R.id.id_word1, R.id.id_word2, R.id.id_word3, R.id.id_word4, R.id.id_word5, R.id.id_word6, R.id.id_word7, R.id
            .id_word8, R.id.id_word9, R.id.id_word10, R.id.id_nextpart,R.id.id_next,R.id.id_up,R.id.id_gif,R.id.id_onemoretime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_back:
                finish();
                break;
            // Skips the greeting: speech stops at once, the click sound plays, and the riddle area
            // and first riddle follow one second later.
            case R.id.id_gif://点击开始
                TTSUtil.stop();
                mIdGif.setVisibility(View.GONE);
                MediaUtils.startOne(this, R.raw.click);
                HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                    @Override
                    public void result(boolean result) {
                        mIdGuess.setVisibility(View.VISIBLE);
                        mIdOnemoretime.setVisibility(View.VISIBLE);
                        ShowQuestion();
                    }
                });
                break;
            case R.id.id_up://上一题
                MediaUtils.startOne(this, R.raw.book);
                TTSUtil.stop();
                // num is checked when the timer fires, one second after the page sound, so the
                // check sees num as it is at that moment.
                HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                    @Override
                    public void result(boolean result) {
                        if (num==1){
                            TTSUtil.startNormal(GuessActivity.this,"这已经是第一个谜语啦。");
                        }else {
                            up();
                        }
                    }
                });
                break;
            // On riddle 10 this acts as a gate: with fewer than ten distinct riddles answered it
            // only says so; with all ten it announces the end and, 7 s later, replaces the answers
            // with the word list. Below riddle 10 it moves to the next riddle, sometimes by way of
            // an advert.
            case R.id.id_next://下一题
                MediaUtils.startOne(this, R.raw.book);
                TTSUtil.stop();
                HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                    @Override
                    public void result(boolean result) {
                        if (num==10){
                        // rightNum counts distinct stars lit, so exactly 10 means every star from
                        // 1 to 10 is on.
                        if(rightNum!=10){
                            TTSUtil.startNormal(GuessActivity.this,"还有谜语没猜对，通关后才可以解锁下一个关卡哦");
                        }else {
                            // This branch runs each time next is tapped on riddle 10 with all
                            // stars lit, so tapping again replays the whole word sequence.
                            TTSUtil.startNormal(GuessActivity.this,"这已经是最后一个谜语咯。看看我们这一节都学了哪些词语吧");
                            //延时播放词语
                            HandlerUtil.start(1000 * 7, new HandlerUtil.OnTimeResult() {
                                @Override
                                public void result(boolean result) {
                                    mIdAllword.setVisibility(View.VISIBLE);
                                    mIdNextpart.setVisibility(View.VISIBLE);
                                    mIdShowanswer.setVisibility(View.GONE);
                                    //初始化
                                    mIdWordview1.setVisibility(View.GONE);
                                    mIdWordview2.setVisibility(View.GONE);
                                    mIdWordview3.setVisibility(View.GONE);
                                    mIdWordview4.setVisibility(View.GONE);
                                    mIdWordview5.setVisibility(View.GONE);
                                    mIdWordview6.setVisibility(View.GONE);
                                    mIdWordview7.setVisibility(View.GONE);
                                    mIdWordview8.setVisibility(View.GONE);
                                    mIdWordview9.setVisibility(View.GONE);
                                    mIdWordview10.setVisibility(View.GONE);

                                    // The words are the ten correct answers in riddle order,
                                    // matching the word taps below, which set num to the same
                                    // position.
                                    showWord(mIdWordview1, mIdWord1, "大象");
                                    HandlerUtil.start(1000 * 3, new HandlerUtil.OnTimeResult() {
                                        @Override
                                        public void result(boolean result) {
                                            showWord(mIdWordview2, mIdWord2, "螃蟹");
                                            HandlerUtil.start(1000 * 3, new HandlerUtil.OnTimeResult() {
                                                @Override
                                                public void result(boolean result) {
                                                    showWord(mIdWordview3, mIdWord3, "虾");
                                                    HandlerUtil.start(1000 * 3, new HandlerUtil.OnTimeResult() {
                                                        @Override
                                                        public void result(boolean result) {
                                                            showWord(mIdWordview4, mIdWord4, "蚂蚁");
                                                            HandlerUtil.start(1000 * 3, new HandlerUtil.OnTimeResult() {
                                                                @Override
                                                                public void result(boolean result) {
                                                                    showWord(mIdWordview5, mIdWord5, "猫");
                                                                    HandlerUtil.start(1000 * 3, new HandlerUtil.OnTimeResult() {
                                                                        @Override
                                                                        public void result(boolean result) {
                                                                            showWord(mIdWordview6, mIdWord6, "牙刷");
                                                                            HandlerUtil.start(1000 * 3, new HandlerUtil.OnTimeResult() {
                                                                                @Override
                                                                                public void result(boolean result) {
                                                                                    showWord(mIdWordview7, mIdWord7, "镜子");
                                                                                    HandlerUtil.start(1000 * 3, new HandlerUtil.OnTimeResult() {
                                                                                        @Override
                                                                                        public void result(boolean result) {
                                                                                            showWord(mIdWordview8, mIdWord8, "青蛙");
                                                                                            HandlerUtil.start(1000 * 3, new HandlerUtil.OnTimeResult() {
                                                                                                @Override
                                                                                                public void result(boolean result) {
                                                                                                    showWord(mIdWordview9, mIdWord9, "萤火虫");
                                                                                                    HandlerUtil.start(1000 * 3, new HandlerUtil.OnTimeResult() {
                                                                                                        @Override
                                                                                                        public void result(boolean result) {
                                                                                                            showWord(mIdWordview10, mIdWord10, "蜻蜓");

                                                                                                        }
                                                                                                    });
                                                                                                }
                                                                                            });
                                                                                        }
                                                                                    });
                                                                                }
                                                                            });

                                                                        }
                                                                    });
                                                                }
                                                            });
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    });

                                }
                            });
                        }
                        }else {

                            //广告SDK
                            if (ADSDK.isCheck) {
                                // With ADSDK.isCheck set, the next riddle follows straight away.
                                next();
                            } else {
                                //随机广告，广告后回来
                                int i = (int) (Math.random() * 4) + 1;
                                // i is 1 to 4, so an advert comes before the next riddle about one
                                // time in four. Example: Math.random() of 0.1 gives 0.4, truncated
                                // to 0, plus 1 is 1, so the toast and then the advert follow.
                                if (i == 1) {
                                    YYSDK.toast(YYSDK.YToastEnum.warn, "随机广告，广告后马上回来！");
                                    HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                                        @Override
                                        public void result(boolean result) {
                                            // next runs from the advert's finish callback whatever
                                            // flag it reports, so the riddle still moves on.
                                            ADSDK.getInstance().showAD(GuessActivity.this, false, new ADSDK.OnADFinishListener() {
                                                @Override
                                                public void result(boolean flag) {
                                                    next();
                                                }
                                            });
                                        }
                                    });

                                } else {
                                    next();
                                }
                            }
                        }
                    }
                });
                break;
            case R.id.id_nextunit://下一单元
                // With ADSDK.isCheck set, the unit changes straight away; otherwise a toast shows,
                // then after 3 s an advert, and nextUnit runs from its finish callback whatever
                // the flag.
                if (ADSDK.isCheck) {
                    nextUnit();
                } else {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "您还不是会员，广告后马上进入下一章");
                    HandlerUtil.start(1000 * 3, new HandlerUtil.OnTimeResult() {
                        @Override
                        public void result(boolean result) {
                            ADSDK.getInstance().showAD(GuessActivity.this, false, new ADSDK.OnADFinishListener() {
                                @Override
                                public void result(boolean flag) {
                                    nextUnit();
                                }
                            });
                        }
                    });
                }
                break;
            // Only a tap makes the introduction text scroll: the movement method is set here, not
            // when showStar fills the text, and each tap installs a new one.
            case R.id.id_introduce:
                mIdIntroduce.setMovementMethod(new ScrollingMovementMethod());
                break;
            case R.id.id_word1:
                // Word taps set num directly, so showStar picks this word's star and text.
                num=1;
                showWord(mIdWordview1, mIdWord1, "大象");
                // showWord replays the flip and speaks the word; showintroduce then hides the list
                // 3 s later and shows this word's introduction through showStar, which also lights
                // and counts the star if it is still unlit.
                showintroduce();
                break;
            case R.id.id_word2:
                num=2;
                showWord(mIdWordview2, mIdWord2, "螃蟹");
                showintroduce();
                break;
            case R.id.id_word3:
                num=3;
                showWord(mIdWordview3, mIdWord3, "虾");
                showintroduce();
                break;
            case R.id.id_word4:
                num=4;
                showWord(mIdWordview4, mIdWord4, "蚂蚁");
                showintroduce();
                break;
            case R.id.id_word5:
                num=5;
                showWord(mIdWordview5, mIdWord5, "猫");
                showintroduce();
                break;
            case R.id.id_word6:
                num=6;
                showWord(mIdWordview6, mIdWord6, "牙刷");
                showintroduce();
                break;
            case R.id.id_word7:
                num=7;
                showWord(mIdWordview7, mIdWord7, "镜子");
                showintroduce();
                break;
            case R.id.id_word8:
                num=8;
                showWord(mIdWordview8, mIdWord8, "青蛙");
                showintroduce();
                break;
            case R.id.id_word9:
                num=9;
                showWord(mIdWordview9, mIdWord9, "萤火虫");
                showintroduce();
                break;
            case R.id.id_word10:
                num=10;
                showWord(mIdWordview10, mIdWord10, "蜻蜓");
                showintroduce();
                break;
            // The end-of-round button goes to the next unit directly, without the advert check
            // that id_nextunit makes.
            case R.id.id_nextpart:
                nextUnit();
                break;
            // After 3 s the whole riddle is rebuilt through ShowQuestion, which also reassigns the
            // answer listeners and queues a new 12 s reading of the answers.
            case R.id.id_onemoretime:
                TTSUtil.startNormal(GuessActivity.this,"再读一遍。请子细听题哦");
                HandlerUtil.start(3000, new HandlerUtil.OnTimeResult() {
                    @Override
                    public void result(boolean result) {
                        ShowQuestion();
                    }
                });
                break;
        }
    }


    /**
     * Called only while num is below 10, so num stays within 1 to 10. It also tidies the
     * end-of-round views, which matters when word-list taps have moved num and the player then
     * taps next.
     */
    private void next(){
        mIdAllword.setVisibility(View.GONE);
        mIdNextpart.setVisibility(View.GONE);
        mIdShowanswer.setVisibility(View.VISIBLE);
        mIdShowIntroduce.setVisibility(View.GONE);
        mIdDetail.setVisibility(View.VISIBLE);
        num++;
        mIdNum.setText(num+"");
        ShowQuestion();
    }

    /**
     * Called only when num is above 1. Unlike next, it leaves the word list and the answers row as
     * they are.
     */
    private void up(){
        mIdShowIntroduce.setVisibility(View.GONE);
        mIdDetail.setVisibility(View.VISIBLE);
        num--;
        mIdNum.setText(num+"");
        ShowQuestion();
    }


    /**
     * Plays the star sound, then after 1 s opens GuessTwoActivity and finishes this screen;
     * finishing brings onPause with isFinishing true.
     */
    private void nextUnit() {
        MediaUtils.startOne(this, R.raw.star);
        HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
            @Override
            public void result(boolean result) {
                Intent intent = new Intent();
                intent.setClass(GuessActivity.this, GuessTwoActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 显示介绍
     */
    private void showintroduce(){
        //延时播放词语
        fromWordList=true;
        // fromWordList is set before the timer so that showStar later brings the word list back.
        // The list is hidden only when the 3 s timer fires, so the flipped word stays in view
        // while it is spoken.
        HandlerUtil.start(1000 * 3, new HandlerUtil.OnTimeResult() {
            @Override
            public void result(boolean result) {
                mIdAllword.setVisibility(View.GONE);
                showStar();

            }
        });

    }


    /**
     * 翻转显示词语并朗读
     */
    private void showWord(View view, TextView text, String word) {
        // The container is made visible and its text set before the flip starts, so the word is
        // readable as it turns; the word is spoken as the turn begins.
        MediaUtils.startOne(this, R.raw.fist);
        view.setVisibility(View.VISIBLE);
        text.setText(word);
        // rotationY goes 0° to 180° and back to 0° over 2000 ms, so the view ends facing forward.
        ObjectAnimator wordMove = ObjectAnimator.ofFloat(view, "rotationY", 0.0f, 180f, 0f);
        wordMove.setDuration(2000);
        wordMove.start();

        TTSUtil.startNormal(GuessActivity.this, word);
    }



    /**
     * 显示问题
     */
    private void ShowQuestion() {
        // Each branch sets the three answer labels and the riddle text, speaks the riddle, and
        // gives exactly one answer container the Right listener and the other two Wrong.
        // setOnClickListener replaces the previous riddle's listener, so earlier answers do not
        // carry over. The right container for riddles 1 to 10 is 3, 1, 2, 2, 1, 2, 1, 1, 3, 2.
        if (num == 1) {
            mIdAnswer1.setText("马");
            mIdAnswer2.setText("水牛");
            mIdAnswer3.setText("大象");
            mIdDetail.setText("耳朵像蒲扇，\n身子像小山；\n鼻子长又长，\n帮人把活干。");
            // The spoken riddle is read back from mIdDetail, so the audio always matches the text
            // shown.
            TTSUtil.startNormal(GuessActivity.this, "。。" + mIdDetail.getText().toString() + "。小朋友，猜猜这是什么呢？");
            Wrong(mIdAnswerview1, mIdAnswer1);
            // Right takes only the container, since a right tap speaks no label; Wrong also needs
            // the label to name the chosen answer.
            Right(mIdAnswerview3);
            Wrong(mIdAnswerview2, mIdAnswer2);
        } else if (num == 2) {
            mIdAnswer1.setText("螃蟹");
            mIdAnswer2.setText("蜘蛛");
            mIdAnswer3.setText("螳螂");
            mIdDetail.setText("八只脚，抬面鼓，\n两把剪刀鼓前舞；\n生来横行又霸道，\n嘴里常把泡泡吐。");
            TTSUtil.startNormal(GuessActivity.this, "。。" + mIdDetail.getText().toString() + "。小朋友，猜猜这是什么呢？");
            Wrong(mIdAnswerview2, mIdAnswer2);
            Right(mIdAnswerview1);
            Wrong(mIdAnswerview3, mIdAnswer3);
        } else if (num == 3) {
            mIdAnswer1.setText("鲨鱼");
            mIdAnswer2.setText("虾");
            mIdAnswer3.setText("螃蟹");
            mIdDetail.setText("有枪不能放，\n有脚不能行；\n天天弯着腰，\n总在水里游。");
            TTSUtil.startNormal(GuessActivity.this, "。。" + mIdDetail.getText().toString() + "。小朋友，猜猜这是什么呢？");
            Wrong(mIdAnswerview1, mIdAnswer1);
            Right(mIdAnswerview2);
            Wrong(mIdAnswerview3, mIdAnswer3);
        } else if (num == 4) {
            mIdAnswer1.setText("乌龟");
            mIdAnswer2.setText("蚂蚁");
            mIdAnswer3.setText("螃蟹");
            mIdDetail.setText("身小力不小，\n团结又勤劳；\n有时搬粮食，\n有时挖地道。");
            TTSUtil.startNormal(GuessActivity.this, "。。" + mIdDetail.getText().toString() + "。小朋友，猜猜这是什么呢？");
            Wrong(mIdAnswerview1, mIdAnswer1);
            Right(mIdAnswerview2);
            Wrong(mIdAnswerview3, mIdAnswer3);
        } else if (num == 5) {
            mIdAnswer1.setText("猫");
            mIdAnswer2.setText("狗");
            mIdAnswer3.setText("兔子");
            mIdDetail.setText("胡子不多两边翘，\n开口总是喵喵喵；\n黑夜巡逻眼似灯，\n粮仓厨房它放哨。");
            TTSUtil.startNormal(GuessActivity.this, "。。" + mIdDetail.getText().toString() + "。小朋友，猜猜这是什么呢？");
            Wrong(mIdAnswerview2, mIdAnswer2);
            Right(mIdAnswerview1);
            Wrong(mIdAnswerview3, mIdAnswer3);
        } else if (num == 6) {
            mIdAnswer1.setText("毛笔");
            mIdAnswer2.setText("牙刷");
            mIdAnswer3.setText("娃娃");
            mIdDetail.setText("我的身体细又长，\n头长白毛身上光。\n从来就爱讲卫生，\n天天嘴里走两趟。");
            TTSUtil.startNormal(GuessActivity.this, "。。" + mIdDetail.getText().toString() + "。小朋友，猜猜这是什么呢？");
            Wrong(mIdAnswerview1, mIdAnswer1);
            Right(mIdAnswerview2);
            Wrong(mIdAnswerview3, mIdAnswer3);
        } else if (num == 7) {
            mIdAnswer1.setText("镜子");
            mIdAnswer2.setText("脸盆");
            mIdAnswer3.setText("灯泡");
            mIdDetail.setText("平又平，亮又亮，\n平平亮亮桌上放。\n它会告诉你，\n脸上脏不脏。");
            TTSUtil.startNormal(GuessActivity.this, "。。" + mIdDetail.getText().toString() + "。小朋友，猜猜这是什么呢？");
            Right(mIdAnswerview1);
            Wrong(mIdAnswerview2, mIdAnswer2);
            Wrong(mIdAnswerview3, mIdAnswer3);
        } else if (num == 8) {
            mIdAnswer1.setText("青蛙");
            mIdAnswer2.setText("乌龟");
            mIdAnswer3.setText("金鱼");
            mIdDetail.setText("一位游泳家,\n说话呱呱呱。\n小时没有脚,\n大时没尾巴。");
            TTSUtil.startNormal(GuessActivity.this, "。。" + mIdDetail.getText().toString() + "。小朋友，猜猜这是什么呢？");
            Right(mIdAnswerview1);
            Wrong(mIdAnswerview2, mIdAnswer2);
            Wrong(mIdAnswerview3, mIdAnswer3);
        } else if (num == 9) {
            mIdAnswer1.setText("蛇");
            mIdAnswer2.setText("猫头鹰");
            mIdAnswer3.setText("萤火虫");
            mIdDetail.setText("白天草里住，\n晚上空中游。\n金光闪闪动，\n见尾不见头。");
            TTSUtil.startNormal(GuessActivity.this, "。。" + mIdDetail.getText().toString() + "。小朋友，猜猜这是什么呢？");
            Right(mIdAnswerview3);
            Wrong(mIdAnswerview2, mIdAnswer2);
            Wrong(mIdAnswerview1, mIdAnswer1);
        } else if (num == 10) {
            mIdAnswer1.setText("小鸟");
            mIdAnswer2.setText("蜻蜓");
            mIdAnswer3.setText("草蜢");
            mIdDetail.setText("身像竹节细又长，\n背生两对大翅膀。\n爱在田野河边飞，\n来来往往捉虫忙。");
            TTSUtil.startNormal(GuessActivity.this, "。。" + mIdDetail.getText().toString() + "。小朋友，猜猜这是什么呢？");
            Right(mIdAnswerview2);
            Wrong(mIdAnswerview1, mIdAnswer1);
            Wrong(mIdAnswerview3, mIdAnswer3);
        }
        //延时播放答案单词
        HandlerUtil.start(1000 * 12, new HandlerUtil.OnTimeResult() {
            @Override
            public void result(boolean result) {
                ObjectAnimator wordMove = ObjectAnimator.ofFloat(mIdAnswerview1, "rotationY", 0.0f, 180f, 0f);
                wordMove.setDuration(2000);
                wordMove.start();
                // The label is read when the timer fires, not when the chain was queued.
                TTSUtil.startNormal(GuessActivity.this, mIdAnswer1.getText().toString());

                //延时播放词语
                HandlerUtil.start(1000 * 3, new HandlerUtil.OnTimeResult() {
                    @Override
                    public void result(boolean result) {
                        ObjectAnimator wordMove = ObjectAnimator.ofFloat(mIdAnswerview2, "rotationY", 0.0f, 180f, 0f);
                        wordMove.setDuration(2000);
                        wordMove.start();
                        TTSUtil.startNormal(GuessActivity.this, mIdAnswer2.getText().toString());

                        //延时播放词语
                        HandlerUtil.start(1000 * 3, new HandlerUtil.OnTimeResult() {
                            @Override
                            public void result(boolean result) {
                                ObjectAnimator wordMove = ObjectAnimator.ofFloat(mIdAnswerview3, "rotationY", 0.0f, 180f, 0f);
                                wordMove.setDuration(2000);
                                wordMove.start();
                                TTSUtil.startNormal(GuessActivity.this, mIdAnswer3.getText().toString() + "。。。小朋友，请选择一个你认为正确的答案吧");

                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 设置错误答案的点击
     */
    private void Wrong(View answerView, TextView text) {
        // The label is captured by the listener and read again when the timer fires, so the spoken
        // text is whatever that answer shows one second after the tap. A wrong tap stops no speech
        // and changes no count.
        answerView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MediaUtils.startOne(GuessActivity.this, R.raw.wrong);
                HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                    @Override
                    public void result(boolean result) {
                        TTSUtil.startNormal(GuessActivity.this, text.getText().toString() + "不是正确答案哦，再思考一下吧");
                    }
                });
            }
        });
    }

    /**
     * 设置正确答案的点击
     */
    private void Right(View answerView) {
        // A right tap stops any ongoing speech, hides the riddle, and 3 s later shows the star. It
        // can be tapped again; showStar counts the riddle only once.
        answerView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                TTSUtil.stop();
                MediaUtils.startOne(GuessActivity.this, R.raw.star);
                mIdDetail.setVisibility(View.GONE);
                HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                    @Override
                    public void result(boolean result) {
                        MediaUtils.startOne(GuessActivity.this, R.raw.right);
                        HandlerUtil.start(1000 * 2, new HandlerUtil.OnTimeResult() {
                            @Override
                            public void result(boolean result) {
                                //显示星星
                                showStar();
                                // Checked after showStar, using num as it is 3 s after the tap.
                                if (random==num){
                                    FireFlowerDialog();
                                }
                            }
                        });

                    }
                });
            }
        });
    }

    /**
     * 显示放烟花Dialog
     */
    private void FireFlowerDialog(){
        // random goes to 0 before the dialog opens, so no later right answer can match it, because
        // num is never 0. Confirm opens FireFlowerActivity without finishing this screen; cancel
        // does nothing.
        random=0;
        YYSDK.getInstance().showSure(this, "", "恭喜你，获得一次燃放烟花的机会！", "跳过", "放烟花", true, true
                , new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent();
                        intent.setClass(GuessActivity.this,FireFlowerActivity.class);
                        startActivity(intent);
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });
    }
    /**
     * 显示星星
     */
    private void showStar() {
        // Hides the riddle on both paths into this method, a right answer or a word tap.
        mIdDetail.setVisibility(View.GONE);

        // Each branch adds one to rightNum only while its star is unlit, so the count is of
        // distinct riddles.
        if (num == 1) {
            //答对数加一
            if (mIdStar1.getVisibility() != View.VISIBLE) rightNum++;
            mIdStar1.setVisibility(View.VISIBLE);
            mIdIntroduceImg.setImageResource(R.drawable.daxiang);
            mIdIntroduce.setText("大象是一种群居性的哺乳动物，它们非常聪明，也很温顺，是我们人类的好朋友。\n" +
                    "\n" +
                    "它的特点就是，有长长的鼻子和大大的耳朵。");
        } else if (num == 2) {
            //答对数加一
            if (mIdStar2.getVisibility() != View.VISIBLE) rightNum++;
            mIdStar2.setVisibility(View.VISIBLE);
            mIdIntroduceImg.setImageResource(R.drawable.pangxie);
            mIdIntroduce.setText("螃蟹是有十只脚的甲壳爬行动物，它们一般生活在海洋、河流或者沼泽地里；\n" +
                    "\n" +
                    "螃蟹也是有尾巴的哦，它就卷曲在肚子下面，我们看不见而已。");
        } else if (num == 3) {
            //答对数加一
            if (mIdStar3.getVisibility() != View.VISIBLE) rightNum++;
            mIdStar3.setVisibility(View.VISIBLE);
            mIdIntroduceImg.setImageResource(R.drawable.xia);
            mIdIntroduce.setText("虾是一种生活在水里的节肢动物，虽然它们没有鱼那样的尾鳍，但它们的肚子下面有5对游泳肢，" +
                    "所以，它们在水里还是很灵活的哦。");
        } else if (num == 4) {
            //答对数加一
            if (mIdStar4.getVisibility() != View.VISIBLE) rightNum++;
            mIdStar4.setVisibility(View.VISIBLE);
            mIdIntroduceImg.setImageResource(R.drawable.mayi);
            mIdIntroduce.setText("蚂蚁是一种昆虫，它们的种类非常多，但一般都体形比较小，但上颚很发达，" +
                    "就像一把大钳子，被它咬一下还是很痛的。\n" +
                    "\n");
        } else if (num == 5) {
            //答对数加一
            if (mIdStar5.getVisibility() != View.VISIBLE) rightNum++;
            mIdStar5.setVisibility(View.VISIBLE);
            mIdIntroduceImg.setImageResource(R.drawable.mao);
            mIdIntroduce.setText("猫属于猫科动物，它不但长得可爱，性格也很温顺，所以就成了我们人类最广泛的一种宠物了。\n" +
                    "\n" +
                    "猫的脚底有非常厚的脂肪质肉垫，它走起路来是没有声音的；它的爪子平时都是缩进去的，只有在捕捉老鼠或生气的时候才会伸出来。");
        } else if (num == 6) {
            //答对数加一
            if (mIdStar6.getVisibility() != View.VISIBLE) rightNum++;
            mIdStar6.setVisibility(View.VISIBLE);
            mIdIntroduceImg.setImageResource(R.drawable.toothbrush);
            mIdIntroduce.setText("牙刷是一种口腔清洁用品，在刷子抹上牙膏，然后反复刷洗牙齿的各个部位，这样就可以有效保持口腔卫生,预防蛀牙哦。\n" +
                    "\n");
        } else if (num == 7) {
            //答对数加一
            if (mIdStar7.getVisibility() != View.VISIBLE) rightNum++;
            mIdStar7.setVisibility(View.VISIBLE);
            mIdIntroduceImg.setImageResource(R.drawable.mirror);
            mIdIntroduce.setText("镜子是一种表面光滑，并且具有反射光线能力的物品，比如我们的梳妆镜、汽车后视镜等等。");
        } else if (num == 8) {
            //答对数加一
            if (mIdStar8.getVisibility() != View.VISIBLE) rightNum++;
            mIdStar8.setVisibility(View.VISIBLE);
            mIdIntroduceImg.setImageResource(R.drawable.frog);
            mIdIntroduce.setText("青蛙就是从小蝌蚪演变而来的，它是一种两栖动物，就是既可以在陆地上生活，也可以在水里生活。\n" +
                    "\n" +
                    "它最喜欢吃一些小虫子了，比如蚊子、苍蝇之类的。");
        } else if (num == 9) {
            //答对数加一
            if (mIdStar9.getVisibility() != View.VISIBLE) rightNum++;
            mIdStar9.setVisibility(View.VISIBLE);
            mIdIntroduceImg.setImageResource(R.drawable.yhc);
            mIdIntroduce.setText("萤火虫是一种尾巴会发光的神奇昆虫，它们认为那是一种具有警戒、恫吓天敌的作用，" +
                    "这样就可以保护好自己，不被其他动物吃掉。");
        } else if (num == 10) {
            //答对数加一
            if (mIdStar10.getVisibility() != View.VISIBLE) rightNum++;
            mIdStar10.setVisibility(View.VISIBLE);
            mIdIntroduceImg.setImageResource(R.drawable.qingting);
            mIdIntroduce.setText("小朋友，你们知道吗？蜻蜓是一种肉食性昆虫哦。它们可是捕食苍蝇、蚊子的高手。\n" +
                    "\n" +
                    "平时我们看到它们在池塘上“蜻蜓点水”的时候，那其实是它们在产卵了。");
        }
        // Whatever the branch, the introduction panel opens and its text is spoken straight from
        // the TextView, so the audio matches the text just set.
        mIdShowIntroduce.setVisibility(View.VISIBLE);
        TTSUtil.startNormal(GuessActivity.this, "。。" + mIdIntroduce.getText().toString());
        //从词语列表打开时，稍后重新显示词语列表
        if (fromWordList) {
            // 21 s after the introduction starts, the word list comes back and the flag clears, so
            // another word can be picked. A right answer on a riddle does not set the flag, so it
            // queues no such timer.
            HandlerUtil.start(1000 * 21, new HandlerUtil.OnTimeResult() {
                @Override
                public void result(boolean result) {
                        mIdAllword.setVisibility(View.VISIBLE);
                        fromWordList=false;
                }
            });
        }
    }

    /**
     * 沉浸式状态栏的兼容处理
     * @param activity
     */
    public static void setStatusBarTranslucent(Activity activity) {
        // From Lollipop (API 21), content is laid out under the status bar and the bar is painted
        // transparent; on KitKat (API 19 and 20) the translucent-status flag is used; below that
        // nothing changes. It is static and takes any Activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
