/*
 * Shows a Chinese literacy screen with three kinds of content: a built-in table of strokes, a
 * built-in table of radicals, and per-volume character lists read from a local database. The menu
 * choice is kept in Type, and onResume acts as the refresh routine that picks which content panel
 * to show. Volume lists need a word package downloaded from remote storage first. downDialog leads
 * to searchList, then downFile, which stores the words, logs the download time and calls onResume
 * again. The download prompt comes back when no download is logged or the last one is three or
 * more days old.
 */
package com.syvolin.primary.Activity;

import android.os.Bundle;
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
    TitleBarView mIdTitleBar;
    TextView mIdName;
    RelativeLayout mIdNameview;
    ListView mIdListview1;
    LinearLayout mIdPart1;
    GridView mIdGridview;
    RelativeLayout mIdPart2;

    /**
     * Key for the current content, shared by onResume and both adapters: the two table names
     * select the built-in tables, and any other menu text is used as the volume key for the word
     * query. The default makes the first onResume show the stroke table.
     */
    private String Type = "常用笔画表";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word);
        initView();
        //设置当前activity全屏运行。
        Window window = getWindow();
        // HIDE_NAVIGATION together with IMMERSIVE keeps the navigation bar hidden while the user
        // works with the screen, until they swipe in from the edge.
        WindowManager.LayoutParams params = window.getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(params);

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                // Only the first two entries match the built-in table branches in onResume; the
                // other twelve fall through to the database branch and are passed as the volume
                // key.
                final String[] items = {"常用笔画表", "常用偏旁表", "一年级上册",
                        "一年级下册", "二年级上册", "二年级下册", "三年级上册", "三年级下册",
                        "四年级上册", "四年级下册", "五年级上册", "五年级下册",
                        "六年级上册", "六年级下册"};
                YYSDK.getInstance().showBottomListMenu(WordActivity.this, "识字表", items, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        mIdTitleBar.setTitle(text);
                        Type = text;
                        // Calling onResume directly redraws the screen for the new Type without
                        // leaving the activity, the same way downFile refreshes after a download.
                        onResume();
                    }
                });
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Stroke and radical tables share the list panel (part1) and MyAdapter; only the volume
        // lists use the grid panel (part2).
        if (Type.equals("常用笔画表")) {
            mIdPart1.setVisibility(View.VISIBLE);
            mIdPart2.setVisibility(View.GONE);
            // The radical table renames the header column; the stroke table names it back.
            mIdName.setText("笔画");
            showBiHua();

        } else if (Type.equals("常用偏旁表")) {
            mIdPart1.setVisibility(View.VISIBLE);
            mIdPart2.setVisibility(View.GONE);

            showPianPang();
        } else {
            mIdPart1.setVisibility(View.GONE);
            mIdPart2.setVisibility(View.VISIBLE);

            // Every download logs one DayBean tagged with this key, so an empty result means no
            // word package has been stored yet.
            List<DayBean> daylist = DayBeanSqlUtil.getInstance().searchList("识字表");
            int size = daylist.size();
            if (size == 0) {
                downDialog();
            } else {
                // AccountDay parses both eight-character prefixes as yyyyMMdd, so both the current
                // ID and the stored time must begin with a date in that form.
                String currentTime = TimeUtils.createID().substring(0, 8);
                // Uses the last record the query returns as the reference download time.
                String normalTime = daylist.get(size - 1).time.substring(0, 8);
                //两个时间的差值
                double value = AccountDay(normalTime, currentTime);
                int valueInt = (int) value;
                // The day count is truncated to whole days, so a download logged two calendar days
                // ago still shows the list, and one logged three days ago brings back the download
                // prompt.
                if (valueInt >= 3) {
                    downDialog();
                } else {

                    List<ChineseWordBean> chineseWordBeans = ChineseWordBeanSqlUtil.getInstance().searchList(Type);

                    // A volume with no stored words shows this notice. Confirm switches Type to
                    // the first volume and refreshes. Cancel leaves the panels as they were set
                    // above.
                    if (chineseWordBeans.size() == 0) {
                        YYSDK.getInstance().showSure(this, "", "您不是会员，要学完本章才可解锁更多章节哦！提前解锁，请联系作者！", "取消", "确定", false, true, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Type = "一年级上册";
                                onResume();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        });
                    } else {
                        // The title shows the volume and its word count, for example a volume of
                        // 40 words reads "一年级上册:40".
                        mIdTitleBar.setTitle(Type + ":" + chineseWordBeans.size());
                        MyAdapterWord myAdapterWord = new MyAdapterWord(chineseWordBeans);
                        mIdGridview.setAdapter(myAdapterWord);
                    }
                }
            }
        }

    }

    /**
     * Binds the view fields from activity_word. It runs right after setContentView, before any
     * field is used.
     */
    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdName = findViewById(R.id.id_name);
        mIdNameview = findViewById(R.id.id_nameview);
        mIdListview1 = findViewById(R.id.id_listview1);
        mIdPart1 = findViewById(R.id.id_part1);
        mIdGridview = findViewById(R.id.id_gridview);
        mIdPart2 = findViewById(R.id.id_part2);
    }

    /**
     * Only the confirm button starts the download chain. Cancel does nothing, so the grid panel
     * stays visible without a new adapter.
     */
    private void downDialog() {
        YYSDK.getInstance().showSure(WordActivity.this, "本次下载资源包需要权限，是否申请？", "", "取消", "确定", true, true, new OnConfirmListener() {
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

    //计算两个日期之间相差的天数
    private double AccountDay(String startDate, String endDate) {
        // Both strings must match yyyyMMdd. The result is the millisecond gap divided by
        // 86,400,000 using long division, so partial days are dropped. For example, a start three
        // calendar days before the end gives 259,200,000 / 86,400,000 = 3. A start after the end
        // gives a negative count.
        SimpleDateFormat sim = new SimpleDateFormat("yyyyMMdd");
        Date startTime = null;
        try {
            startTime = sim.parse(startDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date endTime = null;
        try {
            endTime = sim.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        GregorianCalendar startGC = new GregorianCalendar();
        GregorianCalendar endGC = new GregorianCalendar();
        startGC.setTime(startTime);
        endGC.setTime(endTime);
        // 1000 * 3600 * 24 is 86,400,000, which fits in an int, so the divisor does not overflow
        // before the long division.
        long days = ((endGC.getTimeInMillis() - startGC.getTimeInMillis()) / (1000 * 3600 * 24));
        return days;
    }

    /**
     * Row adapter for both built-in tables. Each item holds a symbol, a name and example text, and
     * the current Type decides what a row click does.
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

        /**
         * A fresh item_bihua row is inflated on every call and convertView is not reused, so each
         * row gets its own views and listener.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(WordActivity.this, R.layout.item_bihua, null);
            BiHuaBean biHuaBean = biHuaBeanList.get(position);
            TextView mIdBihua = view.findViewById(R.id.id_bihua);
            // This local mIdName names the row's cell and hides the activity field of the same
            // name, which is why the header below is reached through WordActivity.this.
            TextView mIdName = view.findViewById(R.id.id_name);
            TextView mIdWord = view.findViewById(R.id.id_word);
            TextView mIdLine = view.findViewById(R.id.id_line);

            final String bihua = biHuaBean.getBihua();
            final String biHuaBeanName = biHuaBean.getName();
            final String biHuaBeanWord = biHuaBean.getWord();
            // Type is read while each row is built, so rows show the behaviour of the table that
            // was current when the adapter drew them.
            if (Type.equals("常用偏旁表")) {
                // 表头的名称列改为"偏旁"
                WordActivity.this.mIdName.setText("偏旁");
                // Radical rows hide their divider line, and a tap speaks the radical's name at
                // normal speed.
                mIdLine.setVisibility(View.GONE);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TTSUtil.startNormal(WordActivity.this, biHuaBeanName);
                    }
                });
            } else {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stroke rows open the stroke dialog. The example character is the key
                        // showDialog uses to choose the image, and the name is spoken.
                        showDialog(biHuaBeanWord, biHuaBeanName);
                    }
                });
            }

            mIdBihua.setText(bihua);
            mIdName.setText(biHuaBeanName);
            mIdWord.setText(biHuaBeanWord);

            return view;
        }
    }

    /**
     * Grid adapter for a volume's words: each cell shows the word, its pinyin and plays slow
     * speech on tap.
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

            // Each cell is inflated fresh from item_word, and convertView is ignored.
            View view = View.inflate(WordActivity.this, R.layout.item_word, null);

            final ChineseWordBean chineseWordBean = wordBeanList.get(position);

            TextView mIdPinyin = view.findViewById(R.id.id_pinyin);
            TextView mIdWord = view.findViewById(R.id.id_word);

            final String word = chineseWordBean.getWord();
            mIdWord.setText(word);
            // Pinyin conversion is skipped for a null or empty word, so that cell keeps the
            // layout's default pinyin text.
            if (!TextUtils.isEmpty(word))
                mIdPinyin.setText(StringToPinYin.toPinYin(word));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Slow speech is used here, while table rows use startNormal.
                    TTSUtil.startSlow(WordActivity.this, word);
                }
            });
            return view;
        }
    }

    /**
     * Builds the radical table in a fixed order. Each entry is a radical symbol, its name and
     * three example characters separated by "、". Strings are shown exactly as written, including
     * any spaces around the symbol.
     */
    private void showPianPang() {

        List<BiHuaBean> beanList = new ArrayList<>();

        beanList.add(new BiHuaBean("刂", "立刀旁", "到、别、列"));
        beanList.add(new BiHuaBean("亻", "单人旁", "你、他、们"));
        beanList.add(new BiHuaBean("彳", "双人旁", "行、得、很"));
        beanList.add(new BiHuaBean("冫", "两点水", "次、凉、冷"));
        beanList.add(new BiHuaBean("氵", "三点水", "江、洞、活"));
        beanList.add(new BiHuaBean(" 灬", "四点底", "杰、点、黑"));
        beanList.add(new BiHuaBean("八", "八字头", "公、分、兮"));
        beanList.add(new BiHuaBean("人", "人字头", "全、会、金"));
        beanList.add(new BiHuaBean("厂", "厂字头", "厅、历、厚"));
        beanList.add(new BiHuaBean("广", "广字头", "庄、店、席"));
        beanList.add(new BiHuaBean("\u2e88", "斜刀头", "兔、鱼、角"));
        beanList.add(new BiHuaBean("艹", "草盖头", "芋、芽、花"));
        beanList.add(new BiHuaBean("\ue836", "竹字头", "笔、笑、第"));
        beanList.add(new BiHuaBean("虍", "虎字头", "虚、虑、虞"));
        beanList.add(new BiHuaBean("勹", "包子头", "包、句、勺"));
        beanList.add(new BiHuaBean("亠", "京字头", "亭、高、亮"));
        beanList.add(new BiHuaBean("宀", "宝盖头", "安、定、宁"));
        beanList.add(new BiHuaBean("冖", "秃盖头", "写、冠、军"));
        beanList.add(new BiHuaBean("穴", "穴宝盖", "空、穿、突"));
        beanList.add(new BiHuaBean("讠", "言字旁", "说、话、课"));
        beanList.add(new BiHuaBean(" 扌", "提手旁", "把、打、挂"));
        beanList.add(new BiHuaBean(" 匚", "三匡栏", "区、匠、匣"));
        beanList.add(new BiHuaBean("口", "口字旁", "叶、吃、吓"));
        beanList.add(new BiHuaBean("囗 ", "国字框", "回、困、囚"));
        beanList.add(new BiHuaBean("门 ", "门字框", "闲、问、闪"));
        beanList.add(new BiHuaBean("冂 ", "同字框", "周、网、冈"));

        beanList.add(new BiHuaBean("彡", "三撇", "彩、影、杉"));
        beanList.add(new BiHuaBean("犭", "反犬旁", "猫、狗、狼"));
        beanList.add(new BiHuaBean("攵 ", "反文旁", "放、教、收"));
        beanList.add(new BiHuaBean("夂", "折文", "冬、条、各"));
        beanList.add(new BiHuaBean("忄", "竖心旁", "快、惊、怀"));
        beanList.add(new BiHuaBean(" 辶", "走之旁", "过、远、边"));
        beanList.add(new BiHuaBean("女", "女字旁", "妈、好、妹"));
        beanList.add(new BiHuaBean("廴", "建字旁", "廷、延、 廸"));
        beanList.add(new BiHuaBean("卩", "单耳旁", "即、却、印"));
        beanList.add(new BiHuaBean("阝", "双单耳旁", "陈、阻、郊"));
        beanList.add(new BiHuaBean("纟", "绞丝旁", "红、线、纯"));
        beanList.add(new BiHuaBean("礻", "示字旁", "礼、祖、社"));
        beanList.add(new BiHuaBean("衤", "衣字旁", "衬、被、初"));
        beanList.add(new BiHuaBean("王", "王字旁", "玩、珍、班"));
        beanList.add(new BiHuaBean("木", "木字旁", "树、棵、村"));
        beanList.add(new BiHuaBean("禾", "禾字旁", "和、秋、秧"));
        beanList.add(new BiHuaBean("日", "日字旁", "时、晚、暗"));
        beanList.add(new BiHuaBean("月", "月字旁", "朋、服、脱"));

        beanList.add(new BiHuaBean("目", "目字旁", "眼、睡、盼"));
        beanList.add(new BiHuaBean("虫", "虫字旁", "蛙、蚊、蛇"));
        beanList.add(new BiHuaBean("鸟", "鸟字旁", "鸡、鸭、鹅"));
        beanList.add(new BiHuaBean("\ue848", "足字旁", "跃、蹄、踢"));
        beanList.add(new BiHuaBean("米", "米字旁", "粮、粉、料"));

        // A new adapter is set on every call, so returning to this table rebuilds the list from
        // scratch.
        MyAdapter myAdapter = new MyAdapter(beanList);

        mIdListview1.setAdapter(myAdapter);
    }

    /**
     * Builds the stroke table. Each entry pairs a stroke symbol and name with one example
     * character. That character must match one of the cases in showDialog, or the dialog opens
     * without a chosen image.
     */
    private void showBiHua() {
        List<BiHuaBean> bihuaBeanList = new ArrayList<>();
        bihuaBeanList.add(new BiHuaBean("丶", "点", "六"));
        bihuaBeanList.add(new BiHuaBean("一", "横", "开"));
        bihuaBeanList.add(new BiHuaBean("丨", "竖", "中"));
        bihuaBeanList.add(new BiHuaBean("丿", "撇", "禾"));
        bihuaBeanList.add(new BiHuaBean("\u31cf", "捺", "尺"));
        bihuaBeanList.add(new BiHuaBean("\u31c0", "提", "把"));
        bihuaBeanList.add(new BiHuaBean("\u31d6", "横钩", "买"));
        bihuaBeanList.add(new BiHuaBean("\u31d5", "横折", "口"));
        bihuaBeanList.add(new BiHuaBean("\u31c7", "横撇", "水"));
        bihuaBeanList.add(new BiHuaBean("\u31d7", "竖折", "山"));
        bihuaBeanList.add(new BiHuaBean("\u31d9", "竖提", "长"));
        bihuaBeanList.add(new BiHuaBean("\u31c4", "竖弯", "四"));
        bihuaBeanList.add(new BiHuaBean("\u31da", "竖钩", "小"));
        bihuaBeanList.add(new BiHuaBean("\u31c1", "弯钩", "了"));
        bihuaBeanList.add(new BiHuaBean("\u31c2", "斜钩", "我"));
        bihuaBeanList.add(new BiHuaBean("\u31c3", "卧钩", "心"));
        bihuaBeanList.add(new BiHuaBean("\u31c6", "横折钩", "力"));
        bihuaBeanList.add(new BiHuaBean("\u31ca", "横折提", "说"));
        bihuaBeanList.add(new BiHuaBean("\u31c8", "横折弯钩", "九"));
        bihuaBeanList.add(new BiHuaBean("\u31c5", "横折折", "凹"));
        bihuaBeanList.add(new BiHuaBean("\u31ce", "横折折折", "凸"));
        bihuaBeanList.add(new BiHuaBean("\u31cb", "横折折撇", "及"));
        bihuaBeanList.add(new BiHuaBean("\u31df", "竖弯钩", "儿"));
        bihuaBeanList.add(new BiHuaBean("\u31c9", "竖折弯钩", "马"));
        bihuaBeanList.add(new BiHuaBean("\u3125", "撇折", "去"));
        bihuaBeanList.add(new BiHuaBean("\u31db", "撇点", "女"));
        MyAdapter myAdapter = new MyAdapter(bihuaBeanList);
        mIdListview1.setAdapter(myAdapter);
    }

    /**
     * Opens a dialog that speaks the stroke name and shows an image picked by the example
     * character. The speech starts before the dialog is shown.
     */
    private void showDialog(String word, String name) {

        View inflate = LayoutInflater.from(WordActivity.this).inflate(R.layout.dialog_bihua, null, false);

        // The dialog is built around the inflated view, so views found in inflate are the ones
        // displayed.
        final AlertDialog alertDialog = new AlertDialog.Builder(WordActivity.this).setView(inflate).create();

        ImageView mIdImg = inflate.findViewById(R.id.id_img);

        //读取文字语音
        TTSUtil.startNormal(WordActivity.this, name);

        // Exact string match on the example character, checked in order until one matches. A
        // character with no case leaves the ImageView with whatever the dialog_bihua layout sets.
        if (word.equals("六")) {
            mIdImg.setImageResource(R.drawable.gsix);
        } else if (word.equals("开")) {
            mIdImg.setImageResource(R.drawable.gkai);
        } else if (word.equals("中")) {
            mIdImg.setImageResource(R.drawable.gzhong);
        } else if (word.equals("禾")) {
            mIdImg.setImageResource(R.drawable.ghe1);
        } else if (word.equals("尺")) {
            mIdImg.setImageResource(R.drawable.gchi);
        } else if (word.equals("把")) {
            mIdImg.setImageResource(R.drawable.gba);
        } else if (word.equals("买")) {
            mIdImg.setImageResource(R.drawable.gmai);
        } else if (word.equals("口")) {
            mIdImg.setImageResource(R.drawable.gkou);
        } else if (word.equals("马")) {
            mIdImg.setImageResource(R.drawable.gma);
        } else if (word.equals("水")) {
            mIdImg.setImageResource(R.drawable.gshui);
        } else if (word.equals("山")) {
            mIdImg.setImageResource(R.drawable.gshan);
        } else if (word.equals("长")) {
            mIdImg.setImageResource(R.drawable.gchang);
        } else if (word.equals("四")) {
            mIdImg.setImageResource(R.drawable.gfour);
        } else if (word.equals("小")) {
            mIdImg.setImageResource(R.drawable.gxiao);
        } else if (word.equals("了")) {
            mIdImg.setImageResource(R.drawable.gle);
        } else if (word.equals("我")) {
            mIdImg.setImageResource(R.drawable.gwo);
        } else if (word.equals("心")) {
            mIdImg.setImageResource(R.drawable.gxin);
        } else if (word.equals("力")) {
            mIdImg.setImageResource(R.drawable.gli1);
        } else if (word.equals("说")) {
            mIdImg.setImageResource(R.drawable.gshuo);
        } else if (word.equals("九")) {
            mIdImg.setImageResource(R.drawable.gjiu);
        } else if (word.equals("凹")) {
            mIdImg.setImageResource(R.drawable.gao);
        } else if (word.equals("凸")) {
            mIdImg.setImageResource(R.drawable.gtu1);
        } else if (word.equals("及")) {
            mIdImg.setImageResource(R.drawable.gji2);
        } else if (word.equals("儿")) {
            mIdImg.setImageResource(R.drawable.ger1);
        } else if (word.equals("与")) {
            mIdImg.setImageResource(R.drawable.gyu2);
        } else if (word.equals("去")) {
            mIdImg.setImageResource(R.drawable.gqu);
        } else if (word.equals("女")) {
            mIdImg.setImageResource(R.drawable.gnv);
        }

        // Shown only after the image is chosen, so the dialog first appears with its final
        // picture.
        alertDialog.show();

    }

    /**
     * First step of the download chain. It asks remote storage for files of the given type whose
     * names start with the prefix, then downloads only the first match.
     */
    private void searchList(YYOSSSDK.FileEnum fileEnum, String prefix) {
        //搜索：指定前缀的文件列表
        YYOSSSDK.getInstance().searchList(fileEnum, prefix, new YYOSSSDK.OnOssSearchListener() {
            @Override
            public void result(final boolean isSuccess, String message, final List<YYOSSSDK.FileBean> fileBeanList) {
                // The result is handled inside runOnUiThread, so the toasts and the download call
                // run on the UI thread no matter which thread delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {
                            if (fileBeanList.size() == 0) {
                                YYSDK.toast(YYSDK.YToastEnum.warn, "当前没有查询到数据");
                            } else {
                                // Only the first match is used. Any other files under the prefix
                                // are ignored, so the list order decides which package is fetched.
                                YYOSSSDK.FileBean fileBean = fileBeanList.get(0);
                                //文件下载地址
                                String url = fileBean.getUrl();
                                downFile(fileBean.getFileName(), url);
                            }
                        } else {
                            // On failure the user sees an error toast and hears a spoken reminder
                            // to check the network. Nothing is retried.
                            YYSDK.toast(YYSDK.YToastEnum.err, "搜索失败");
                            TTSUtil.startNormal(WordActivity.this, "请检查网络是否连接");
                        }
                    }
                });
            }
        });
    }

    /**
     * Downloads the package into the app's external files directory under its remote file name,
     * then imports it.
     */
    private void downFile(String fileName, String url) {
        // getExternalFilesDir(null) is the app-specific directory on external storage, so the
        // download needs no extra storage permission.
        File file = getExternalFilesDir(null);
        OkHttpUtils.get()
                .url(url)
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
                    public void onResponse(File response) {

                        // The callback hands over the saved File, and its path is read back as one
                        // string.
                        String path = response.getAbsolutePath();

                        String string = readFile(path);

                        //解析出来

                        List<ChineseWordBean> chineseWordBeans = new ArrayGson().fromJsonList(string, ChineseWordBean.class);

                        // The parsed words are added to the word table. That table is what
                        // onResume queries by volume key, so each word is expected to carry its
                        // volume name.
                        ChineseWordBeanSqlUtil.getInstance().addList(chineseWordBeans);

                        //总的记录一下
                        String time = TimeUtils.createID();
                        // The new DayBean stores the current ID under "识字表". onResume reads the
                        // last such record to restart the three-day window.
                        DayBean daybean = new DayBean(null, time, "识字表");
                        DayBeanSqlUtil.getInstance().add(daybean);


                        // The refresh runs again with the same Type, so the volume the user picked
                        // is shown now that data exists.
                        onResume();
                    }
                });
    }

    /**
     * 读取文件
     */
    public static String readFile(String path) {
        // Reads a text file into one string using the platform default charset.
        StringBuilder sb = new StringBuilder();
        File file = new File(path);
        // A missing file skips the read and returns an empty string, while open or read errors
        // return null. Callers get different results for these two cases.
        if (file.exists()) {
            try {
                FileInputStream is = new FileInputStream(file);
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                String line = null;
                // readLine strips line endings and the loop appends no separator, so multi-line
                // content is joined into one line. This keeps JSON valid, but text would lose its
                // line breaks.
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
                // close is only reached when reading succeeds, so on an IOException the reader is
                // not closed before returning null.
                br.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        // For an existing but empty file this returns an empty string, the same as for a missing
        // file.
        return sb.toString();
    }
}
