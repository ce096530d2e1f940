/*
 * Starts screens of the Activiy package directly from Robolectric intents, then checks lists,
 * sounds, toasts, drawn pixels and database rows against what taps should produce. build turns an
 * alternating key/value extras array into an Intent and takes the activity through setup. start
 * returns only the activity, while tests that need later lifecycle steps keep the controller. tap
 * and inDialog click a view and then call the inherited idle, so work the click posted runs before
 * the next assertion. Served files, waits, recorded sounds and row clicks come from
 * LanguageTabTest helpers such as serve, await, later, click and sounds.
 */
package com.syvolin.primary.Activiy;

import static java.util.Collections.frequency;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.syvolin.primary.Bean.Sql.CaseBean;
import com.syvolin.primary.Bean.Sql.DaoMaster;
import com.syvolin.primary.Bean.Sql.EnglishRememberBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.EnglishWordBean;
import com.syvolin.primary.Bean.Sql.EnglishWordBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.PointBean;
import com.syvolin.primary.Bean.Sql.PointBeanSqlUtil;
import com.syvolin.primary.Fragment.LanguageTabTest;
import com.syvolin.primary.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The other version's screens. Nothing routes to them, so each is started directly.
 */
public class OtherVersionTest extends LanguageTabTest {

    /**
     * Extras are read in pairs: index i is a key and i + 1 is its value, so ("subject", "语文",
     * "class", "一年级上册") gives two string extras. An odd count throws
     * ArrayIndexOutOfBoundsException on the last key. setup() takes the activity through create,
     * start and resume before it is returned.
     */
    private static <T extends Activity> ActivityController<T> build(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /**
     * For tests that need no lifecycle step after resume.
     */
    private static <T extends Activity> T start(Class<T> screen, String... extras) {
        return build(screen, extras).get();
    }

    /**
     * Searches from the window's decor view, so views in the title bar and the content are both
     * reachable.
     */
    private static void tap(Activity activity, int id) {
        tap(activity.getWindow().getDecorView(), id);
    }

    /**
     * A wrong id makes findViewById return null, and the test fails with a NullPointerException at
     * the tap.
     */
    private static void tap(View parent, int id) {
        parent.findViewById(id).performClick();
        idle();
    }

    /** Taps a view of the dialog on top. */
    private static void inDialog(int id) {
        // Only the most recently shown dialog is searched, so this must follow the tap that opened
        // it.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    @Test
    public void bookListsAFileOfFewerThanTwentyLessons() throws Exception {
        // The served list holds two lessons, so the adapter is expected to show exactly as many
        // rows as the file has.
        serve("primary_book_ou.json", "[{\"img\":\"\",\"detail\":\"第一课\"},{\"img\":\"\",\"detail\":\"第二课\"}]");
        // Both storage permissions are granted before the screen is created, so any check the
        // screen makes on start finds them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ListView list = start(BookActivity.class, "subject", "语文", "class", "一年级上册").findViewById(R.id.id_listview);
        // The adapter is set only once the file has been fetched, so the test waits for it instead
        // of asserting at once.
        await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void letterSoundsEndWithTheDialog() {
        EnglishActivity english = start(EnglishActivity.class);
        // Tapping the cell titled A opens a dialog. Closing the dialog and letting four seconds
        // pass must leave exactly one recorded sound, the letter's.
        click(english.findViewById(R.id.id_gridview1), R.id.id_title, "A");
        inDialog(R.id.id_close);
        later(4);
        assertEquals(Collections.singletonList(sound(R.raw.aa)), sounds);
    }

    @Test
    public void knowOnTheLastWordCountsItOnce() {
        EnglishWordBeanSqlUtil.getInstance().addList(Collections.singletonList(
                new EnglishWordBean(null, "cat", "猫", "三年级", "小学三年级上")));
        EnglishTestActivity test = start(EnglishTestActivity.class);
        // Both taps land on the only word. The counter must stay at 1/1, so a tap on the last word
        // is not counted twice.
        tap(test, R.id.id_konw);
        tap(test, R.id.id_konw);
        assertText("1/1", test.findViewById(R.id.id_num));
    }

    @Test
    public void aLockedGradeLeavesTheShownWordToLearn() {
        // Two words of the same grade, so one forget still leaves a word to show.
        EnglishWordBeanSqlUtil.getInstance().addList(Arrays.asList(new EnglishWordBean(null, "cat", "猫", "三年级", "小学三年级上"),
                new EnglishWordBean(null, "dog", "狗", "三年级", "小学三年级上")));
        EnglishTestActivity test = start(EnglishTestActivity.class);
        tap(test, R.id.id_forget);
        // The title bar's home button opens a chooser, and the test picks its entry at index 2.
        // The know tap must then record dog and the counter read 1/2, so that choice left the
        // shown word in place.
        tap(test.findViewById(R.id.id_title_bar), android.R.id.home);
        pick(2);
        tap(test, R.id.id_konw);
        assertEquals("dog", EnglishRememberBeanSqlUtil.getInstance().searchAll().get(0).getEnglish());
        assertText("1/2", test.findViewById(R.id.id_num));
    }

    @Test
    public void forgetWithNoWordsOfTheGrade() {
        // With no words stored, forget shows a toast instead of advancing.
        tap(start(EnglishTestActivity.class), R.id.id_forget);
        assertEquals("这已经是最后一个单词啦！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void playbackDrawsLinesOverTheCasePicture() throws Exception {
        // A solid blue 40x40 PNG, so any pixel that is not blue in the drawn view comes from the
        // playback.
        File picture = folder.newFile("case.png");
        Bitmap blue = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The case row goes in through DaoMaster on the database named CaseBean_db.
        SQLiteDatabase db = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "CaseBean_db", null).getWritableDatabase();
        new DaoMaster(db).newSession().getCaseBeanDao().insert(new CaseBean(null, "case", 3, picture.getPath()));
        // The points form an L: a stroke along y 20 from x 20 to 200, then one down x 200 to y
        // 200. Pixel (110, 20) lies midway on the first stroke.
        int[][] points = {{20, 20}, {200, 20}, {200, 200}};
        for (int[] point : points) {
            // The first field joins x and y as text, e.g. "2020" for (20, 20). The key "case" ties
            // each point to the case row and to the getTime extra.
            PointBeanSqlUtil.getInstance().add(new PointBean(null, point[0] + "" + point[1], "case", point[0], point[1]));
        }
        HistoryModelActivity history = start(HistoryModelActivity.class, "getTime", "case");
        ImageView img = history.findViewById(R.id.id_img);
        await(() -> img.getDrawable() != null);
        // The title bar's button1 starts playback, and five seconds are let pass before the pixels
        // are read.
        history.findViewById(R.id.id_title_bar).findViewById(android.R.id.button1).performClick();
        later(5);
        // Draws the image view into a bitmap of its own size, so pixels are read in view
        // coordinates.
        Bitmap shown = Bitmap.createBitmap(img.getWidth(), img.getHeight(), Bitmap.Config.ARGB_8888);
        img.draw(new Canvas(shown));
        assertEquals(Color.RED, shown.getPixel(110, 20));
        // inside the three points: not filled
        assertEquals(Color.BLUE, shown.getPixel(150, 60));
        // away from them: the picture
        assertEquals(Color.BLUE, shown.getPixel(20, 150));
    }

    @Test
    public void strokeRowOfKouShowsItsOrder() {
        // The screen's first list is searched for the stroke row.
        ListView list = start(WordActivity.class).findViewById(R.id.id_listview1);
        click(list, R.id.id_name, "横折");
        ImageView stroke = ShadowDialog.getLatestDialog().findViewById(R.id.id_img);
        // getCreatedFromResId names the drawable resource the dialog's image was set from.
        assertEquals(R.drawable.gkou, shadowOf(stroke.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void listMusicStartsAgainOnReturn() {
        // The title extra selects the list, and setup plays its music once.
        ActivityController<ShowThreeActivity> show = build(ShowThreeActivity.class, "title", "劝学篇");
        // a row's detail screen comes and goes
        show.pause().stop();
        // Sounds from the first start are cleared, so only what restart and resume play is
        // counted.
        sounds.clear();
        show.restart().resume();
        assertEquals(Collections.singletonList(sound(R.raw.shici)), sounds);
    }

    @Test
    public void pinyinSoundsFollowTheShownEntryAndEndWithTheScreen() {
        // Every player's shadow is kept as it is created, so the test can count players and check
        // which ones ended.
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ActivityController<PinYinActivity> controller = build(PinYinActivity.class);
        PinYinActivity pinyin = controller.get();
        // One second after b opens, the test moves on with next. Over the next six seconds b must
        // not sound at all, while p, the entry now shown, sounds three times.
        click(pinyin.findViewById(R.id.id_gridview), R.id.id_title, "b");
        later(1);
        inDialog(R.id.id_next);
        later(6);
        assertEquals(0, frequency(sounds, sound(R.raw.b)));
        assertEquals(3, frequency(sounds, sound(R.raw.p)));
        inDialog(R.id.id_close);

        // m is opened and closed at once, so no m sound may follow in the next five seconds.
        click(pinyin.findViewById(R.id.id_gridview), R.id.id_title, "m");
        inDialog(R.id.id_close);
        later(5);
        assertEquals(0, frequency(sounds, sound(R.raw.m)));

        // the six single finals, one player at a time
        tap(pinyin, R.id.id_danyunmu);
        // Opens the single finals and their detail, then clears the players list so only the voice
        // run is counted.
        tap(pinyin, R.id.id_detail);
        players.clear();
        tap(pinyin, R.id.id_voice);
        later(9);
        // Six players in all, with just one not ended, so each player is released before the next
        // one starts.
        assertEquals(6, players.size());
        assertEquals(1, players.stream().filter(p -> p.getState() != ShadowMediaPlayer.State.END).count());
        // a new run drops what is left of the one before
        players.clear();
        // A first run of two seconds, then a new run. Eight players means two from the dropped run
        // plus six from the full one.
        tap(pinyin, R.id.id_voice);
        later(2);
        tap(pinyin, R.id.id_voice);
        later(9);
        assertEquals(8, players.size());
        // Destroying the screen must end the last player still open.
        controller.pause().stop().destroy();
        assertEquals(0, players.stream().filter(p -> p.getState() != ShadowMediaPlayer.State.END).count());
    }
}
