/*
 * Robolectric tests of the English tab and the activities its tiles open. These cover the alphabet
 * cards and song, the grade word lists, word memorising against the learned-word table, sentences
 * and articles read aloud, reference books opened after an ad wait, and the title bar. setUp
 * builds the host activity holding the tab and records every MediaPlayer created into players,
 * which later tests read. Tests seed the word, learned-word and download-day tables through their
 * SqlUtil singletons. The "英语单词" day rows decide whether the storage-permission offer to refresh
 * the pack appears.
 */
package com.syvolin.primary.Fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvolin.primary.ArrayGson;
import com.syvolin.primary.Activity.EnglishActivity;
import com.syvolin.primary.Activity.EnglishTestActivity;
import com.syvolin.primary.Activity.JuZiActivity;
import com.syvolin.primary.Activity.MeiWenActivity;
import com.syvolin.primary.Activity.NotesActivity;
import com.syvolin.primary.Bean.Sql.DayBean;
import com.syvolin.primary.Bean.Sql.DayBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.EnglishRememberBean;
import com.syvolin.primary.Bean.Sql.EnglishRememberBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.EnglishWordBean;
import com.syvolin.primary.Bean.Sql.EnglishWordBeanSqlUtil;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.TimeUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The 英语 tab: each job from its tile, then the rules of 单词速记 and of the pack's refresh.
 */
public class EnglishFragmentTest extends LanguageTabTest {

    /**
     * Four rows: two words of grade 小学三年级上, one sentence typed 句子, and one article typed 美文 whose
     * grade field holds its title "Spring". So the grade grid expects 2 cells, the sentence list 1
     * row and the article page the title Spring.
     */
    private static final String PACK = "[{\"english\":\"cat\",\"chinese\":\"猫\",\"grade\":\"小学三年级上\",\"type\":\"小学三年级上\"},"
            + "{\"english\":\"dog\",\"chinese\":\"狗\",\"grade\":\"小学三年级上\",\"type\":\"小学三年级上\"},"
            + "{\"english\":\"Time is money.\",\"chinese\":\"时间就是金钱。\",\"grade\":\"句子\",\"type\":\"句子\"},"
            + "{\"english\":\"Spring is here.\",\"chinese\":\"春天来了。\",\"grade\":\"Spring\",\"type\":\"美文\"}]";

    /**
     * Filled by the create listener, so tests can count players built for one raw sound or inspect
     * the most recent one's state.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private AppCompatActivity host;

    @Before
    public void setUp() {
        // Registered before the tab is built so players created during setup are also captured.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        host = tab(EnglishFragment::new);
    }

    /**
     * The Intent started by tapping the tile with this title on the host; the reference-book tile
     * shows a dialog instead, so its result is asserted null.
     */
    private Intent tile(String title) {
        return fromTile(host, title);
    }

    /**
     * Builds a fresh row from the adapter instead of reading an on-screen child; clicks on it only
     * work through listeners set inside getView, since the view is not attached to the grid.
     */
    private static View cell(AdapterView<?> grid, int position) {
        return grid.getAdapter().getView(position, null, grid);
    }

    private static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    /**
     * The title bar's button1 opens each activity's menu action: a grade chooser for word lists, a
     * count toast for sentences, a title list for articles. idle() lets posted work finish before
     * the next pick.
     */
    private static void menu(AppCompatActivity activity) {
        activity.findViewById(R.id.id_title_bar).findViewById(android.R.id.button1).performClick();
        idle();
    }

