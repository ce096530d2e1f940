/*
 * Plays each game reached from the 游戏 tab, and opens Settings from its title-bar button, reusing
 * MatchFragmentTest's static helpers for hosting, tapping tiles, looper time and dialogs. What a
 * game stores is read back through the ScoreBeanSqlUtil, GuessBeanSqlUtil and
 * ChallengeHistoryBeanSqlUtil singletons. Tests that need a data pack start OssServer over the
 * temporary folder and put its address in the "yyoss.url" system property, then await the load.
 * Timed games move on with idle. The lifecycle tests destroy an activity mid-play and advance the
 * clock, checking that no late work shows anything.
 */
package com.syvolin.primary.Fragment;

import static com.syvolin.primary.Fragment.MatchFragmentTest.await;
import static com.syvolin.primary.Fragment.MatchFragmentTest.button;
import static com.syvolin.primary.Fragment.MatchFragmentTest.cell;
import static com.syvolin.primary.Fragment.MatchFragmentTest.click;
import static com.syvolin.primary.Fragment.MatchFragmentTest.dialog;
import static com.syvolin.primary.Fragment.MatchFragmentTest.host;
import static com.syvolin.primary.Fragment.MatchFragmentTest.idle;
import static com.syvolin.primary.Fragment.MatchFragmentTest.message;
import static com.syvolin.primary.Fragment.MatchFragmentTest.open;
import static com.syvolin.primary.Fragment.MatchFragmentTest.start;
import static com.syvolin.primary.Fragment.MatchFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvolin.primary.Activity.BookActivity;
import com.syvolin.primary.Activity.CompetitionActivity;
import com.syvolin.primary.Activity.FireFlowerActivity;
import com.syvolin.primary.Activity.GameActivity;
import com.syvolin.primary.Activity.GuessChengYuActivity;
import com.syvolin.primary.Activity.PinTuActivity;
import com.syvolin.primary.Activity.RememberActivity;
import com.syvolin.primary.Activity.SameActivity;
import com.syvolin.primary.Activity.SettingActivity;
import com.syvolin.primary.Activity.WebViewActivity;
import com.syvolin.primary.Bean.Sql.ChallengeHistoryBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.GuessBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.ScoreBeanSqlUtil;
import com.syvolin.primary.R;
import com.sun.net.httpserver.HttpServer;
import com.youyi.yyosssdklibrary.SDK.OssServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The 游戏 tab: each game from its tile, then its rules; Settings from its menu.
 */
@RunWith(RobolectricTestRunner.class)
public class TestFragmentTest {

