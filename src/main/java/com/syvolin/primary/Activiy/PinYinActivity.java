/*
 * Runs a pinyin study screen with six sections, each chosen by one of six image buttons. The
 * String Title names the current section, and every step reads it: onResume fills the grid from
 * it, PlayVoice picks the clips for the voice button from it, and showTime maps it together with
 * the index Num to a picture and a clip. Choosing a section first shows and speaks its definition
 * text, and only after a fixed delay does showBorder bring back the grid and the voice button.
 * Tapping a grid cell sets Num and opens a dialog whose arrows step Num and replay the entry three
 * times through showModel.
 */
package com.syvolin.primary.Activiy;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvolin.primary.Bean.PinYinVoice;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.HandlerUtil;
import com.syvolin.primary.Utils.MediaUtils;
import com.syvolin.primary.Utils.TTSUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class PinYinActivity extends AppCompatActivity {

    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_shengmu)
    ImageView mIdShengmu;
    @Bind(R.id.id_danyunmu)
    ImageView mIdDanyunmu;
    @Bind(R.id.id_fuyunmu)
    ImageView mIdFuyunmu;
    @Bind(R.id.id_qianbi)
    ImageView mIdQianbi;
    @Bind(R.id.id_houbi)
    ImageView mIdHoubi;
    @Bind(R.id.id_zhengti)
    ImageView mIdZhengti;
    /**
     * Section key that onResume, PlayVoice and showTime compare against the six section strings,
     * and only onViewClicked changes it. It starts as the first section, so the first onResume
     * fills the grid with that list's 23 entries.
     */
    private String Title = "声母";
    @Bind(R.id.id_detail)
    TextView mIdDetail;
    @Bind(R.id.id_gridview)
    GridView mIdGridview;
    @Bind(R.id.id_voice)
    RelativeLayout mIdVoice;
    /**
     * Every scheduled clip in PlayVoice releases the player before it and takes this field, so it
     * only ever holds the most recently created player.
     */
    private MediaPlayer music;
    /**
     * Posts PlayVoice's clips, so a new run and onDestroy can remove the ones still pending.
     */
    private Handler voiceHandler = new Handler();
    /**
     * Posts the dialog's repeats, so a new entry, closing the dialog and onDestroy can remove the
     * ones still pending.
     */
    private Handler handler = new Handler();
    /**
     * One-based position of the entry shown in the dialog, matching the num each PinYinVoice
     * carries in onResume. A grid tap sets it, the dialog's arrows move it by one, and showTime
     * pulls it back into 1 to the section's size when it leaves that range. It keeps its value
     * when the section changes, and the next grid tap sets it again.
     */
    private int Num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinyin);
        // ButterKnife.bind must follow setContentView, since the binder finds each view in the
        // layout just set, and every field access below depends on it.
        ButterKnife.bind(this);

        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // SYSTEM_UI_FLAG_IMMERSIVE keeps the navigation bar hidden after the user touches the
        // screen, until they swipe in from the edge. With HIDE_NAVIGATION alone, any touch brings
        // the bar back.
        int flag = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        //隐藏导航栏，沉浸模式
        attributes.systemUiVisibility = flag;
        window.setAttributes(attributes);

        // The voice button and the grid stay hidden until the intro and the first definition have
        // run, or until the text is tapped.
        mIdVoice.setVisibility(View.GONE);

        // Only the back action does anything, and it finishes the activity. Menu and title taps
        // are ignored.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });

        mIdGridview.setVisibility(View.GONE);
        // At start the intro is spoken and shown at once. After 5500 ms showBorder replaces it
        // with the definition, and the grid and voice button appear when that second timer's
        // callback runs.
        TTSUtil.startNormal(PinYinActivity.this, "。拼音学习。学好拼音，发音才更准确哦。");
        mIdDetail.setText("拼音学习,学好拼音，发音才更准确哦。");
        HandlerUtil.start(5500, new HandlerUtil.OnTimeResult() {
            @Override
            public void result(boolean interrupted) {
                // The 15000 passed here is how long, in ms, the definition stays before the grid
                // is shown.
                showBorder(15000, "拼音就是拼读音节的过程。\n\n按照普通话音节的构成规律，把声母、介母、韵母急速连续拼合，并加上声调而构成的一个语言音节。");
            }
        });
    }

    /**
     * Rebuilds the grid's adapter for the current Title. onViewClicked also calls it directly
     * right after changing Title, which is how a section switch repopulates the grid. Each list
     * numbers its entries from 1 in display order, and showTime matches Num against those numbers,
     * so the order here and the branches in showTime must stay in step.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A Title matching none of the six strings would leave the previous adapter in place. In
        // this class Title only ever takes these six values.
        if (Title.equals("声母")) {
            List<PinYinVoice> pinYinVoiceList = new ArrayList<>();
            // Each entry holds the letters, a character and the number a click copies into Num.
            // For example, a tap on the b cell opens the dialog at Num 1, which showTime maps to
            // the b picture and clip.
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
            // Six entries, numbered 1 to 6, matching showTime's six cases and PlayVoice's six
            // clips for this Title.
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
            pinYinVoiceList.add(new PinYinVoice("ie", "椰", 7));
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
            // Sixteen entries. Their numbers 1 to 16 line up with showTime's cases and with the
            // order of PlayVoice's clip list for this Title.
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

    /**
     * Supplies one cell per PinYinVoice to the grid and turns a cell tap into the dialog for that
     * entry.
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

        /**
         * getItem and getItemId return placeholders. Cell taps do not need them, because each
         * listener keeps the PinYinVoice captured in getView.
         */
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
            // A new cell is inflated on every call and convertView is not reused, so each call
            // also attaches a fresh listener bound to this position's entry.
            View view = View.inflate(PinYinActivity.this, R.layout.item_pinyin, null);
            final PinYinVoice pinYinVoice = pinYinVoiceList.get(position);
            TextView title = view.findViewById(R.id.id_title);
            TextView word = view.findViewById(R.id.id_word);
            String t = pinYinVoice.getTitle();
            String w = pinYinVoice.getWord();
            int num = pinYinVoice.getNum();
            title.setText(t);
            word.setText(w);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Num must be set before showDialog, since showDialog calls showTime at once
                    // and showTime reads Num to choose the picture and sound.
                    Num = pinYinVoice.getNum();
                    showDialog();
                }
            });
            return view;
        }
    }

    /**
     * Each of the three utilities used for speech, timed text and clips is stopped here, when the
     * screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        TTSUtil.stop();
        HandlerUtil.stop();
        MediaUtils.stop();
    }

    /**
     * Removes the clips and repeats still pending and releases the last clip's player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        voiceHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        // music is non-null only after a PlayVoice run has started a clip. Setting it to null
        // after release keeps the reference from pointing at a released player.
        if (music != null) {
            music.release();
            music = null;
        }
    }

    /**
     * One handler serves eight views. Each of the six section buttons follows the same steps: show
     * and speak its definition through showBorder for a set time, store the section in Title, give
     * its own button the bg_pinyin background and the other five bg_gray, then call onResume so
     * the grid is rebuilt from the new Title. Title must be assigned before that onResume call, or
     * the grid would keep the old section.
     */
    @OnClick({R.id.id_shengmu, R.id.id_danyunmu, R.id.id_fuyunmu, R.id.id_qianbi, R.id.id_houbi, R.id.id_zhengti, R.id.id_detail, R.id.id_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_shengmu:
                // Display times in case order are 8000, 13000, 14000, 20000, 6000 and 20000 ms.
                // The text disappears and the grid returns when showBorder's callback for that
                // time runs.
                showBorder(8000, "声母，声母就是韵母前的辅音。\n\n它与韵母一起，构成一个完整的音节");
                Title = "声母";
                mIdShengmu.setBackground(getResources().getDrawable(R.drawable.bg_pinyin));
                mIdDanyunmu.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdFuyunmu.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdQianbi.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdHoubi.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdZhengti.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                onResume();
                break;
            case R.id.id_danyunmu:
                showBorder(13000, "在汉语拼音中，除声母、声调以外的部分，统称为韵母。\n单韵母是由一个元音构成的韵母，又叫单元音韵母。");
                Title = "单韵母";
                mIdShengmu.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdDanyunmu.setBackground(getResources().getDrawable(R.drawable.bg_pinyin));
                mIdFuyunmu.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdQianbi.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdHoubi.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdZhengti.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                onResume();
                break;
            case R.id.id_fuyunmu:
                showBorder(14000, "复韵母，是由两个或三个元音结合而成的韵母。\n\n这种复合元音并不是几个元音的简单相加，而是一种新的固定的音组。");
                Title = "复韵母";
                mIdShengmu.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdDanyunmu.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdFuyunmu.setBackground(getResources().getDrawable(R.drawable.bg_pinyin));
                mIdQianbi.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdHoubi.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdZhengti.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                onResume();
                break;
            case R.id.id_qianbi:
                showBorder(20000, "鼻韵母是指带有鼻辅音的韵母，它的特点是，\n\n发音时以元音为主，元音清晰响亮，鼻辅音重在做出发音状态，但发音不太明显。\n\n前鼻韵母指的是鼻韵母中以“n”为韵尾的韵母");
                Title = "前鼻韵母";
                mIdShengmu.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdDanyunmu.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdFuyunmu.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdQianbi.setBackground(getResources().getDrawable(R.drawable.bg_pinyin));
                mIdHoubi.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdZhengti.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                onResume();
                break;
            case R.id.id_houbi:
                showBorder(6000, "后鼻韵母指的是，以舌根浊鼻音“ng”为韵尾的韵母。");
                Title = "后鼻韵母";
                mIdShengmu.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdDanyunmu.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdFuyunmu.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdQianbi.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdHoubi.setBackground(getResources().getDrawable(R.drawable.bg_pinyin));
                mIdZhengti.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                onResume();
                break;
            case R.id.id_zhengti:
                showBorder(20000, "整体认读音节一般是指，添加一个韵母后，读音仍和声母一样；或者添加一个声母后，读音仍和韵母一样的音节（yuan比较特殊）；\n\n也就是指不用拼读，可以直接认读的音节。");
                Title = "整体认读音节";
                mIdShengmu.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdDanyunmu.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdFuyunmu.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdQianbi.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdHoubi.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdZhengti.setBackground(getResources().getDrawable(R.drawable.bg_pinyin));
                onResume();
                break;
            // Tapping the text ends the definition early: the grid and voice button appear and
            // speech stops. Title is unchanged, so the grid already holds the section's entries.
            case R.id.id_detail:
                mIdDetail.setVisibility(View.GONE);
                mIdGridview.setVisibility(View.VISIBLE);
                mIdVoice.setVisibility(View.VISIBLE);
                TTSUtil.stop();
                break;
            case R.id.id_voice:
                PlayVoice();
                break;
        }
    }

    /**
     * Plays the current section's sounds in order. It first silences MediaUtils, speech and any
     * clips still queued from an earlier tap, so a second tap starts the sequence over instead of
     * queueing a second copy. It then switches the view from text to grid.
     */
    private void PlayVoice() {
        MediaUtils.pause();
        TTSUtil.stop();
        // The clips still pending from the run before are dropped
        voiceHandler.removeCallbacksAndMessages(null);
        mIdDetail.setVisibility(View.GONE);
        mIdGridview.setVisibility(View.VISIBLE);
        // The first section plays the single raw resource shengmu through MediaUtils instead of
        // queueing clips, so music and voiceHandler are not used for it.
        if (Title.equals("声母")) {
            MediaUtils.startOne(PinYinActivity.this, R.raw.shengmu);
        } else if (Title.equals("单韵母")) {
            final List<Integer> voiceList = new ArrayList<>();
            voiceList.add(R.raw.a);
            voiceList.add(R.raw.o);
            voiceList.add(R.raw.e);
            voiceList.add(R.raw.i);
            voiceList.add(R.raw.u);
            voiceList.add(R.raw.v);
            // Clip i starts 1500 * i ms after the tap. For the six single finals that is 0, 1500,
            // 3000, 4500, 6000 and 7500 ms. Each clip gets its own MediaPlayer, and the one
            // before it is released.
            for (int i = 0; i < voiceList.size(); i++) {
                final int finalI = i;
                voiceHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Because the previous player is released here, a clip longer than 1500 ms
                        // is cut off when the next one starts.
                        if (music != null) music.release();
                        music = MediaPlayer.create(PinYinActivity.this, voiceList.get(finalI));
                        music.start();
                    }
                }, 1500 * i);
            }
        } else if (Title.equals("复韵母")) {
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
            // Nine finals, so the clips start from 0 to 12000 ms, with the last one 8 × 1500 ms
            // after the tap.
            for (int i = 0; i < voiceList.size(); i++) {
                final int finalI = i;
                voiceHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (music != null) music.release();
                        music = MediaPlayer.create(PinYinActivity.this, voiceList.get(finalI));
                        music.start();
                    }
                }, 1500 * i);
            }
        } else if (Title.equals("前鼻韵母")) {
            final List<Integer> voiceList = new ArrayList<>();
            voiceList.add(R.raw.an);
            voiceList.add(R.raw.en);
            voiceList.add(R.raw.in);
            voiceList.add(R.raw.un);
            voiceList.add(R.raw.vn);
            // Five clips, starting at 0, 1500, 3000, 4500 and 6000 ms.
            for (int i = 0; i < voiceList.size(); i++) {
                final int finalI = i;
                voiceHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (music != null) music.release();
                        music = MediaPlayer.create(PinYinActivity.this, voiceList.get(finalI));
                        music.start();
                    }
                }, 1500 * i);
            }
        } else if (Title.equals("后鼻韵母")) {
            final List<Integer> voiceList = new ArrayList<>();
            voiceList.add(R.raw.ang);
            voiceList.add(R.raw.eng);
            voiceList.add(R.raw.ing);
            voiceList.add(R.raw.ong);
            // Four clips, and the last starts at 4500 ms.
            for (int i = 0; i < voiceList.size(); i++) {
                final int finalI = i;
                voiceHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (music != null) music.release();
                        music = MediaPlayer.create(PinYinActivity.this, voiceList.get(finalI));
                        music.start();
                    }
                }, 1500 * i);
            }
        } else if (Title.equals("整体认读音节")) {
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

            // Sixteen clips, the last starting at 15 × 1500 = 22500 ms. A new tap on the voice
            // button within that time drops the rest.
            for (int i = 0; i < voiceList.size(); i++) {
                final int finalI = i;
                voiceHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (music != null) music.release();
                        music = MediaPlayer.create(PinYinActivity.this, voiceList.get(finalI));
                        music.start();
                    }
                }, 1500 * i);
            }

        }

    }

    /**
     * Opens the entry picker over the grid. setCancelable(false) means the back key and outside
     * taps do not close it, so the close button's handler is the only place that dismisses it.
     * showTime runs before show(), which queues the current entry's three plays before the dialog
     * is visible.
     */
    private void showDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_shengmu, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        dialog.setCancelable(false);
        ImageView mIdClose = view.findViewById(R.id.id_close);
        final ImageView mIdImg = view.findViewById(R.id.id_img);
        View mIdUp = view.findViewById(R.id.id_up);
        View mIdNext = view.findViewById(R.id.id_next);
        showTime(mIdImg);
        mIdClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the queued repeats before dismissing keeps the entry's sound from being
                // started again after the dialog is gone. MediaUtils playback is stopped as well.
                handler.removeCallbacksAndMessages(null);
                MediaUtils.stop();
                dialog.dismiss();
            }
        });
        mIdUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Up and next move Num one step and let showTime clamp it. For example, in a
                // four-entry section at Num 4, next makes Num 5; showTime finds 5 > 4, sets Num
                // back to 4 and speaks that this is the last one, leaving the current picture up
                // and its pending repeats running.
                Num--;
                showTime(mIdImg);
            }
        });
        mIdNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Num++;
                showTime(mIdImg);
            }
        });
        dialog.show();
    }

    /**
     * Maps Title and Num to one picture and clip and hands them to showModel. Within each section,
     * Num from 1 to the section's size selects an entry. Above that, Num is set to the size; below
     * 1, it is set to 1. In both cases a spoken message plays instead of the picture changing.
     * Nothing happens if Title matches no section.
     */
    private void showTime(final ImageView image) {
        if (Title.equals("声母")) {
            if (Num == 1) {
                showModel(image,R.drawable.b,R.raw.b);
            } else if (Num == 2) {
                showModel(image,R.drawable.p,R.raw.p);
            } else if (Num == 3) {
                showModel(image,R.drawable.m,R.raw.m);
            } else if (Num == 4) {
                showModel(image,R.drawable.f,R.raw.f);
            } else if (Num == 5) {
                showModel(image,R.drawable.d,R.raw.d);
            } else if (Num == 6) {
                showModel(image,R.drawable.t,R.raw.t);
            } else if (Num == 7) {
                showModel(image,R.drawable.n,R.raw.n);
            } else if (Num == 8) {
                showModel(image,R.drawable.l,R.raw.l);
            } else if (Num == 9) {
                showModel(image,R.drawable.g,R.raw.g);
            } else if (Num == 10) {
                showModel(image,R.drawable.k,R.raw.k);
            } else if (Num == 11) {
                showModel(image,R.drawable.h,R.raw.h);
            } else if (Num == 12) {
                showModel(image,R.drawable.j,R.raw.j);
            } else if (Num == 13) {
                showModel(image,R.drawable.q,R.raw.q);
            } else if (Num == 14) {
                showModel(image,R.drawable.x,R.raw.x);
            } else if (Num == 15) {
                showModel(image,R.drawable.zh,R.raw.zh);
            } else if (Num == 16) {
                showModel(image,R.drawable.ch,R.raw.ch);
            } else if (Num == 17) {
                showModel(image,R.drawable.sh,R.raw.sh);
            } else if (Num == 18) {
                showModel(image,R.drawable.r,R.raw.r);
            } else if (Num == 19) {
                showModel(image,R.drawable.z,R.raw.z);
            } else if (Num == 20) {
                showModel(image,R.drawable.c,R.raw.c);
            } else if (Num == 21) {
                showModel(image,R.drawable.s,R.raw.s);
            } else if (Num == 22) {
                showModel(image,R.drawable.y,R.raw.y);
            } else if (Num == 23) {
                showModel(image,R.drawable.w,R.raw.w);
            } else if (Num > 23) {
                Num = 23;
                TTSUtil.startNormal(PinYinActivity.this, "这已经是最后一个声母了");
            } else if (Num < 1) {
                Num = 1;
                TTSUtil.startNormal(PinYinActivity.this, "这是第一个声母");
            }
        } else if (Title.equals("单韵母")) {
            if (Num == 1) {
                showModel(image,R.drawable.a,R.raw.a);
            } else if (Num == 2) {
                showModel(image,R.drawable.o,R.raw.o);
            } else if (Num == 3) {
                showModel(image,R.drawable.e,R.raw.e);
            } else if (Num == 4) {
                showModel(image,R.drawable.i,R.raw.i);
            } else if (Num == 5) {
                showModel(image,R.drawable.u,R.raw.u);
            } else if (Num == 6) {
                showModel(image,R.drawable.v,R.raw.v);
            } else if (Num > 6) {
                Num = 6;
                TTSUtil.startNormal(PinYinActivity.this, "这已经是最后一个单韵母了");
            } else if (Num < 1) {
                Num = 1;
                TTSUtil.startNormal(PinYinActivity.this, "这是第一个单韵母");
            }
        } else if (Title.equals("复韵母")) {
            if (Num == 1) {
                showModel(image,R.drawable.ai,R.raw.ai);
            } else if (Num == 2) {
                showModel(image,R.drawable.ei,R.raw.ei);
            } else if (Num == 3) {
                showModel(image,R.drawable.ui,R.raw.ui);
            } else if (Num == 4) {
                showModel(image,R.drawable.ao,R.raw.ao);
            } else if (Num == 5) {
                showModel(image,R.drawable.ou,R.raw.ou);
            } else if (Num == 6) {
                showModel(image,R.drawable.iu,R.raw.iu);
            } else if (Num == 7) {
                showModel(image,R.drawable.ie,R.raw.ie);
            } else if (Num == 8) {
                showModel(image,R.drawable.ve,R.raw.ve);
            } else if (Num == 9) {
                showModel(image,R.drawable.er,R.raw.er);
            } else if (Num > 9) {
                Num = 9;
                TTSUtil.startNormal(PinYinActivity.this, "这已经是最后一个复韵母了");
            } else if (Num < 1) {
                Num = 1;
                TTSUtil.startNormal(PinYinActivity.this, "这是第一个复韵母");
            }
        } else if (Title.equals("前鼻韵母")) {
            if (Num == 1) {
                showModel(image,R.drawable.an,R.raw.an);
            } else if (Num == 2) {
                showModel(image,R.drawable.en,R.raw.en);
            } else if (Num == 3) {
                showModel(image,R.drawable.in,R.raw.in);
            } else if (Num == 4) {
                showModel(image,R.drawable.un,R.raw.un);
            } else if (Num == 5) {
                showModel(image,R.drawable.vn,R.raw.vn);
            } else if (Num > 5) {
                Num = 5;
                TTSUtil.startNormal(PinYinActivity.this, "这已经是最后一个前鼻韵母了");
            } else if (Num < 1) {
                Num = 1;
                TTSUtil.startNormal(PinYinActivity.this, "这是第一个前鼻韵母");
            }
        } else if (Title.equals("后鼻韵母")) {
            if (Num == 1) {
                showModel(image,R.drawable.ang,R.raw.ang);
            } else if (Num == 2) {
                showModel(image,R.drawable.eng,R.raw.eng);
            } else if (Num == 3) {
                showModel(image,R.drawable.ing,R.raw.ing);
            } else if (Num == 4) {
                showModel(image,R.drawable.ong,R.raw.ong);
            } else if (Num > 4) {
                Num = 4;
                TTSUtil.startNormal(PinYinActivity.this, "这已经是最后一个后鼻韵母了");
            } else if (Num < 1) {
                Num = 1;
                TTSUtil.startNormal(PinYinActivity.this, "这是第一个后鼻韵母");
            }
        } else if (Title.equals("整体认读音节")) {
            // This section's clips are the resources ending in 1, the same ones PlayVoice queues
            // for it.
            if (Num == 1) {
                showModel(image,R.drawable.zhi,R.raw.zhi1);
            } else if (Num == 2) {
                showModel(image,R.drawable.chi,R.raw.chi1);
            } else if (Num == 3) {
                showModel(image,R.drawable.shi,R.raw.shi1);
            } else if (Num == 4) {
                showModel(image,R.drawable.ri,R.raw.ri1);
            } else if (Num == 5) {
                showModel(image,R.drawable.zi,R.raw.zi1);
            } else if (Num == 6) {
                showModel(image,R.drawable.ci,R.raw.ci1);
            } else if (Num == 7) {
                showModel(image,R.drawable.si,R.raw.si1);
            } else if (Num == 8) {
                showModel(image,R.drawable.yi,R.raw.yi1);
            } else if (Num == 9) {
                showModel(image,R.drawable.wu,R.raw.wu1);
            } else if (Num == 10) {
                showModel(image,R.drawable.yu,R.raw.yu1);
            } else if (Num == 11) {
                showModel(image,R.drawable.ye,R.raw.ye1);
            } else if (Num == 12) {
                showModel(image,R.drawable.yue,R.raw.yue1);
            } else if (Num == 13) {
                showModel(image,R.drawable.yuan,R.raw.yuan1);
            } else if (Num == 14) {
                showModel(image,R.drawable.yin,R.raw.yin1);
            } else if (Num == 15) {
                showModel(image,R.drawable.yun,R.raw.yun1);
            } else if (Num == 16) {
                showModel(image,R.drawable.ying,R.raw.ying1);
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
     * Shows the picture at once and plays the clip three times through MediaUtils, at 1500, 3000
     * and 4500 ms (1500 × i for i = 1 to 3). Clearing handler first keeps an earlier entry's
     * remaining plays from mixing with this one's when the arrows are tapped quickly.
     */
    private void showModel(final ImageView image, final int img,final int voice) {
        image.setImageResource(img);
        HandlerUtil.stop();
        // The repeats still pending for the entry shown before are removed.
        handler.removeCallbacksAndMessages(null);
        for (int i=1;i<4;i++){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MediaUtils.startOne(PinYinActivity.this, voice);
                }
            },1500*i);
        }
    }

    /**
     * Switches the screen to text mode for time ms: the definition is shown and spoken, the grid
     * and voice button are hidden, and a HandlerUtil callback later restores them. The leading 。
     * passed to speech matches the one in onCreate's intro. The callback ignores its interrupted
     * argument, so it restores the grid whenever it is called.
     */
    private void showBorder(int time, String detail) {
        mIdDetail.setVisibility(View.VISIBLE);
        mIdGridview.setVisibility(View.GONE);
        mIdVoice.setVisibility(View.GONE);
        mIdDetail.setText(detail);
        TTSUtil.startNormal(PinYinActivity.this, "。" + detail);
        HandlerUtil.start(time, new HandlerUtil.OnTimeResult() {
            @Override
            public void result(boolean interrupted) {
                // Hiding the text and showing the grid here mirrors the detail tap in
                // onViewClicked, but without stopping speech.
                mIdDetail.setVisibility(View.GONE);
                mIdGridview.setVisibility(View.VISIBLE);
                mIdVoice.setVisibility(View.VISIBLE);
            }
        });
    }
}
