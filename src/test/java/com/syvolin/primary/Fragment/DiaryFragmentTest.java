/*
 * Drives the 日记 tab in MainActivity and the screens its tiles open: knowledge cards, paintings,
 * famous books and riddle units. serve writes a pack file to a temporary folder served by
 * OssServer and publishes the address through the yyoss.url property, which must happen before the
 * screen is built. Time passes only through idle(seconds) on the main looper, and dialogs are
 * accepted through confirm. For speech, the test reads the shared TTSUtil.mTextToSpeech after a
 * speak request and fires its init listener with SUCCESS before reading what was spoken. Before
 * each test every MediaPlayer source reports a one-hour length. After each test, any server
 * started is stopped.
 */
package com.syvolin.primary.Fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.syvolin.primary.Activity.AuthorActivity;
import com.syvolin.primary.Activity.BookModelActivity;
import com.syvolin.primary.Activity.FamousBookActivity;
import com.syvolin.primary.Activity.FireFlowerActivity;
import com.syvolin.primary.Activity.GuessActivity;
import com.syvolin.primary.Activity.GuessOneActivity;
import com.syvolin.primary.Activity.GuessTwoActivity;
import com.syvolin.primary.Activity.KnowledgeActivity;
import com.syvolin.primary.Activity.MainActivity;
import com.syvolin.primary.Activity.PaintingsActivity;
import com.syvolin.primary.Activity.PaintingsHistoryActivity;
import com.syvolin.primary.Activity.PaintingsModelActivity;
import com.syvolin.primary.Bean.Sql.BookStoreBean;
import com.syvolin.primary.Bean.Sql.BookStoreBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.KnowledgeDiaryBean;
import com.syvolin.primary.Bean.Sql.KnowledgeDiaryBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.KnowledgeHistoryBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.PaintHistoryBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.StudyBean;
import com.syvolin.primary.Bean.Sql.StudyBeanSqlUtil;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.TTSUtil;
import com.youyi.yyosssdklibrary.SDK.OssServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The 日记 tab's four daily-study jobs, each started from its tile, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class DiaryFragmentTest {

    /**
     * Each array holds a unit's ten expected answers in riddle order. round checks that each one
     * appears among the answer cards and then in the unit's review row.
     */
    private static final String[] RIDDLES = {"冰箱", "筷子", "桌子", "锅", "风筝", "雨伞", "彩虹", "闪电", "雪花", "月亮"};
    private static final String[] RIDDLES2 = {"大象", "螃蟹", "虾", "蚂蚁", "猫", "牙刷", "镜子", "青蛙", "萤火虫", "蜻蜓"};
    private static final String[] RIDDLES3 = {"牙膏", "手指", "粉笔", "橡皮擦", "知了", "豆芽", "西瓜", "辣椒", "蜗牛", "荷花"};
    /**
     * The three answer cards. WORDS are the ten review slots, which pair with a riddle array by
     * index.
     */
    private static final int[] ANSWERS = {R.id.id_answer1, R.id.id_answer2, R.id.id_answer3};
    private static final int[] WORDS = {R.id.id_word1, R.id.id_word2, R.id.id_word3, R.id.id_word4, R.id.id_word5,
            R.id.id_word6, R.id.id_word7, R.id.id_word8, R.id.id_word9, R.id.id_word10};
    /**
     * Set only by serve, so stopServer checks for null in tests that serve nothing.
     */
    private HttpServer server;

    @Before
    public void sounds() {
        // A duration of 3,600,000 ms, one hour, with no preparation delay, so any music outlasts
        // every idle in these tests.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
    }

    @After
    public void stopServer() {
        if (server != null) {
            // A delay of 0 closes the server without waiting for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void knowledgeDownloadsThePackAndServesFiveCards() throws Exception {
        // The tile's intent is taken first, and the pack is served before the screen is built from
        // it.
        Intent intent = openTile(0, KnowledgeActivity.class);
        serve("knowledge.json", cards(7));
        KnowledgeActivity knowledge = Robolectric.buildActivity(KnowledgeActivity.class, intent).setup().get();
        // Accepts the prompt shown on start, after which the list is filled from the served pack.
        confirm();
        AdapterView<?> list = knowledge.findViewById(R.id.id_listview);
        MatchFragmentTest.await(() -> list.getAdapter() != null);
        // Seven cards are served, but one visit shows and records only the first five.
        assertEquals(Arrays.asList("问题1", "问题2", "问题3", "问题4", "问题5"), questions(list));
        assertEquals(5, KnowledgeHistoryBeanSqlUtil.getInstance().searchAll().size());

        // A tap shows the answer (after a random ad at most)
        View row = list.getAdapter().getView(0, null, list);
        row.performClick();
        idle(1);
        TextView answer = row.findViewById(R.id.id_answer);
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals("答案1", answer.getText().toString());
    }

    @Test
    public void knowledgeServesOneBatchADay() {
        // Cards go straight into the table, so no visit downloads anything.
        KnowledgeDiaryBeanSqlUtil.getInstance().addList(new com.syvolin.primary.ArrayGson().fromJsonList(cards(7), KnowledgeDiaryBean.class));
        List<String> first = knowledgeVisit();
        assertEquals(Arrays.asList("问题1", "问题2", "问题3", "问题4", "问题5"), first);
        // The same day: the same batch, nothing more learned
        List<String> again = knowledgeVisit();
        Collections.sort(again);
        assertEquals(first, again);
        assertEquals(5, KnowledgeHistoryBeanSqlUtil.getInstance().searchAll().size());
        // The next day: the rest
        StudyBeanSqlUtil.getInstance().add(new StudyBean(null, "见多识广", "2000年01月01日08时00分00秒"));
        assertEquals(Arrays.asList("问题6", "问题7"), knowledgeVisit());
        // All learned: every card, for review
        assertEquals(7, knowledgeVisit().size());
        assertEquals("太棒了，您已学完所有的知识点！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paintingsShowOneADayTheHistoryAndThePainter() throws Exception {
        Intent intent = openTile(1, PaintingsActivity.class);
        // Two paintings. The first is the one expected on the first day.
        serve("paintings.json", "[" + painting("蒙娜丽莎", "达·芬奇") + "," + painting("星月夜", "梵高") + "]");
        PaintingsActivity paintings = Robolectric.buildActivity(PaintingsActivity.class, intent).setup().get();
        confirm();
        TextView title = paintings.findViewById(R.id.id_title);
        // The title is filled only after the pack has been fetched.
        MatchFragmentTest.await(() -> title.length() > 0);
        assertEquals("蒙娜丽莎", title.getText().toString());

        // The picture opens a plain dialog, not an AlertDialog.
        paintings.findViewById(R.id.id_img).performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        paintings.findViewById(R.id.id_author).performClick();
        assertPainterPage(shadowOf(paintings).getNextStartedActivity());

        // The same day a second visit learns nothing new
        PaintingsActivity again = Robolectric.buildActivity(PaintingsActivity.class, intent).setup().get();
        assertEquals("蒙娜丽莎", ((TextView) again.findViewById(R.id.id_title)).getText().toString());
        assertEquals(1, PaintHistoryBeanSqlUtil.getInstance().searchAll().size());

        // History → the painting's page → its painter
        menu(paintings);
        // The menu opens the history. Its one row leads to the painting's page, whose menu opens
        // the painter's page.
        PaintingsHistoryActivity history = start(PaintingsHistoryActivity.class, shadowOf(paintings).getNextStartedActivity());
        AdapterView<?> grid = history.findViewById(R.id.id_gridview);
        assertEquals(1, grid.getAdapter().getCount());
        grid.getAdapter().getView(0, null, grid).performClick();
        idle(1);
        PaintingsModelActivity model = start(PaintingsModelActivity.class, shadowOf(history).getNextStartedActivity());
        assertEquals("蒙娜丽莎的故事", ((TextView) model.findViewById(R.id.id_detail)).getText().toString());
        menu(model);
        assertPainterPage(shadowOf(model).getNextStartedActivity());
    }

    @Test
    public void famousBooksDownloadTheShelfAndReadAChapterAloud() throws Exception {
        Intent intent = openTile(2, FamousBookActivity.class);
        // One 天 then 3,999 地: 4,000 characters, with a known first character and more text than
        // one speech part.
        String text = "天" + "地".repeat(3999);
        serve("bookStore.json", "[{\"bookName\":\"《西游记》\",\"title\":\"第一回\",\"detail\":\"" + text + "\"},"
                + "{\"bookName\":\"《三国演义》\",\"title\":\"第一回 桃园结义\",\"detail\":\"宴桃园豪杰三结义\"}]");
        FamousBookActivity shelf = Robolectric.buildActivity(FamousBookActivity.class, intent).setup().get();
        AdapterView<?> grid = shelf.findViewById(R.id.id_gridview);
        View book = grid.getAdapter().getView(0, null, grid);
        book.performClick();
        confirm();
        // The shelf shows this toast once the book is stored.
        MatchFragmentTest.await(() -> "电子书下载成功！".equals(ShadowToast.getTextOfLatestToast()));

        // After the download, the same tap opens the reader.
        book.performClick();
        BookModelActivity reader = start(BookModelActivity.class, shadowOf(shelf).getNextStartedActivity());
        assertEquals("音乐", MatchFragmentTest.text(reader, android.R.id.button1));
        AdapterView<?> chapters = reader.findViewById(R.id.id_listview);
        assertEquals(1, chapters.getAdapter().getCount());
        // Opening the chapter asks for confirmation first.
        chapters.getAdapter().getView(0, null, chapters).performClick();
        confirm();
        idle(1);
        TextView detail = reader.findViewById(R.id.id_detail);
        assertEquals(View.VISIBLE, reader.findViewById(R.id.id_show_detail).getVisibility());

        // Tap a character: its pinyin; a tap on no character does nothing
        detail.performClick();
        Selection.setSelection((Spannable) detail.getText(), 0, 1);
        detail.performClick();
        assertEquals("天：tiān", ShadowToast.getTextOfLatestToast());

        // Read aloud: the first part, then the rest queued
        reader.findViewById(R.id.id_tts).performClick();
        ShadowTextToSpeech speech = Shadow.extract(TTSUtil.mTextToSpeech);
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle(1);
        assertEquals(Arrays.asList(text.substring(0, 3950), text.substring(3950)), speech.getSpokenTextList());
        assertEquals(TextToSpeech.QUEUE_ADD, speech.getQueueMode());
    }

    @Test
    public void riddleUnitsLeadOneToTheNext() {
        // The fourth tile opens the first riddle unit.
        GuessOneActivity one = start(GuessOneActivity.class, openTile(3, GuessOneActivity.class));
        // After riddle 10: the words of the unit, then the next unit
        round(one, RIDDLES);
        assertEquals(View.VISIBLE, one.findViewById(R.id.id_star10).getVisibility());
        assertEquals(View.VISIBLE, one.findViewById(R.id.id_allword).getVisibility());
        // Next part finishes this unit and starts GuessActivity. Its next-unit button starts
        // GuessTwoActivity after four seconds, and start checks each hand-off.
        one.findViewById(R.id.id_nextpart).performClick();
        idle(1);
        assertTrue(one.isFinishing());
        GuessActivity two = start(GuessActivity.class, shadowOf(one).getNextStartedActivity());
        two.findViewById(R.id.id_nextunit).performClick();
        idle(4);
        start(GuessTwoActivity.class, shadowOf(two).getNextStartedActivity());
    }

    @Test
    public void aWrongRiddleAnswerIsToldARightOneLightsItsStar() {
        GuessOneActivity one = Robolectric.buildActivity(GuessOneActivity.class).setup().get();
        // The test fixes the screen's random field at 1 and expects 冰箱 to be the first riddle.
        ReflectionHelpers.setField(one, "random", 1);
        one.findViewById(R.id.id_gif).performClick();
        idle(1);

        // A wrong card leads to a spoken reply, and the riddle's star stays hidden.
        answer(one, "冰箱", false);
        idle(1);
        ShadowTextToSpeech speech = Shadow.extract(TTSUtil.mTextToSpeech);
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(speech.getLastSpokenText().endsWith("不是正确答案哦，再思考一下吧"));
        assertEquals(View.INVISIBLE, one.findViewById(R.id.id_star1).getVisibility());

        // The right card lights star 1 and shows the introduction. The dialog that follows leads
        // to FireFlowerActivity.
        answer(one, "冰箱", true);
        idle(3);
        assertEquals(View.VISIBLE, one.findViewById(R.id.id_star1).getVisibility());
        assertEquals(View.VISIBLE, one.findViewById(R.id.id_show_introduce).getVisibility());
        // This riddle was the fireworks one
        confirm();
        assertEquals(FireFlowerActivity.class.getName(), shadowOf(one).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabRecreatedWithoutItsContextStillOpensItsTiles() {
        // the system re-creates a tab through the no-argument constructor
        MatchFragmentTest.open(context -> new DiaryFragment(), "猜谜语", GuessOneActivity.class);
    }

    @Test
    public void aLongChapterIsReadInPartsTheSpeechCanTake() {
        // 8,000 characters are read as 3,950 + 3,950 + 100.
        ShadowTextToSpeech speech = readAloud(reader("天".repeat(8000)));
        idle(3);
        List<Integer> parts = new ArrayList<>();
        for (String part : speech.getSpokenTextList()) {
            parts.add(part.length());
        }
        assertEquals(Arrays.asList(3950, 3950, 100), parts);
    }

    @Test
    public void theBackKeyEndsTheReading() {
        // 5,000 characters make two parts. Back and destroy must stop speech after only the first.
        ActivityController<BookModelActivity> reader = reader("天".repeat(5000));
        ShadowTextToSpeech speech = readAloud(reader);
        reader.get().onBackPressed();
        reader.pause().stop().destroy();
        idle(3);
        assertTrue(speech.isStopped());
        assertEquals(1, speech.getSpokenTextList().size());
    }

    @Test
    public void eachUnitCountsARiddleOnceAndReviewsTheWordsItTaught() {
        // The three units each run on a fresh screen. Introductions 3 and 5 must begin with the
        // fourth and sixth answers of RIDDLES3.
        round(Robolectric.buildActivity(GuessOneActivity.class).setup().get(), RIDDLES);
        round(Robolectric.buildActivity(GuessActivity.class).setup().get(), RIDDLES2);
        List<String> introductions = round(Robolectric.buildActivity(GuessTwoActivity.class).setup().get(), RIDDLES3);
        assertTrue(introductions.get(3).startsWith("橡皮擦"));
        assertTrue(introductions.get(5).startsWith("豆芽"));
    }

    @Test
    public void leavingARiddleUnitEndsItsTimersAndItsMusic() {
        ActivityController<GuessActivity> two = Robolectric.buildActivity(GuessActivity.class).setup();
        // The unit is started, then left by its back button and destroyed.
        two.get().findViewById(R.id.id_gif).performClick();
        idle(1);
        two.get().findViewById(R.id.id_back).performClick();
        two.pause().stop().destroy();
        // An unchanged TTSUtil.mTextToSpeech after twenty idle seconds is taken to mean that
        // nothing more was read.
        TextToSpeech last = TTSUtil.mTextToSpeech;
        idle(20);
        // Nothing more is read or flipped once the screen is gone
        assertSame(last, TTSUtil.mTextToSpeech);

        ActivityController<GuessOneActivity> one = Robolectric.buildActivity(GuessOneActivity.class).setup();
        // The background player is read by reflection and must reach END once the screen is
        // destroyed.
        MediaPlayer music = ReflectionHelpers.getField(one.get(), "BG");
        one.get().findViewById(R.id.id_back).performClick();
        one.pause().stop().destroy();
        // Lets the back tap's debounce clear, or the taps of later tests go unheard
        idle(1);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
    }

    /**
     * The host opens on this tab; taps tile position and returns the intent it starts.
     */
    private static Intent openTile(int position, Class<?> screen) {
        // The host opens on this tab, and the home button is hidden there.
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, host.findViewById(android.R.id.home).getVisibility());
        AdapterView<?> grid = host.findViewById(R.id.id_gridview);
        // A tile built by getView is clicked, and its started intent must name the expected
        // screen.
        grid.getAdapter().getView(position, null, grid).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // A wrong hand-off fails here, naming both classes.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private void serve(String name, String json) throws Exception {
        // Each call uses a fresh folder, and port 0 lets the server take any free port.
        File dir = Files.createTempDirectory("oss").toFile();
        server = OssServer.start(dir, 0);
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("yyoss.url", url);
        // ${oss} in a pack stands for the bucket's address
        Files.write(new File(dir, name).toPath(), json.replace("${oss}", url).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * For example, cards(2) gives questions 问题1 and 问题2 with answers 答案1 and 答案2.
     */
    private static String cards(int count) {
        List<String> cards = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            cards.add("{\"question\":\"问题" + i + "\",\"answer\":\"答案" + i + "\"}");
        }
        return "[" + String.join(",", cards) + "]";
    }

    private static String painting(String title, String author) {
        // imgPath starts with ${oss}, which serve swaps for the server's address.
        return "{\"title\":\"" + title + "\",\"author\":\"" + author + "\",\"imgPath\":\"${oss}/" + title
                + ".png\",\"detail\":\"" + title + "的故事\",\"authorDetail\":\"" + author + "的生平\"}";
    }

    private static void assertPainterPage(Intent intent) {
        AuthorActivity author = start(AuthorActivity.class, intent);
        // The painter page must show the name as its title and the biography as its detail.
        assertEquals("达·芬奇", ((TextView) author.findViewById(android.R.id.title)).getText().toString());
        assertEquals("达·芬奇的生平", ((TextView) author.findViewById(R.id.id_detail)).getText().toString());
    }

    private static List<String> knowledgeVisit() {
        // Built with no intent, as a later visit on the same day would be.
        KnowledgeActivity knowledge = Robolectric.buildActivity(KnowledgeActivity.class).setup().get();
        return questions(knowledge.findViewById(R.id.id_listview));
    }

    private static List<String> questions(AdapterView<?> list) {
        List<String> questions = new ArrayList<>();
        // Each row is built fresh by getView, and its question text is read.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            questions.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.id_question)).getText().toString());
        }
        return questions;
    }

    private static ActivityController<BookModelActivity> reader(String chapter) {
        // Stores one chapter under 《西游记》, opens the reader on that book, taps the chapter and
        // accepts its prompt.
        BookStoreBeanSqlUtil.getInstance().addList(Collections.singletonList(new BookStoreBean(null, "《西游记》", "第一回", chapter)));
        ActivityController<BookModelActivity> reader = Robolectric.buildActivity(BookModelActivity.class,
                new Intent().putExtra("bookName", "《西游记》")).setup();
        AdapterView<?> chapters = reader.get().findViewById(R.id.id_listview);
        chapters.getAdapter().getView(0, null, chapters).performClick();
        confirm();
        idle(1);
        return reader;
    }

    private static ShadowTextToSpeech readAloud(ActivityController<BookModelActivity> reader) {
        // Taps read-aloud, then reports speech as ready, so the spoken parts can be read.
        reader.get().findViewById(R.id.id_tts).performClick();
        ShadowTextToSpeech speech = Shadow.extract(TTSUtil.mTextToSpeech);
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return speech;
    }

    /**
     * Answers each riddle with the card that shows its word, the first one twice, then waits for the
     * review of the unit's words; returns the introductions the right answers showed.
     */
    private static List<String> round(Activity riddles, String[] words) {
        List<String> introductions = new ArrayList<>();
        // The gif tap starts the unit. From the second riddle on, next plus two seconds brings up
        // the new riddle.
        riddles.findViewById(R.id.id_gif).performClick();
        idle(1);
        for (int i = 0; i < words.length; i++) {
            if (i > 0) {
                riddles.findViewById(R.id.id_next).performClick();
                idle(2);
            }
            List<String> cards = new ArrayList<>();
            for (int id : ANSWERS) {
                cards.add(MatchFragmentTest.text(riddles, id));
            }
            // A failure message gives the riddle number and the cards shown.
            assertTrue((i + 1) + ": " + cards, cards.contains(words[i]));
            // The first riddle is answered twice, to check that a repeated right answer is counted
            // once. Each tap is followed by three seconds.
            for (int tap = 0; tap < (i == 0 ? 2 : 1); tap++) {
                answer(riddles, words[i], true);
                idle(3);
            }
            introductions.add(MatchFragmentTest.text(riddles, R.id.id_introduce));
        }
        riddles.findViewById(R.id.id_next).performClick();
        // Waits 36 seconds after the last next, after which the review row must be showing every
        // answer in order.
        idle(8 + 28);
        assertEquals(View.VISIBLE, riddles.findViewById(R.id.id_allword).getVisibility());
        for (int i = 0; i < words.length; i++) {
            assertEquals(words[i], MatchFragmentTest.text(riddles, WORDS[i]));
        }
        return introductions;
    }

    /**
     * Taps the card that shows the word (right) or the first that doesn't (wrong).
     */
    private static void answer(Activity riddles, String word, boolean right) {
        for (int id : ANSWERS) {
            TextView card = riddles.findViewById(id);
            // When right is true this picks the card equal to the word, otherwise the first card
            // that differs. The click goes to the card's parent, and if no card fits, nothing is
            // tapped.
            if (card.getText().toString().equals(word) == right) {
                ((View) card.getParent()).performClick();
                return;
            }
        }
    }

    private static void menu(Activity screen) {
        // Taps button1 inside the screen's title bar.
        screen.findViewById(R.id.id_title_bar).findViewById(android.R.id.button1).performClick();
    }

    private static void confirm() {
        // Accepts the latest AlertDialog and runs the work its button posted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void idle(int seconds) {
        // Runs every main-looper task due within the given seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
