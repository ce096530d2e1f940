/*
 * Robolectric tests of the character flashcards. They load a grade from a served pack, count
 * characters marked as known, speak a character, and put a character back to learn from the
 * remembered list. Other tests seed the databases directly to check the all-learned state and
 * reset, a locked grade when picked from the grade list, and forget with nothing loaded. The
 * counter reads remembered/total for the grade shown.
 */
package com.syvolin.primary.Activity;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.syvolin.primary.Bean.Sql.ChineseRememberBean;
import com.syvolin.primary.Bean.Sql.ChineseRememberBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.ChineseWordBean;
import com.syvolin.primary.Bean.Sql.ChineseWordBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.DayBean;
import com.syvolin.primary.Bean.Sql.DayBeanSqlUtil;
import com.syvolin.primary.Fragment.LanguageTabTest;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.TimeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class ChineseWordTest extends LanguageTabTest {

    @Test
    public void flashcardsOfAGradeFromThePack() throws Exception {
        // The pack content is the same word list that WordTest uses.
        serve("primary_chinese_word.json", WordTest.WORDS);
        ChineseWordActivity activity = Robolectric.buildActivity(ChineseWordActivity.class, fromTile("汉字速记")).setup().get();
        assertEquals("资源包更新需要申请存储权限，是否申请？", confirm());
        // The counter starts at 0 out of the grade's 2 characters once the pack has loaded.
        await(() -> "0/2".equals(text(activity.findViewById(R.id.id_num))));
        // The card shows the pinyin on one line and the character below it.
        assertText("tiān\n天", activity.findViewById(R.id.id_chinese));

        // Marking 天 with id_konw raises the count and moves on to 地.
        activity.findViewById(R.id.id_konw).performClick();
        assertText("1/2", activity.findViewById(R.id.id_num));
        assertText("dì\n地", activity.findViewById(R.id.id_chinese));
        // Tapping the card speaks the character shown.
        activity.findViewById(R.id.id_word).performClick();
        assertEquals("地", spoken());

        // The remembered list: a word taken out is learned again
        activity.findViewById(R.id.id_progress_yes).performClick();
        // From the remembered list, the first entry is picked and confirmed, which removes it, so
        // the count drops back to 0.
        pick(0);
        confirm();
        assertText("0/2", activity.findViewById(R.id.id_num));
    }

    @Test
    public void aLearnedGradeOffersResetAndAnEmptyGradeIsLocked() {
        // With a DayBean for 识字表 saved, the screen starts without the pack dialog that the last
        // test has to decline.
        DayBeanSqlUtil.getInstance().add(new DayBean(null, TimeUtils.createID(), "识字表"));
        ChineseWordBeanSqlUtil.getInstance().addList(Arrays.asList(new ChineseWordBean(null, "天", "一年级上册"), new ChineseWordBean(null, "春", "一年级下册")));
        // Every character of both grades is already remembered, so the card shows the all-done
        // message.
        ChineseRememberBeanSqlUtil.getInstance().add(new ChineseRememberBean(null, "天", "一年级上册", "1"));
        ChineseRememberBeanSqlUtil.getInstance().add(new ChineseRememberBean(null, "春", "一年级下册", "1"));
        ChineseWordActivity activity = Robolectric.buildActivity(ChineseWordActivity.class).setup().get();
        assertText("太棒了！\n所有单词已记完", activity.findViewById(R.id.id_chinese));
        // Reset clears only the grade shown. The other grade's entry remains, which leaves one
        // record and a count of 0/1.
        activity.findViewById(R.id.id_reset).performClick();
        assertText("0/1", activity.findViewById(R.id.id_num));
        // After reset the card text goes back to grey and id_konw is shown again.
        assertEquals(0xFF707070, ((TextView) activity.findViewById(R.id.id_chinese)).getCurrentTextColor());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_konw).getVisibility());
        assertEquals(1, ChineseRememberBeanSqlUtil.getInstance().searchAll().size());

        // Back picks the grade
        assertText("年级", activity.findViewById(android.R.id.home));
        // The home button, labelled 年级, opens the grade list. Picking entry 5 shows the locked
        // toast.
        activity.findViewById(android.R.id.home).performClick();
        pick(5);
        assertEquals("要学完前面单词才能解锁更多章节哦！提前解锁，请联系作者！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLockedGradeLeavesTheShownWordToLearn() {
        DayBeanSqlUtil.getInstance().add(new DayBean(null, TimeUtils.createID(), "识字表"));
        ChineseWordBeanSqlUtil.getInstance().addList(Arrays.asList(new ChineseWordBean(null, "天", "一年级上册"), new ChineseWordBean(null, "地", "一年级上册")));
        ChineseWordActivity activity = Robolectric.buildActivity(ChineseWordActivity.class).setup().get();
        // id_forget moves on from 天 to 地 without remembering 天.
        activity.findViewById(R.id.id_forget).performClick();
        activity.findViewById(android.R.id.home).performClick();
        // A locked grade keeps the word already on screen, so that word can still be learned.
        pick(5);
        assertText("dì\n地", activity.findViewById(R.id.id_chinese));
        activity.findViewById(R.id.id_konw).performClick();
        // The word stored is the one shown, 地.
        assertEquals("地", ChineseRememberBeanSqlUtil.getInstance().searchAll().get(0).getWord());
        // the grade shown counts it
        assertText("1/2", activity.findViewById(R.id.id_num));
    }

    @Test
    public void forgetWithNoWordsLoaded() {
        ChineseWordActivity activity = Robolectric.buildActivity(ChineseWordActivity.class).setup().get();
        press(DialogInterface.BUTTON_NEGATIVE);
        // With no words loaded, id_forget only shows the toast.
        activity.findViewById(R.id.id_forget).performClick();
        assertEquals("这已经是最后一个单词啦！", ShadowToast.getTextOfLatestToast());
    }
}
