/*
 * Runs an English screen with two modes picked from the title-bar menu: a 26-letter alphabet grid
 * with a song player, and a word grid for one grade term. onResume rebuilds the visible mode from
 * Grade, and it is called again directly after a menu choice, after a finished download, and from
 * the no-words dialog. A letter tap sets the shared index Num and opens a dialog that steps
 * through letters, showing a picture and replaying the sound through handler. Words come from a
 * local database. When no sync record exists, or the last one is three or more days old, the user
 * is offered a download of a JSON word list, which is stored with a new sync record before the
 * screen reloads.
 */
package com.syvolin.primary.Activiy;

import android.os.Bundle;
import android.os.Environment;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvolin.primary.ArrayGson;
import com.syvolin.primary.Bean.PinYinVoice;
import com.syvolin.primary.Bean.Sql.DayBean;
import com.syvolin.primary.Bean.Sql.DayBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.EnglishWordBean;
import com.syvolin.primary.Bean.Sql.EnglishWordBeanSqlUtil;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.HandlerUtil;
import com.syvolin.primary.Utils.MediaUtils;
import com.syvolin.primary.Utils.TTSUtil;
import com.syvolin.primary.Utils.TimeUtils;
import com.youyi.yyosssdklibrary.SDK.YYOSSSDK;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import okhttp3.Call;