    /**
     * A date that many days back plus "120000" (12:00:00). For example, days 3 on the 10th gives
     * the 7th at noon. The long literal keeps days * 86400000 from overflowing int.
     */
    private static String daysAgo(int days) {
        return new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() - days * 86400000L)) + "120000";
    }

    @Test
    public void lettersAndTheAlphabetSong() {
        EnglishActivity activity = Robolectric.buildActivity(EnglishActivity.class, tile("单词表")).setup().get();
        AdapterView<?> letters = activity.findViewById(R.id.id_gridview1);
        // Position 23 counted from A at 0 is X.
        assertEquals(26, letters.getAdapter().getCount());
        View x = cell(letters, 23);
        assertEquals("X", text(x, R.id.id_title));
        assertEquals("x", text(x, R.id.id_word));

        x.performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        ImageView img = card.findViewById(R.id.id_img);
        assertEquals(R.drawable.x, shadowOf(img.getDrawable()).getCreatedFromResId());
        // After four seconds the card has created three players with the xx sound.
        later(4);
        assertEquals(3, players.stream().filter(p -> p.getSourceResId() == R.raw.xx).count());
        // Two clicks move X to Y to Z. The third tries to go past Z, which is spoken as the
        // last-letter message and leaves Z shown.
        for (int i = 0; i < 3; i++) {
            card.findViewById(R.id.id_next).performClick();
        }
        assertEquals(R.drawable.z, shadowOf(img.getDrawable()).getCreatedFromResId());
        assertEquals("这已经是最后一个字母了", spoken());
        card.findViewById(R.id.id_close).performClick();
        assertFalse(card.isShowing());

        activity.findViewById(R.id.id_start).performClick();
        // The song is the newest player; stopping it ends the player and swaps the stop button
        // back to start.
        ShadowMediaPlayer song = players.get(players.size() - 1);
        assertEquals(R.raw.abc, song.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, song.getState());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_stop).getVisibility());
        activity.findViewById(R.id.id_stop).performClick();
        assertEquals(ShadowMediaPlayer.State.END, song.getState());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_start).getVisibility());
    }

    @Test
    public void gradeWordListsFromThePack() throws Exception {
        serve("english_word.json", PACK);
        EnglishActivity activity = Robolectric.buildActivity(EnglishActivity.class).setup().get();
        menu(activity);
        // Grade index 1 then 确定; the grid fills off the main thread, hence the await.
        pick(1);
        press(DialogInterface.BUTTON_POSITIVE);
        AdapterView<?> words = activity.findViewById(R.id.id_gridview2);
        await(() -> words.getAdapter() != null);
        // Only the two 小学三年级上 rows of PACK belong to this grade.
        assertEquals(2, words.getAdapter().getCount());
        View cat = cell(words, 0);
        assertEquals("cat", text(cat, R.id.id_english));
        assertEquals("", text(cat, R.id.id_chinese));
        cat.performClick();
        assertEquals("猫", text(cat, R.id.id_chinese));
        assertEquals("cat", spoken());
        // The meaning is hidden until the tap, which speaks the English at once and the Chinese
        // after 1.5 seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("猫", spoken());

        // A grade with no rows: the lock message, whose 确定 goes back to the first grade
        menu(activity);
        // Index 3 is a grade with no rows in PACK.
        pick(3);
        assertEquals("您不是会员，要学完前面单词才可解锁更多章节哦！提前解锁，请联系作者！",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("cat", text(cell(activity.findViewById(R.id.id_gridview2), 0), R.id.id_english));
    }

    @Test
    public void wordMemorisingFromTile() throws Exception {
        serve("english_word.json", PACK);
        EnglishTestActivity activity = Robolectric.buildActivity(EnglishTestActivity.class, tile("单词速记")).setup().get();
        // Accepts the storage-permission offer, which starts the pack download.
        press(DialogInterface.BUTTON_POSITIVE);
        TextView num = activity.findViewById(R.id.id_num);
        await(() -> num.getText().length() > 0);
        // Learned words of the grade over all words of the grade.
        assertEquals("0/2", num.getText().toString());
        assertEquals("cat", text(activity.getWindow().getDecorView(), R.id.id_english));
        View chinese = activity.findViewById(R.id.id_chinese);
        assertEquals(View.GONE, chinese.getVisibility());

        activity.findViewById(R.id.id_word).performClick();
        assertEquals(View.VISIBLE, chinese.getVisibility());
        assertEquals("cat", spoken());
        later(2);
        assertEquals("猫", spoken());

        // 认识 stores cat with its grade as type and advances. With 1 of 2 learned, both rings read
        // 50.
        activity.findViewById(R.id.id_konw).performClick();
        EnglishRememberBean learned = EnglishRememberBeanSqlUtil.getInstance().searchOne("cat");
        assertEquals("小学三年级上", learned.getType());
        assertEquals("1/2", num.getText().toString());
        assertEquals("dog", text(activity.getWindow().getDecorView(), R.id.id_english));
        assertEquals(50, (int) ReflectionHelpers.getField(activity.findViewById(R.id.id_progress_no), "mCurrent"));
        assertEquals(50, (int) ReflectionHelpers.getField(activity.findViewById(R.id.id_progress_yes), "mCurrent"));
    }

    @Test
    public void sentencesAndArticlesReadAloud() {
        // Stored straight into the table, so these activities need no download; only the 句子 row is
        // listed.
        EnglishWordBeanSqlUtil.getInstance().addList(new ArrayGson().fromJsonList(PACK, EnglishWordBean.class));
        JuZiActivity juzi = Robolectric.buildActivity(JuZiActivity.class, tile("名言警句")).setup().get();
        AdapterView<?> list = juzi.findViewById(R.id.id_listview);
        assertEquals(1, list.getAdapter().getCount());
        View row = cell(list, 0);
        row.performClick();
        assertEquals("时间就是金钱。", text(row, R.id.id_chinese));
        assertEquals("Time is money.", spoken());
        menu(juzi);
        assertEquals("当前有：1条例句", ShadowToast.getTextOfLatestToast());

        MeiWenActivity meiwen = Robolectric.buildActivity(MeiWenActivity.class, tile("美文欣赏")).setup().get();
        View page = meiwen.getWindow().getDecorView();
        assertEquals("Spring", text(page, R.id.id_title));
        assertEquals(View.GONE, meiwen.findViewById(R.id.id_chinese).getVisibility());
        meiwen.findViewById(R.id.id_check).performClick();
        assertEquals("春天来了。", text(page, R.id.id_chinese));
        assertEquals("关闭翻译", text(page, R.id.id_check));
        meiwen.findViewById(R.id.id_english).performClick();
        // The spoken text is "。", the title, "。", then the body.
        assertEquals("。Spring。Spring is here.", spoken());

        menu(meiwen);
        // One title for the single 美文 row. The title is blanked first, so seeing Spring after a
        // second proves the pick reloaded it.
        assertEquals(1, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
        ((TextView) meiwen.findViewById(R.id.id_title)).setText("");
        pick(0);
        later(1);
        assertEquals("Spring", text(page, R.id.id_title));
    }

    @Test
    public void referenceBooksOpenInTheBrowser() {
        // Null because this tile opens a dialog. Volume 2 shows the non-member toast and starts
        // nothing until the two-second ad wait has passed.
        assertNull(tile("参考文献"));
        press(AlertDialog.BUTTON_POSITIVE);
        pick(2);
        assertEquals("您还不是会员，广告后即可解锁所有文献！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
        later(2);
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://book.pep.com.cn/1212001201133/mobile/index.html", page.getDataString());

        // After one ad, the next volume opens at once
        tile("参考文献");
        press(AlertDialog.BUTTON_POSITIVE);
        pick(11);
        assertEquals("https://book.pep.com.cn/1212001602145/mobile/index.html",
                shadowOf(host).getNextStartedActivity().getDataString());
    }

    @Test
    public void tabLeftDuringTheAdWaitOpensNothing() {
        tile("参考文献");
        press(AlertDialog.BUTTON_POSITIVE);
        pick(2);
        // Replacing the tab during the wait means the delayed open must not start anything once
        // the tab is gone.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new Fragment()).commitNow();
        later(2);
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void titleBarFeedbackAndNotes() {
        View bar = host.findViewById(R.id.id_title_bar);
        // home is 反馈, showing a dialog with contact details; button1 is 笔记, opening notes for the
        // 英语 subject.
        assertText("反馈", bar.findViewById(android.R.id.home));
        assertText("笔记", bar.findViewById(android.R.id.button1));
        bar.findViewById(android.R.id.home).performClick();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("联系方式"));
        press(AlertDialog.BUTTON_POSITIVE);

        bar.findViewById(android.R.id.button1).performClick();
        Intent notes = shadowOf(host).getNextStartedActivity();
        assertEquals(NotesActivity.class.getName(), notes.getComponent().getClassName());
        assertEquals("英语", notes.getStringExtra("object"));
    }

    /**
     * True only when the newest alert is showing with the permission title. It is dismissed so a
     * later call sees false unless a new offer appears.
     */
    private static boolean offered() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        boolean shown = dialog != null && dialog.isShowing()
                && "资源包更新需要申请存储权限，是否申请？".equals(shadowOf(dialog).getTitle().toString());
        if (shown) {
            dialog.dismiss();
        }
        return shown;
    }

    @Test
    public void packIsOfferedWhenMissingOrOld() throws Exception {
        // The bucket holds no english_word: nothing is stored, so it is offered again
        serve("other.json", "[]");
        Robolectric.buildActivity(EnglishTestActivity.class).setup();
        press(DialogInterface.BUTTON_POSITIVE);
        await(() -> "当前没有查询到数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, DayBeanSqlUtil.getInstance().searchList("英语单词").size());
        EnglishTestActivity refused = Robolectric.buildActivity(EnglishTestActivity.class).setup().get();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(refused.isFinishing());

        // Word lists ask again after 3 days, memorising after 7; the last download counts
        EnglishWordBeanSqlUtil.getInstance().addList(Arrays.asList(new EnglishWordBean(null, "cat", "猫", "小学三年级上", "小学三年级上")));
        // A download three days old re-offers the word lists (three-day limit) but not memorising
        // (seven-day limit), which uses the stored cat and shows 0/1.
        DayBeanSqlUtil.getInstance().add(new DayBean(null, daysAgo(3), "英语单词"));
        EnglishActivity lists = Robolectric.buildActivity(EnglishActivity.class).setup().get();
        menu(lists);
        pick(1);
        assertTrue(offered());
        EnglishTestActivity test = Robolectric.buildActivity(EnglishTestActivity.class).setup().get();
        assertFalse(offered());
        assertEquals("0/1", text(test.getWindow().getDecorView(), R.id.id_num));

        // A newer row two days old is now the last stored, so the lists no longer offer.
        DayBeanSqlUtil.getInstance().add(new DayBean(null, daysAgo(2), "英语单词"));
        menu(lists);
        pick(1);
        assertFalse(offered());
        assertEquals(1, ((AdapterView<?>) lists.findViewById(R.id.id_gridview2)).getAdapter().getCount());

        // The last stored row now dates seven days back, although a newer one exists; memorising
        // offers because the most recently added row counts.
        DayBeanSqlUtil.getInstance().add(new DayBean(null, daysAgo(7), "英语单词"));
        Robolectric.buildActivity(EnglishTestActivity.class).setup();
        assertTrue(offered());
    }

    @Test
    public void learnedIsPerWordAndCountedPerGrade() {
        EnglishWordBeanSqlUtil.getInstance().addList(Arrays.asList(
                new EnglishWordBean(null, "cat", "猫", "小学三年级上", "小学三年级上"),
                new EnglishWordBean(null, "dog", "狗", "小学三年级上", "小学三年级上"),
                new EnglishWordBean(null, "pen", "笔", "小学三年级上", "小学三年级上")));
        // A download row stamped now keeps the offer from appearing.
        DayBeanSqlUtil.getInstance().add(new DayBean(null, TimeUtils.createID(), "英语单词"));
        EnglishRememberBeanSqlUtil remembered = EnglishRememberBeanSqlUtil.getInstance();
        // cat is marked learned under 小学三年级下, a different grade from the three stored words.
        remembered.add(new EnglishRememberBean(null, "cat", "猫", "小学三年级下", "1"));
        EnglishTestActivity activity = Robolectric.buildActivity(EnglishTestActivity.class).setup().get();
        View page = activity.getWindow().getDecorView();

        // cat, learned in another grade, is not asked, but counts only there
        assertEquals("0/3", text(page, R.id.id_num));
        assertEquals("dog", text(page, R.id.id_english));
        // Two of three still to learn gives 2 * 100 / 3 = 66 on the to-learn ring.
        assertEquals(66, (int) ReflectionHelpers.getField(activity.findViewById(R.id.id_progress_no), "mCurrent"));

        // 忘记 stores nothing and stops at the last word
        activity.findViewById(R.id.id_forget).performClick();
        assertEquals("pen", text(page, R.id.id_english));
        activity.findViewById(R.id.id_forget).performClick();
        assertEquals("这已经是最后一个单词啦！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, remembered.searchAll().size());

        // Added from the to-learn ring, and by 认识: all learned
        activity.findViewById(R.id.id_progress_no).performClick();
        // One ring entry is added, then 认识 stores the shown word, so all three count as learned
        // and 重置 replaces 认识.
        pick(1);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("1/3", text(page, R.id.id_num));
        activity.findViewById(R.id.id_konw).performClick();
        assertEquals("太棒了！\n所有单词已记完", text(page, R.id.id_chinese));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_reset).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.id_konw).getVisibility());

        // Removed from the learned ring: asked again
        activity.findViewById(R.id.id_progress_yes).performClick();
        pick(0);
        press(DialogInterface.BUTTON_POSITIVE);
        // Removing pen from the learned ring deletes its row and shows it to learn again.
        assertNull(remembered.searchOne("pen"));
        assertEquals("pen", text(page, R.id.id_english));

        // 重置 clears this grade only
        activity.findViewById(R.id.id_reset).performClick();
        assertEquals(1, remembered.searchAll().size());
        assertEquals("0/3", text(page, R.id.id_num));
        assertEquals(0xff707070, ((TextView) page.findViewById(R.id.id_chinese)).getCurrentTextColor());

        // Back picks another grade; one with no words stays locked
        assertText("年级", activity.findViewById(android.R.id.home));
        activity.findViewById(R.id.id_title_bar).findViewById(android.R.id.home).performClick();
        // Index 2 is a grade with no stored words.
        pick(2);
        assertEquals("要学完前面单词才能解锁更多章节哦！提前解锁，请联系作者！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tabRecreatedBySystemStillOpensItsJobs() {
        // the system re-creates a tab through the no-argument constructor
        AppCompatActivity host = MatchFragmentTest.host(context -> new EnglishFragment());
        assertEquals(EnglishActivity.class.getName(), fromTile(host, "单词表").getComponent().getClassName());
    }

    /**
     * Stores the words and a download row stamped now, so no refresh is offered, then opens
     * memorising on its first grade.
     */
    private static EnglishTestActivity memorising(EnglishWordBean... words) {
        EnglishWordBeanSqlUtil.getInstance().addList(Arrays.asList(words));
        DayBeanSqlUtil.getInstance().add(new DayBean(null, TimeUtils.createID(), "英语单词"));
        return Robolectric.buildActivity(EnglishTestActivity.class).setup().get();
    }

    @Test
    public void wordAddedFromTheRingCountsInItsGrade() {
        // Words whose type is not their grade
        EnglishTestActivity activity = memorising(new EnglishWordBean(null, "cat", "猫", "小学三年级上", "单词"),
                new EnglishWordBean(null, "dog", "狗", "小学三年级上", "单词"));
        activity.findViewById(R.id.id_progress_no).performClick();
        pick(0);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("1/2", text(activity.getWindow().getDecorView(), R.id.id_num));
        assertEquals("小学三年级上", EnglishRememberBeanSqlUtil.getInstance().searchOne("cat").getType());
    }

    @Test
    public void aLockedGradeLeavesTheShownWordToLearn() {
        EnglishTestActivity activity = memorising(new EnglishWordBean(null, "cat", "猫", "小学三年级上", "小学三年级上"),
                new EnglishWordBean(null, "dog", "狗", "小学三年级上", "小学三年级上"));
        View page = activity.getWindow().getDecorView();
        // 忘记 moves to dog; choosing the locked grade leaves dog shown, and 认识 then stores dog as
        // the first learned row.
        activity.findViewById(R.id.id_forget).performClick();
        activity.findViewById(R.id.id_title_bar).findViewById(android.R.id.home).performClick();
        pick(2);
        assertEquals("dog", text(page, R.id.id_english));
        activity.findViewById(R.id.id_konw).performClick();
        assertEquals("dog", EnglishRememberBeanSqlUtil.getInstance().searchAll().get(0).getEnglish());
        assertEquals("1/2", text(page, R.id.id_num));
    }

    @Test
    public void forgetWithNoWordsOfTheGrade() {
        // The only word belongs to 小学三年级下, so the opening grade has none and 忘记 reports the last
        // word.
        EnglishTestActivity activity = memorising(new EnglishWordBean(null, "pen", "笔", "小学三年级下", "小学三年级下"));
        activity.findViewById(R.id.id_forget).performClick();
        assertEquals("这已经是最后一个单词啦！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void meaningSpokenIsTheTappedWords() {
        EnglishTestActivity activity = memorising(new EnglishWordBean(null, "cat", "猫", "小学三年级上", "小学三年级上"),
                new EnglishWordBean(null, "dog", "狗", "小学三年级上", "小学三年级上"));
        // 认识 within the two seconds: the meaning is still the tapped word's, the last one's too
        activity.findViewById(R.id.id_word).performClick();
        activity.findViewById(R.id.id_konw).performClick();
        later(2);
        assertEquals("猫", spoken());
        activity.findViewById(R.id.id_word).performClick();
        activity.findViewById(R.id.id_konw).performClick();
        later(2);
        assertEquals("狗", spoken());
        assertEquals("2/2", text(activity.getWindow().getDecorView(), R.id.id_num));
    }
}
