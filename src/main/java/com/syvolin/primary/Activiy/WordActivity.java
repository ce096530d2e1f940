/*
 * Shows a character-study screen that switches between three kinds of tables picked from the
 * title-bar menu: a built-in stroke table, a built-in radical table, and grade-and-term word lists
 * held in a local database. The Type field records the chosen table, and onResume redraws the
 * screen from it, so the menu, the download callback and the locked-chapter dialog all call
 * onResume directly to refresh. Grade lists come from a JSON file: searchList finds it through
 * YYOSSSDK, downFile fetches and imports it, and a DayBean row stamps the import time so the list
 * is fetched again once it is three or more days old. Tapping a row either speaks text through
 * TTSUtil or opens a stroke-order picture via showDialog.
 */
package com.syvolin.primary.Activiy;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syvolin.primary.ArrayGson;
import com.syvolin.primary.Bean.BiHuaBean;
import com.syvolin.primary.Bean.Sql.ChineseWordBean;
import com.syvolin.primary.Bean.Sql.ChineseWordBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.DayBean;
import com.syvolin.primary.Bean.Sql.DayBeanSqlUtil;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.StringToPinYin;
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

public class WordActivity extends AppCompatActivity {

    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_name)
    TextView mIdName;
    @Bind(R.id.id_nameview)
    RelativeLayout mIdNameview;
    @Bind(R.id.id_listview1)
    ListView mIdListview1;
    @Bind(R.id.id_part1)
    LinearLayout mIdPart1;
    @Bind(R.id.id_gridview)
    GridView mIdGridview;
    @Bind(R.id.id_part2)
    RelativeLayout mIdPart2;

    /**
     * Label of the table on screen. onResume and MyAdapter.getView compare it by exact string, so
     * it must be one of the menu labels. It starts at the stroke-table label, the first menu
     * entry.
     */
    private String Type = "常用笔画表";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word);
        // Binding must follow setContentView because ButterKnife looks the annotated views up in
        // the inflated layout; binding earlier would fail on the first required id.
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        // Requests immersive mode with the navigation bar hidden, applied through the window's
        // layout attributes.
        attr.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(attr);
        // A title tap does nothing, the menu button opens the table picker, and back closes the
        // activity.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                // Fourteen labels: the two built-in tables first, then twelve grade-and-term lists
                // whose text must equal the grade field of the downloaded words for onResume to
                // find them.
                String name[] = {"常用笔画表", "常用偏旁表", "一年级上册", "一年级下册", "二年级上册",
                        "二年级下册", "三年级上册", "三年级下册", "四年级上册",
                        "四年级下册", "五年级上册", "五年级下册", "六年级上册", "六年级下册"};

                YYSDK.getInstance().showBottomListMenu(WordActivity.this, "识字表", name, new OnSelectListener() {
                    @Override
                    public void onSelect(int which, String name) {
                        // The chosen label becomes both the title and Type. onResume is then
                        // called by hand, so the screen reloads without the activity being paused
                        // and resumed; the index argument is not used.
                        mIdTitleBar.setTitle(name);
                        Type = name;
                        onResume();
                    }
                });
            }

            @Override
            public void onBackClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both built-in tables share part1's list view and need no download. Every other label is
        // treated as a grade name and shown from the database in part2's grid.
        if (Type.equals("常用笔画表")) {
            mIdPart1.setVisibility(View.VISIBLE);
            mIdPart2.setVisibility(View.GONE);
            showBiHua();
        } else if (Type.equals("常用偏旁表")) {
            mIdPart1.setVisibility(View.VISIBLE);
            mIdPart2.setVisibility(View.GONE);
            showPianPang();
        } else {
            mIdPart1.setVisibility(View.GONE);
            mIdPart2.setVisibility(View.VISIBLE);
            // Import records are stored under the same key that downFile writes. If there are
            // none, the word list was never downloaded, so the user is asked to fetch it.
            List<DayBean> dayBeans = DayBeanSqlUtil.getInstance().searchList("识字表");
            if (dayBeans.size() == 0) {
                downDialog();
            } else {
                // Keeps only the first eight characters of each time stamp, which AccountDay
                // parses as yyyyMMdd. The last record in the returned list is taken as the import
                // date.
                String now = TimeUtils.createID().substring(0, 8);
                String before = dayBeans.get(dayBeans.size() - 1).getTime().substring(0, 8);
                double day = AccountDay(before, now);
                double actualDay = (int) day;
                // AccountDay returns whole days. For example, an import made two days earlier
                // gives 2 and uses the stored words, while one made three days earlier gives 3 and
                // prompts a new download.
                if (actualDay >= 3) {
                    downDialog();
                } else {
                    // Loads every stored word and keeps those whose grade equals Type exactly. A
                    // label that differs by any character from the downloaded grade value
                    // therefore yields an empty list.
                    List<ChineseWordBean> searchAll = ChineseWordBeanSqlUtil.getInstance().searchAll();
                    List<ChineseWordBean> use_search = new ArrayList<>();
                    for (ChineseWordBean chineseWordBean : searchAll) {
                        if (chineseWordBean.getGrade().equals(Type)) {
                            use_search.add(chineseWordBean);
                        }
                    }
                    // An empty grade is treated as locked. Confirming switches to the first
                    // grade-and-term list and redraws; cancelling leaves the grid as it was.
                    if (use_search.size() == 0) {
                        YYSDK.getInstance().showSure(this, "", "您不是会员，要学完本章才可解锁更多章节哦！提前解锁，请联系作者！", "取消", "确定", false, true, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // If that grade is also empty after the redraw, the same dialog is
                                // shown again.
                                Type = "一年级上册";
                                onResume();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        });
                    } else {
                        // The title shows the grade label, a colon and the word count. For
                        // example, a grade with 40 matching words reads as the label followed by
                        // ":40".
                        mIdTitleBar.setTitle(Type + ":" + use_search.size());
                        MyAdapterWord myAdapterWord = new MyAdapterWord(use_search);
                        mIdGridview.setAdapter(myAdapterWord);
                    }
                }
            }
        }
    }

    /**
     * Asks before downloading. Confirming starts a search for the word-list file by its fixed key;
     * cancelling leaves part2 empty, and the next onResume asks again.
     */
    private void downDialog() {
        YYSDK.getInstance().showSure(this, "本次下载资源包需要权限，是否申请？", "", "取消", "确定", true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                searchList(YYOSSSDK.FileEnum.File, "primary_chinese_word");
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 两个时间相隔天数
     *
     * @param dateTime1 时间
     * @param dateTime2 时间
     * @return day
     */
    private double AccountDay(String dateTime1, String dateTime2) {
        // Both strings are parsed in the default time zone, so each Date is local midnight of its
        // day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date date1;
        Date date2;
        try {
            date1 = sdf.parse(dateTime1);
        } catch (ParseException e) {
            e.printStackTrace();
            date1 = null;
        }
        try {
            date2 = sdf.parse(dateTime2);
        } catch (ParseException e) {
            e.printStackTrace();
            date2 = null;
        }
        GregorianCalendar cal1 = new GregorianCalendar();

        GregorianCalendar cal2 = new GregorianCalendar();

        cal1.setTime(date1);

        cal2.setTime(date2);
        // The millisecond gap is divided by 86,400,000 with truncation. A dateTime1 later than
        // dateTime2 gives a negative count, which onResume treats as a fresh import because it is
        // below 3.
        long dayCount = (cal2.getTimeInMillis() - cal1.getTimeInMillis()) / (1000 * 3600 * 24);//从间隔毫秒变成间隔天数

        return dayCount;

    }

    /**
     * Grid adapter for one grade's words. Each cell shows the word and its pinyin, and tapping the
     * cell reads the word aloud with TTSUtil.startSlow.
     */
    private class MyAdapterWord extends BaseAdapter {

        List<ChineseWordBean> wordBeanList;

        public MyAdapterWord(List<ChineseWordBean> wordBeanList) {
            this.wordBeanList = wordBeanList;
        }

        @Override
        public int getCount() {
            return wordBeanList.size();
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
            // A new cell is inflated for every position and convertView is not reused, so each
            // cell gets its own click listener bound to its own word.
            View v = View.inflate(WordActivity.this, R.layout.item_word, null);
            final ChineseWordBean wordBean = wordBeanList.get(position);
            TextView mId_pinyin = v.findViewById(R.id.id_pinyin);
            TextView mId_word = v.findViewById(R.id.id_word);
            final String word = wordBean.getWord();
            mId_word.setText(word);
            // Pinyin is computed only for a non-empty word; an empty or null word leaves the
            // pinyin view as the layout sets it.
            if (!TextUtils.isEmpty(word)) {
                String pinyin = StringToPinYin.toPinYin(word);
                mId_pinyin.setText(pinyin);
            }
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TTSUtil.startSlow(WordActivity.this, word);
                }
            });
            return v;
        }
    }

    /**
     * List adapter shared by the stroke and radical tables. How a row looks and reacts depends on
     * the value of Type when the row is built.
     */
    private class MyAdapter extends BaseAdapter {


        List<BiHuaBean> biHuaBeanList;

        public MyAdapter(List<BiHuaBean> biHuaBeanList) {
            this.biHuaBeanList = biHuaBeanList;
        }

        @Override
        public int getCount() {
            return biHuaBeanList.size();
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
            View v = View.inflate(WordActivity.this, R.layout.item_bihua, null);

            BiHuaBean biHuaBean = biHuaBeanList.get(position);
            TextView mId_bihua = v.findViewById(R.id.id_bihua);
            TextView mId_name = v.findViewById(R.id.id_name);
            TextView mId_word = v.findViewById(R.id.id_word);
            TextView id_line = v.findViewById(R.id.id_line);
            v.findViewById(R.id.id_nameview);
            final String biHuaBeanName = biHuaBean.getName();
            final String biHuaBeanWord = biHuaBean.getWord();
            String biHuaBeanBihua = biHuaBean.getBihua();
            // Besides filling the row, each call rewrites the activity's header text mIdName, so
            // the header follows the current table once any row is drawn. Radical rows hide the
            // divider line and speak the radical's name when tapped.
            if (Type.equals("常用偏旁表")) {
                mIdName.setText("偏旁");
                id_line.setVisibility(View.GONE);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TTSUtil.startNormal(WordActivity.this, biHuaBeanName);
                    }
                });
            } else {
                // The header is the stroke table's again after the radical table.
                mIdName.setText("笔画");
                // Stroke rows open the stroke-order dialog with the row's example character and
                // the stroke name.
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog(biHuaBeanWord, biHuaBeanName);

                    }
                });
            }
            mId_bihua.setText(biHuaBeanBihua);
            mId_name.setText(biHuaBeanName);
            mId_word.setText(biHuaBeanWord);
            return v;
        }
    }

    /**
     * Builds the fixed radical table. Each entry pairs a radical glyph with its name and example
     * characters, and the list goes to the shared list view; nothing is read from the database or
     * the network.
     */
    private void showPianPang() {
        List<BiHuaBean> biHuaBeanList = new ArrayList<>();
        biHuaBeanList.add(new BiHuaBean("刂", "立刀旁", "到、别、列"));
        biHuaBeanList.add(new BiHuaBean("亻", "单人旁", "你、他、们"));
        biHuaBeanList.add(new BiHuaBean("彳", "双人旁", "行、得、很"));
        biHuaBeanList.add(new BiHuaBean("冫", "两点水", "次、凉、冷"));
        biHuaBeanList.add(new BiHuaBean("氵", "三点水", "江、洞、活"));
        biHuaBeanList.add(new BiHuaBean(" 灬", "四点底", "杰、点、黑"));
        biHuaBeanList.add(new BiHuaBean("八", "八字头", "公、分、兮"));
        biHuaBeanList.add(new BiHuaBean("人", "人字头", "全、会、金"));
        biHuaBeanList.add(new BiHuaBean("厂", "厂字头", "厅、历、厚"));
        biHuaBeanList.add(new BiHuaBean("广", "广字头", "庄、店、席"));
        biHuaBeanList.add(new BiHuaBean("\u2e88", "斜刀头", "兔、鱼、角"));
        biHuaBeanList.add(new BiHuaBean("艹", "草盖头", "芋、芽、花"));
        biHuaBeanList.add(new BiHuaBean("\ue836", "竹字头", "笔、笑、第"));
        biHuaBeanList.add(new BiHuaBean("虍", "虎字头", "虚、虑、虞"));
        biHuaBeanList.add(new BiHuaBean("勹", "包子头", "包、句、勺"));
        biHuaBeanList.add(new BiHuaBean("亠", "京字头", "亭、高、亮"));
        biHuaBeanList.add(new BiHuaBean("宀", "宝盖头", "安、定、宁"));
        biHuaBeanList.add(new BiHuaBean("冖", "秃盖头", "写、冠、军"));
        biHuaBeanList.add(new BiHuaBean("穴", "穴宝盖", "空、穿、突"));
        biHuaBeanList.add(new BiHuaBean("讠", "言字旁", "说、话、课"));
        biHuaBeanList.add(new BiHuaBean(" 扌", "提手旁", "把、打、挂"));
        biHuaBeanList.add(new BiHuaBean(" 匚", "三匡栏", "区、匠、匣"));
        biHuaBeanList.add(new BiHuaBean("口", "口字旁", "叶、吃、吓"));
        biHuaBeanList.add(new BiHuaBean("囗 ", "国字框", "回、困、囚"));
        biHuaBeanList.add(new BiHuaBean("门 ", "门字框", "闲、问、闪"));
        biHuaBeanList.add(new BiHuaBean("冂 ", "同字框", "周、网、冈"));
        biHuaBeanList.add(new BiHuaBean("彡", "三撇", "彩、影、杉"));
        biHuaBeanList.add(new BiHuaBean("犭", "反犬旁", "猫、狗、狼"));
        biHuaBeanList.add(new BiHuaBean("攵 ", "反文旁", "放、教、收"));
        biHuaBeanList.add(new BiHuaBean("夂", "折文", "冬、条、各"));
        biHuaBeanList.add(new BiHuaBean("忄", "竖心旁", "快、惊、怀"));
        biHuaBeanList.add(new BiHuaBean(" 辶", "走之旁", "过、远、边"));
        biHuaBeanList.add(new BiHuaBean("女", "女字旁", "妈、好、妹"));
        biHuaBeanList.add(new BiHuaBean("廴", "建字旁", "廷、延、 廸"));
        biHuaBeanList.add(new BiHuaBean("卩", "单耳旁", "即、却、印"));
        biHuaBeanList.add(new BiHuaBean("阝", "双单耳旁", "陈、阻、郊"));
        biHuaBeanList.add(new BiHuaBean("\u7e9f", "绞丝旁", "红、线、纯"));
        biHuaBeanList.add(new BiHuaBean("礻", "示字旁", "礼、祖、社"));
        biHuaBeanList.add(new BiHuaBean("衤", "衣字旁", "衬、被、初"));
        biHuaBeanList.add(new BiHuaBean("王", "王字旁", "玩、珍、班"));
        biHuaBeanList.add(new BiHuaBean("木", "木字旁", "树、棵、村"));
        biHuaBeanList.add(new BiHuaBean("禾", "禾字旁", "和、秋、秧"));
        biHuaBeanList.add(new BiHuaBean("日", "日字旁", "时、晚、暗"));
        biHuaBeanList.add(new BiHuaBean("月", "月字旁", "朋、服、脱"));
        biHuaBeanList.add(new BiHuaBean("目", "目字旁", "眼、睡、盼"));
        biHuaBeanList.add(new BiHuaBean("虫", "虫字旁", "蛙、蚊、蛇"));
        biHuaBeanList.add(new BiHuaBean("鸟", "鸟字旁", "鸡、鸭、鹅"));
        biHuaBeanList.add(new BiHuaBean("\ue848", "足字旁", "跃、蹄、踢"));
        biHuaBeanList.add(new BiHuaBean("米", "米字旁", "粮、粉、料"));

        MyAdapter adapter = new MyAdapter(biHuaBeanList);
        mIdListview1.setAdapter(adapter);

    }

    /**
     * Builds the fixed stroke table. Each example character here is a key that showDialog matches
     * to pick a stroke-order picture, so changing one needs the matching branch there.
     */
    private void showBiHua() {
        List<BiHuaBean> biHuaBeanList = new ArrayList<>();
        biHuaBeanList.add(new BiHuaBean("\u4e36", "点", "六"));
        biHuaBeanList.add(new BiHuaBean("\u4e00", "横", "开"));
        biHuaBeanList.add(new BiHuaBean("\u4e28", "竖", "中"));
        biHuaBeanList.add(new BiHuaBean("\u4e3f", "撇", "禾"));
        biHuaBeanList.add(new BiHuaBean("\u31cf", "捺", "尺"));
        biHuaBeanList.add(new BiHuaBean("\u31c0", "提", "把"));
        biHuaBeanList.add(new BiHuaBean("\u31d6", "横钩", "买"));
        biHuaBeanList.add(new BiHuaBean("\u31d5", "横折", "口"));
        biHuaBeanList.add(new BiHuaBean("\u31c7", "横撇", "水"));
        biHuaBeanList.add(new BiHuaBean("\u31d7", "竖折", "山"));
        biHuaBeanList.add(new BiHuaBean("\u31d9", "竖提", "长"));
        biHuaBeanList.add(new BiHuaBean("\u31c4", "竖弯", "四"));
        biHuaBeanList.add(new BiHuaBean("\u31da", "竖钩", "小"));
        biHuaBeanList.add(new BiHuaBean("\u31c1", "弯钩", "了"));
        biHuaBeanList.add(new BiHuaBean("\u31c2", "斜钩", "我"));
        biHuaBeanList.add(new BiHuaBean("\u31c3", "卧钩", "心"));
        biHuaBeanList.add(new BiHuaBean("\u31c6", "横折钩", "力"));
        biHuaBeanList.add(new BiHuaBean("\u31ca", "横折提", "说"));
        biHuaBeanList.add(new BiHuaBean("\u31c8", "横折弯钩", "九"));
        biHuaBeanList.add(new BiHuaBean("\u31c5", "横折折", "凹"));
        biHuaBeanList.add(new BiHuaBean("\u31ce", "横折折折", "凸"));
        biHuaBeanList.add(new BiHuaBean("\u31cb", "横折折撇", "及"));
        biHuaBeanList.add(new BiHuaBean("\u31df", "竖弯钩", "儿"));
        biHuaBeanList.add(new BiHuaBean("\u31c9", "竖折弯钩", "马"));
        biHuaBeanList.add(new BiHuaBean("\u3125", "撇折", "去"));
        biHuaBeanList.add(new BiHuaBean("\u31db", "撇点", "女"));

        MyAdapter adapter = new MyAdapter(biHuaBeanList);
        mIdListview1.setAdapter(adapter);
    }

    /**
     * 展示笔画顺序
     *
     * @param text 例字
     * @param name 笔画名称
     */
    private void showDialog(String text, String name) {

        // The dialog wraps the inflated layout. The image is set on that same view afterwards, so
        // the picture chosen below is what the dialog shows.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_bihua, null, false);

        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        ImageView mId_img = view.findViewById(R.id.id_img);
        // The stroke name is spoken as soon as the dialog is requested, before it appears.
        TTSUtil.startNormal(WordActivity.this, name);
        // The example character selects the picture by exact string match. A character with no
        // branch leaves the image as the layout defines it.
        if (text.equals("六")) {
            mId_img.setImageResource(R.drawable.gsix);
        } else if (text.equals("开")) {
            mId_img.setImageResource(R.drawable.gkai);
        } else if (text.equals("中")) {
            mId_img.setImageResource(R.drawable.gzhong);
        } else if (text.equals("禾")) {
            mId_img.setImageResource(R.drawable.ghe1);
        } else if (text.equals("尺")) {
            mId_img.setImageResource(R.drawable.gchi);
        } else if (text.equals("把")) {
            mId_img.setImageResource(R.drawable.gba);
        } else if (text.equals("买")) {
            mId_img.setImageResource(R.drawable.gmai);
        } else if (text.equals("口")) {
            mId_img.setImageResource(R.drawable.gkou);
        } else if (text.equals("马")) {
            mId_img.setImageResource(R.drawable.gma);
        } else if (text.equals("水")) {
            mId_img.setImageResource(R.drawable.gshui);
        } else if (text.equals("山")) {
            mId_img.setImageResource(R.drawable.gshan);
        } else if (text.equals("长")) {
            mId_img.setImageResource(R.drawable.gchang);
        } else if (text.equals("四")) {
            mId_img.setImageResource(R.drawable.gfour);
        } else if (text.equals("小")) {
            mId_img.setImageResource(R.drawable.gxiao);
        } else if (text.equals("了")) {
            mId_img.setImageResource(R.drawable.gle);
        } else if (text.equals("我")) {
            mId_img.setImageResource(R.drawable.gwo);
        } else if (text.equals("心")) {
            mId_img.setImageResource(R.drawable.gxin);
        } else if (text.equals("力")) {
            mId_img.setImageResource(R.drawable.gli1);
        } else if (text.equals("说")) {
            mId_img.setImageResource(R.drawable.gshuo);
        } else if (text.equals("九")) {
            mId_img.setImageResource(R.drawable.gjiu);
        } else if (text.equals("凹")) {
            mId_img.setImageResource(R.drawable.gao);
        } else if (text.equals("凸")) {
            mId_img.setImageResource(R.drawable.gtu1);
        } else if (text.equals("及")) {
            mId_img.setImageResource(R.drawable.gji2);
        } else if (text.equals("儿")) {
            mId_img.setImageResource(R.drawable.ger1);
        } else if (text.equals("与")) {
            mId_img.setImageResource(R.drawable.gyu2);
        } else if (text.equals("去")) {
            mId_img.setImageResource(R.drawable.gqu);
        } else if (text.equals("女")) {
            mId_img.setImageResource(R.drawable.gnv);
        }
        dialog.show();
    }

    /**
     * 根据TYPE搜索OSS中的文件列表
     *
     * @param type 文件类型
     */
    private void searchList(YYOSSSDK.FileEnum type, String key) {
        // The search result is handled inside runOnUiThread because every branch shows a toast or
        // starts speech or a permission request.
        YYOSSSDK.getInstance().searchList(type, key, new YYOSSSDK.OnOssSearchListener() {
            @Override
            public void result(final boolean status, final String message, final List<YYOSSSDK.FileBean> objectList) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (status) {
                            // A successful search that finds no objects only shows a warning.
                            // Nothing is downloaded and no import record is written, so the prompt
                            // returns on the next onResume.
                            if (objectList.size() == 0) {
                                YYSDK.toast(YYSDK.YToastEnum.warn, "当前没有查询到数据");
                            } else {
                                // Only the first matching file is used; any further matches are
                                // ignored.
                                final YYOSSSDK.FileBean fileBean = objectList.get(0);
                                final String fileURl = fileBean.getUrl();
                                // Storage permission is requested before downloading because
                                // downFile writes to external storage. A refusal ends the flow
                                // with an error toast.
                                YYPerUtils.sd(new OnPerListener() {
                                    @Override
                                    public void result(boolean status, String message) {
                                        if (status) {
                                            downFile(fileBean.getFileName(), fileURl);
                                        } else {
                                            YYSDK.toast(YYSDK.YToastEnum.err, "需要申请存储权限！");
                                        }
                                    }
                                });
                            }
                        } else {
                            // A failed search is reported both as a toast and by speech asking the
                            // user to check the network connection.
                            YYSDK.toast(YYSDK.YToastEnum.err, "搜索失败");
                            TTSUtil.startNormal(WordActivity.this, "请检查网络是否连接");
                        }
                    }
                });
            }
        });
    }

    /**
     * 下载文件到固定目录并导入识字表
     *
     * @param fileName 文件名
     * @param url      需要下载文件的Url
     */
    private void downFile(String fileName, String url) {
        // Downloads go into a fixed folder on external storage, which is created with its parents
        // when missing; the result of mkdirs is not checked.
        File file = new File(Environment.getExternalStorageDirectory() + "/AAAA");
        if (!file.exists()) {
            file.mkdirs();
        }
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new FileCallBack(file.getAbsolutePath(), fileName)
                {

                    @Override
                    public void inProgress(float progress, long total) {
                    }

                    @Override
                    public void onError(Call call, Exception e) {

                        // A download error only shows a toast. No DayBean is written, so the next
                        // onResume prompts for the download again.
                        YYSDK.toast(YYSDK.YToastEnum.err, "下载错误！");

                    }

                    @Override
                    public void onResponse(File file) {

                        String path = file.getAbsolutePath();

                        // The saved file is read as one string, parsed into ChineseWordBean
                        // objects and added to the database.
                        String content = readFile(path);
                        ArrayGson arrayGson = new ArrayGson();
                        ArrayList<ChineseWordBean> list = arrayGson.fromJsonList(content, ChineseWordBean.class);
                        ChineseWordBeanSqlUtil.getInstance().addList(list);

                        // The import record uses the current time stamp and the key that onResume
                        // searches. The following onResume therefore finds a zero-day age and
                        // shows the grid for the current Type.
                        String time = TimeUtils.createID();
                        DayBean dayBean = new DayBean(null, time, "识字表");
                        DayBeanSqlUtil.getInstance().add(dayBean);
                        onResume();
                    }

                });
    }

    /**
     * Reads a text file line by line and joins the lines with no separator, which keeps a JSON
     * document intact as long as no string value spans lines. A missing file gives an empty
     * string, while an open or read error gives null. Bytes are decoded with the platform default
     * charset.
     */
    public static String readFile(String filePath) {
        StringBuilder sb = new StringBuilder();
        File file = new File(filePath);
        if (file.exists()) {
            FileInputStream fis;
            try {
                fis = new FileInputStream(file);
                BufferedReader buffer = new BufferedReader(new InputStreamReader(fis));
                String str;
                while ((str = buffer.readLine()) != null) {
                    sb.append(str);
                }

                buffer.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return sb.toString();
    }

}
