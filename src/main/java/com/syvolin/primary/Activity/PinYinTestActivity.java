package com.syvolin.primary.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvolin.primary.Bean.Sql.PinYinBean;
import com.syvolin.primary.Bean.Sql.PinYinBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.RememberBean;
import com.syvolin.primary.Bean.Sql.RememberBeanSqlUtil;
import com.syvolin.primary.MyView.MyCircleProgress;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.HandlerUtil;
import com.syvolin.primary.Utils.MediaUtils;
import com.syvolin.primary.Utils.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 功能描述：拼音考试
 */
public class PinYinTestActivity extends AppCompatActivity {
    private String PinYin;
    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_progress_no)
    MyCircleProgress mIdProgressNo;
    @Bind(R.id.id_progress_yes)
    MyCircleProgress mIdProgressYes;
    @Bind(R.id.id_num)
    TextView mIdNum;
    @Bind(R.id.id_img)
    GifImageView mIdImg;
    @Bind(R.id.id_reset)
    TextView mIdReset;
    @Bind(R.id.id_done)
    TextView mIdDone;
    @Bind(R.id.id_forget)
    TextView mIdForget;
    @Bind(R.id.id_konw)
    TextView mIdKonw;

    private int AllSize;//单词总数
    private int TodoSize;//待记忆的单词总数
    private int DoneSize;//已经记住的单词总数
    /**
     * Items of Type that still have no remembered record, in the order searchList returned them.
     * Only showList rebuilds this list, so an item marked remembered stays in it until the next
     * rebuild while Num moves past it.
     */
    private List<PinYinBean> todoBeanList = new ArrayList<>();
    private List<RememberBean> doneBeanList = new ArrayList<>();
    private List<PinYinBean> searchList = new ArrayList<>();

    /**
     * Category currently studied. It is passed to both database lookups and compared with each
     * record's type on reset, so it holds one of the three bottom-menu strings.
     */
    private String Type = "声母";//拼音类型
    private int Num = 0;
    /** Holds the pending repeats of playVoice, so a new tap or leaving cancels them. */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinyin_test);
        // The fields are filled here, so showList, which writes to the views, must run after this
        // call.
        ButterKnife.bind(this);
        /**根据类型显示列表*/
        showList(Type);
        /**导航栏点击事件*/
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                // The title bar's back button serves as the category picker. Choosing an entry
                // replaces Type, and showList restarts at the first item of that category.
                String str[] = {"声母", "韵母", "整体认读音节"};
                YYSDK.getInstance().showBottomListMenu(PinYinTestActivity.this, "请选择您要记忆的拼音", str, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        Type = text;
                        showList(Type);
                    }
                });
            }

            @Override
            public void onMenuClick(View v) {
                // Shows the category size computed by the last showList.
                YYSDK.toast(YYSDK.YToastEnum.warn, Type + "：" + AllSize + "个");
            }

            @Override
            public void onTitleClick(View v) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The system calls this, and the click handlers call it again after Num moves, so the
        // remembered count is re-read from the database each time.
        DoneSize = RememberBeanSqlUtil.getInstance().searchList(Type).size();
        mIdNum.setText(DoneSize + "/" + AllSize);
        // AllSize must be above zero here, since both percentages divide by it. For example,
        // AllSize 23 with 5 remembered gives the text 5/23, the no ring (23 - 5) * 100 / 23 = 78
        // and the yes ring 500 / 23 = 21; integer division truncates both.
        mIdProgressNo.SetCurrent((AllSize - DoneSize) * 100 / AllSize);
        mIdProgressYes.SetCurrent(DoneSize * 100 / AllSize);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Repeats still scheduled would play after the screen is gone
        mHandler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.id_progress_no, R.id.id_progress_yes, R.id.id_img, R.id.id_forget, R.id.id_konw, R.id.id_reset})
    public void onViewClicked(View view) {
        // Each case is one of the six ids listed in @OnClick; the default branch covers any other
        // view passed in.
        switch (view.getId()) {
            case R.id.id_reset:
                List<RememberBean> beanList = new ArrayList<>();
                beanList = RememberBeanSqlUtil.getInstance().searchAll();
                for (RememberBean bean : beanList) {
                    if (bean.getType().equals(Type)) {
                        RememberBeanSqlUtil.getInstance().delByID(bean.pinyin);
                    }
                }
                showList(Type);
                break;
            case R.id.id_forget:
                // Skipping moves on without storing anything. On the last item Num stays put and
                // only a toast is shown.
                if (Num == todoBeanList.size() - 1) {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "这已经是最后一个单词啦！");
                } else {
                    Num++;
                    PinYin = todoBeanList.get(Num).pinyin;
                    PinYinGif();
                    // Redraws the counter and the rings; a skip leaves the counts unchanged.
                    onResume();
                }
                break;
            case R.id.id_img:
                Voice(PinYin);
                break;
            case R.id.id_konw:
                // Num equals the size only when the list is empty, because otherwise Num stays at
                // or below size - 1.
                if (Num == todoBeanList.size()) {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "这已经是最后一个单词啦！");
                } else {
                    /**缓存已经掌握的单词，方便后续查找做题*/
                    String soId = TimeUtils.createID();
                    // Stores the current item with its type and a new id from TimeUtils.createID,
                    // passing null as the first argument. showList later treats any item whose
                    // pinyin has a record as remembered.
                    RememberBean bean = new RememberBean(null, todoBeanList.get(Num).pinyin, todoBeanList.get(Num).type, soId);
                    RememberBeanSqlUtil.getInstance().add(bean);
                    // On the last item the record is still saved, but Num stays, so the same item
                    // remains on screen.
                    if (Num == todoBeanList.size() - 1) {
                        YYSDK.toast(YYSDK.YToastEnum.warn, "这已经是最后一个单词啦！");
                    } else {
                        Num++;
                        PinYin = todoBeanList.get(Num).pinyin;
                        PinYinGif();
                    }
                    // Re-reads the remembered count so the counter and the rings include the
                    // record just added.
                    onResume();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 拼音图片有声音--选择性拼读
     */
    private void Voice(String str) {
        if (todoBeanList.size() == 0) {

        } else if (str.equals("b")) {
            playVoice(R.raw.b);
        } else if (str.equals("p")) {
            playVoice(R.raw.p);
        } else if (str.equals("m")) {
            playVoice(R.raw.m);
        } else if (str.equals("f")) {
            playVoice(R.raw.f);
        } else if (str.equals("d")) {
            playVoice(R.raw.d);
        } else if (str.equals("t")) {
            playVoice(R.raw.t);
        } else if (str.equals("n")) {
            playVoice(R.raw.n);
        } else if (str.equals("l")) {
            playVoice(R.raw.l);
        } else if (str.equals("g")) {
            playVoice(R.raw.g);
        } else if (str.equals("k")) {
            playVoice(R.raw.k);
        } else if (str.equals("h")) {
            playVoice(R.raw.h);
        } else if (str.equals("j")) {
            playVoice(R.raw.j);
        } else if (str.equals("q")) {
            playVoice(R.raw.q);
        } else if (str.equals("x")) {
            playVoice(R.raw.x);
        } else if (str.equals("zh")) {
            playVoice(R.raw.zh);
        } else if (str.equals("ch")) {
            playVoice(R.raw.ch);
        } else if (str.equals("sh")) {
            playVoice(R.raw.sh);
        } else if (str.equals("r")) {
            playVoice(R.raw.r);
        } else if (str.equals("z")) {
            playVoice(R.raw.z);
        } else if (str.equals("c")) {
            playVoice(R.raw.c);
        } else if (str.equals("s")) {
            playVoice(R.raw.s);
        }
        /**声母与韵母的分隔线**/
        else if (str.equals("y")) {
            playVoice(R.raw.y);
        } else if (str.equals("w")) {
            playVoice(R.raw.w);
        } else if (str.equals("a")) {
            playVoice(R.raw.a);
        } else if (str.equals("o")) {
            playVoice(R.raw.o);
        } else if (str.equals("e")) {
            playVoice(R.raw.e);
        } else if (str.equals("i")) {
            playVoice(R.raw.i);
        } else if (str.equals("u")) {
            playVoice(R.raw.u);
        } else if (str.equals("ü")) {
            playVoice(R.raw.v);
        } else if (str.equals("ai")) {
            playVoice(R.raw.ai);
        } else if (str.equals("ei")) {
            playVoice(R.raw.ei);
        } else if (str.equals("ui")) {
            playVoice(R.raw.ui);
        } else if (str.equals("ao")) {
            playVoice(R.raw.ao);
        } else if (str.equals("ou")) {
            playVoice(R.raw.ou);
        } else if (str.equals("iu")) {
            playVoice(R.raw.iu);
        } else if (str.equals("ie")) {
            playVoice(R.raw.ie);
        } else if (str.equals("üe")) {
            playVoice(R.raw.ve);
        } else if (str.equals("er")) {
            playVoice(R.raw.er);
        } else if (str.equals("an")) {
            playVoice(R.raw.an);
        } else if (str.equals("en")) {
            playVoice(R.raw.en);
        } else if (str.equals("in")) {
            playVoice(R.raw.in);
        } else if (str.equals("un")) {
            playVoice(R.raw.un);
        } else if (str.equals("ün")) {
            playVoice(R.raw.vn);
        } else if (str.equals("ang")) {
            playVoice(R.raw.ang);
        } else if (str.equals("eng")) {
            playVoice(R.raw.eng);
        } else if (str.equals("ing")) {
            playVoice(R.raw.ing);
        } else if (str.equals("ong")) {
            playVoice(R.raw.ong);
        }
        /**韵母与整体认读音节的分隔线**/
        else if (str.equals("zhi")) {
            // Whole-syllable entries use raw names ending in 1, such as zhi playing R.raw.zhi1,
            // while their drawables in PinYinGif have no suffix.
            playVoice(R.raw.zhi1);
        } else if (str.equals("chi")) {
            playVoice(R.raw.chi1);
        } else if (str.equals("shi")) {
            playVoice(R.raw.shi1);
        } else if (str.equals("ri")) {
            playVoice(R.raw.ri1);
        } else if (str.equals("zi")) {
            playVoice(R.raw.zi1);
        } else if (str.equals("ci")) {
            playVoice(R.raw.ci1);
        } else if (str.equals("si")) {
            playVoice(R.raw.si1);
        } else if (str.equals("yi")) {
            playVoice(R.raw.yi1);
        } else if (str.equals("wu")) {
            playVoice(R.raw.wu1);
        } else if (str.equals("yu")) {
            playVoice(R.raw.yu1);
        } else if (str.equals("ye")) {
            playVoice(R.raw.ye1);
        } else if (str.equals("yue")) {
            playVoice(R.raw.yue1);
        } else if (str.equals("yuan")) {
            playVoice(R.raw.yuan1);
        } else if (str.equals("yin")) {
            playVoice(R.raw.yin1);
        } else if (str.equals("yun")) {
            playVoice(R.raw.yun1);
        } else if (str.equals("ying")) {
            playVoice(R.raw.ying1);
        }
    }

    /**
     * Plays the clip three times, at 0, 1200 and 2400 ms, cancelling the repeats of the tap
     * before.
     */
    private void playVoice(final int res) {
        HandlerUtil.stop();
        // Passing null removes every runnable pending on mHandler. For example, a tap at 1000 ms
        // drops the two repeats still due at 1200 and 2400 and schedules its own at 1000, 2200 and
        // 3400 ms.
        mHandler.removeCallbacksAndMessages(null);
        for (int i = 0; i < 3; i++) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // res is final so each runnable can capture it; each run starts the clip once
                    // through MediaUtils.
                    MediaUtils.startOne(PinYinTestActivity.this, res);
                }
            }, 1200 * i);
        }
    }


    /**
     * 根据列表进行扫描显示
     */
    private void showList(String type) {
        Num = 0;//该点击事件从头开始
        searchList = new ArrayList<>();
        // Every item stored for this category. Its size becomes AllSize, the divisor of both rings
        // below.
        searchList = PinYinBeanSqlUtil.getInstance().searchList(type);
        AllSize = searchList.size();

        todoBeanList = new ArrayList<>();
        for (PinYinBean bean : searchList) {
            String name = bean.getPinyin();
            // An item counts as remembered when searchOne finds a record by its pinyin alone; the
            // record's type is not compared here.
            if (RememberBeanSqlUtil.getInstance().searchOne(name) == null) {
                todoBeanList.add(bean);
            }
        }
        TodoSize = todoBeanList.size();

        doneBeanList = new ArrayList<>();
        // The remembered count is read with the field Type rather than the parameter. Each caller
        // passes Type, so the two agree.
        doneBeanList = RememberBeanSqlUtil.getInstance().searchList(Type);
        DoneSize = doneBeanList.size();

        mIdNum.setText(DoneSize + "/" + AllSize);
        mIdProgressNo.SetCurrent(TodoSize * 100 / AllSize);
        mIdProgressYes.SetCurrent(DoneSize * 100 / AllSize);

        if (todoBeanList.size() != 0) {
            mIdReset.setVisibility(View.GONE);
            mIdForget.setVisibility(View.VISIBLE);
            mIdKonw.setVisibility(View.VISIBLE);
            mIdDone.setText("");
            PinYin = todoBeanList.get(Num).pinyin;
            PinYinGif();
        } else {
            mIdReset.setVisibility(View.VISIBLE);
            mIdForget.setVisibility(View.GONE);
            mIdKonw.setVisibility(View.GONE);
            mIdDone.setText("太棒了！\n\n您已学会所有的" + Type + "！");
        }
        // The menu slot shows the item count and the title shows the category name.
        mIdTitleBar.setMenu(AllSize + "");
        mIdTitleBar.setTitle(Type);
    }

    /**
     * 设置gif动图
     */
    private void PinYinGif() {
        if (PinYin.equals("b")) {
            mIdImg.setBackgroundResource(R.drawable.b);
        } else if (PinYin.equals("p")) {
            mIdImg.setBackgroundResource(R.drawable.p);
        } else if (PinYin.equals("m")) {
            mIdImg.setBackgroundResource(R.drawable.m);
        } else if (PinYin.equals("f")) {
            mIdImg.setBackgroundResource(R.drawable.f);
        } else if (PinYin.equals("d")) {
            mIdImg.setBackgroundResource(R.drawable.d);
        } else if (PinYin.equals("t")) {
            mIdImg.setBackgroundResource(R.drawable.t);
        } else if (PinYin.equals("n")) {
            mIdImg.setBackgroundResource(R.drawable.n);
        } else if (PinYin.equals("l")) {
            mIdImg.setBackgroundResource(R.drawable.l);
        } else if (PinYin.equals("g")) {
            mIdImg.setBackgroundResource(R.drawable.g);
        } else if (PinYin.equals("k")) {
            mIdImg.setBackgroundResource(R.drawable.k);
        } else if (PinYin.equals("h")) {
            mIdImg.setBackgroundResource(R.drawable.h);
        } else if (PinYin.equals("j")) {
            mIdImg.setBackgroundResource(R.drawable.j);
        } else if (PinYin.equals("q")) {
            mIdImg.setBackgroundResource(R.drawable.q);
        } else if (PinYin.equals("x")) {
            mIdImg.setBackgroundResource(R.drawable.x);
        } else if (PinYin.equals("zh")) {
            mIdImg.setBackgroundResource(R.drawable.zh);
        } else if (PinYin.equals("ch")) {
            mIdImg.setBackgroundResource(R.drawable.ch);
        } else if (PinYin.equals("sh")) {
            mIdImg.setBackgroundResource(R.drawable.sh);
        } else if (PinYin.equals("r")) {
            mIdImg.setBackgroundResource(R.drawable.r);
        } else if (PinYin.equals("z")) {
            mIdImg.setBackgroundResource(R.drawable.z);
        } else if (PinYin.equals("c")) {
            mIdImg.setBackgroundResource(R.drawable.c);
        } else if (PinYin.equals("s")) {
            mIdImg.setBackgroundResource(R.drawable.s);
        }
        /**声母与韵母的分隔线**/
        else if (PinYin.equals("y")) {
            mIdImg.setBackgroundResource(R.drawable.y);
        } else if (PinYin.equals("w")) {
            mIdImg.setBackgroundResource(R.drawable.w);
        } else if (PinYin.equals("a")) {
            mIdImg.setBackgroundResource(R.drawable.a);
        } else if (PinYin.equals("o")) {
            mIdImg.setBackgroundResource(R.drawable.o);
        } else if (PinYin.equals("e")) {
            mIdImg.setBackgroundResource(R.drawable.e);
        } else if (PinYin.equals("i")) {
            mIdImg.setBackgroundResource(R.drawable.i);
        } else if (PinYin.equals("u")) {
            mIdImg.setBackgroundResource(R.drawable.u);
        } else if (PinYin.equals("ü")) {
            mIdImg.setBackgroundResource(R.drawable.v);
        } else if (PinYin.equals("ai")) {
            mIdImg.setBackgroundResource(R.drawable.ai);
        } else if (PinYin.equals("ei")) {
            mIdImg.setBackgroundResource(R.drawable.ei);
        } else if (PinYin.equals("ui")) {
            mIdImg.setBackgroundResource(R.drawable.ui);
        } else if (PinYin.equals("ao")) {
            mIdImg.setBackgroundResource(R.drawable.ao);
        } else if (PinYin.equals("ou")) {
            mIdImg.setBackgroundResource(R.drawable.ou);
        } else if (PinYin.equals("iu")) {
            mIdImg.setBackgroundResource(R.drawable.iu);
        } else if (PinYin.equals("ie")) {
            mIdImg.setBackgroundResource(R.drawable.ie);
        } else if (PinYin.equals("üe")) {
            mIdImg.setBackgroundResource(R.drawable.ve);
        } else if (PinYin.equals("er")) {
            mIdImg.setBackgroundResource(R.drawable.er);
        } else if (PinYin.equals("an")) {
            mIdImg.setBackgroundResource(R.drawable.an);
        } else if (PinYin.equals("en")) {
            mIdImg.setBackgroundResource(R.drawable.en);
        } else if (PinYin.equals("in")) {
            mIdImg.setBackgroundResource(R.drawable.in);
        } else if (PinYin.equals("un")) {
            mIdImg.setBackgroundResource(R.drawable.un);
        } else if (PinYin.equals("ün")) {
            mIdImg.setBackgroundResource(R.drawable.vn);
        } else if (PinYin.equals("ang")) {
            mIdImg.setBackgroundResource(R.drawable.ang);
        } else if (PinYin.equals("eng")) {
            mIdImg.setBackgroundResource(R.drawable.eng);
        } else if (PinYin.equals("ing")) {
            mIdImg.setBackgroundResource(R.drawable.ing);
        } else if (PinYin.equals("ong")) {
            mIdImg.setBackgroundResource(R.drawable.ong);
        }
        /**韵母与整体认读音节的分隔线**/
        else if (PinYin.equals("zhi")) {
            mIdImg.setBackgroundResource(R.drawable.zhi);
        } else if (PinYin.equals("chi")) {
            mIdImg.setBackgroundResource(R.drawable.chi);
        } else if (PinYin.equals("shi")) {
            mIdImg.setBackgroundResource(R.drawable.shi);
        } else if (PinYin.equals("ri")) {
            mIdImg.setBackgroundResource(R.drawable.ri);
        } else if (PinYin.equals("zi")) {
            mIdImg.setBackgroundResource(R.drawable.zi);
        } else if (PinYin.equals("ci")) {
            mIdImg.setBackgroundResource(R.drawable.ci);
        } else if (PinYin.equals("si")) {
            mIdImg.setBackgroundResource(R.drawable.si);
        } else if (PinYin.equals("yi")) {
            mIdImg.setBackgroundResource(R.drawable.yi);
        } else if (PinYin.equals("wu")) {
            mIdImg.setBackgroundResource(R.drawable.wu);
        } else if (PinYin.equals("yu")) {
            mIdImg.setBackgroundResource(R.drawable.yu);
        } else if (PinYin.equals("ye")) {
            mIdImg.setBackgroundResource(R.drawable.ye);
        } else if (PinYin.equals("yue")) {
            mIdImg.setBackgroundResource(R.drawable.yue);
        } else if (PinYin.equals("yuan")) {
            mIdImg.setBackgroundResource(R.drawable.yuan);
        } else if (PinYin.equals("yin")) {
            mIdImg.setBackgroundResource(R.drawable.yin);
        } else if (PinYin.equals("yun")) {
            mIdImg.setBackgroundResource(R.drawable.yun);
        } else if (PinYin.equals("ying")) {
            mIdImg.setBackgroundResource(R.drawable.ying);
        }
    }
}