public class EnglishActivity extends AppCompatActivity {

    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_gridview1)
    GridView mIdGridview1;
    @Bind(R.id.id_start)
    TextView mIdStart;
    @Bind(R.id.id_stop)
    TextView mIdStop;
    @Bind(R.id.id_part1)
    LinearLayout mIdPart1;
    @Bind(R.id.id_gridview2)
    GridView mIdGridview2;
    @Bind(R.id.id_part2)
    RelativeLayout mIdPart2;
    /**
     * The default alphabet entry makes onResume show the letter grid; any other value is matched
     * against EnglishWordBean.getType to pick the words.
     */
    private String Grade = "ABC字母歌";
    /**
     * Holds the words of the current grade and is rebuilt on each onResume pass that reads the
     * database.
     */
    private List<EnglishWordBean> wordList = new ArrayList<>();
    /**
     * Posts the letter's repeats, so a new letter, closing the dialog and onDestroy can remove the
     * ones still pending.
     */
    private Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english);
        // Must follow setContentView, because the binder looks up each bound view in the layout
        // just set.
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Hides the navigation bar; the immersive flag keeps it hidden until the user swipes in
        // from the screen edge.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(params);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                // Stops the song or letter sound before leaving, so it does not keep playing.
                MediaUtils.stop();
                EnglishActivity.this.finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {
                choseGrade();
            }
        });
        // Only the start button is shown at first; onViewClicked swaps the two buttons while the
        // song plays.
        mIdStop.setVisibility(View.GONE);


    }

    /**
     * Runs on every return to the screen and is also called directly after a grade change or a
     * download, so each pass rebuilds the visible part from Grade.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Grade.equals("ABC字母歌")) {
            mIdPart1.setVisibility(View.VISIBLE);
            mIdPart2.setVisibility(View.GONE);
            showABC();
        } else {
            mIdPart1.setVisibility(View.GONE);
            mIdPart2.setVisibility(View.VISIBLE);

            // Sync records tagged for the English word list; the code treats the last entry as the
            // most recent sync.
            List<DayBean> list = DayBeanSqlUtil.getInstance().searchList("英语单词");
            int length = list.size();

            // With no sync record, no words have been downloaded yet, so the download prompt is
            // shown instead of the grid.
            if (length == 0) {
                downDialog();
            } else {
                // Both day strings are cut to eight characters because AccountDay parses them with
                // the yyyyMMdd pattern.
                String nowDay = TimeUtils.createID().substring(0, 8);//当前时间
                int last = length - 1;
                String lastDay = list.get(last).time.substring(0, 8);//同步的最后一天
                double day = AccountDay(lastDay, nowDay);
                int d = (int) day;
                // Whole-day gap since the last sync. For example, a sync two days ago gives d = 2
                // and the stored words are shown, while a gap of 3 or more offers a new download
                // first.
                if (d >= 3) downDialog();
                else {

                    wordList = new ArrayList<>();
                    // Filters every stored word by its type, so only the selected grade's words
                    // reach the adapter.
                    List<EnglishWordBean> allList = EnglishWordBeanSqlUtil.getInstance().searchAll();
                    for (EnglishWordBean b : allList) {
                        if (b.getType().equals(Grade)) wordList.add(b);
                    }

                    // No stored words for this grade: confirming the dialog resets Grade to the
                    // first grade term and reruns onResume so that grade's words load.
                    if (wordList.size() == 0) {
                        YYSDK.getInstance().showSure(EnglishActivity.this, "", "您不是会员，要学完前面单词才可解锁更多章节哦！提前解锁，请联系作者！", "取消", "确定", false, true, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Grade = "小学三年级上";
                                mIdTitleBar.setTitle(Grade);
                                onResume();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        });
                    } else {
                        // A new adapter on each pass replaces whatever the grid showed for the
                        // previous grade.
                        MyAdapterE adapter = new MyAdapterE(wordList);
                        mIdGridview2.setAdapter(adapter);
                    }
                }


            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback whenever the screen leaves the foreground.
        MediaUtils.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The letter's repeats still pending would play after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Serves both buttons of the alphabet part: start plays R.raw.abc and puts stop in its place,
     * and stop halts playback and restores start, so exactly one of the two is visible at a time.
     */
    @OnClick({R.id.id_start, R.id.id_stop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_start:
                MediaUtils.startOne(EnglishActivity.this, R.raw.abc);
                mIdStart.setVisibility(View.GONE);
                mIdStop.setVisibility(View.VISIBLE);
                break;
            case R.id.id_stop:
                MediaUtils.stop();
                mIdStart.setVisibility(View.VISIBLE);
                mIdStop.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Offers the alphabet entry plus eight grade terms. The chosen text becomes both the title and
     * Grade, so each grade entry must equal the type stored with its words, and onResume then
     * reloads the screen for it.
     */
    private void choseGrade() {
        String[] grades = {"ABC字母歌", "小学三年级上", "小学三年级下", "小学四年级上", "小学四年级下", "小学五年级上", "小学五年级下", "小学六年级上", "小学六年级下"};
        YYSDK.getInstance().showBottomListMenu(EnglishActivity.this, "各年级英语单词", grades, new OnSelectListener() {
            @Override
            public void onSelect(int position, String item) {
                Grade = item;
                mIdTitleBar.setTitle(item);
                MediaUtils.stop();
                onResume();
            }
        });
    }


    /**
     * Returns the whole days from sTime1 to sTime2. Both strings are parsed as yyyyMMdd dates at
     * midnight, and the millisecond difference is divided by 86,400,000 with the fraction dropped.
     * So dates one day apart give 1.0, and a later first date gives a negative count.
     */
    private double AccountDay(String sTime1, String sTime2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date date1 = null, date2 = null;
        try {
            date1 = sdf.parse(sTime1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            date2 = sdf.parse(sTime2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        GregorianCalendar cal1 = new GregorianCalendar();
        GregorianCalendar cal2 = new GregorianCalendar();
        cal1.setTime(date1);
        cal2.setTime(date2);
        long l = (cal2.getTimeInMillis() - cal1.getTimeInMillis()) / (1000 * 60 * 60 * 24);
        double days = l;
        return days;
    }

    /**
     * Builds the 26 letter cells, each carrying its position 1 to 26 as the number showTime maps
     * to a picture and sound; this local list shadows the wordList field, which stays untouched.
     */
    private void showABC() {
        List<PinYinVoice> wordList = new ArrayList<>();
        wordList.add(new PinYinVoice("A", "a", 1));
        wordList.add(new PinYinVoice("B", "b", 2));
        wordList.add(new PinYinVoice("C", "c", 3));
        wordList.add(new PinYinVoice("D", "d", 4));
        wordList.add(new PinYinVoice("E", "e", 5));
        wordList.add(new PinYinVoice("F", "f", 6));
        wordList.add(new PinYinVoice("G", "g", 7));
        wordList.add(new PinYinVoice("H", "h", 8));
        wordList.add(new PinYinVoice("I", "i", 9));
        wordList.add(new PinYinVoice("J", "j", 10));
        wordList.add(new PinYinVoice("K", "k", 11));
        wordList.add(new PinYinVoice("L", "l", 12));
        wordList.add(new PinYinVoice("M", "m", 13));
        wordList.add(new PinYinVoice("N", "n", 14));
        wordList.add(new PinYinVoice("O", "o", 15));
        wordList.add(new PinYinVoice("P", "p", 16));
        wordList.add(new PinYinVoice("Q", "q", 17));
        wordList.add(new PinYinVoice("R", "r", 18));
        wordList.add(new PinYinVoice("S", "s", 19));
        wordList.add(new PinYinVoice("T", "t", 20));
        wordList.add(new PinYinVoice("U", "u", 21));
        wordList.add(new PinYinVoice("V", "v", 22));
        wordList.add(new PinYinVoice("W", "w", 23));
        wordList.add(new PinYinVoice("X", "x", 24));
        wordList.add(new PinYinVoice("Y", "y", 25));
        wordList.add(new PinYinVoice("Z", "z", 26));
        MyAdapter adapter = new MyAdapter(wordList);
        mIdGridview1.setAdapter(adapter);

    }

    /**
     * Index of the letter shown in the dialog, 1 for A through 26 for Z. A grid tap sets it, the
     * dialog's previous and next buttons step it, and showTime pulls it back into range.
     */
    private int Num;

    /**
     * The grid uses getCount and getView here; each cell's tap records the letter's number and
     * opens the letter dialog.
     */
    private class MyAdapter extends BaseAdapter {
        List<PinYinVoice> englishList;

        public MyAdapter(List<PinYinVoice> englishList) {
            this.englishList = englishList;
        }

        @Override
        public int getCount() {
            return englishList.size();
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
            // Inflates a fresh cell on every call instead of reusing convertView, so each cell
            // gets its own click listener bound to its letter.
            convertView = View.inflate(EnglishActivity.this, R.layout.item_pinyin, null);
            final PinYinVoice english = englishList.get(position);
            TextView id_title = convertView.findViewById(R.id.id_title);
            TextView id_word = convertView.findViewById(R.id.id_word);
            String title = english.getTitle();
            String word = english.getWord();
            english.getNum();
            id_title.setText(title);
            id_word.setText(word);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the letter number before showDialog, which reads Num to pick the
                    // first picture and sound.
                    Num = english.getNum();
                    showDialog();
                }
            });
            return convertView;
        }
    }


    /**
     * Opens a dialog for the letter at Num. Previous and next move Num by one and redraw through
     * showTime, and the close button clears pending repeats and stops sound before dismissing.
     */
    private void showDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_shengmu, null, false);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(
                view).create();
        // Back presses and outside taps do not close it, so closing goes through the close button
        // and its cleanup.
        dialog.setCancelable(false);
        ImageView id_close = view.findViewById(R.id.id_close);
        final ImageView id_img = view.findViewById(R.id.id_img);
        View id_up = view.findViewById(R.id.id_up);
        View id_next = view.findViewById(R.id.id_next);
        showTime(id_img);

        id_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handler.removeCallbacksAndMessages(null);
                MediaUtils.stop();
                dialog.dismiss();
            }
        });

        id_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // May drop below 1; showTime then resets it to 1 and speaks a notice instead of
                // changing the picture.
                Num--;
                showTime(id_img);
            }
        });
        id_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // May pass 26; showTime then resets it to 26 and speaks a notice, leaving Z on
                // screen.
                Num++;
                showTime(id_img);
            }
        });
        dialog.show();
    }

    /**
     * Maps Num to that letter's picture and sound. An out-of-range value is reset to the nearest
     * end and announced by speech, which leaves the previous picture and its pending repeats in
     * place. For example, Num 26 plus next gives 27, which resets to 26 and speaks the last-letter
     * notice while Z stays shown.
     */
    private void showTime(ImageView id_img) {
        if (Num == 1) showModel(id_img, R.drawable.a, R.raw.aa);
        else if (Num == 2) showModel(id_img, R.drawable.b, R.raw.bb);
        else if (Num == 3) showModel(id_img, R.drawable.c, R.raw.cc);
        else if (Num == 4) showModel(id_img, R.drawable.d, R.raw.ddd);
        else if (Num == 5) showModel(id_img, R.drawable.e, R.raw.ee);
        else if (Num == 6) showModel(id_img, R.drawable.f, R.raw.ff);
        else if (Num == 7) showModel(id_img, R.drawable.g, R.raw.gg);
        else if (Num == 8) showModel(id_img, R.drawable.h, R.raw.hh);
        else if (Num == 9) showModel(id_img, R.drawable.i, R.raw.ii);
        else if (Num == 10) showModel(id_img, R.drawable.j, R.raw.jj);
        else if (Num == 11) showModel(id_img, R.drawable.k, R.raw.kk);
        else if (Num == 12) showModel(id_img, R.drawable.l, R.raw.ll);
        else if (Num == 13) showModel(id_img, R.drawable.m, R.raw.mm);
        else if (Num == 14) showModel(id_img, R.drawable.n, R.raw.nn);
        else if (Num == 15) showModel(id_img, R.drawable.o, R.raw.oo);
        else if (Num == 16) showModel(id_img, R.drawable.p, R.raw.pp);
        else if (Num == 17) showModel(id_img, R.drawable.q, R.raw.qq);
        else if (Num == 18) showModel(id_img, R.drawable.r, R.raw.rr);
        else if (Num == 19) showModel(id_img, R.drawable.s, R.raw.ss);
        else if (Num == 20) showModel(id_img, R.drawable.t, R.raw.tt);
        else if (Num == 21) showModel(id_img, R.drawable.u, R.raw.uu);
        else if (Num == 22) showModel(id_img, R.drawable.v, R.raw.vv);
        else if (Num == 23) showModel(id_img, R.drawable.w, R.raw.ww);
        else if (Num == 24) showModel(id_img, R.drawable.x, R.raw.xx);
        else if (Num == 25) showModel(id_img, R.drawable.y, R.raw.yy);
        else if (Num == 26) showModel(id_img, R.drawable.z, R.raw.zz);
        else if (Num > 26) {
            Num = 26;
            TTSUtil.startNormal(EnglishActivity.this, "这已经是最后一个字母了");
        } else if (Num < 1) {
            Num = 1;
            TTSUtil.startNormal(EnglishActivity.this, "这是第一个字母");
        }
    }

    /**
     * Plays the letter sound three times, at 0, 1500 and 3000 ms after the picture is set. The
     * repeats still pending for the letter shown before are removed first.
     */
    private void showModel(final ImageView id_img, final int img, final int voice) {
        id_img.setImageResource(img);
        handler.removeCallbacksAndMessages(null);
        for (int i = 0; i < 3; i++) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MediaUtils.startOne(EnglishActivity.this, voice);
                }
            }, i * 1500);
        }

    }

    /**
     * Each word cell shows only the English text. A tap fills in the Chinese meaning, speaks the
     * English slowly and then speaks the Chinese at normal speed.
     */
    private class MyAdapterE extends BaseAdapter {
        List<EnglishWordBean> englishBeanList;

        public MyAdapterE(List<EnglishWordBean> englishBeanList) {
            this.englishBeanList = englishBeanList;
        }

        @Override
        public int getCount() {
            return englishBeanList.size();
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
            // Inflated anew on each call, so a revealed meaning belongs to that cell instance only
            // and is gone when the grid builds the cell again.
            convertView = View.inflate(EnglishActivity.this, R.layout.item_english2, null);
            EnglishWordBean bean = englishBeanList.get(position);
            TextView chinese = convertView.findViewById(R.id.id_chinese);
            TextView english = convertView.findViewById(R.id.id_english);
            final String English = bean.getEnglish();
            final String Chinese = bean.getChinese();
            english.setText(English);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chinese.setText(Chinese);
                    TTSUtil.startSlow(EnglishActivity.this, English);
                    // The Chinese reading is queued 1500 ms after the slow English one through
                    // HandlerUtil; the callback's flag is not checked.
                    HandlerUtil.start(1500, new HandlerUtil.OnTimeResult() {
                        @Override
                        public void result(boolean istime) {
                            TTSUtil.startNormal(EnglishActivity.this, Chinese);
                        }
                    });
                }
            });

            return convertView;
        }
    }

    /**
     * Asks before fetching the word package. Only confirming starts the search for the remote file
     * keyed english_word; cancelling leaves the screen as it was.
     */
    private void downDialog() {
        YYSDK.getInstance().showSure(this, "资源包更新需要权限，是否申请？", "", "取消", "确定", true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                searchList(YYOSSSDK.FileEnum.File, "english_word");
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Searches the remote storage for files matching key. On success it takes the first match,
     * requests storage permission and downloads it. An empty result shows a warning toast, and a
     * failed search shows an error toast plus a spoken network hint.
     */
    private void searchList(YYOSSSDK.FileEnum type, String key) {
        YYOSSSDK.getInstance().searchList(type, key, new YYOSSSDK.OnOssSearchListener() {
            @Override
            public void result(boolean issuccess, final String msg, final List<YYOSSSDK.FileBean> fileBeanList) {
                // The result listener may run off the UI thread, so the toasts, speech and
                // permission request are moved onto it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (issuccess) {
                            if (fileBeanList.size() == 0)
                                YYSDK.toast(YYSDK.YToastEnum.warn, "当前没有查询到数据");
                            else {
                                // Only the first match is used; any further files found for the
                                // key are ignored.
                                final YYOSSSDK.FileBean fileBean = fileBeanList.get(0);
                                final String fileURl = fileBean.getUrl();
                                YYPerUtils.sd(new OnPerListener() {
                                    @Override
                                    public void result(boolean success, String msg) {
                                        if (success)
                                            downFile(fileBean.getFileName(), fileURl);
                                        else
                                            YYSDK.toast(YYSDK.YToastEnum.err, "需要申请存储权限！");
                                    }
                                });
                            }
                        } else {
                            YYSDK.toast(YYSDK.YToastEnum.err, "搜索失败");
                            TTSUtil.startNormal(EnglishActivity.this, "请检查网络是否连接");
                        }
                    }
                });


            }
        });
    }

    /**
     * Saves the file under an AAAA folder in external storage, then parses it as a JSON array of
     * EnglishWordBean and adds the words to the database. It then records a new sync entry stamped
     * with TimeUtils.createID and reruns onResume, which compares that entry's day prefix with
     * today.
     */
    private void downFile(String fileName, String fileUrl) {
        File file = new File(Environment.getExternalStorageDirectory() + "/AAAA");
        // mkdirs also creates any missing parent folders of the target directory.
        if (!file.exists()) file.mkdirs();
        OkHttpUtils.get()
                .url(fileUrl)
                .build()
                .execute(new FileCallBack(file.getAbsolutePath(), fileName) {
                    @Override
                    public void inProgress(float progress, long total) {
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        YYSDK.toast(YYSDK.YToastEnum.err, "下载错误！");
                    }

                    @Override
                    public void onResponse(File file) {
                        // The saved file is read back whole from its path, so the complete JSON
                        // text is held in memory before parsing.
                        String json = readFile(file.getAbsolutePath());
                        List<EnglishWordBean> list = new ArrayGson().fromJsonList(json, EnglishWordBean.class);
                        EnglishWordBeanSqlUtil.getInstance().addList(list);
                        String id = TimeUtils.createID();
                        DayBean bean = new DayBean(null, id, "英语单词");
                        // The sync record is added only after the words, so an exception while
                        // parsing or inserting above leaves the sync records unchanged.
                        DayBeanSqlUtil.getInstance().add(bean);
                        onResume();
                    }
                });

    }

    /**
     * Reads a text file line by line and joins the lines without separators, which keeps JSON
     * parseable because line breaks between JSON tokens are only whitespace. Returns null on a
     * read error and an empty result when the file does not exist.
     */
    public static String readFile(String jsonName) {
        StringBuilder result = new StringBuilder();
        File file = new File(jsonName);
        if (file.exists()) {
            try {
                FileInputStream fis = new FileInputStream(file);
                BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                String readLine = null;

                while ((readLine = br.readLine()) != null) {
                    result.append(readLine);
                }
                br.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        String json = result.toString();
        return json;
    }
}