    /**
     * Gives each test a fresh directory, used as the root that OssServer serves from.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static <T extends Activity> T fromTile(String title, Class<T> screen) {
        // Opens the screen from the 游戏 tab and asserts that its class is the one expected.
        return open(TestFragment::new, title, screen);
    }

    static Object item(Activity a, int i) {
        // The adapter's data object at position i; the tests compare it with equals, against an
        // Integer position or an answer String.
        return ((GridView) a.findViewById(R.id.id_gridview)).getAdapter().getItem(i);
    }

    @Test
    public void rememberTapsTheNewestNumberAndKeepsTheBestLevel() {
        RememberActivity a = fromTile("闪电速记", RememberActivity.class);
        click(a, R.id.id_start);
        assertEquals("第1关", text(a, R.id.id_Num));
        // The one number shown is the one to tap
        int shown = -1;
        // Scans all 36 cells and keeps the last one with text; per the comment above, exactly one
        // cell shows a number.
        for (int i = 0; i < 36; i++)
            if (!((TextView) cell(a, i).findViewById(R.id.id_num)).getText().toString().isEmpty()) shown = i;
        cell(a, shown).performClick();
        assertEquals("第2关", text(a, R.id.id_Num));
        // After a right tap the grid hides and comes back 500 ms later with the next level.
        assertEquals(View.GONE, a.findViewById(R.id.id_gridview).getVisibility());
        idle(500);
        assertEquals(View.VISIBLE, a.findViewById(R.id.id_gridview).getVisibility());

        // A blank cell is wrong: 结束 saves the level reached and leaves
        cell(a, blank(a)).performClick();
        assertEquals("回答错误，是否复活？", shadowOf(dialog()).getTitle());
        button(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(a.isFinishing());
        // The negative button saves the level reached, as "2", under the key "过目不忘".
        assertEquals("2", ScoreBeanSqlUtil.getInstance().searchOne("过目不忘").scorelevel);

        // A lower level leaves the record
        a = fromTile("闪电速记", RememberActivity.class);
        // The title shows the stored record when the game is reopened.
        assertEquals("最高记录：第2关", ((TextView) a.findViewById(android.R.id.title)).getText().toString());
        click(a, R.id.id_start);
        cell(a, blank(a)).performClick();
        button(DialogInterface.BUTTON_NEGATIVE);
        // Failing at level 1 leaves the saved "2" unchanged.
        assertEquals("2", ScoreBeanSqlUtil.getInstance().searchOne("过目不忘").scorelevel);
    }

    private static int blank(Activity a) {
        // Returns the first cell whose number text is empty.
        int blank = 0;
        while (!((TextView) cell(a, blank).findViewById(R.id.id_num)).getText().toString().isEmpty()) blank++;
        return blank;
    }

    @Test
    public void guessChengYuLoadsThePackAndCountsRightAnswers() throws Exception {
        String[] idioms = {"画蛇添足", "守株待兔", "亡羊补牢", "对牛弹琴", "井底之蛙"};
        StringBuilder pack = new StringBuilder("[");
        // The comma goes only before the second and later objects, since the builder holds just
        // "[" before the first; the file reads [{"chengyu":"画蛇添足"},{"chengyu":"守株待兔"},...].
        for (String idiom : idioms) pack.append(pack.length() > 1 ? "," : "").append("{\"chengyu\":\"").append(idiom).append("\"}");
        Files.write(new File(folder.getRoot(), "chengyu_picture.json").toPath(), (pack + "]").getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system choose a free port; the property then carries the port actually
        // bound.
        HttpServer server = OssServer.start(folder.getRoot(), 0);
        System.setProperty("yyoss.url", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            GuessChengYuActivity a = fromTile("看图猜成语", GuessChengYuActivity.class);
            assertEquals("首次使用，需要加载题库", shadowOf(dialog()).getTitle());
            button(DialogInterface.BUTTON_POSITIVE);
            // The grid's adapter is set only after the pack has loaded on another thread and its
            // result has been posted to the main looper.
            await(() -> ((GridView) a.findViewById(R.id.id_gridview)).getAdapter() != null);
            assertEquals(5, GuessBeanSqlUtil.getInstance().searchAll().size());

            // The first question is the pack's first idiom; its characters in the wrong order
            pick(a, "添", "足", "蛇", "画");
            // A wrong order leaves the next button hidden.
            assertEquals(View.GONE, a.findViewById(R.id.id_next).getVisibility());
            pick(a, "画", "蛇", "添", "足");
            assertEquals(View.VISIBLE, a.findViewById(R.id.id_next).getVisibility());
            assertEquals("太棒了！回答正确！", ShadowToast.getTextOfLatestToast());
            assertEquals("1", ScoreBeanSqlUtil.getInstance().searchOne("看图猜成语").scoreTime);
            // Spelling it again counts it once
            pick(a, "画", "蛇", "添", "足");
            // Spelling the same idiom again leaves scoreTime at "1".
            assertEquals("1", ScoreBeanSqlUtil.getInstance().searchOne("看图猜成语").scoreTime);

            // A second right answer beats the record
            click(a, R.id.id_next);
            pick(a, "守", "株", "待", "兔");
            // The second right answer raises the stored count to 2 and shows the record toast and
            // picture.
            assertEquals("太棒了，您已刷新记录！", ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, a.findViewById(R.id.id_show_gif).getVisibility());
            assertEquals("2", ScoreBeanSqlUtil.getInstance().searchOne("看图猜成语").scoreTime);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void guessChengYuWithoutItsPackShowsNoAnswer() throws Exception {
        // the bucket has no pack
        HttpServer server = OssServer.start(folder.getRoot(), 0);
        System.setProperty("yyoss.url", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            GuessChengYuActivity a = fromTile("看图猜成语", GuessChengYuActivity.class);
            button(DialogInterface.BUTTON_POSITIVE);
            // With no pack in the bucket, the load ends in the no-data toast.
            await(() -> "当前没有查询到数据".equals(ShadowToast.getTextOfLatestToast()));
            click(a, R.id.id_tips);
            // Tips reopens the load dialog because there are no questions.
            assertEquals("首次使用，需要加载题库", shadowOf(dialog()).getTitle());
        } finally {
            server.stop(0);
        }
    }

    private static void pick(Activity a, String... words) {
        // For each character, only the first 15 cells are searched and the first match is clicked;
        // a character not found is skipped without failing.
        for (String word : words) {
            for (int i = 0; i < 15; i++) {
                View candidate = cell(a, i);
                if (((TextView) candidate.findViewById(R.id.id_word)).getText().toString().equals(word)) {
                    candidate.performClick();
                    break;
                }
            }
        }
    }

    @Test
    public void gameCountsHitsAtTheChosenLevelUntilTheRoundEnds() {
        // Gives every sound a 60 s length so that the shadow MediaPlayer can prepare the game's
        // clips.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        GameActivity a = fromTile("眼疾手快", GameActivity.class);
        click(a, R.id.id_type);
        shadowOf(dialog()).clickOnItem(2);
        assertEquals("困难", text(a, R.id.id_type));
        // Choosing item 2 sets the static RANDOM_NUMBER to 600.
        assertEquals(600, GameActivity.RANDOM_NUMBER);

        click(a, R.id.button);
        assertEquals("游戏开始了！", text(a, R.id.textView));
        assertEquals(View.GONE, a.findViewById(R.id.button).getVisibility());
        // After 600 ms the mole has appeared.
        idle(600);
        assertEquals(View.VISIBLE, a.findViewById(R.id.imageView).getVisibility());
        click(a, R.id.imageView);
        // The hit counts 1 out of the round's 10 moles and hides the mole.
        assertEquals("1/10", text(a, R.id.textView));
        assertEquals(View.GONE, a.findViewById(R.id.imageView).getVisibility());

        // The other moles are missed; after ten the round ends
        idle(13000);
        assertEquals("游戏结束！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.button).getVisibility());
        assertEquals("1/10", text(a, R.id.textView));
    }

    @Test
    public void gameLeftMidRoundPlaysNoMore() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Built directly, without the tab, since only the game's timers are under test.
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        click(game.get(), R.id.button);
        idle(1000);
        game.get().onBackPressed();
        // The full teardown through destroy must run before the clock is advanced, so that what
        // the test sees is the screen being gone.
        game.pause().stop().destroy();
        // No mole comes and no round ends on the screen that is gone
        idle(30000);
        // A null latest toast means the round-end toast never came.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fireFlowerLeftSoonDrivesTheCarNoMore() {
        // Frames at the clock's pace (else the host plays all 100 laps at once)
        ShadowChoreographer.setPaused(true);
        ActivityController<FireFlowerActivity> fire = Robolectric.buildActivity(FireFlowerActivity.class).setup();
        idle(1000);
        fire.get().onBackPressed();
        fire.pause().stop().destroy();
        // The first lap is over at 24 s; a second would be under way
        idle(25000);
        // A zero offset means the car's animation did not move it after destroy.
        assertEquals(0f, fire.get().findViewById(R.id.id_car).getTranslationX(), 0f);
    }

    @Test
    public void fireFlowerLeftMidShowOffersTheRocketAgain() {
        ActivityController<FireFlowerActivity> fire = Robolectric.buildActivity(FireFlowerActivity.class).setup();
        click(fire.get(), R.id.id_start);
        idle(5000);
        // Pausing and resuming mid-show offers the start button again.
        fire.pause().resume();
        assertEquals(View.VISIBLE, fire.get().findViewById(R.id.id_start).getVisibility());
    }

    @Test
    public void fireFlowerShowsFireworksForThirtySeconds() {
        FireFlowerActivity a = fromTile("烟花王国", FireFlowerActivity.class);
        click(a, R.id.id_start);
        assertEquals(View.VISIBLE, a.findViewById(R.id.id_fireflower).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.id_car).getVisibility());
        idle(1000);
        // One second in, the countdown begins with 2.
        assertTrue(text(a, R.id.id_time).startsWith("倒计时：2"));

        idle(30000);
        // Once the show's time is up, the closing dialog appears.
        assertEquals("烟花赋", shadowOf(dialog()).getTitle());
        // 再放一次: after the ad the rocket is back and the show waits for it
        button(DialogInterface.BUTTON_POSITIVE);
        // The 3 s wait covers the ad before the rocket returns.
        idle(3000);
        assertEquals(View.VISIBLE, a.findViewById(R.id.id_start).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.id_fireflower).getVisibility());

        click(a, R.id.id_start);
        idle(31000);
        button(DialogInterface.BUTTON_NEGATIVE);
        // The negative button after a second show closes the screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void pinTuSwapsTilesBackIntoThePicture() {
        PinTuActivity a = fromTile("快乐拼图", PinTuActivity.class);
        // Starting the game shuffles the tiles.
        click(a, R.id.id_start);
        // A tapped tile tapped again is let go: no step
        cell(a, 0).performClick();
        cell(a, 0).performClick();
        // Tapping the same tile twice deselects it and counts no step.
        assertEquals("步数：0", text(a, R.id.id_Num));

        int steps = 0;
        for (int i = 0; i < 9; i++) {
            // A tile's item is the Integer of its home position. Each position i that does not
            // hold i is swapped with the later cell j that holds i, so a swap always fixes
            // position i. For example, with items 1, 0, 2…, position 0 swaps with position 1 and
            // both are fixed in one step; at most 8 swaps are needed.
            if (item(a, i).equals(i)) continue;
            int j = i;
            while (!item(a, j).equals(i)) j++;
            // Until the last swap the picture isn't done
            assertNull(dialog());
            cell(a, i).performClick();
            cell(a, j).performClick();
            steps++;
        }
        assertEquals("步数：" + steps, text(a, R.id.id_Num));
        assertEquals("太棒了！拼图完成！", shadowOf(dialog()).getTitle());
        assertEquals("共用了" + steps + "步，刷新记录！", message());
        // The stored score is the number of steps taken.
        assertEquals(steps + "", ScoreBeanSqlUtil.getInstance().searchOne("快乐拼图").score);

        // 下一张: a new picture, shuffled again
        button(DialogInterface.BUTTON_POSITIVE);
        // 下一张 shows the start button again, and the title shows the new record.
        assertEquals(View.VISIBLE, a.findViewById(R.id.id_start).getVisibility());
        assertEquals("最高记录：" + steps + "步", ((TextView) a.findViewById(android.R.id.title)).getText().toString());
    }

    @Test
    public void sameKeepsPairsOpenAndTurnsOthersBack() {
        SameActivity a = fromTile("两两配对", SameActivity.class);
        click(a, R.id.id_start);
        // One miss plus the 8 pairs of 16 cards gives the 9 steps checked below.
        play(a, 1);
        assertEquals("太棒了！全部配对成功！", shadowOf(dialog()).getTitle());
        assertEquals("共用了9步，刷新记录！", message());
        assertEquals("9", ScoreBeanSqlUtil.getInstance().searchOne("两两配对").score);

        // 再来一局 with more steps: the record stays
        button(DialogInterface.BUTTON_POSITIVE);
        click(a, R.id.id_start);
        play(a, 2);
        // Two misses make 10 steps, which is worse than the record, so no record text appears and
        // the stored 9 stays.
        assertEquals("共用了10步", message());
        assertEquals("9", ScoreBeanSqlUtil.getInstance().searchOne("两两配对").score);
    }

    /**
     * Turns card 0 with a different card (misses) times, then every pair.
     */
    private static void play(Activity a, int misses) {
        // Each miss turns card 0 and the first card with a different item. Both stay face up until
        // the 500 ms wait turns them back.
        for (int m = 0; m < misses; m++) {
            int other = 1;
            while (item(a, other).equals(item(a, 0))) other++;
            cell(a, 0).performClick();
            cell(a, other).performClick();
            assertNotNull(((ImageView) cell(a, other).findViewById(R.id.id_img)).getDrawable());
            idle(500);
            assertNull(((ImageView) cell(a, other).findViewById(R.id.id_img)).getDrawable());
        }
        assertEquals("步数：" + misses, text(a, R.id.id_Num));
        // Cards already face up are skipped. The match of card i is searched from i + 1 on,
        // because the earlier cards have already been paired or skipped as face up.
        for (int i = 0; i < 16; i++) {
            if (((ImageView) cell(a, i).findViewById(R.id.id_img)).getDrawable() != null) continue;
            int j = i + 1;
            while (!item(a, j).equals(item(a, i))) j++;
            cell(a, i).performClick();
            cell(a, j).performClick();
            assertNotNull(((ImageView) cell(a, j).findViewById(R.id.id_img)).getDrawable());
        }
    }

