/*
 * Shows a pinyin learning screen: six category buttons each highlight themselves, display and
 * speak an explanation, and then reveal a grid of that category's items plus a play-all button.
 * The field Title holds the chosen category and is read by onResume to build the grid, by
 * PlayVoice to pick the clip sequence, and by showTime to pick each dialog picture. Tapping a grid
 * cell stores its 1-based number in Num and opens a dialog whose arrows step Num through the
 * category, each step showing a picture and repeating its clip. Clips queued by PlayVoice and
 * showModel share mHandler, so starting one run cancels whatever the other had queued.
 */
package com.syvolin.primary.Activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvolin.primary.AD.ADSDK;
import com.syvolin.primary.Bean.PinYinVoice;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.HandlerUtil;
import com.syvolin.primary.Utils.MediaUtils;
import com.syvolin.primary.Utils.TTSUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * Category choice, the explanation display, the grid and the dialog all run on the main thread
 * through this activity, so Title, Num, mHandler and music are read and written without locking.
 */
public class PinYinActivity extends AppCompatActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    ImageView mIdShengmu;
    ImageView mIdDanyunmu;
    ImageView mIdFuyunmu;
    ImageView mIdQianbi;
    ImageView mIdHoubi;
    ImageView mIdZhengti;
    TextView mIdDetail;
    GridView mIdGridview;
    /**
     * Must equal one of the six category strings exactly; any other value makes onResume keep the
     * old adapter, PlayVoice play nothing and showTime change nothing. The initial value means the
     * first onResume already builds the 声母 grid.
     */
    private String Title = "声母";
    /**
     * Starts at 0 but is only read by showTime after a grid cell's click has set it. Valid values
     * run from 1 to the size of the current category, for example 1..23 for 声母 or 1..4 for 后鼻韵母;
     * showTime pulls anything outside that back to the nearest end.
     */
    private int Num;
    /**
     * Holds only the most recent player created in PlayVoice; each scheduled clip releases the
     * one before and replaces the reference.
     */
    private MediaPlayer music;
    /**
     * Holds the pending clips of PlayVoice and showModel, so a new run or closing the dialog
     * cancels the old one.
     */
    private Handler mHandler = new Handler();
    /**
     * Hidden whenever explanation text is on screen and shown together with the grid, so a
     * play-all can only start once a category's items are visible.
     */
    RelativeLayout mIdVoice;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView has to run before the lines below, since they use the view fields it fills.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinyin);
        initView();
        mIdVoice.setVisibility(View.GONE);
        // The menu action of the title bar leaves this screen for PinYinTestActivity; the back
        // action only finishes this activity.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                Intent intent = new Intent();
                intent.setClass(PinYinActivity.this, PinYinTestActivity.class);
                startActivity(intent);
            }

            @Override
            public void onTitleClick(View view) {

            }
        });
        // Hidden together with the voice button so the intro text has the screen until a
        // showBorder callback brings both back.
        mIdGridview.setVisibility(View.GONE);
        TTSUtil.startNormal(this, "。拼音学习。学好拼音，发音才更准确哦。");
        mIdDetail.setText("拼音学习,学好拼音，发音才更准确哦。");
        // After the delay of 5500 given to HandlerUtil.start, showBorder replaces the intro with a
        // longer definition; that call's own 15000 callback is what first reveals the grid and
        // voice button.
        HandlerUtil.start(5500, new HandlerUtil.OnTimeResult() {
            @Override
            public void result(boolean isFinish) {
                showBorder(15000, "拼音就是拼读音节的过程。\n\n按照普通话音节的构成规律，把声母、介母、韵母急速连续拼合，并加上声调而构成的一个语言音节。");

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Title.equals("声母")) {
            List<PinYinVoice> pinYinVoiceList = new ArrayList<>();
            pinYinVoiceList.add(new PinYinVoice("b", "播", 1));
            pinYinVoiceList.add(new PinYinVoice("p", "泼", 2));
            pinYinVoiceList.add(new PinYinVoice("m", "摸", 3));
            pinYinVoiceList.add(new PinYinVoice("f", "佛", 4));
            pinYinVoiceList.add(new PinYinVoice("d", "得", 5));
            pinYinVoiceList.add(new PinYinVoice("t", "特", 6));
            pinYinVoiceList.add(new PinYinVoice("n", "讷", 7));
            pinYinVoiceList.add(new PinYinVoice("l", "勒", 8));
            pinYinVoiceList.add(new PinYinVoice("g", "歌", 9));
            pinYinVoiceList.add(new PinYinVoice("k", "科", 10));
            pinYinVoiceList.add(new PinYinVoice("h", "喝", 11));
            pinYinVoiceList.add(new PinYinVoice("j", "基", 12));
            pinYinVoiceList.add(new PinYinVoice("q", "欺", 13));
            pinYinVoiceList.add(new PinYinVoice("x", "西", 14));
            pinYinVoiceList.add(new PinYinVoice("zh", "知", 15));
            pinYinVoiceList.add(new PinYinVoice("ch", "吃", 16));
            pinYinVoiceList.add(new PinYinVoice("sh", "狮", 17));
            pinYinVoiceList.add(new PinYinVoice("r", "日", 18));
            pinYinVoiceList.add(new PinYinVoice("z", "资", 19));
            pinYinVoiceList.add(new PinYinVoice("c", "疵", 20));
            pinYinVoiceList.add(new PinYinVoice("s", "丝", 21));
            pinYinVoiceList.add(new PinYinVoice("y", "衣", 22));
            pinYinVoiceList.add(new PinYinVoice("w", "巫", 23));
            MyAdapter adapter = new MyAdapter(pinYinVoiceList);
            mIdGridview.setAdapter(adapter);
        } else if (Title.equals("单韵母")) {
            // Six entries; their numbers line up with the six clips PlayVoice queues for this
            // category and with Num 1..6 in showTime.
            List<PinYinVoice> pinYinVoiceList = new ArrayList<>();
            pinYinVoiceList.add(new PinYinVoice("a", "阿", 1));
            pinYinVoiceList.add(new PinYinVoice("o", "窝", 2));
            pinYinVoiceList.add(new PinYinVoice("e", "阿", 3));
            pinYinVoiceList.add(new PinYinVoice("i", "依", 4));
            pinYinVoiceList.add(new PinYinVoice("u", "污", 5));
            pinYinVoiceList.add(new PinYinVoice("ü", "迂", 6));
            MyAdapter adapter = new MyAdapter(pinYinVoiceList);
            mIdGridview.setAdapter(adapter);
        } else if (Title.equals("复韵母")) {
            List<PinYinVoice> pinYinVoiceList = new ArrayList<>();
            pinYinVoiceList.add(new PinYinVoice("ai", "哀", 1));
            pinYinVoiceList.add(new PinYinVoice("ei", "诶", 2));
            pinYinVoiceList.add(new PinYinVoice("ui", "威", 3));
            pinYinVoiceList.add(new PinYinVoice("ao", "凹", 4));
            pinYinVoiceList.add(new PinYinVoice("ou", "欧", 5));
            pinYinVoiceList.add(new PinYinVoice("iu", "优", 6));
            pinYinVoiceList.add(new PinYinVoice("ie", "耶", 7));
            pinYinVoiceList.add(new PinYinVoice("üe", "约", 8));
            pinYinVoiceList.add(new PinYinVoice("er", "耳", 9));
            MyAdapter adapter = new MyAdapter(pinYinVoiceList);
            mIdGridview.setAdapter(adapter);
        } else if (Title.equals("前鼻韵母")) {
            List<PinYinVoice> pinYinVoiceList = new ArrayList<>();
            pinYinVoiceList.add(new PinYinVoice("an", "安", 1));
            pinYinVoiceList.add(new PinYinVoice("en", "恩", 2));
            pinYinVoiceList.add(new PinYinVoice("in", "因", 3));
            pinYinVoiceList.add(new PinYinVoice("un", "温", 4));
            pinYinVoiceList.add(new PinYinVoice("ün", "晕", 5));
            MyAdapter adapter = new MyAdapter(pinYinVoiceList);
            mIdGridview.setAdapter(adapter);
        } else if (Title.equals("后鼻韵母")) {
            List<PinYinVoice> pinYinVoiceList = new ArrayList<>();
            pinYinVoiceList.add(new PinYinVoice("ang", "昂", 1));
            pinYinVoiceList.add(new PinYinVoice("eng", "亨", 2));
            pinYinVoiceList.add(new PinYinVoice("ing", "英", 3));
            pinYinVoiceList.add(new PinYinVoice("ong", "翁", 4));
            MyAdapter adapter = new MyAdapter(pinYinVoiceList);
            mIdGridview.setAdapter(adapter);
        } else if (Title.equals("整体认读音节")) {
            // Sixteen entries, one more than the 15 branches a smaller category would need;
            // PlayVoice and showTime both go up to 16 for this title.
            List<PinYinVoice> pinYinVoiceList = new ArrayList<>();
            pinYinVoiceList.add(new PinYinVoice("zhi", "汁", 1));
            pinYinVoiceList.add(new PinYinVoice("chi", "吃", 2));
            pinYinVoiceList.add(new PinYinVoice("shi", "师", 3));
            pinYinVoiceList.add(new PinYinVoice("ri", "日", 4));
            pinYinVoiceList.add(new PinYinVoice("zi", "资", 5));
            pinYinVoiceList.add(new PinYinVoice("ci", "疵", 6));
            pinYinVoiceList.add(new PinYinVoice("si", "思", 7));
            pinYinVoiceList.add(new PinYinVoice("yi", "衣", 8));
            pinYinVoiceList.add(new PinYinVoice("wu", "乌", 9));
            pinYinVoiceList.add(new PinYinVoice("yu", "淤", 10));
            pinYinVoiceList.add(new PinYinVoice("ye", "耶", 11));
            pinYinVoiceList.add(new PinYinVoice("yue", "约", 12));
            pinYinVoiceList.add(new PinYinVoice("yuan", "冤", 13));
            pinYinVoiceList.add(new PinYinVoice("yin", "音", 14));
            pinYinVoiceList.add(new PinYinVoice("yun", "晕", 15));
            pinYinVoiceList.add(new PinYinVoice("ying", "应", 16));
            MyAdapter adapter = new MyAdapter(pinYinVoiceList);
            mIdGridview.setAdapter(adapter);

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        TTSUtil.stop();
        HandlerUtil.stop();
        MediaUtils.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clips still scheduled would play after the screen is gone
        mHandler.removeCallbacksAndMessages(null);
        if (music != null) {
            music.release();
            music = null;
        }
    }

    /**
     * Used for the second row of buttons: the first three buttons go grey and the last three take
     * the drawables passed in, the one given R.drawable.bg_pinyin marking the selection.
     * showBorder runs before Title changes, which is fine because showBorder never reads Title;
     * onResume then rebuilds the grid for the new title while it is still hidden behind the text.
     */
    private void playQianbi(int time, String detail, String title, int qianbiid, int houbiid, int zhengtiid) {
        showBorder(time, detail);
        Title = title;
        mIdShengmu.setBackground(getResources().getDrawable(R.drawable.bg_gray));
        mIdDanyunmu.setBackground(getResources().getDrawable(R.drawable.bg_gray));
        mIdFuyunmu.setBackground(getResources().getDrawable(R.drawable.bg_gray));
        mIdQianbi.setBackground(getResources().getDrawable(qianbiid));
        mIdHoubi.setBackground(getResources().getDrawable(houbiid));
        mIdZhengti.setBackground(getResources().getDrawable(zhengtiid));
        onResume();
    }

    /**
     * First-row counterpart of playQianbi; the three detail strings are joined before display, so
     * "声母，声母就是韵母前的辅音。" + "\n\n" + "它与韵母一起…" gives two paragraphs with a blank line between them.
     * time goes unchanged to showBorder.
     */
    private void play(int time, String detail1, String detail2, String detail3, String title, int shengmuid, int danyunid, int fuyunid) {
        showBorder(time, detail1 + detail2 + detail3);
        Title = title;
        mIdShengmu.setBackground(getResources().getDrawable(shengmuid));
        mIdDanyunmu.setBackground(getResources().getDrawable(danyunid));
        mIdFuyunmu.setBackground(getResources().getDrawable(fuyunid));
        mIdQianbi.setBackground(getResources().getDrawable(R.drawable.bg_gray));
        mIdHoubi.setBackground(getResources().getDrawable(R.drawable.bg_gray));
        mIdZhengti.setBackground(getResources().getDrawable(R.drawable.bg_gray));
        onResume();
    }

    /**
     * The activity itself is the listener for the six category buttons, the detail text and the
     * voice button; onClick tells them apart by view id.
     */
    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdShengmu = findViewById(R.id.id_shengmu);
        mIdDanyunmu = findViewById(R.id.id_danyunmu);
        mIdFuyunmu = findViewById(R.id.id_fuyunmu);
        mIdQianbi = findViewById(R.id.id_qianbi);
        mIdHoubi = findViewById(R.id.id_houbi);
        mIdZhengti = findViewById(R.id.id_zhengti);
        mIdDetail = findViewById(R.id.id_detail);
        mIdGridview = findViewById(R.id.id_gridview);
        mIdVoice = findViewById(R.id.id_voice);
        mIdShengmu.setOnClickListener(this);
        mIdDanyunmu.setOnClickListener(this);
        mIdFuyunmu.setOnClickListener(this);
        mIdQianbi.setOnClickListener(this);
        mIdHoubi.setOnClickListener(this);
        mIdZhengti.setOnClickListener(this);
        mIdDetail.setOnClickListener(this);
        mIdVoice.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Ad gating applies to 声母, 单韵母, 复韵母 and 整体认读音节; the two nasal-final buttons always go
        // straight to their content.
        switch (v.getId()) {
            case R.id.id_shengmu:
                // one time in four, a non-member sees an ad before the content
                int n = (int) (Math.random() * 4) + 1;
                // When ADSDK.mIsGDT is true the draw is ignored and the content plays at once.
                if (ADSDK.mIsGDT) {
                    play(8000, "声母，声母就是韵母前的辅音。", "\n\n", "它与韵母一起，构成一个完整的音节", "声母", R.drawable.bg_pinyin, R.drawable.bg_gray, R.drawable.bg_gray);
                } else {
                    if (n == 1) {
                        YYSDK.toast(YYSDK.YToastEnum.warn, "您还不是会员，广告后马上回来！");
                        // The toast comes first; the ad is requested from the HandlerUtil callback
                        // given 1000, and play runs from the ad's finish listener whatever
                        // isFinish holds, so the content always follows the ad.
                        HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                            @Override
                            public void result(boolean isFinish) {
                                ADSDK.getInstance().showAD(PinYinActivity.this, false, new ADSDK.OnADFinishListener() {
                                    @Override
                                    public void result(boolean isFinish) {
                                        play(8000, "声母，声母就是韵母前的辅音。", "\n\n", "它与韵母一起，构成一个完整的音节", "声母", R.drawable.bg_pinyin, R.drawable.bg_gray, R.drawable.bg_gray);

                                    }
                                });
                            }
                        });
                    } else {
                        play(8000, "声母，声母就是韵母前的辅音。", "\n\n", "它与韵母一起，构成一个完整的音节", "声母", R.drawable.bg_pinyin, R.drawable.bg_gray, R.drawable.bg_gray);
                    }
                }

                break;
            case R.id.id_danyunmu:
                // Same one-in-four draw as above; 13000 is the time given to showBorder for this
                // longer text.
                int m = (int) (Math.random() * 4) + 1;
                if (ADSDK.mIsGDT) {
                    play(13000, "在汉语拼音中，除声母、声调以外的部分，统称为韵母。", "\n", "单韵母是由一个元音构成的韵母，又叫单元音韵母。", "单韵母", R.drawable.bg_gray, R.drawable.bg_pinyin, R.drawable.bg_gray);
                } else {
                    if (m == 1) {
                        YYSDK.toast(YYSDK.YToastEnum.warn, "您还不是会员，广告后马上回来！");
                        HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                            @Override
                            public void result(boolean isFinish) {
                                ADSDK.getInstance().showAD(PinYinActivity.this, false, new ADSDK.OnADFinishListener() {
                                    @Override
                                    public void result(boolean isFinish) {
                                        play(13000, "在汉语拼音中，除声母、声调以外的部分，统称为韵母。", "\n", "单韵母是由一个元音构成的韵母，又叫单元音韵母。", "单韵母", R.drawable.bg_gray, R.drawable.bg_pinyin, R.drawable.bg_gray);

                                    }
                                });
                            }
                        });
                    } else {
                        play(13000, "在汉语拼音中，除声母、声调以外的部分，统称为韵母。", "\n", "单韵母是由一个元音构成的韵母，又叫单元音韵母。", "单韵母", R.drawable.bg_gray, R.drawable.bg_pinyin, R.drawable.bg_gray);
                    }
                }
                break;
            case R.id.id_fuyunmu:
                // Same draw and gating as the two cases above, with 14000 for showBorder.
                int o = (int) (Math.random() * 4) + 1;
                if (ADSDK.mIsGDT) {
                    play(14000, "复韵母，是由两个或三个元音结合而成的韵母。", "\n\n", "这种复合元音并不是几个元音的简单相加，而是一种新的固定的音组。", "复韵母", R.drawable.bg_gray, R.drawable.bg_gray, R.drawable.bg_pinyin);
                } else {
                    if (o == 1) {
                        YYSDK.toast(YYSDK.YToastEnum.warn, "您还不是会员，广告后马上回来！");
                        HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                            @Override
                            public void result(boolean isFinish) {
                                ADSDK.getInstance().showAD(PinYinActivity.this, false, new ADSDK.OnADFinishListener() {
                                    @Override
                                    public void result(boolean isFinish) {
                                        play(14000, "复韵母，是由两个或三个元音结合而成的韵母。", "\n\n", "这种复合元音并不是几个元音的简单相加，而是一种新的固定的音组。", "复韵母", R.drawable.bg_gray, R.drawable.bg_gray, R.drawable.bg_pinyin);
                                    }
                                });
                            }
                        });
                    } else {
                        play(14000, "复韵母，是由两个或三个元音结合而成的韵母。", "\n\n", "这种复合元音并不是几个元音的简单相加，而是一种新的固定的音组。", "复韵母", R.drawable.bg_gray, R.drawable.bg_gray, R.drawable.bg_pinyin);
                    }
                }
                break;
            case R.id.id_zhengti:
                // Same gating, but this category lives in the second row, so playQianbi is used
                // and the highlight goes on mIdZhengti via the third drawable.
                int p = (int) (Math.random() * 4) + 1;
                if (ADSDK.mIsGDT) {
                    playQianbi(20000, "整体认读音节一般是指，添加一个韵母后，读音仍和声母一样；或者添加一个声母后，读音仍和韵母一样的音节（yuan比较特殊）；\n\n也就是指不用拼读，可以直接认读的音节。", "整体认读音节", R.drawable.bg_gray, R.drawable.bg_gray, R.drawable.bg_pinyin);
                } else {
                    if (p == 1) {
                        YYSDK.toast(YYSDK.YToastEnum.warn, "您还不是会员，广告后马上回来！");
                        HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                            @Override
                            public void result(boolean isFinish) {
                                ADSDK.getInstance().showAD(PinYinActivity.this, false, new ADSDK.OnADFinishListener() {
                                    @Override
                                    public void result(boolean isFinish) {
                                        playQianbi(20000, "整体认读音节一般是指，添加一个韵母后，读音仍和声母一样；或者添加一个声母后，读音仍和韵母一样的音节（yuan比较特殊）；\n\n也就是指不用拼读，可以直接认读的音节。", "整体认读音节", R.drawable.bg_gray, R.drawable.bg_gray, R.drawable.bg_pinyin);
                                    }
                                });
                            }
                        });
                    } else {
                        playQianbi(20000, "整体认读音节一般是指，添加一个韵母后，读音仍和声母一样；或者添加一个声母后，读音仍和韵母一样的音节（yuan比较特殊）；\n\n也就是指不用拼读，可以直接认读的音节。", "整体认读音节", R.drawable.bg_gray, R.drawable.bg_gray, R.drawable.bg_pinyin);
                    }
                }
                break;
            case R.id.id_qianbi:
                // Passing R.drawable.bg_pinyin first highlights mIdQianbi and greys the other two
                // second-row buttons.
                playQianbi(20000, "鼻韵母是指带有鼻辅音的韵母，它的特点是，\n\n发音时以元音为主，元音清晰响亮，鼻辅音重在做出发音状态，但发音不太明显。\n\n前鼻韵母指的是鼻韵母中以“n”为韵尾的韵母", "前鼻韵母", R.drawable.bg_pinyin, R.drawable.bg_gray, R.drawable.bg_gray);
                break;
            case R.id.id_houbi:
                // The shortest text here, so 6000 is given to showBorder instead of 20000.
                playQianbi(6000, "后鼻韵母指的是，以舌根浊鼻音“ng”为韵尾的韵母。", "后鼻韵母", R.drawable.bg_gray, R.drawable.bg_pinyin, R.drawable.bg_gray);
                break;
            case R.id.id_detail:
                // Skips the explanation: the text goes, the grid and voice button appear and
                // speech stops. The HandlerUtil callback of showBorder is left pending and later
                // sets the same visibilities, so nothing changes on screen when it fires.
                mIdDetail.setVisibility(View.GONE);
                mIdGridview.setVisibility(View.VISIBLE);
                mIdVoice.setVisibility(View.VISIBLE);
                TTSUtil.stop();
                break;
            case R.id.id_voice:
                PlayVoice();
                break;
            default:
                break;


        }
    }

    /**
     * Stops other audio and clears mHandler first, so tapping again restarts the sequence from the
     * first clip instead of overlapping, and any dialog repeats queued by showModel are dropped
     * too. 声母 uses one clip through MediaUtils.startOne; every other category queues one Runnable
     * per clip at i * 1500 ms.
     */
    private void PlayVoice() {
        MediaUtils.pause();
        TTSUtil.stop();
        mHandler.removeCallbacksAndMessages(null);
        mIdDetail.setVisibility(View.GONE);
        mIdGridview.setVisibility(View.VISIBLE);
        if (Title.equals("声母")) {
            MediaUtils.startOne(this, R.raw.shengmu);
        } else if (Title.equals("单韵母")) {
            // Clip order follows the grid order built in onResume; the sixth clip, R.raw.v, is
            // also the one showTime plays for Num 6, the ü cell.
            final List<Integer> voiceList = new ArrayList<>();
            voiceList.add(R.raw.a);
            voiceList.add(R.raw.o);
            voiceList.add(R.raw.e);
            voiceList.add(R.raw.i);
            voiceList.add(R.raw.u);
            voiceList.add(R.raw.v);
            // Offsets are relative to this call: six clips start at 0, 1500, 3000, 4500, 6000 and
            // 7500 ms. A clip still sounding when the next run fires is cut off, since that run
            // releases the player.
            for (int i = 0; i < voiceList.size(); i++) {
                final int finalI = i;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Each scheduled run creates a new player rather than reusing the previous
                        // one, which it releases.
                        if (music != null) {
                            music.release();
                        }
                        music = MediaPlayer.create(PinYinActivity.this, voiceList.get(finalI));
                        music.start();
                    }
                }, i * 1500);
            }
        } else if (Title.equals("复韵母")) {
            // Nine clips, so the last one starts at 8 * 1500 = 12000 ms after the tap.
            final List<Integer> voiceList = new ArrayList<>();
            voiceList.add(R.raw.ai);
            voiceList.add(R.raw.ei);
            voiceList.add(R.raw.ui);
            voiceList.add(R.raw.ao);
            voiceList.add(R.raw.ou);
            voiceList.add(R.raw.iu);
            voiceList.add(R.raw.ie);
            voiceList.add(R.raw.ve);
            voiceList.add(R.raw.er);
            for (int i = 0; i < voiceList.size(); i++) {
                final int finalI = i;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (music != null) {
                            music.release();
                        }
                        music = MediaPlayer.create(PinYinActivity.this, voiceList.get(finalI));
                        music.start();
                    }
                }, i * 1500);
            }
        } else if (Title.equals("前鼻韵母")) {
            // Five clips in grid order; R.raw.vn matches the fifth cell and Num 5 in showTime.
            final List<Integer> voiceList = new ArrayList<>();
            voiceList.add(R.raw.an);
            voiceList.add(R.raw.en);
            voiceList.add(R.raw.in);
            voiceList.add(R.raw.un);
            voiceList.add(R.raw.vn);
            for (int i = 0; i < voiceList.size(); i++) {
                final int finalI = i;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (music != null) {
                            music.release();
                        }
                        music = MediaPlayer.create(PinYinActivity.this, voiceList.get(finalI));
                        music.start();
                    }
                }, i * 1500);
            }
        } else if (Title.equals("后鼻韵母")) {
            // Four clips, the last queued at 4500 ms.
            final List<Integer> voiceList = new ArrayList<>();
            voiceList.add(R.raw.ang);
            voiceList.add(R.raw.eng);
            voiceList.add(R.raw.ing);
            voiceList.add(R.raw.ong);
            for (int i = 0; i < voiceList.size(); i++) {
                final int finalI = i;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (music != null) {
                            music.release();
                        }
                        music = MediaPlayer.create(PinYinActivity.this, voiceList.get(finalI));
                        music.start();
                    }
                }, i * 1500);
            }
        } else if (Title.equals("整体认读音节")) {
            // The raw names carry a "1" suffix; showTime uses the same resources for this
            // category, so both paths play the same recordings.
            final List<Integer> voiceList = new ArrayList<>();
            voiceList.add(R.raw.zhi1);
            voiceList.add(R.raw.chi1);
            voiceList.add(R.raw.shi1);
            voiceList.add(R.raw.ri1);
            voiceList.add(R.raw.zi1);
            voiceList.add(R.raw.ci1);
            voiceList.add(R.raw.si1);
            voiceList.add(R.raw.yi1);
            voiceList.add(R.raw.wu1);
            voiceList.add(R.raw.yu1);
            voiceList.add(R.raw.ye1);
            voiceList.add(R.raw.yue1);
            voiceList.add(R.raw.yuan1);
            voiceList.add(R.raw.yin1);
            voiceList.add(R.raw.yun1);
            voiceList.add(R.raw.ying1);
            for (int i = 0; i < voiceList.size(); i++) {
                final int finalI = i;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (music != null) {
                            music.release();
                        }
                        music = MediaPlayer.create(PinYinActivity.this, voiceList.get(finalI));
                        music.start();
                    }
                }, i * 1500);
            }
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap; id_close is its only exit and it
     * also stops MediaUtils and cancels queued repeats before dismissing. showTime runs once
     * before show so the tapped item appears straight away.
     */
    private void showDialog() {
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_shengmu, null, false);
        final AlertDialog dialog = (new AlertDialog.Builder(this)).setView(v).create();
        dialog.setCancelable(false);
        final ImageView id_close = v.findViewById(R.id.id_close);
        final ImageView id_img = v.findViewById(R.id.id_img);
        final View id_up = v.findViewById(R.id.id_up);
        final View id_next = v.findViewById(R.id.id_next);
        showTime(id_img);
        id_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaUtils.stop();
                mHandler.removeCallbacksAndMessages(null);
                dialog.dismiss();
            }
        });
        id_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Num may drop to 0 here; showTime then resets it to 1 and speaks a message
                // without calling showModel, so the picture stays and that item's queued repeats
                // keep playing.
                Num--;
                showTime(id_img);
            }
        });
        id_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Past the end the same happens in reverse: for 单韵母, Num 7 becomes 6 again and
                // only the spoken message follows.
                Num++;
                showTime(id_img);
            }
        });
        dialog.show();
    }

    /**
     * Maps the pair (Title, Num) to a picture and a clip through showModel. Outside the valid
     * range only Num is corrected and a message spoken, so the shown image does not change; for
     * example in 后鼻韵母, Num 5 is set back to 4 and "这已经是最后一个后鼻韵母了" is spoken.
     */
    private void showTime(ImageView id_img) {
        if (Title.equals("声母")) {
            if (Num == 1) {
                showModel(id_img, R.drawable.b, R.raw.b);
            } else if (Num == 2) {
                showModel(id_img, R.drawable.p, R.raw.p);
            } else if (Num == 3) {
                showModel(id_img, R.drawable.m, R.raw.m);
            } else if (Num == 4) {
                showModel(id_img, R.drawable.f, R.raw.f);
            } else if (Num == 5) {
                showModel(id_img, R.drawable.d, R.raw.d);
            } else if (Num == 6) {
                showModel(id_img, R.drawable.t, R.raw.t);
            } else if (Num == 7) {
                showModel(id_img, R.drawable.n, R.raw.n);
            } else if (Num == 8) {
                showModel(id_img, R.drawable.l, R.raw.l);
            } else if (Num == 9) {
                showModel(id_img, R.drawable.g, R.raw.g);
            } else if (Num == 10) {
                showModel(id_img, R.drawable.k, R.raw.k);
            } else if (Num == 11) {
                showModel(id_img, R.drawable.h, R.raw.h);
            } else if (Num == 12) {
                showModel(id_img, R.drawable.j, R.raw.j);
            } else if (Num == 13) {
                showModel(id_img, R.drawable.q, R.raw.q);
            } else if (Num == 14) {
                showModel(id_img, R.drawable.x, R.raw.x);
            } else if (Num == 15) {
                showModel(id_img, R.drawable.zh, R.raw.zh);
            } else if (Num == 16) {
                showModel(id_img, R.drawable.ch, R.raw.ch);
            } else if (Num == 17) {
                showModel(id_img, R.drawable.sh, R.raw.sh);
            } else if (Num == 18) {
                showModel(id_img, R.drawable.r, R.raw.r);
            } else if (Num == 19) {
                showModel(id_img, R.drawable.z, R.raw.z);
            } else if (Num == 20) {
                showModel(id_img, R.drawable.c, R.raw.c);
            } else if (Num == 21) {
                showModel(id_img, R.drawable.s, R.raw.s);
            } else if (Num == 22) {
                showModel(id_img, R.drawable.y, R.raw.y);
            } else if (Num == 23) {
                showModel(id_img, R.drawable.w, R.raw.w);
            } else if (Num > 23) {
                Num = 23;
                TTSUtil.startNormal(PinYinActivity.this, "这已经是最后一个声母了");
            } else if (Num < 1) {
                Num = 1;
                TTSUtil.startNormal(PinYinActivity.this, "这是第一个声母");
            }

        } else if (Title.equals("单韵母")) {
            // Six steps for this category, matching the six grid cells and the six clips of
            // PlayVoice.
            if (Num == 1) {
                showModel(id_img, R.drawable.a, R.raw.a);
            } else if (Num == 2) {
                showModel(id_img, R.drawable.o, R.raw.o);
            } else if (Num == 3) {
                showModel(id_img, R.drawable.e, R.raw.e);
            } else if (Num == 4) {
                showModel(id_img, R.drawable.i, R.raw.i);
            } else if (Num == 5) {
                showModel(id_img, R.drawable.u, R.raw.u);
            } else if (Num == 6) {
                showModel(id_img, R.drawable.v, R.raw.v);
            } else if (Num > 6) {
                Num = 6;
                TTSUtil.startNormal(PinYinActivity.this, "这已经是最后一个单韵母了");
            } else if (Num < 1) {
                Num = 1;
                TTSUtil.startNormal(PinYinActivity.this, "这是第一个单韵母");
            }
        } else if (Title.equals("复韵母")) {
            if (Num == 1) {
                showModel(id_img, R.drawable.ai, R.raw.ai);
            } else if (Num == 2) {
                showModel(id_img, R.drawable.ei, R.raw.ei);
            } else if (Num == 3) {
                showModel(id_img, R.drawable.ui, R.raw.ui);
            } else if (Num == 4) {
                showModel(id_img, R.drawable.ao, R.raw.ao);
            } else if (Num == 5) {
                showModel(id_img, R.drawable.ou, R.raw.ou);
            } else if (Num == 6) {
                showModel(id_img, R.drawable.iu, R.raw.iu);
            } else if (Num == 7) {
                showModel(id_img, R.drawable.ie, R.raw.ie);
            } else if (Num == 8) {
                showModel(id_img, R.drawable.ve, R.raw.ve);
            } else if (Num == 9) {
                showModel(id_img, R.drawable.er, R.raw.er);
            } else if (Num > 9) {
                Num = 9;
                TTSUtil.startNormal(PinYinActivity.this, "这已经是最后一个复韵母了");
            } else if (Num < 1) {
                Num = 1;
                TTSUtil.startNormal(PinYinActivity.this, "这是第一个复韵母");
            }
        } else if (Title.equals("前鼻韵母")) {
            if (Num == 1) {
                showModel(id_img, R.drawable.an, R.raw.an);
            } else if (Num == 2) {
                showModel(id_img, R.drawable.en, R.raw.en);
            } else if (Num == 3) {
                showModel(id_img, R.drawable.in, R.raw.in);
            } else if (Num == 4) {
                showModel(id_img, R.drawable.un, R.raw.un);
            } else if (Num == 5) {
                showModel(id_img, R.drawable.vn, R.raw.vn);
            } else if (Num > 5) {
                Num = 5;
                TTSUtil.startNormal(PinYinActivity.this, "这已经是最后一个前鼻韵母了");
            } else if (Num < 1) {
                Num = 1;
                TTSUtil.startNormal(PinYinActivity.this, "这是第一个前鼻韵母");
            }
        } else if (Title.equals("后鼻韵母")) {
            if (Num == 1) {
                showModel(id_img, R.drawable.ang, R.raw.ang);
            } else if (Num == 2) {
                showModel(id_img, R.drawable.eng, R.raw.eng);
            } else if (Num == 3) {
                showModel(id_img, R.drawable.ing, R.raw.ing);
            } else if (Num == 4) {
                showModel(id_img, R.drawable.ong, R.raw.ong);
            } else if (Num > 4) {
                Num = 4;
                TTSUtil.startNormal(PinYinActivity.this, "这已经是最后一个后鼻韵母了");
            } else if (Num < 1) {
                Num = 1;
                TTSUtil.startNormal(PinYinActivity.this, "这是第一个后鼻韵母");
            }
        } else if (Title.equals("整体认读音节")) {
            // Drawables use the plain syllable name while clips use the "1"-suffixed resources
            // that PlayVoice also plays.
            if (Num == 1) {
                showModel(id_img, R.drawable.zhi, R.raw.zhi1);
            } else if (Num == 2) {
                showModel(id_img, R.drawable.chi, R.raw.chi1);
            } else if (Num == 3) {
                showModel(id_img, R.drawable.shi, R.raw.shi1);
            } else if (Num == 4) {
                showModel(id_img, R.drawable.ri, R.raw.ri1);
            } else if (Num == 5) {
                showModel(id_img, R.drawable.zi, R.raw.zi1);
            } else if (Num == 6) {
                showModel(id_img, R.drawable.ci, R.raw.ci1);
            } else if (Num == 7) {
                showModel(id_img, R.drawable.si, R.raw.si1);
            } else if (Num == 8) {
                showModel(id_img, R.drawable.yi, R.raw.yi1);
            } else if (Num == 9) {
                showModel(id_img, R.drawable.wu, R.raw.wu1);
            } else if (Num == 10) {
                showModel(id_img, R.drawable.yu, R.raw.yu1);
            } else if (Num == 11) {
                showModel(id_img, R.drawable.ye, R.raw.ye1);
            } else if (Num == 12) {
                showModel(id_img, R.drawable.yue, R.raw.yue1);
            } else if (Num == 13) {
                showModel(id_img, R.drawable.yuan, R.raw.yuan1);
            } else if (Num == 14) {
                showModel(id_img, R.drawable.yin, R.raw.yin1);
            } else if (Num == 15) {
                showModel(id_img, R.drawable.yun, R.raw.yun1);
            } else if (Num == 16) {
                showModel(id_img, R.drawable.ying, R.raw.ying1);
            } else if (Num > 16) {
                Num = 16;
                TTSUtil.startNormal(PinYinActivity.this, "这已经是最后一个整体认读音节了");
            } else if (Num < 1) {
                Num = 1;
                TTSUtil.startNormal(PinYinActivity.this, "这是第一个整体认读音节");
            }
        }
    }

    /**
     * Sets the picture, then plays its clip three times, posted at 1500, 3000 and 4500 ms.
     * HandlerUtil.stop first cancels any pending HandlerUtil timer, such as the one started by
     * showBorder, and the repeats of the item shown before are cancelled.
     */
    private void showModel(ImageView id_img, final int img, final int voice) {
        id_img.setImageResource(img);
        HandlerUtil.stop();
        // Clearing here also cancels a play-all sequence from PlayVoice that was still running
        // when the cell was tapped.
        mHandler.removeCallbacksAndMessages(null);
        // Loop values 1, 2 and 3 give the three offsets; there is no play at offset 0, so the
        // first sound comes 1500 ms after the picture.
        for (int i = 1; i < 4; i++) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MediaUtils.startOne(PinYinActivity.this, voice);
                }
            }, i * 1500);
        }
    }

    /**
     * Every category choice passes through here, so the grid and voice button stay hidden while
     * the explanation shows and speaks. The HandlerUtil callback given time restores them but does
     * not hide the text, so the text stays visible above the grid.
     */
    private void showBorder(int time, String detail) {
        mIdDetail.setVisibility(View.VISIBLE);
        mIdGridview.setVisibility(View.GONE);
        mIdVoice.setVisibility(View.GONE);
        mIdDetail.setText(detail);
        TTSUtil.startNormal(this, "。" + detail);
        HandlerUtil.start(time, new HandlerUtil.OnTimeResult() {
            @Override
            public void result(boolean isFinish) {
                mIdDetail.setVisibility(View.GONE);
                mIdGridview.setVisibility(View.VISIBLE);
                mIdVoice.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Serves the list handed in by onResume; getCount follows that list, and getView creates a
     * fresh row for each position.
     */
    private class MyAdapter extends BaseAdapter {
        List<PinYinVoice> pinYinVoiceList;

        public MyAdapter(List<PinYinVoice> pinYinVoiceList) {
            this.pinYinVoiceList = pinYinVoiceList;
        }


        @Override
        public int getCount() {
            return pinYinVoiceList.size();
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
            convertView = View.inflate(PinYinActivity.this, R.layout.item_pinyin, null);
            final PinYinVoice pinYinVoice = pinYinVoiceList.get(position);
            TextView id_title = convertView.findViewById(R.id.id_title);
            TextView id_word = convertView.findViewById(R.id.id_word);
            // This local Title only holds the item's pinyin text and hides the activity's Title
            // field within getView; the field itself is not changed.
            String Title = pinYinVoice.getTitle();
            String Word = pinYinVoice.getWord();
            id_title.setText(Title);
            id_word.setText(Word);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Num must be set before showDialog, since the dialog's first showTime call
                    // reads it to choose the picture and clip.
                    PinYinActivity.this.Num = pinYinVoice.getNum();
                    showDialog();
                }
            });
            return convertView;
        }
    }
}
