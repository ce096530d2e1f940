/*
 * Runs a ten-riddle guessing game. After a spoken greeting, a gif tap or a 12 s timer reveals the
 * quiz, and ShowQuestion shows riddle num, reads it aloud, wires the three answer tiles and then
 * reads the options. A correct tap leads to showStar, which lights that question's star, counts it
 * in rightNum, and shows and reads an introduction of the answer. The arrows change num; next on
 * question 10 with all ten counted replays the answers as flipping word cards, and each card
 * reopens its introduction. Every step is a delayed HandlerUtil callback sharing num, rightNum,
 * random and fromWordList.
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

public class GuessTwoActivity extends AppCompatActivity {

    private static final String TAG = "MainActivity";
    /**
     * These fields are filled by the binder during ButterKnife.bind in onCreate and are read by
     * every handler. They are package-private because the binder assigns them directly.
     */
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
    /**
     * Ten word cards for the review. The TextView holds the word and takes the click; showWord
     * hides, shows and flips the RelativeLayout around it.
     */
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
    /**
     * Three answer options. ShowQuestion writes each TextView's text and attaches Right or Wrong
     * to each RelativeLayout tile.
     */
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
    /**
     * The answer row. The review hides it and next() shows it again.
     */
    @Bind(R.id.id_showanswer)
    LinearLayout mIdShowanswer;
    @Bind(R.id.id_guess)
    LinearLayout mIdGuess;
    @Bind(R.id.id_nextpart)
    RelativeLayout mIdNextpart;
    @Bind(R.id.id_onemoretime)
    Button mIdOnemoretime;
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
    /**
     * Background music player. It is created once in onCreate, started and looped in onResume,
     * paused in onPause, and released and set to null in onDestroy.
     */
    private MediaPlayer BG;
    /**
     * Goes up by one when showStar first lights a question's star; word-card replays and repeated
     * correct answers find it lit. It counts distinct questions. The gate on question 10 compares
     * it with exactly 10.
     */
    private int rightNum = 0;//正确数量
    /**
     * Only 0 or 1. Right compares it with num, and FireFlowerDialog sets it back to 0.
     */
    private int random;//随机数
    /**
     * Current question, 1 to 10. The up arrow stops at 1, next only advances while num is not 10,
     * and a word card sets it directly. ShowQuestion and showStar both choose their branch by it
     * and do nothing question-specific for any other value.
     */
    private int num = 1;//第几题
    /**
     * Set by showintroduce so that showStar schedules the word grid to come back; cleared when the
     * grid does come back.
     */
    private boolean fromWordList = false;//是否由词语列表打开的介绍

    /**
     * Order matters here: setContentView must run before ButterKnife.bind, or the binder's
     * required lookups fail. bind must run before any mId field is touched.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guesstwo);
        ButterKnife.bind(this);
        // Only created here; onResume starts it, so the music begins when the screen first
        // appears.
        BG = MediaPlayer.create(this, R.raw.bg);
        // Starting state: the quiz area, the replay button and all ten stars are invisible but
        // keep their space, while the introduction panel, word grid and next-part button take no
        // space at all.
        mIdGuess.setVisibility(View.INVISIBLE);
        mIdOnemoretime.setVisibility(View.INVISIBLE);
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
        mIdShowIntroduce.setVisibility(View.GONE);
        mIdAllword.setVisibility(View.GONE);
        mIdNextpart.setVisibility(View.GONE);
        // The greeting is spoken while the gif plays; a gif tap cuts it off with TTSUtil.stop.
        TTSUtil.startNormal(this, "。。小朋友，你太棒了！恭喜你闯关成功。。我要继续升级难度咯，快点我去猜猜看吧");
        // Math.random() lies in [0, 1), so times 2 it lies in [0, 2) and the cast gives 0 or 1.
        // For example, 0.73 becomes 1.46 and then 1.
        random = 0 + (int) (Math.random() * ((1 - 0) + 1));
        // Starts the round after 12 s if nothing else does. Tapping the gif starts it after 1 s;
        // that HandlerUtil.start cancels this timer.
        HandlerUtil.start(1000 * 12, new HandlerUtil.OnTimeResult() {
            @Override
            public void result(boolean IsSuccess) {
                // Unlike the gif path, this path also has to hide the gif and show mIdDetail,
                // because nothing else has done so yet.
                mIdGif.setVisibility(View.GONE);
                mIdGuess.setVisibility(View.VISIBLE);
                mIdDetail.setVisibility(View.VISIBLE);
                mIdOnemoretime.setVisibility(View.VISIBLE);
                ShowQuestion();
            }
        });
        // Hides the navigation bar; SYSTEM_UI_FLAG_IMMERSIVE keeps it hidden until the user swipes
        // in from the edge. setStatusBarTranslucent then sets the status-bar flags on the decor
        // view.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.systemUiVisibility = android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | android.view.View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(params);
        setStatusBarTranslucent(this);


    }

    //播放背景音乐
    @Override
    public void onResume() {
        // Runs on first show and on every return, so the music resumes from the point where
        // onPause paused it.
        super.onResume();
        BG.setVolume(0.5f, 0.5f);
        BG.start();
        BG.setLooping(true);
    }

    @Override
    public void onPause() {
        // Silences click sounds, speech and music whenever the screen leaves the foreground,
        // including when FireFlowerActivity opens on top of it.
        super.onPause();
        MediaUtils.pause();
        TTSUtil.stop();
        BG.pause();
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
     * One handler for the seventeen ids the binder forwards. Most branches play a sound at once
     * and do the real work in a HandlerUtil callback one to three seconds later.
     */
    @OnClick({R.id.id_back, R.id.id_up, R.id.id_next, R.id.id_word1, R.id.id_word2, R.id.id_word3, R.id.id_word4, R.id.id_word5, R.id.id_word6, R.id.id_word7, R.id.id_word8, R.id.id_word9, R.id.id_word10, R.id.id_nextpart, R.id.id_gif, R.id.id_introduce, R.id.id_onemoretime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_back:
                finish();
                break;
            // Starts the round one second after the click sound, without waiting for the 12 s
            // timer from onCreate.
            case R.id.id_gif:
                TTSUtil.stop();
                mIdGif.setVisibility(View.GONE);
                MediaUtils.startOne(this, R.raw.click);
                HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                    @Override
                    public void result(boolean IsSuccess) {
                        mIdGuess.setVisibility(View.VISIBLE);
                        mIdOnemoretime.setVisibility(View.VISIBLE);
                        ShowQuestion();
                    }
                });
                break;
            // After one second: at question 1 it only says there is no earlier riddle. Otherwise
            // it closes the introduction, shows the riddle text, steps num back and replays that
            // question. Stars already lit stay lit and rightNum is unchanged.
            case R.id.id_up:
                MediaUtils.startOne(this, R.raw.book);
                TTSUtil.stop();
                HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                    @Override
                    public void result(boolean IsSuccess) {
                        if (num == 1) {
                            TTSUtil.startNormal(GuessTwoActivity.this, "这已经是第一个谜语啦。");
                        } else {
                            mIdShowIntroduce.setVisibility(View.GONE);
                            mIdDetail.setVisibility(View.VISIBLE);
                            num = num - 1;
                            mIdNum.setText(num + "");
                            ShowQuestion();
                        }

                    }
                });
                break;
            // After one second there are three outcomes. On question 10 with all ten counted, it
            // starts the review. On question 10 without them, it only speaks. Below 10, it
            // advances, sometimes after an ad.
            case R.id.id_next:
                MediaUtils.startOne(this, R.raw.book);
                TTSUtil.stop();
                HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                    @Override
                    public void result(boolean IsSuccess) {

                        if (num == 10) {
                            // All ten questions answered unlock the review. Any other count only
                            // gets the spoken refusal.
                            if (rightNum != 10) {
                                TTSUtil.startNormal(GuessTwoActivity.this, "前面还有谜语没猜对，通关后才可以解锁下一个关卡哦");
                            } else {
                                TTSUtil.startNormal(GuessTwoActivity.this, "这已经是最后一个谜语咯。看看我们这一节都学了哪些词语吧");
                                // Seven seconds lets the sentence finish. After that one card
                                // appears every 3 s, so with the 1 s before this callback, word 1
                                // shows 8 s after the tap and word 10 at 8 + 9 × 3 = 35 s.
                                HandlerUtil.start(1000 * 7, new HandlerUtil.OnTimeResult() {
                                    @Override
                                    public void result(boolean IsSuccess) {
                                        // Hides the answer row and all ten cards, so each card
                                        // appears only when its showWord turn comes.
                                        mIdAllword.setVisibility(View.VISIBLE);
                                        mIdNextpart.setVisibility(View.VISIBLE);
                                        mIdShowanswer.setVisibility(View.GONE);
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
                                        // The first card shows at once. Each later card is shown
                                        // by the callback of the previous 3 s wait, so the cards
                                        // appear strictly in order.
                                        showWord(mIdWordview1, mIdWord1, "牙膏");
                                        HandlerUtil.start(1000 * 3, new HandlerUtil.OnTimeResult() {
                                            @Override
                                            public void result(boolean IsSuccess) {
                                                showWord(mIdWordview2, mIdWord2, "手指");
                                                HandlerUtil.start(1000 * 3, new HandlerUtil.OnTimeResult() {
                                                    @Override
                                                    public void result(boolean IsSuccess) {
                                                        showWord(mIdWordview3, mIdWord3, "粉笔");
                                                        HandlerUtil.start(1000 * 3, new HandlerUtil.OnTimeResult() {
                                                            @Override
                                                            public void result(boolean IsSuccess) {
                                                                showWord(mIdWordview4, mIdWord4, "橡皮擦");
                                                                HandlerUtil.start(1000 * 3, new HandlerUtil.OnTimeResult() {
                                                                    @Override
                                                                    public void result(boolean IsSuccess) {
                                                                        showWord(mIdWordview5, mIdWord5, "知了");
                                                                        HandlerUtil.start(1000 * 3, new HandlerUtil.OnTimeResult() {
                                                                            @Override
                                                                            public void result(boolean IsSuccess) {
                                                                                showWord(mIdWordview6, mIdWord6, "豆芽");
                                                                                HandlerUtil.start(1000 * 3, new HandlerUtil.OnTimeResult() {
                                                                                    @Override
                                                                                    public void result(boolean IsSuccess) {
                                                                                        showWord(mIdWordview7, mIdWord7, "西瓜");
                                                                                        HandlerUtil.start(1000 * 3, new HandlerUtil.OnTimeResult() {
                                                                                            @Override
                                                                                            public void result(boolean IsSuccess) {
                                                                                                showWord(mIdWordview8, mIdWord8, "辣椒");
                                                                                                HandlerUtil.start(1000 * 3, new HandlerUtil.OnTimeResult() {
                                                                                                    @Override
                                                                                                    public void result(boolean IsSuccess) {
                                                                                                        showWord(mIdWordview9, mIdWord9, "蜗牛");
                                                                                                        HandlerUtil.start(1000 * 3, new HandlerUtil.OnTimeResult() {
                                                                                                            @Override
                                                                                                            public void result(boolean IsSuccess) {
                                                                                                                // The last card; nothing is scheduled after it, and
                                                                                                                // the grid and next-part button stay on screen.
                                                                                                                showWord(mIdWordview10, mIdWord10, "荷花");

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
                        } else {
                            // With ADSDK.isCheck set, next runs at once and no ad is considered.
                            if (ADSDK.isCheck) {
                                next();
                            } else {
                                // This local variable hides the field num. (int)(1 + Math.random()
                                // * 4) lies in 1 to 4, so an ad is chosen only when it is 1, about
                                // one time in four; for example 0.2 gives 1.8, which casts to 1.
                                // The field num, still unchanged here, is what next() increments.
                                int num = (int) (1 + Math.random() * 4);
                                if (num == 1) {
                                    YYSDK.toast(YYSDK.YToastEnum.warn, "随机广告，广告后马上回来！");
                                    // The toast shows for a second before the ad. next runs when
                                    // the ad finishes, whatever isSuccess is.
                                    HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                                        @Override
                                        public void result(boolean IsSuccess) {
                                            ADSDK.getInstance().showAD(GuessTwoActivity.this, false, new ADSDK.OnADFinishListener() {
                                                @Override
                                                public void result(boolean isSuccess) {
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
            case R.id.id_introduce:
                // A tap sets a new ScrollingMovementMethod, after which the introduction text can
                // be scrolled by dragging.
                mIdIntroduce.setMovementMethod(new ScrollingMovementMethod());
                break;
            // Each card sets num to its question so that showStar picks that answer's
            // introduction. The card flips and reads its word, and showintroduce opens the
            // introduction three seconds later.
            case R.id.id_word1:
                num = 1;
                showWord(mIdWordview1, mIdWord1, "牙膏");
                showintroduce();
                break;
            case R.id.id_word2:
                num = 2;
                showWord(mIdWordview2, mIdWord2, "手指");
                showintroduce();
                break;
            case R.id.id_word3:
                num = 3;
                showWord(mIdWordview3, mIdWord3, "粉笔");
                showintroduce();
                break;
            case R.id.id_word4:
                num = 4;
                showWord(mIdWordview4, mIdWord4, "橡皮擦");
                showintroduce();
                break;
            case R.id.id_word5:
                num = 5;
                showWord(mIdWordview5, mIdWord5, "知了");
                showintroduce();
                break;
            case R.id.id_word6:
                num = 6;
                showWord(mIdWordview6, mIdWord6, "豆芽");
                showintroduce();
                break;
            case R.id.id_word7:
                num = 7;
                showWord(mIdWordview7, mIdWord7, "西瓜");
                showintroduce();
                break;
            case R.id.id_word8:
                num = 8;
                showWord(mIdWordview8, mIdWord8, "辣椒");
                showintroduce();
                break;
            case R.id.id_word9:
                num = 9;
                showWord(mIdWordview9, mIdWord9, "蜗牛");
                showintroduce();
                break;
            case R.id.id_word10:
                num = 10;
                showWord(mIdWordview10, mIdWord10, "荷花");
                showintroduce();
                break;
            // Only speaks; it starts no other screen and changes no state.
            case R.id.id_nextpart:
                TTSUtil.startNormal(this, "哇……小朋友，你真是太棒了，所有谜语都被你闯关成功啦。现在请返回学习其它内容吧。");
                break;
            // Waits three seconds for the spoken line, then replays the whole question: the riddle
            // is read again, the tile listeners are set again, and the options are read after
            // another 12 s.
            case R.id.id_onemoretime:
                TTSUtil.startNormal(this, "再读一遍。请子细听题哦");
                HandlerUtil.start(1000 * 3, new HandlerUtil.OnTimeResult() {
                    @Override
                    public void result(boolean IsSuccess) {
                        ShowQuestion();
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * Moves to the following question. It hides the review grid and introduction, restores the
     * answer row and riddle text, then raises num and displays it. Its only caller runs it with
     * num below 10, so num stays at most 10.
     */
    private void next() {
        mIdAllword.setVisibility(View.GONE);
        mIdNextpart.setVisibility(View.GONE);
        mIdShowanswer.setVisibility(View.VISIBLE);
        mIdShowIntroduce.setVisibility(View.GONE);
        mIdDetail.setVisibility(View.VISIBLE);
        num = num + 1;
        mIdNum.setText(num + "");
        ShowQuestion();
    }


//展示单词
    private void showWord(View view, TextView text, String word) {
        MediaUtils.startOne(this, R.raw.fist);
        view.setVisibility(View.VISIBLE);
        text.setText(word);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotationY", 0, 180, 0);
        animator.setDuration(2 * 1000);
        animator.start();
        TTSUtil.startNormal(this, word);
    }

    /**
     * Sets fromWordList first so that the showStar call three seconds later schedules the grid's
     * return. The card's 2 s flip finishes in between, and the grid is hidden as the introduction
     * appears.
     */
    private void showintroduce() {
        fromWordList = true;
        HandlerUtil.start(1000 * 3, new HandlerUtil.OnTimeResult() {
            @Override
            public void result(boolean IsSuccess) {
                mIdAllword.setVisibility(View.GONE);
                showStar();
            }
        });

    }

    //展示问题
    private void ShowQuestion() {
        if (num == 1) {
            mIdAnswer1.setText("牙膏");
            mIdAnswer2.setText("浆糊");
            mIdAnswer3.setText("白粥");
            mIdDetail.setText("圆筒白浆糊，\n早晚挤一股；\n兄弟三十二，\n都说有好处。");
            // The spoken riddle is read back from mIdDetail after setText, so speech matches what
            // is on screen.
            TTSUtil.startNormal(this, "。。" + mIdDetail.getText().toString() + "。小朋友，猜猜这是什么呢？");
            Right(mIdAnswerview1);
            Wrong(mIdAnswerview2, mIdAnswer2);
            Wrong(mIdAnswerview3, mIdAnswer3);
        } else if (num == 2) {
            mIdAnswer1.setText("小矮人");
            mIdAnswer2.setText("手套");
            mIdAnswer3.setText("手指");
            mIdDetail.setText("五个兄弟，\n住在一起；\n名字不同，\n高矮不齐。");
            TTSUtil.startNormal(this, "。。" + mIdDetail.getText().toString() + "。小朋友，猜猜这是什么呢？");
            Right(mIdAnswerview3);
            Wrong(mIdAnswerview2, mIdAnswer2);
            Wrong(mIdAnswerview1, mIdAnswer1);
        } else if (num == 3) {
            mIdAnswer1.setText("粉笔");
            mIdAnswer2.setText("毛笔");
            mIdAnswer3.setText("铅笔");
            mIdDetail.setText("小小人儿细又长，\n五颜六色花衣裳；\n写字画画它都会，\n老师最爱把它用。");
            TTSUtil.startNormal(this, "。。" + mIdDetail.getText().toString() + "。小朋友，猜猜这是什么呢？");
            Right(mIdAnswerview1);
            Wrong(mIdAnswerview2, mIdAnswer2);
            Wrong(mIdAnswerview3, mIdAnswer3);
        } else if (num == 4) {
            mIdAnswer1.setText("尺子");
            mIdAnswer2.setText("橡皮擦");
            mIdAnswer3.setText("卷笔刀");
            mIdDetail.setText("小小方块白又软，\n天天陪着铅笔转；\n写错字儿它来改，\n越用身子越变短。");
            TTSUtil.startNormal(this, "。。" + mIdDetail.getText().toString() + "。小朋友，猜猜这是什么呢？");
            Right(mIdAnswerview2);
            Wrong(mIdAnswerview1, mIdAnswer1);
            Wrong(mIdAnswerview3, mIdAnswer3);
        } else if (num == 5) {
            mIdAnswer1.setText("知了");
            mIdAnswer2.setText("乌鸦");
            mIdAnswer3.setText("青蛙");
            mIdDetail.setText("天热爬上树梢，\n总爱大喊大叫；\n明明啥也不懂，\n偏说知道知道。");
            TTSUtil.startNormal(this, "。。" + mIdDetail.getText().toString() + "。小朋友，猜猜这是什么呢？");
            Right(mIdAnswerview1);
            Wrong(mIdAnswerview2, mIdAnswer2);
            Wrong(mIdAnswerview3, mIdAnswer3);
        } else if (num == 6) {
            mIdAnswer1.setText("豆芽");
            mIdAnswer2.setText("韭菜");
            mIdAnswer3.setText("粉丝");
            mIdDetail.setText("不用土来不用泥，\n喝点清水就长起；\n头戴一顶小黄帽，\n白白身子细又细。");
            TTSUtil.startNormal(this, "。。" + mIdDetail.getText().toString() + "。小朋友，猜猜这是什么呢？");
            Right(mIdAnswerview1);
            Wrong(mIdAnswerview2, mIdAnswer2);
            Wrong(mIdAnswerview3, mIdAnswer3);
        } else if (num == 7) {
            mIdAnswer1.setText("西瓜");
            mIdAnswer2.setText("荔枝");
            mIdAnswer3.setText("龙眼");
            mIdDetail.setText("身穿绿衣裳，\n肚里水汪汪。\n生的子儿多，\n个个黑脸膛。");
            TTSUtil.startNormal(this, "。。。" + mIdDetail.getText().toString() + "。小朋友，猜猜这是什么呢？");
            Right(mIdAnswerview1);
            Wrong(mIdAnswerview2, mIdAnswer2);
            Wrong(mIdAnswerview3, mIdAnswer3);
        } else if (num == 8) {
            mIdAnswer1.setText("榴莲");
            mIdAnswer2.setText("辣椒");
            mIdAnswer3.setText("茄子");
            mIdDetail.setText("一棵矮树分桠杈,\n桠杈树上结红瓜。\n大人吃了打哈哈,\n小孩吃了喊妈妈。");
            TTSUtil.startNormal(this, "。。" + mIdDetail.getText().toString() + "。小朋友，猜猜这是什么呢？");
            Right(mIdAnswerview2);
            Wrong(mIdAnswerview1, mIdAnswer1);
            Wrong(mIdAnswerview3, mIdAnswer3);
        } else if (num == 9) {
            mIdAnswer1.setText("纽扣");
            mIdAnswer2.setText("水牛");
            mIdAnswer3.setText("蜗牛");
            mIdDetail.setText("小小一头牛，\n样子像纽扣。\n别看力气小，\n背着房子走。");
            TTSUtil.startNormal(this, "。[p1000]" + mIdDetail.getText().toString() + "。小朋友，猜猜这是什么呢？");
            Right(mIdAnswerview3);
            Wrong(mIdAnswerview2, mIdAnswer2);
            Wrong(mIdAnswerview1, mIdAnswer1);
        } else if (num == 10) {
            mIdAnswer1.setText("荷花");
            mIdAnswer2.setText("太阳花");
            mIdAnswer3.setText("喇叭花");
            mIdDetail.setText("一个小姑娘，\n坐在水中央。\n身穿粉红衣，\n模样真漂亮。");
            TTSUtil.startNormal(this, "。。" + mIdDetail.getText().toString() + "。小朋友，猜猜这是什么呢？");
            Right(mIdAnswerview1);
            Wrong(mIdAnswerview2, mIdAnswer2);
            Wrong(mIdAnswerview3, mIdAnswer3);
        }
        // Runs whatever num is: 12 s after the riddle starts, the three tiles flip and are read in
        // turn at 12, 15 and 18 s, the last with a prompt to choose.
        HandlerUtil.start(1000 * 12, new HandlerUtil.OnTimeResult() {
            @Override
            public void result(boolean IsSuccess) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(mIdAnswerview1, "rotationY", 0, 180, 0);
                animator.setDuration(2 * 1000);
                animator.start();
                TTSUtil.startNormal(GuessTwoActivity.this, mIdAnswer1.getText().toString());
                HandlerUtil.start(1000 * 3, new HandlerUtil.OnTimeResult() {
                    @Override
                    public void result(boolean IsSuccess) {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(mIdAnswerview2, "rotationY", 0, 180, 0);
                        animator.setDuration(2 * 1000);
                        animator.start();
                        TTSUtil.startNormal(GuessTwoActivity.this, mIdAnswer2.getText().toString());
                        HandlerUtil.start(1000 * 3, new HandlerUtil.OnTimeResult() {
                            @Override
                            public void result(boolean IsSuccess) {
                                ObjectAnimator animator = ObjectAnimator.ofFloat(mIdAnswerview3, "rotationY", 0, 180, 0);
                                animator.setDuration(2 * 1000);
                                animator.start();
                                TTSUtil.startNormal(GuessTwoActivity.this, mIdAnswer3.getText().toString() + "。。小朋友，请选择一个你认为正确的答案吧");
                            }
                        });
                    }
                });
            }
        });

    }

//回答错误
    private void Wrong(final View view, final TextView text) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaUtils.startOne(GuessTwoActivity.this, R.raw.wrong);
                HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                    @Override
                    public void result(boolean IsSuccess) {
                        TTSUtil.startNormal(GuessTwoActivity.this, text.getText().toString() + "不是正确答案哦，再思考一下吧");
                    }
                });
            }
        });
    }

  //回答正确
    private void Right(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TTSUtil.stop();
                MediaUtils.startOne(GuessTwoActivity.this, R.raw.star);
                mIdDetail.setVisibility(View.GONE);
                HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                    @Override
                    public void result(boolean IsSuccess) {
                        MediaUtils.startOne(GuessTwoActivity.this, R.raw.right);
                        HandlerUtil.start(1000 * 2, new HandlerUtil.OnTimeResult() {
                            @Override
                            public void result(boolean IsSuccess) {
                                showStar();
                                //随机数与当前题号相同时弹出烟花
                                if (random == num) {
                                    FireFlowerDialog();
                                }
                            }
                        });

                    }
                });
            }
        });
    }
//发放烟花弹窗
    private void FireFlowerDialog() {
        random = 0;
        YYSDK.getInstance().showSure(this, "", "恭喜你，获得一次燃放烟花的机会！", "跳过", "放烟花", true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent();
                intent.setClass(GuessTwoActivity.this, FireFlowerActivity.class);
                startActivity(intent);
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        });
    }

    //启动星星
    private void showStar() {
        // Lights the star for num, fills the introduction image and text, and reads the text.
        // Every branch adds one to rightNum only while its star is unlit, whether reached from an
        // answer or a word card.
        mIdDetail.setVisibility(View.GONE);
        if (num == 1) {
            if (mIdStar1.getVisibility() != View.VISIBLE) rightNum = rightNum + 1;
            mIdStar1.setVisibility(View.VISIBLE);
            mIdIntroduceImg.setImageResource(R.drawable.yagao);
            mIdIntroduce.setText("牙膏是一种洁牙制品，一般呈凝胶状态，涂抹在牙刷上，借助牙刷的机械摩擦作用，能够很好地清洁牙齿表面，保持口腔清新，预防蛀牙。");

        } else if (num == 2) {
            if (mIdStar2.getVisibility() != View.VISIBLE) rightNum = rightNum + 1;
            mIdStar2.setVisibility(View.VISIBLE);
            mIdIntroduceImg.setImageResource(R.drawable.shouzhi);
            mIdIntroduce.setText("手指是指人手前端的五个分支，有拇指、食指、中指、无名指、小指这五个。");

        } else if (num == 3) {
            if (mIdStar3.getVisibility() != View.VISIBLE) rightNum = rightNum + 1;
            mIdStar3.setVisibility(View.VISIBLE);
            mIdIntroduceImg.setImageResource(R.drawable.fengbi);
            mIdIntroduce.setText("粉笔是一种可以在黑板上书写文字的工具，有各种颜色；它的主要成分是硫酸钙，是一种白色沉淀物，不容易被分解。\n\n");

        } else if (num == 4) {
            if (mIdStar4.getVisibility() != View.VISIBLE) rightNum = rightNum + 1;
            mIdStar4.setVisibility(View.VISIBLE);
            mIdIntroduceImg.setImageResource(R.drawable.xiangpicha);
            mIdIntroduce.setText("橡皮擦是一种可以擦除铅笔笔迹的文具，它是用橡胶混合物制作而成的。\n\n要注意哦，一些劣质橡皮擦是含有有毒物质的，长期接触会影响健康，所以，要选择正规企业生产的橡皮擦哦。");

        } else if (num == 5) {
            if (mIdStar5.getVisibility() != View.VISIBLE) rightNum = rightNum + 1;
            mIdStar5.setVisibility(View.VISIBLE);
            mIdIntroduceImg.setImageResource(R.drawable.zhiliao);
            mIdIntroduce.setText("\n\n");

        } else if (num == 6) {
            if (mIdStar6.getVisibility() != View.VISIBLE) rightNum = rightNum + 1;
            mIdStar6.setVisibility(View.VISIBLE);
            mIdIntroduceImg.setImageResource(R.drawable.douya);
            mIdIntroduce.setText("豆芽是把黄豆或者绿豆泡在水里发出来的芽，它不用泥土，只要有水和合适的温度，几天就能长大。\n\n豆芽吃起来又脆又嫩，是我们餐桌上很常见的一种蔬菜哦。");

        } else if (num == 7) {
            if (mIdStar7.getVisibility() != View.VISIBLE) rightNum = rightNum + 1;
            mIdStar7.setVisibility(View.VISIBLE);
            mIdIntroduceImg.setImageResource(R.drawable.watermelon);
            mIdIntroduce.setText("西瓜是一种最常见的美味水果了，夏天人人都喜欢，除了它的果肉能降温祛暑以外，它的瓜皮也是可以作为药用，比如清热、降血压等。");

        } else if (num == 8) {
            if (mIdStar8.getVisibility() != View.VISIBLE) rightNum = rightNum + 1;
            mIdStar8.setVisibility(View.VISIBLE);
            mIdIntroduceImg.setImageResource(R.drawable.pepper);
            mIdIntroduce.setText("辣椒是一种蔬菜，刚结出果实的时候是绿色的，成熟后就变成红色了。\n\n它的味道太辣了，小朋友都不喜欢，但是大人们却很喜欢用它来作为一种调味料。");

        } else if (num == 9) {
            if (mIdStar9.getVisibility() != View.VISIBLE) rightNum = rightNum + 1;
            mIdStar9.setVisibility(View.VISIBLE);
            mIdIntroduceImg.setImageResource(R.drawable.snail);
            mIdIntroduce.setText("蜗牛是一种腹足类爬行动物，它是通过腹部肌肉做波状蠕动来爬行的，所以会比较慢。\n\n另外，蜗牛是世界上牙齿最多的动物，可达数万颗之多，这也太神奇了。");

        } else if (num == 10) {
            if (mIdStar10.getVisibility() != View.VISIBLE) rightNum = rightNum + 1;
            mIdStar10.setVisibility(View.VISIBLE);
            mIdIntroduceImg.setImageResource(R.drawable.lotus);
            mIdIntroduce.setText("荷花是一种生长在水里的植物，它开出的花朵既漂亮，又芳香；\n\n除了供观赏外，它的叶子，花瓣，根茎，莲子，藕节都是非常有实用价值的哦。");

        }
        mIdShowIntroduce.setVisibility(View.VISIBLE);
        TTSUtil.startNormal(this, "。。" + mIdIntroduce.getText().toString());
        // Only word-card taps set fromWordList. In that case, 21 s after the introduction opens,
        // the word grid comes back over it and the flag is cleared. Answers arrive here with the
        // flag false and leave the grid as it was.
        if (fromWordList) {
            HandlerUtil.start(20000 + 1000, new HandlerUtil.OnTimeResult() {
                @Override
                public void result(boolean IsSuccess) {
                    mIdAllword.setVisibility(View.VISIBLE);
                    fromWordList = false;
                }
            });
        }

    }

    //沉浸式
    public static void setStatusBarTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = activity.getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