    @Test
    public void competitionChecksAnswersAgainstTheClockAndKeepsEachResult() {
        // The entries come in pairs: a piece of a question's text, then the right answer for that
        // question.
        String[] answers = {"7 + 8", "15", "春眠", "处处闻啼鸟", "apple", "苹果", "9 × 6", "54", "一年", "12",
                "“日”", "4", "red", "红色", "100 - 36", "64", "画蛇", "多此一举", "三角形", "3"};
        CompetitionActivity a = fromTile("终极对战", CompetitionActivity.class);
        click(a, R.id.id_start);
        answer(a, answers, true);
        assertEquals("答对：1", text(a, R.id.id_num));
        answer(a, answers, false);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("回答错误！正确答案为："));
        assertEquals("答对：1", text(a, R.id.id_num));

        // Time is up
        idle(60000);
        assertEquals("挑战结束！", shadowOf(dialog()).getTitle());
        assertEquals("本次答对1题，刷新记录！", message());
        assertEquals("最高记录：答对1题", ((TextView) a.findViewById(android.R.id.title)).getText().toString());

        // 再来一次: every question right ends it before the clock
        button(DialogInterface.BUTTON_POSITIVE);
        // Ten right answers end the second round before the clock; each round adds one history
        // entry, making two.
        for (int i = 0; i < 10; i++) answer(a, answers, true);
        assertEquals("本次答对10题，刷新记录！", message());
        assertEquals(2, ChallengeHistoryBeanSqlUtil.getInstance().searchAll().size());
        button(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(a.isFinishing());
    }

