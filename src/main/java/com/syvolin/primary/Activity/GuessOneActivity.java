/*
 * Runs one round of ten riddles. For each riddle the screen reads the riddle aloud, then flips and
 * names three answer cards. A tap on the correct card is rewarded with a star and a spoken
 * introduction of the answer. Control moves through timed callbacks on the shared HandlerUtil:
 * onViewClicked and the card listeners set by ShowQuestion schedule delays, then call next, up,
 * showStar or nextUnit, which all read or change the riddle number num. rightNum, the star
 * visibilities and fromWordList are shared by those callbacks, and the review word list with its
 * nextpart button only appears once all ten stars are lit.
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
 * 猜谜语
 */

public class GuessOneActivity extends AppCompatActivity {

    private static final String TAG = "MainActivity";
    /**
     * Background music player. It is created in onCreate, started at half volume in onResume,
     * paused in onPause and released in onDestroy, so it is null only after onDestroy.
     */
    private MediaPlayer BG;
    /**
     * Increased by showStar the first time a riddle's star lights; repeat correct taps on the same
     * riddle and taps on review words find it lit, so it counts distinct riddles solved.
     */
    private int rightNum = 0; //答对的题目数目
    /**
     * Current riddle, kept within 1 to 10: up is only reached when num is not 1, next only when it
     * is not 10, and word taps set it directly to 1 to 10. ShowQuestion and showStar choose their
     * content from it.
     */
    private int num = 1; //题目号数
    /**
     * Set to 0 to 3 in onCreate. Because num never drops below 1, a value of 0 means no fireworks
     * are offered. FireFlowerDialog resets it to 0, so the offer comes at most once per screen.
     * Example: random 2 offers fireworks after the correct card of riddle 2 is tapped.
     */
    private int random; //随机题号，答对该题时放烟花
    /**
     * True while a review-word tap is being handled. It tells showStar to bring the word list back
     * afterwards, and that delayed callback resets it.
     */
    private boolean fromWordList = false;
    @Bind(R.id.id_back)
    ImageView mIdBack;
    @Bind(R.id.id_gif)
    GifImageView mIdGif;
    /**
     * One star per riddle, all hidden in onCreate; a star turning visible is what showStar counts
     * in rightNum.
     */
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
     * Review list entries: wordN is tapped to revisit riddle N, and wordviewN is its card that
     * gets hidden, revealed and flipped.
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
     * Answer cards: answerN holds the spoken and shown name, and answerviewN is the card that
     * carries the Right or Wrong listener from ShowQuestion.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); //设置全屏

        setContentView(R.layout.activity_guessone);
        // Must follow setContentView, since the binder looks each view up in that layout and
        // throws on a missing id. Every view field used below depends on this call.
        ButterKnife.bind(this);

        //背景音乐
        BG = MediaPlayer.create(this, R.raw.bg);

        //初始化
        mIdGuess.setVisibility(View.INVISIBLE);
        // Stars, the riddle area and the repeat button are made INVISIBLE, so they keep their
        // place in the layout while hidden. The introduction, word list and nextpart are made GONE
        // and take no space.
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

        //语音播放
        TTSUtil.startNormal(this, "。。猜谜语。。听说，只有最聪明的小朋友才知道答案哦。。你是那个最聪明的小朋友吗？快点我去猜猜看吧");

        //放烟花的随机题号
        random = 0 + (int) (Math.random() * 4);

        //播放提示
        HandlerUtil.start(10000, new HandlerUtil.OnTimeResult() {
            @Override
            public void result(boolean timeUp) {
                // After 10 s the intro gif makes way for the riddle area, the riddle text and the
                // repeat button, and the riddle for the current num is read out.
                mIdGif.setVisibility(View.GONE);
                mIdGuess.setVisibility(View.VISIBLE);
                mIdDetail.setVisibility(View.VISIBLE);
                mIdOnemoretime.setVisibility(View.VISIBLE);
                ShowQuestion();
            }
        });

        //其它设置
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Hides the navigation bar in immersive mode through the window attributes.
        // setStatusBarTranslucent then lets the layout extend under the status bar.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(params);
        GuessOneActivity.setStatusBarTranslucent(GuessOneActivity.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // start resumes from the paused position when coming back from onPause, and turning on
        // looping while playing still takes effect.
        BG.setVolume(0.5f, 0.5f);
        BG.start();
        BG.setLooping(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sound effects and speech stop along with the music. Pending timers are only cleared when
        // the screen is finishing, so a round in progress is not cut when another screen such as
        // FireFlowerActivity covers this one.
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
     * Single entry for the 18 ids ButterKnife routes here. Several branches play a sound, stop
     * speech and defer the real step with a HandlerUtil delay, so the click sound is heard first.
     */
    @OnClick({R.id.id_back, R.id.id_gif, R.id.id_up, R.id.id_next, R.id.id_nextunit, R.id.id_introduce,
            R.id.id_word1, R.id.id_word2, R.id.id_word3, R.id.id_word4, R.id.id_word5, R.id.id_word6, R.id.id_word7, R.id.id_word8, R.id.id_word9, R.id.id_word10,
            R.id.id_nextpart, R.id.id_onemoretime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_back:
                // finish makes isFinishing true, so the onPause that follows clears HandlerUtil's
                // pending timers.
                finish();
                break;
            // Skips the 10 s intro wait: speech stops, the gif hides at once, and the riddle
            // appears 1 s after the click sound.
            case R.id.id_gif:
                TTSUtil.stop();
                mIdGif.setVisibility(View.GONE);
                MediaUtils.startOne(this, R.raw.click);
                HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                    @Override
                    public void result(boolean timeUp) {
                        mIdGuess.setVisibility(View.VISIBLE);
                        mIdOnemoretime.setVisibility(View.VISIBLE);
                        ShowQuestion();
                    }
                });
                break;
            case R.id.id_up:
                MediaUtils.startOne(this, R.raw.book);
                TTSUtil.stop();
                HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                    @Override
                    public void result(boolean timeUp) {
                        // The first-riddle check runs when the 1 s delay ends, not at tap time, so
                        // it sees num as it is at that moment.
                        if (num == 1) {
                            TTSUtil.startNormal(GuessOneActivity.this, "这已经是第一个谜语啦。");
                        } else {
                            up();
                        }
                    }
                });
                break;
            case R.id.id_next:
                MediaUtils.startOne(this, R.raw.book);
                TTSUtil.stop();
                HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                    @Override
                    public void result(boolean timeUp) {
                        // On the last riddle, the way forward depends on rightNum. With all 10
                        // riddles solved the review list is shown; otherwise a spoken reminder
                        // says earlier riddles are still unsolved.
                        if (num == 10) {
                            if (rightNum == 10) {
                                TTSUtil.startNormal(GuessOneActivity.this, "这已经是最后一个谜语咯。看看我们这一节都学了哪些词语吧");
                                // The 7 s wait covers the spoken line. Then the list shows with
                                // every word card hidden, and the words are revealed one by one in
                                // riddle order, 3 s apart: word 1 at once, word 10 at 27 s, which
                                // is 35 s after the tap.
                                HandlerUtil.start(7000, new HandlerUtil.OnTimeResult() {
                                    @Override
                                    public void result(boolean timeUp) {
                                        mIdAllword.setVisibility(View.VISIBLE);
                                        mIdNextpart.setVisibility(View.VISIBLE);
                                        // The answer cards make way for the list; next() is what
                                        // brings them back.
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
                                        showWord(mIdWordview1, mIdWord1, "冰箱");
                                        HandlerUtil.start(3000, new HandlerUtil.OnTimeResult() {
                                            @Override
                                            public void result(boolean timeUp) {
                                                showWord(mIdWordview2, mIdWord2, "筷子");
                                                HandlerUtil.start(3000, new HandlerUtil.OnTimeResult() {
                                                    @Override
                                                    public void result(boolean timeUp) {
                                                        showWord(mIdWordview3, mIdWord3, "桌子");
                                                        HandlerUtil.start(3000, new HandlerUtil.OnTimeResult() {
                                                            @Override
                                                            public void result(boolean timeUp) {
                                                                showWord(mIdWordview4, mIdWord4, "锅");
                                                                HandlerUtil.start(3000, new HandlerUtil.OnTimeResult() {
                                                                    @Override
                                                                    public void result(boolean timeUp) {
                                                                        showWord(mIdWordview5, mIdWord5, "风筝");
                                                                        HandlerUtil.start(3000, new HandlerUtil.OnTimeResult() {
                                                                            @Override
                                                                            public void result(boolean timeUp) {
                                                                                showWord(mIdWordview6, mIdWord6, "雨伞");
                                                                                HandlerUtil.start(3000, new HandlerUtil.OnTimeResult() {
                                                                                    @Override
                                                                                    public void result(boolean timeUp) {
                                                                                        showWord(mIdWordview7, mIdWord7, "彩虹");
                                                                                        HandlerUtil.start(3000, new HandlerUtil.OnTimeResult() {
                                                                                            @Override
                                                                                            public void result(boolean timeUp) {
                                                                                                showWord(mIdWordview8, mIdWord8, "闪电");
                                                                                                HandlerUtil.start(3000, new HandlerUtil.OnTimeResult() {
                                                                                                    @Override
                                                                                                    public void result(boolean timeUp) {
                                                                                                        showWord(mIdWordview9, mIdWord9, "雪花");
                                                                                                        HandlerUtil.start(3000, new HandlerUtil.OnTimeResult() {
                                                                                                            @Override
                                                                                                            public void result(boolean timeUp) {
                                                                                                                showWord(mIdWordview10, mIdWord10, "月亮");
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
                            } else {
                                TTSUtil.startNormal(GuessOneActivity.this, "前面还有谜语没猜对，通关后才可以解锁下一个关卡哦");
                            }

                        } else if (ADSDK.isCheck) {
                            next();
                        } else {
                            // (int)(Math.random()*4) is 0 to 3, so adding 1 gives 1 to 4, and the
                            // test holds for about one tap in four.
                            if ((int) (Math.random() * 4) + 1 == 1) {
                                YYSDK.toast(YYSDK.YToastEnum.warn, "随机广告，广告后马上回来！");
                                // The 1 s delay lets the toast show before the ad. next runs from
                                // the ad's finish callback and ignores its argument.
                                HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                                    @Override
                                    public void result(boolean timeUp) {
                                        ADSDK.getInstance().showAD(GuessOneActivity.this, false, new ADSDK.OnADFinishListener() {
                                            @Override
                                            public void result(boolean timeUp) {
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
                });
                break;
            case R.id.id_nextunit:
                // Unlike the nextpart path, this one has no rightNum check. When ADSDK.isCheck is
                // false, an ad always comes before nextUnit.
                if (ADSDK.isCheck) {
                    nextUnit();
                } else {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "您还不是会员，广告后马上进入下一章");
                    HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                        @Override
                        public void result(boolean timeUp) {
                            ADSDK.getInstance().showAD(GuessOneActivity.this, false, new ADSDK.OnADFinishListener() {
                                @Override
                                public void result(boolean timeUp) {
                                    nextUnit();
                                }
                            });
                        }
                    });
                }
                break;
            case R.id.id_introduce:
                // Scrolling is only enabled when this handler runs, so the introduction scrolls
                // only after its first tap. Later taps install a fresh method with the same
                // effect.
                mIdIntroduce.setMovementMethod(new ScrollingMovementMethod());
                break;
            case R.id.id_word1:
                // Review taps set num to the word's riddle, so showStar, 3 s later, shows that
                // riddle's introduction. Its star is already lit, because the list only opens at
                // rightNum 10, so rightNum stays the same.
                num = 1;
                showWord(mIdWordview1, mIdWord1, "冰箱");
                showintroduce();
                break;
            case R.id.id_word2:
                num = 2;
                showWord(mIdWordview2, mIdWord2, "筷子");
                showintroduce();
                break;
            case R.id.id_word3:
                num = 3;
                showWord(mIdWordview3, mIdWord3, "桌子");
                showintroduce();
                break;
            case R.id.id_word4:
                num = 4;
                showWord(mIdWordview4, mIdWord4, "锅");
                showintroduce();
                break;
            case R.id.id_word5:
                num = 5;
                showWord(mIdWordview5, mIdWord5, "风筝");
                showintroduce();
                break;
            case R.id.id_word6:
                num = 6;
                showWord(mIdWordview6, mIdWord6, "雨伞");
                showintroduce();
                break;
            case R.id.id_word7:
                num = 7;
                showWord(mIdWordview7, mIdWord7, "彩虹");
                showintroduce();
                break;
            case R.id.id_word8:
                num = 8;
                showWord(mIdWordview8, mIdWord8, "闪电");
                showintroduce();
                break;
            case R.id.id_word9:
                num = 9;
                showWord(mIdWordview9, mIdWord9, "雪花");
                showintroduce();
                break;
            case R.id.id_word10:
                num = 10;
                showWord(mIdWordview10, mIdWord10, "月亮");
                showintroduce();
                break;
            case R.id.id_nextpart:
                // Same move as id_nextunit but without the ad step. This button is made visible
                // only together with the review list.
                nextUnit();
                break;
            case R.id.id_onemoretime:
                // Replays the current riddle 3 s after the spoken prompt. ShowQuestion again reads
                // the riddle, restarts the 12 s card sequence and reassigns the card listeners.
                TTSUtil.startNormal(this, "再读一遍。请子细听题哦");
                HandlerUtil.start(3000, new HandlerUtil.OnTimeResult() {
                    @Override
                    public void result(boolean timeUp) {
                        ShowQuestion();
                    }
                });
                break;
        }
    }

    /**
     * Advances to the next riddle and restores the question view. It clears the review list and
     * its button, shows the answer cards and riddle text, and hides the introduction. The counter
     * label is updated before ShowQuestion reads num.
     */
    private void next() {
        mIdAllword.setVisibility(View.GONE);
        mIdNextpart.setVisibility(View.GONE);
        mIdShowanswer.setVisibility(View.VISIBLE);
        mIdShowIntroduce.setVisibility(View.GONE);
        mIdDetail.setVisibility(View.VISIBLE);
        num++;
        mIdNum.setText("" + num);
        ShowQuestion();
    }

    /**
     * Steps back one riddle; only reached from the id_up delay when num is above 1, so num stays
     * at 1 or more.
     */
    private void up() {
        mIdShowIntroduce.setVisibility(View.GONE);
        mIdDetail.setVisibility(View.VISIBLE);
        num--;
        mIdNum.setText("" + num);
        ShowQuestion();
    }

    /**
     * Plays the star sound and, 1 s later, opens GuessActivity and finishes this screen. Because
     * of the finish, the following onPause stops HandlerUtil's pending timers.
     */
    private void nextUnit() {
        MediaUtils.startOne(this, R.raw.star);
        HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
            @Override
            public void result(boolean timeUp) {
                Intent intent = new Intent();
                intent.setClass(GuessOneActivity.this, GuessActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Used by review-word taps. After 3 s the word list is hidden and the introduction shown, and
     * fromWordList makes showStar bring the list back 21 s later.
     */
    private void showintroduce() {
        // Set before the delay so that showStar, running 3 s later, already sees it.
        fromWordList = true;
        HandlerUtil.start(3000, new HandlerUtil.OnTimeResult() {
            @Override
            public void result(boolean timeUp) {
                mIdAllword.setVisibility(View.GONE);
                showStar();
            }
        });
    }

    /**
     * Reveals one review card: it plays the click sound, makes the card visible with its word,
     * flips it around the Y axis from 0° to 180° and back over 2 s, and speaks the word. It serves
     * both the timed list reveal and word taps, so a tap replays the flip.
     */
    private void showWord(View view, TextView textView, String str) {
        MediaUtils.startOne(this, R.raw.fist);
        view.setVisibility(View.VISIBLE);
        textView.setText(str);
        // Ending the rotation at 0° leaves the card facing forward with its text readable.
        ObjectAnimator animaOff = ObjectAnimator.ofFloat(view, "rotationY", 0f, 180f, 0f);
        animaOff.setDuration(2000);
        animaOff.start();
        TTSUtil.startNormal(this, str);
    }

    /**
     * Loads riddle num. It sets the three answer names and the riddle text, reads the riddle
     * aloud, and gives the correct card a Right listener and the other two a Wrong listener. Every
     * branch sets all three cards, so no listener from an earlier riddle survives. The correct
     * card is card 3 for riddles 1, 4, 6 and 9, card 1 for riddles 2, 5, 7 and 10, and card 2 for
     * riddles 3 and 8.
     */
    private void ShowQuestion() {
        if (num == 1) {
            mIdAnswer1.setText("烤箱");
            mIdAnswer2.setText("房子");
            mIdAnswer3.setText("冰箱");
            mIdDetail.setText("屋子方方，\n有门没窗；\n屋外热烘\n屋里冰霜。");
            // The riddle is read back from the view, so the spoken text always matches the shown
            // text.
            TTSUtil.startNormal(this, "。。" + mIdDetail.getText().toString() + "。小朋友，猜猜这是什么呢？");
            Wrong(mIdAnswerview1, mIdAnswer1);
            Right(mIdAnswerview3);
            Wrong(mIdAnswerview2, mIdAnswer2);
        } else if (num == 2) {
            mIdAnswer1.setText("筷子");
            mIdAnswer2.setText("竹竿");
            mIdAnswer3.setText("叉子");
            mIdDetail.setText("身体细长，\n兄弟成双；\n光爱吃菜，\n不爱喝汤。");
            TTSUtil.startNormal(this, "。。" + mIdDetail.getText().toString() + "。小朋友，猜猜这是什么呢？");
            Wrong(mIdAnswerview3, mIdAnswer3);
            Right(mIdAnswerview1);
            Wrong(mIdAnswerview2, mIdAnswer2);
        } else if (num == 3) {
            mIdAnswer1.setText("乌龟");
            mIdAnswer2.setText("桌子");
            mIdAnswer3.setText("兔子");
            mIdDetail.setText("有面没有口，\n有脚没有手；\n虽有四只脚，\n自己不会走。");
            TTSUtil.startNormal(this, "。。" + mIdDetail.getText().toString() + "。小朋友，猜猜这是什么呢？");
            Wrong(mIdAnswerview1, mIdAnswer1);
            Right(mIdAnswerview2);
            Wrong(mIdAnswerview3, mIdAnswer3);
        } else if (num == 4) {
            mIdAnswer1.setText("菜刀");
            mIdAnswer2.setText("脸盆");
            mIdAnswer3.setText("锅");
            mIdDetail.setText("上不怕水，\n下不怕火；\n家家厨房，\n都有一个 。");
            TTSUtil.startNormal(this, "。。" + mIdDetail.getText().toString() + "。小朋友，猜猜这是什么呢？");
            Wrong(mIdAnswerview1, mIdAnswer1);
            Right(mIdAnswerview3);
            Wrong(mIdAnswerview2, mIdAnswer2);
        } else if (num == 5) {
            mIdAnswer1.setText("风筝");
            mIdAnswer2.setText("小鸟");
            mIdAnswer3.setText("飞机");
            mIdDetail.setText("天上一只鸟，\n用线拴得牢；\n不怕大风吹，\n就怕细雨飘。");
            TTSUtil.startNormal(this, "。。" + mIdDetail.getText().toString() + "。小朋友，猜猜这是什么呢？");
            Wrong(mIdAnswerview3, mIdAnswer3);
            Right(mIdAnswerview1);
            Wrong(mIdAnswerview2, mIdAnswer2);
        } else if (num == 6) {
            mIdAnswer1.setText("蘑菇");
            mIdAnswer2.setText("房子");
            mIdAnswer3.setText("雨伞");
            mIdDetail.setText("一根柱子好些梁，\n没有门窗没有墙。\n好象一座小亭子，\n用它挡雨遮太阳。");
            TTSUtil.startNormal(this, "。。" + mIdDetail.getText().toString() + "。小朋友，猜猜这是什么呢？");
            Wrong(mIdAnswerview1, mIdAnswer1);
            Right(mIdAnswerview3);
            Wrong(mIdAnswerview2, mIdAnswer2);
        } else if (num == 7) {
            mIdAnswer1.setText("彩虹");
            mIdAnswer2.setText("高架桥");
            mIdAnswer3.setText("云朵");
            mIdDetail.setText("一座桥梁空中架，\n谁也无法通过它。\n要想过桥实在难，\n一会你就看不见。");
            TTSUtil.startNormal(this, "。。" + mIdDetail.getText().toString() + "。小朋友，猜猜这是什么呢？");
            Right(mIdAnswerview1);
            Wrong(mIdAnswerview2, mIdAnswer2);
            Wrong(mIdAnswerview3, mIdAnswer3);
        } else if (num == 8) {
            mIdAnswer1.setText("金龙");
            mIdAnswer2.setText("闪电");
            mIdAnswer3.setText("工人");
            mIdDetail.setText("一个老焊工，\n上班在云中。\n嘴巴吐银蛇，\n手中舞金龙。");
            TTSUtil.startNormal(this, "。。" + mIdDetail.getText().toString() + "。小朋友，猜猜这是什么呢？");
            Right(mIdAnswerview2);
            Wrong(mIdAnswerview1, mIdAnswer1);
            Wrong(mIdAnswerview3, mIdAnswer3);
        } else if (num == 9) {
            mIdAnswer1.setText("荷花");
            mIdAnswer2.setText("菊花");
            mIdAnswer3.setText("雪花");
            mIdDetail.setText("像花花园不种它，\n花儿刚开就落下。\n春夏秋季它不长，\n寒冬腊月开白花。");
            TTSUtil.startNormal(this, "。。" + mIdDetail.getText().toString() + "。小朋友，猜猜这是什么呢？");
            Right(mIdAnswerview3);
            Wrong(mIdAnswerview2, mIdAnswer2);
            Wrong(mIdAnswerview1, mIdAnswer1);
        } else if (num == 10) {
            mIdAnswer1.setText("月亮");
            mIdAnswer2.setText("气球");
            mIdAnswer3.setText("镜子");
            mIdDetail.setText("有时落在山腰，\n有时挂在树梢。\n有时像面圆镜，\n有时像把镰刀。");
            TTSUtil.startNormal(this, "。。" + mIdDetail.getText().toString() + "。小朋友，猜猜这是什么呢？");
            Right(mIdAnswerview1);
            Wrong(mIdAnswerview2, mIdAnswer2);
            Wrong(mIdAnswerview3, mIdAnswer3);
        }
        // The card sequence runs on fixed delays counted from this call: card 1 flips and is named
        // at 12 s, card 2 at 15 s, and card 3 at 18 s, followed by the prompt to choose. Each name
        // is read from its card when that step runs.
        HandlerUtil.start(12000, new HandlerUtil.OnTimeResult() {
            @Override
            public void result(boolean timeUp) {
                ObjectAnimator animaOff = ObjectAnimator.ofFloat(mIdAnswerview1, "rotationY", 0f, 180f, 0f);
                animaOff.setDuration(2000);
                animaOff.start();
                TTSUtil.startNormal(GuessOneActivity.this, mIdAnswer1.getText().toString());
                HandlerUtil.start(3000, new HandlerUtil.OnTimeResult() {
                    @Override
                    public void result(boolean timeUp) {
                        ObjectAnimator animaOff = ObjectAnimator.ofFloat(mIdAnswerview2, "rotationY", 0f, 180f, 0f);
                        animaOff.setDuration(2000);
                        animaOff.start();
                        TTSUtil.startNormal(GuessOneActivity.this, mIdAnswer2.getText().toString());
                        HandlerUtil.start(3000, new HandlerUtil.OnTimeResult() {
                            @Override
                            public void result(boolean timeUp) {
                                ObjectAnimator animaOff = ObjectAnimator.ofFloat(mIdAnswerview3, "rotationY", 0f, 180f, 0f);
                                animaOff.setDuration(2000);
                                animaOff.start();
                                TTSUtil.startNormal(GuessOneActivity.this, mIdAnswer3.getText().toString() + "。。。小朋友，请选择一个你认为正确的答案吧");
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * text is read at tap time, so the spoken name follows the card's current text.
     */
    private void Wrong(View view, final TextView text) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sound plays first and the spoken hint follows 1 s later. Unlike Right, this
                // listener does not stop speech that is already playing.
                MediaUtils.startOne(GuessOneActivity.this, R.raw.wrong);
                HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                    @Override
                    public void result(boolean timeUp) {
                        TTSUtil.startNormal(GuessOneActivity.this, text.getText().toString() + "不是正确答案哦，再思考一下吧");
                    }
                });
            }
        });
    }

    /**
     * Listener for the correct card. Speech stops, the star sound plays and the riddle text hides
     * at once. The right sound follows at 1 s, and showStar runs at 3 s, with the fireworks offer
     * when num equals random. The card stays clickable, so another tap repeats the sequence, and
     * showStar's visibility check keeps rightNum from counting the riddle twice.
     */
    private void Right(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TTSUtil.stop();
                MediaUtils.startOne(GuessOneActivity.this, R.raw.star);
                mIdDetail.setVisibility(View.GONE);
                HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                    @Override
                    public void result(boolean timeUp) {
                        MediaUtils.startOne(GuessOneActivity.this, R.raw.right);
                        HandlerUtil.start(2000, new HandlerUtil.OnTimeResult() {
                            @Override
                            public void result(boolean timeUp) {
                                showStar();
                                // num is read here, 3 s after the tap, not at the moment of the
                                // tap.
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

    //放烟花Dialog
    private void FireFlowerDialog() {
        // Cleared before the dialog shows, so later correct taps do not offer it again; 0 can
        // never equal num.
        random = 0;
        // Confirming opens FireFlowerActivity on top without finishing this screen, and skipping
        // does nothing. Either way the round continues here.
        YYSDK.getInstance().showSure(GuessOneActivity.this, "", "恭喜你，获得一次燃放烟花的机会！", "跳过", "放烟花", true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent();
                intent.setClass(GuessOneActivity.this, FireFlowerActivity.class);
                startActivity(intent);
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Shows the star for num, counts it in rightNum once and fills the introduction panel. For a num
     * outside 1 to 10 only the panel is shown, with its previous content.
     */
    private void showStar() {
        mIdDetail.setVisibility(View.GONE);
        // Each branch counts its star only while it is still hidden, which is how rightNum reaches
        // 10 only after all ten riddles are solved.
        if (num == 1) {
            if (mIdStar1.getVisibility() != View.VISIBLE) rightNum++;
            mIdStar1.setVisibility(View.VISIBLE);
            mIdIntroduceImg.setImageResource(R.drawable.bingxiang);
            mIdIntroduce.setText("冰箱是一种能够保持恒定低温的制冷设备，使从而得储存在里面的食物，可以延长保质期。\n\n它的工作原理是，通过压缩机对制冷系统做功，低沸点的制冷剂在蒸发汽化时，吸收附近的热量，使得冰箱里面达到降温的效果。");
        } else if (num == 2) {
            if (mIdStar2.getVisibility() != View.VISIBLE) rightNum++;
            mIdStar2.setVisibility(View.VISIBLE);
            mIdIntroduceImg.setImageResource(R.drawable.kuaizi);
            mIdIntroduce.setText("筷子是我们国家的一种传统餐具，通常由竹子、树木或者金属等材料制作而成。\n\n而在非洲、中东、印度等地区，他们就不会使用筷子，吃饭直接用手抓着吃。");
        } else if (num == 3) {
            if (mIdStar3.getVisibility() != View.VISIBLE) rightNum++;
            mIdStar3.setVisibility(View.VISIBLE);
            mIdIntroduceImg.setImageResource(R.drawable.zhuozi);
            mIdIntroduce.setText("桌子是一种常用的家具，一般用树木制作而成，上面有平面，可盛放物品；下面有支柱，起到固定的作用。");
        } else if (num == 4) {
            if (mIdStar4.getVisibility() != View.VISIBLE) rightNum++;
            mIdStar4.setVisibility(View.VISIBLE);
            mIdIntroduceImg.setImageResource(R.drawable.guo);
            mIdIntroduce.setText("锅是一种炊事用具，可以对食物进行烹、煮、煎、炸、炒。");
        } else if (num == 5) {
            if (mIdStar5.getVisibility() != View.VISIBLE) rightNum++;
            mIdStar5.setVisibility(View.VISIBLE);
            mIdIntroduceImg.setImageResource(R.drawable.fengzheng);
            mIdIntroduce.setText("风筝是一种模仿自然界生物，用纸或布、骨架、细绳做成的一种工艺品，在风力的作用下，它可以在天空中飞行。");
        } else if (num == 6) {
            if (mIdStar6.getVisibility() != View.VISIBLE) rightNum++;
            mIdStar6.setVisibility(View.VISIBLE);
            mIdIntroduceImg.setImageResource(R.drawable.unbrella);
            mIdIntroduce.setText("雨伞是一种可以遮阳挡风避雨的工具，我们中国是最早发明雨伞的国家哦。\n\n而且你知道吗？油纸伞现在已经成为我们国家的一种非物质文化遗产了。");
        } else if (num == 7) {
            if (mIdStar7.getVisibility() != View.VISIBLE) rightNum++;
            mIdStar7.setVisibility(View.VISIBLE);
            mIdIntroduceImg.setImageResource(R.drawable.rainbow);
            mIdIntroduce.setText("彩虹是一种气象光学现象，就是当太阳光照射到空中的水滴时，光线会被折射，在天空上形成拱形的彩色光谱。\n\n一般在雨停，天刚转晴的时候最常见；另外，在有瀑布的附近，也可以经常看到彩虹哦。");
        } else if (num == 8) {
            if (mIdStar8.getVisibility() != View.VISIBLE) rightNum++;
            mIdStar8.setVisibility(View.VISIBLE);
            mIdIntroduceImg.setImageResource(R.drawable.lightning);
            mIdIntroduce.setText("闪电是一种在雨天常见的自然现象，因为云朵是带有电荷的，当一个正电荷的云团和一个负电荷的云团靠近时，它们就会相互吸引产生电流，并产生一道明亮的光芒。\n\n另外，在下雨打雷的时候，我们尽量不要逗留在高山或者大树底下哦，因为云团的电荷也会它们连接，产生闪电。");
        } else if (num == 9) {
            if (mIdStar9.getVisibility() != View.VISIBLE) rightNum++;
            mIdStar9.setVisibility(View.VISIBLE);
            mIdIntroduceImg.setImageResource(R.drawable.snowflower);
            mIdIntroduce.setText("雪花也是一种自然现象，空气中的水蒸气在上升的过程中遇到冷空气时，它会变成结晶；\n\n这些结晶慢慢长大，当上升的空气再也托不住它的时候，它就会飘落到地面，变成了雪花。");
        } else if (num == 10) {
            if (mIdStar10.getVisibility() != View.VISIBLE) rightNum++;
            mIdStar10.setVisibility(View.VISIBLE);
            mIdIntroduceImg.setImageResource(R.drawable.moon);
            mIdIntroduce.setText("月亮就是一颗围绕着地球转动的星球，我们晚上看到的月光可不是月亮发出来的哦，月亮本身不会发光，那只是太阳光照射到月球上面，然后被月球反射出来；\n\n所以，我们看到的月光，其实是太阳的反射光。");
        }
        // The panel is shown for every num after its content is set, and its text is read aloud.
        mIdShowIntroduce.setVisibility(View.VISIBLE);
        TTSUtil.startNormal(this, "。。" + mIdIntroduce.getText().toString());

        // The list returns 21 s after the introduction starts, which is 24 s after a word tap. The
        // flag is cleared only then, so another word tap within that time sets it again and
        // schedules a further return.
        if (fromWordList) {
            HandlerUtil.start(21000, new HandlerUtil.OnTimeResult() {
                @Override
                public void result(boolean timeUp) {
                    mIdAllword.setVisibility(View.VISIBLE);
                    fromWordList = false;
                }
            });
        }
    }

    /**
     * From API 21 on, the decor view is laid out under the status bar and the status bar is made
     * transparent. On API 19 and 20 the translucent-status window flag is used instead. Older
     * versions are left unchanged. The method is static and takes any Activity, so it depends on
     * nothing in this class.
     */
    public static void setStatusBarTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setSystemUiVisibility replaces the decor view's flags with LAYOUT_FULLSCREEN alone
            // rather than adding to them.
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
