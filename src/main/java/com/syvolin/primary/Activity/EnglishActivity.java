/*
 * Shows one of two learning screens and switches between them through the title-bar menu: a
 * 26-letter grid with a spoken letter card and an alphabet song, or a grid of English words for
 * one grade. onResume is the single place that rebuilds the visible part from Grade, and the grade
 * picker, the empty-grade dialog and the download callback all call it again. In word mode it
 * reads the local word table, but when no download record exists or the newest one is three or
 * more days old it asks to fetch a word file: the first file listed under the storage path is
 * downloaded, parsed from JSON into the word table, and stamped with a new record before onResume
 * runs again. The letter card's position lives in Num, which grid clicks, the up and next buttons
 * and showLetter share, while mHandler holds the queued replays of a letter's sound.
 */
package com.syvolin.primary.Activity;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class EnglishActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Current selection from the grade menu; the first menu entry selects the letter screen, and
     * any other value is compared for equality with each stored word's grade.
     */
    private String Grade = "ABC字母歌";
    GridView mIdGridview1;
    TitleBarView mIdTitleBar;
    TextView mIdStart;
    TextView mIdStop;
    LinearLayout mIdPart1;
    /**
     * One-based letter position for the card, set from the tapped grid cell; up and next may push
     * it one step past either end, and showLetter pulls it back into 1 to 26.
     */
    private int Num;
    GridView mIdGridview2;
    RelativeLayout mIdPart2;
    /**
     * Filled by onResume with the stored words whose grade equals Grade, then handed to the word
     * grid's adapter.
     */
    private List<EnglishWordBean> wordList = new ArrayList<>();
    // Holds the letter card's pending repeats, so a new letter, closing the card or the screen can
    // drop them.
    private Handler mHandler = new Handler();

    /**
     * Wires the title bar: back stops playback before finishing, and the menu opens the grade
     * picker, whose choice drives the next onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english);

        initView();

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onBackClick(View view) {
                //停止播放
                MediaUtils.stop();
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                //选择年级
                choseGrade();

            }
        });

        // Nothing is playing when the screen opens, so only the start button is shown; onClick
        // keeps exactly one of the two visible afterwards.
        mIdStop.setVisibility(View.GONE);
    }


    /**
     * Runs both on the normal lifecycle and when called directly after a grade change, a confirmed
     * empty-grade dialog or a finished download, so it must rebuild everything it shows from the
     * current fields.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Grade.equals("ABC字母歌")) {
            //显示主节面：
            mIdPart1.setVisibility(View.VISIBLE);
            mIdPart2.setVisibility(View.GONE);
            showABC();
        } else {
            //显示单词：
            mIdPart1.setVisibility(View.GONE);
            mIdPart2.setVisibility(View.VISIBLE);

            // Reads the download records stored under the same tag that downFile writes after a
            // successful download; an empty list means no word file has been fetched yet.
            List<DayBean> dayBeanList = DayBeanSqlUtil.getInstance().searchList("英语单词");
            int length = dayBeanList.size();
            if (length == 0) {
                //申请存储、下载
                downDialog();
            } else {
                // Both values are cut to their first eight characters so AccountDay can parse them
                // as yyyyMMdd. The last record in the list is taken as the newest, so a record
                // from three calendar days ago gives days = 3 and asks for a new download.
                String day = TimeUtils.createID().substring(0, 8);
                String oldDay = dayBeanList.get(length - 1).time.substring(0, 8);
                double days = AccountDay(oldDay, day);
                //资源包下载已满3天，重新下载
                if ((int) days >= 3) {
                    downDialog();
                } else {
                    // A fresh list keeps the previous grade's words from mixing into this one.
                    wordList = new ArrayList<>();
                    List<EnglishWordBean> allList = EnglishWordBeanSqlUtil.getInstance().searchAll();
                    for (EnglishWordBean bean : allList) {
                        if (bean.getGrade().equals(Grade)) {
                            wordList.add(bean);
                        }
                    }

                    // No stored word matches this grade. Confirming switches to a fixed grade and
                    // reruns onResume; cancelling does nothing. The early return skips setAdapter,
                    // so the grid keeps whatever adapter it had before.
                    if (wordList.size() == 0) {
                        YYSDK.getInstance().showSure(this, "", "您不是会员，要学完前面单词才可解锁更多章节哦！提前解锁，请联系作者！", "取消", "确定", false, true, new OnConfirmListener() {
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
                        return;
                    }


                    MyAdapterE myAdapterE = new MyAdapterE(wordList);
                    mIdGridview2.setAdapter(myAdapterE);
                }
            }


        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the screen leaves the foreground, including when a dialog from
        // this activity takes over.
        MediaUtils.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any letter replays still queued so none of them runs after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }


    /**
     * Needs the layout set by setContentView; the fields it fills stay null until it runs.
     */
    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdGridview1 = findViewById(R.id.id_gridview1);
        mIdStop = findViewById(R.id.id_stop);
        mIdStart = findViewById(R.id.id_start);
        mIdPart1 = findViewById(R.id.id_part1);
        mIdGridview2 = findViewById(R.id.id_gridview2);
        mIdPart2 = findViewById(R.id.id_part2);

        mIdStop.setOnClickListener(this);
        mIdStart.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Starts the alphabet song and swaps the buttons, so the stop button is the only
            // control shown while it plays.
            case R.id.id_start:
                //开始播放
                MediaUtils.startOne(EnglishActivity.this, R.raw.abc);
                mIdStart.setVisibility(View.GONE);
                mIdStop.setVisibility(View.VISIBLE);
                break;
            case R.id.id_stop:
                //停止播放：
                MediaUtils.stop();
                mIdStart.setVisibility(View.VISIBLE);
                mIdStop.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Offers the letter screen plus eight grade names. Each grade name becomes Grade as it stands
     * and must equal the grade stored on the words for any to show. Audio is stopped before
     * onResume rebuilds the screen.
     */
    private void choseGrade() {
        String[] Name = {
                "ABC字母歌",
                "小学三年级上", "小学三年级下",
                "小学四年级上", "小学四年级下",
                "小学五年级上", "小学五年级下",
                "小学六年级上", "小学六年级下",
        };

        YYSDK.getInstance().showBottomListMenu(EnglishActivity.this, "各年级英语单词", Name, new OnSelectListener() {
            @Override
            public void onSelect(int position, String name) {
                Grade = name;
                mIdTitleBar.setTitle(Grade);
                MediaUtils.stop();
                onResume();
            }
        });

    }

    /**
     * Returns the whole number of days from beforeDay to afterDay. The millisecond difference is
     * divided by 86,400,000 in long arithmetic, which truncates before the cast to double, so two
     * dates three days apart give 259,200,000 / 86,400,000 = 3.0. A string that fails to parse
     * leaves its Date null, and setTime then throws.
     */
    private double AccountDay(String beforeDay, String afterDay) {
        //转为标准时间；
        SimpleDateFormat ft = new SimpleDateFormat("yyyyMMdd");

        Date date0 = null;
        try {
            date0 = ft.parse(beforeDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date date1 = null;
        try {
            date1 = ft.parse(afterDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        GregorianCalendar setDay = new GregorianCalendar();

        GregorianCalendar nowDay = new GregorianCalendar();

        setDay.setTime(date0);

        nowDay.setTime(date1);

        // The divisor 1000 * 3600 * 24 is computed in int, and 86,400,000 fits.
        return (double) ((nowDay.getTimeInMillis() - setDay.getTimeInMillis()) / (1000 * 3600 * 24));
    }

    /**
     * The third value of each entry is the one-based position that showLetter maps to an image and
     * a sound, so it must match the order of the branches there.
     */
    private void showABC() {
        List<PinYinVoice> eaList = new ArrayList<PinYinVoice>();
        eaList.add(new PinYinVoice("A", "a", 1));
        eaList.add(new PinYinVoice("B", "b", 2));
        eaList.add(new PinYinVoice("C", "c", 3));
        eaList.add(new PinYinVoice("D", "d", 4));
        eaList.add(new PinYinVoice("E", "e", 5));
        eaList.add(new PinYinVoice("F", "f", 6));
        eaList.add(new PinYinVoice("G", "g", 7));
        eaList.add(new PinYinVoice("H", "h", 8));
        eaList.add(new PinYinVoice("I", "i", 9));
        eaList.add(new PinYinVoice("J", "j", 10));
        eaList.add(new PinYinVoice("K", "k", 11));
        eaList.add(new PinYinVoice("L", "l", 12));
        eaList.add(new PinYinVoice("M", "m", 13));
        eaList.add(new PinYinVoice("N", "n", 14));
        eaList.add(new PinYinVoice("O", "o", 15));
        eaList.add(new PinYinVoice("P", "p", 16));
        eaList.add(new PinYinVoice("Q", "q", 17));
        eaList.add(new PinYinVoice("R", "r", 18));
        eaList.add(new PinYinVoice("S", "s", 19));
        eaList.add(new PinYinVoice("T", "t", 20));
        eaList.add(new PinYinVoice("U", "u", 21));
        eaList.add(new PinYinVoice("V", "v", 22));
        eaList.add(new PinYinVoice("W", "w", 23));
        eaList.add(new PinYinVoice("X", "x", 24));
        eaList.add(new PinYinVoice("Y", "y", 25));
        eaList.add(new PinYinVoice("Z", "z", 26));

        MyAdapter myAdapter = new MyAdapter(eaList);
        mIdGridview1.setAdapter(myAdapter);

    }

    /**
     * Letter grid adapter. Every cell is inflated fresh instead of reusing convertView, and a tap
     * stores that letter's number in Num before opening the card.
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
            View view = View.inflate(EnglishActivity.this, R.layout.item_pinyin, null);
            final PinYinVoice english = englishList.get(position);
            TextView id_title = view.findViewById(R.id.id_title);
            TextView id_word = view.findViewById(R.id.id_word);

            final String title = english.getTitle();
            final String word = english.getWord();


            id_title.setText(title);
            id_word.setText(word);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Num is written before showDialog because showDialog calls showLetter at
                    // once, and showLetter reads Num.
                    Num = english.getNum();
                    showDialog();

                }
            });
            return view;
        }
    }

    /**
     * Builds the letter card around a single ImageView that showLetter redraws in place. Up and
     * next only change Num and redraw. The close button is the path that clears the queued replays
     * and stops audio before dismissing.
     */
    private void showDialog() {
        View view = LayoutInflater.from(EnglishActivity.this).inflate(R.layout.dialog_shengmu, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(EnglishActivity.this).setView(view).create();
        // With cancelling turned off, back and outside taps cannot close the card, so closing
        // always goes through the close button and its cleanup.
        dialog.setCancelable(false);
        ImageView id_close = view.findViewById(R.id.id_close);
        final ImageView img = view.findViewById(R.id.id_img);
        View id_up = view.findViewById(R.id.id_up);
        View id_next = view.findViewById(R.id.id_next);

        // Shows the tapped letter straight away, which also queues its three replays.
        showLetter(img);

        id_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandler.removeCallbacksAndMessages(null);
                MediaUtils.stop();
                dialog.dismiss();
            }
        });

        id_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Num may drop to 0 here; showLetter clamps it back to 1.
                Num--;
                showLetter(img);
            }
        });

        id_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Num may reach 27 here; showLetter clamps it back to 26.
                Num++;
                showLetter(img);

            }
        });


        dialog.show();
    }

    /**
     * Chooses the image and sound for Num from 1 to 26. Outside that range it clamps Num and
     * speaks a notice, leaving the image untouched. For example, next on Z makes Num 27, this
     * branch sets it back to 26, speaks the notice, and Z stays on the card.
     */
    private void showLetter(ImageView img) {
        if (Num == 1) {
            showModel(img, R.drawable.a, R.raw.aa);
        } else if (Num == 2) {
            showModel(img, R.drawable.b, R.raw.bb);
        } else if (Num == 3) {
            showModel(img, R.drawable.c, R.raw.cc);
        } else if (Num == 4) {
            showModel(img, R.drawable.d, R.raw.ddd);
        } else if (Num == 5) {
            showModel(img, R.drawable.e, R.raw.ee);
        } else if (Num == 6) {
            showModel(img, R.drawable.f, R.raw.ff);
        } else if (Num == 7) {
            showModel(img, R.drawable.g, R.raw.gg);
        } else if (Num == 8) {
            showModel(img, R.drawable.h, R.raw.hh);
        } else if (Num == 9) {
            showModel(img, R.drawable.i, R.raw.ii);
        } else if (Num == 10) {
            showModel(img, R.drawable.j, R.raw.jj);
        } else if (Num == 11) {
            showModel(img, R.drawable.k, R.raw.kk);
        } else if (Num == 12) {
            showModel(img, R.drawable.l, R.raw.ll);
        } else if (Num == 13) {
            showModel(img, R.drawable.m, R.raw.mm);
        } else if (Num == 14) {
            showModel(img, R.drawable.n, R.raw.nn);
        } else if (Num == 15) {
            showModel(img, R.drawable.o, R.raw.oo);
        } else if (Num == 16) {
            showModel(img, R.drawable.p, R.raw.pp);
        } else if (Num == 17) {
            showModel(img, R.drawable.q, R.raw.qq);
        } else if (Num == 18) {
            showModel(img, R.drawable.r, R.raw.rr);
        } else if (Num == 19) {
            showModel(img, R.drawable.s, R.raw.ss);
        } else if (Num == 20) {
            showModel(img, R.drawable.t, R.raw.tt);
        } else if (Num == 21) {
            showModel(img, R.drawable.u, R.raw.uu);
        } else if (Num == 22) {
            showModel(img, R.drawable.v, R.raw.vv);
        } else if (Num == 23) {
            showModel(img, R.drawable.w, R.raw.ww);
        } else if (Num == 24) {
            showModel(img, R.drawable.x, R.raw.xx);
        } else if (Num == 25) {
            showModel(img, R.drawable.y, R.raw.yy);
        } else if (Num == 26) {
            showModel(img, R.drawable.z, R.raw.zz);

        } else if (Num > 26) {
            Num = 26;
            TTSUtil.startNormal(EnglishActivity.this, "这已经是最后一个字母了");
        } else if (Num < 1) {
            Num = 1;
            TTSUtil.startNormal(EnglishActivity.this, "这是第一个字母");
        }
    }

    /**
     * Replaces the picture, cancels the replays still queued for the letter shown before, and
     * queues three plays of raw. Because of that cancel, stepping quickly between letters never
     * leaves the old letter's sound queued.
     */
    private void showModel(ImageView img, int drawable, final int raw) {
        img.setImageResource(drawable);
        // The repeats still pending for the letter shown before are dropped
        mHandler.removeCallbacksAndMessages(null);
        //连续播放三次
        for (int i = 0; i < 3; i++) {
            // Delays of i * 1500 give plays at 0, 1500 and 3000 ms. raw is final so the posted
            // runnables can capture it.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MediaUtils.startOne(EnglishActivity.this, raw);
                }
            }, i * 1500);

        }
    }


    /**
     * Word grid adapter. Each cell shows only the English word at first. A tap fills in the
     * Chinese text and speaks the English slowly, then speaks the Chinese 1500 ms later.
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
            View view = View.inflate(EnglishActivity.this, R.layout.item_english2, null);
            EnglishWordBean englishBean = englishBeanList.get(position);
            TextView id_english = view.findViewById(R.id.id_english);
            final TextView id_chinese = view.findViewById(R.id.id_chinese);

            final String English = englishBean.getEnglish();
            final String Chinese = englishBean.getChinese();


            id_english.setText(English);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    id_chinese.setText(Chinese);
                    TTSUtil.startSlow(EnglishActivity.this, English);

                    // This delay is scheduled through HandlerUtil, not mHandler, so clearing
                    // mHandler's callbacks does not cancel it. The finish flag passed to result is
                    // not read.
                    HandlerUtil.start(1500, new HandlerUtil.OnTimeResult() {
                        @Override
                        public void result(boolean finish) {
                            TTSUtil.startNormal(EnglishActivity.this, Chinese);

                        }
                    });
                }
            });

            return view;
        }

    }

    /**
     * Confirming starts the listing under the word-file path. Cancelling leaves the screen as it
     * is, and since no new record is written, the next onResume asks again.
     */
    private void downDialog() {
        YYSDK.getInstance().showSure(this, "资源包更新需要申请存储权限，是否申请？", "", "取消", "确定", true, true, new OnConfirmListener() {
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
     * The listing result is handed to runOnUiThread before any toast or download starts. When
     * several files are listed, only the first is downloaded. An empty list shows a warning, and a
     * failed search shows an error and speaks a hint about the network.
     */
    private void searchList(YYOSSSDK.FileEnum type, String path) {
        YYOSSSDK.getInstance().searchList(type, path, new YYOSSSDK.OnOssSearchListener() {
            @Override
            public void result(final boolean success, String message, final List<YYOSSSDK.FileBean> fileBeanList) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // success is checked before fileBeanList is read, so the list is only
                        // touched when the search reports success.
                        if (success) {
                            if (fileBeanList.size() == 0) {
                                YYSDK.toast(YYSDK.YToastEnum.warn, "当前没有查询到数据");
                            } else {
                                YYOSSSDK.FileBean fileBean = fileBeanList.get(0);
                                String url = fileBean.getUrl();
                                String fileName = fileBean.getFileName();
                                downFile(fileName, url);
                            }
                        } else {
                            YYSDK.toast(YYSDK.YToastEnum.err, "搜索失败");
                            TTSUtil.startNormal(EnglishActivity.this,"请检查网络是否连接");
                        }
                    }
                });
            }

        });
    }

    private void downFile(String name, String url) {
        // The file is saved under the name reported by the listing, in the app's own external
        // files folder.
        String folder = getExternalFilesDir(null).getAbsolutePath();

        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new FileCallBack(folder, name) {
                    @Override
                    public void onError(Call call, Exception e) {
                        YYSDK.toast(YYSDK.YToastEnum.err, "下载错误！");
                    }

                    @Override
                    public void inProgress(float progress, long total) {

                    }

                    @Override
                    public void onResponse(File response) {
                        String json = readFile(response.getAbsolutePath());
                        // Parses the whole file as a JSON list of word objects, which are added to
                        // the word table in one call.
                        List<EnglishWordBean> englishWordBeanList = new ArrayGson().fromJsonList(json, EnglishWordBean.class);
                        EnglishWordBeanSqlUtil.getInstance().addList(englishWordBeanList);

                        String time = TimeUtils.createID();
                        DayBean dayBean = new DayBean(null, time, "英语单词");
                        DayBeanSqlUtil.getInstance().add(dayBean);

                        onResume();
                    }
                });
    }

    /**
     * Returns the file's lines joined with no separator, which keeps JSON intact because line
     * breaks there are only whitespace between tokens. A missing file gives an empty string, a
     * read error gives null, and bytes are decoded with the platform default charset.
     */
    public static String readFile(String path) {

        StringBuilder fileContents = new StringBuilder();
        File fileInfo = new File(path);

        if (fileInfo.exists()) {
            try {
                FileInputStream fis = new FileInputStream(fileInfo);
                BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
                String line;

                while ((line = reader.readLine()) != null) {
                    fileContents.append(line);

                }
                reader.close();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return fileContents.toString();
    }
}