    private static void answer(Activity a, String[] answers, boolean right) {
        String right1 = null;
        // Finds the right answer by matching a question piece in id_detail; it stays null if no
        // piece matches.
        for (int i = 0; i < answers.length; i += 2)
            if (text(a, R.id.id_detail).contains(answers[i])) right1 = answers[i + 1];
        for (int i = 0; i < 4; i++) {
            // Clicks the first of the four options whose match with the right answer equals right.
            // If right1 is null, a false right clicks the first option and a true right clicks
            // nothing.
            if (item(a, i).equals(right1) == right) {
                cell(a, i).performClick();
                return;
            }
        }
    }

    @Test
    public void tabRebuiltByTheSystemStillOpensItsGames() {
        // the system re-creates a tab through the no-argument constructor
        AppCompatActivity host = host(context -> new TestFragment());
        // Cell 0 of the 游戏 tab starts the puzzle game.
        cell(host, 0).performClick();
        start(host, PinTuActivity.class);
    }

    @Test
    public void settingsFromTheMenuOpenEachRow() throws Exception {
        AppCompatActivity host = host(TestFragment::new);
        // This tab hides the title bar's home button.
        assertEquals(View.GONE, host.findViewById(android.R.id.home).getVisibility());
        host.findViewById(android.R.id.button1).performClick();
        SettingActivity a = start(host, SettingActivity.class);
        assertEquals("当前版本：1.0", text(a, R.id.id_version));

        click(a, R.id.id_bt_zan);
        assertEquals("感谢您的支持！广告后马上回来！", ShadowToast.getTextOfLatestToast());
        click(a, R.id.id_bt_quetion);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().contains("QQ"));
        click(a, R.id.id_bt_update);
        assertEquals("检查更新不可用", ShadowToast.getTextOfLatestToast());

        click(a, R.id.id_private);
        // The privacy row starts a screen whose "url" extra ends in /private.html.
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("url").endsWith("/private.html"));
        click(a, R.id.id_server);
        WebViewActivity web = start(a, WebViewActivity.class);
        assertEquals("《服务协议》", text(web, android.R.id.title));
        assertEquals("file:///android_asset/server.html", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        // Opening the asset throws if server.html is missing, so this also proves the loaded file
        // exists.
        web.getAssets().open("server.html").close();

        // 参考文献: the notice, a subject, a volume; after the ad it opens in the browser
        click(a, R.id.id_book);
        button(DialogInterface.BUTTON_POSITIVE);
        shadowOf(dialog()).clickOnItem(0);
        BookActivity book = start(a, BookActivity.class);
        // Item 0 of the subject list is 语文, passed on in the "subject" extra.
        assertEquals("语文", book.getIntent().getStringExtra("subject"));
        shadowOf(dialog()).clickOnItem(0);
        // After the volume is picked, the 2 s ad wait must run before its page starts.
        idle(2000);
        Intent page = shadowOf(book).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://book.pep.com.cn/1211001101161/mobile/index.html", page.getDataString());
    }
}
