/*
 * Drives the 数学 tab and the screens its tiles start, all on Robolectric's paused main looper. Each
 * test builds a plain host activity and adds the tab with commitNow. It finds a tile by its title
 * and builds the started activity from the recorded intent. It then works that screen through
 * clicks, toasts and the latest dialog. The static helpers are also imported by TestFragmentTest,
 * and await is called from LanguageTabTest, so a change to them affects those tests too. Time
 * moves only when idle advances the looper clock, so a delayed step such as the 2 s ad wait runs
 * only after an explicit idle.
 */
package com.syvolin.primary.Fragment;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.syvolin.primary.Activity.FormulaActivity;
import com.syvolin.primary.Activity.FourActivity;
import com.syvolin.primary.Activity.MathsActivity;
import com.syvolin.primary.Activity.NotesActivity;
import com.syvolin.primary.Activity.SanJieActivity;
import com.syvolin.primary.Activity.ShuDuActivity;
import com.syvolin.primary.Activity.TenActivity;
import com.syvolin.primary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

/**
 * The 数学 tab in a plain host activity, and each screen started from its tile.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchFragmentTest {

    /**
     * Indexed by row 0 to 4: answer types row i's result into ANSWERS[i], and assertMarks reads
     * row i's verdict image from MARKS[i]. Both therefore assume each screen shows exactly five
     * rows.
     */
    private static final int[] ANSWERS = {R.id.id_answer1, R.id.id_answer2, R.id.id_answer3, R.id.id_answer4, R.id.id_answer5};
    private static final int[] MARKS = {R.id.id_img1, R.id.id_img2, R.id.id_img3, R.id.id_img4, R.id.id_img5};

    /**
     * Set by tab(); tests that read host must call tab() first.
     */
    private AppCompatActivity host;

    /**
     * Returns the title bar so a test can click its home and button1 children directly.
     */
    private View tab() {
        host = host(MatchFragment::new);
        return host.findViewById(R.id.id_title_bar);
    }

    /**
     * A tab in a plain host activity.
     */
    static AppCompatActivity host(Function<Context, Fragment> tab) {
        // setup() takes the activity through create, start and resume. commitNow adds the fragment
        // synchronously, so its views exist when this returns. The function gets the host as its
        // context, so a test can pass a lambda that ignores it to build the tab through its
        // no-argument constructor.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab.apply(host)).commitNow();
        return host;
    }

    /**
     * Taps the tile of that title and starts the screen it asks for.
     */
    public static <T extends Activity> T open(String title, Class<T> screen) {
        return open(MatchFragment::new, title, screen);
    }

    static <T extends Activity> T open(Function<Context, Fragment> tab, String title, Class<T> screen) {
        // Taps the tile and then reads the intent it recorded; start asserts the class, so a tile
        // that opens the wrong screen fails here.
        AppCompatActivity host = host(tab);
        tap(host, title);
        return start(host, screen);
    }

    private static void tap(Activity host, String title) {
        GridView grid = host.findViewById(R.id.id_gridview);
        // Each tile is built afresh from the adapter, with a null convertView, instead of being
        // read from laid-out children. Every tile whose title matches is clicked. If none matches,
        // nothing is clicked and start finds no recorded intent.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View tile = grid.getAdapter().getView(i, null, grid);
            if (((TextView) tile.findViewById(R.id.id_title)).getText().toString().equals(title)) {
                tile.performClick();
                // idle(0) runs the tasks already due without moving the clock, so work posted by
                // the click runs but delayed work does not.
                idle(0);
            }
        }
    }

    /**
     * Starts the screen that from asked for.
     */
    static <T extends Activity> T start(Activity from, Class<T> screen) {
        // getNextStartedActivity consumes the recorded intent, so each call returns the next one.
        // Building the screen with that same intent passes its extras on to it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static void idle(long ms) {
        // Advances the looper clock by ms and runs everything due by then; for example, idle(2000)
        // runs a task posted with a 2000 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Lets the main looper run until done holds (the packs come on other threads), at most 5 s.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 250 times with a real 20 ms sleep, about 5 s in all, because the data
        // arrives on other threads and only posts its result to the main looper. Each pass runs
        // idle(0) so those posted callbacks execute. If the check first holds on the third pass,
        // the loop exits with i at 3; if it never holds, the assertTrue after the loop fails the
        // test.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(0);
        }
        assertTrue(done.getAsBoolean());
    }

    public static void click(Activity activity, int id) {
        // Runs idle(0) after the click so the handlers it posted finish before the test reads any
        // state.
        activity.findViewById(id).performClick();
        idle(0);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static View cell(Activity activity, int i) {
        // Builds the view at position i from the adapter rather than taking a child of the grid;
        // the tests depend on that view handling its own clicks.
        GridView grid = activity.findViewById(R.id.id_gridview);
        return grid.getAdapter().getView(i, null, grid);
    }

    static AlertDialog dialog() {
        // Null until a dialog has been shown in the test.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    public static void button(int which) {
        dialog().getButton(which).performClick();
        idle(0);
    }

    public static void menu(Activity activity, int position) {
        // The title bar's button1 must open the list dialog first, so that clickOnItem acts on it
        // as the latest dialog.
        activity.findViewById(R.id.id_title_bar).findViewById(android.R.id.button1).performClick();
        shadowOf(dialog()).clickOnItem(position);
        idle(0);
    }

    public static String message() {
        return shadowOf(dialog()).getMessage().toString();
    }

    @Test
    public void titleBarShowsFeedbackAndOpensTheMathsNotes() {
        View bar = tab();
        // The tab relabels the title bar's home and button1 views, which the test reads as text.
        assertEquals("反馈", text(host, android.R.id.home));
        assertEquals("笔记", text(host, android.R.id.button1));
        bar.findViewById(android.R.id.home).performClick();
        assertTrue(message().contains("联系方式"));
        bar.findViewById(android.R.id.button1).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(NotesActivity.class.getName(), intent.getComponent().getClassName());
        // The notes screen learns which subject to show from the "object" extra.
        assertEquals("数学", intent.getStringExtra("object"));
    }

    @Test
    public void referenceOpensTheChosenVolumeAfterOneAd() {
        tab();
        tap(host, "参考文献");
        // The notice dialog comes first; only after its positive button does the volume list
        // appear.
        assertTrue(message().contains("仅供用户参考学习"));
        button(BUTTON_POSITIVE);
        shadowOf(dialog()).clickOnItem(0);
        assertEquals("您还不是会员，广告后即可解锁所有文献！", ShadowToast.getTextOfLatestToast());
        // The first volume shows the member toast and starts its page only once the 2 s wait has
        // run.
        idle(2000);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://book.pep.com.cn/1221001101121/mobile/index.html", intent.getDataString());
        // Later volumes open at once
        tap(host, "参考文献");
        button(BUTTON_POSITIVE);
        // Item 11 is read without any idle, so this later pick starts its page at once.
        shadowOf(dialog()).clickOnItem(11);
        assertEquals("https://book.pep.com.cn/1221001602141/mobile/index.html", shadowOf(host).getNextStartedActivity().getDataString());
    }

    @Test
    public void tabRecreatedWithoutItsContextStillOpensItsTiles() {
        // the system re-creates a tab through the no-argument constructor
        open(context -> new MatchFragment(), "三阶幻方", SanJieActivity.class);
    }

    @Test
    public void referenceLeftDuringTheWaitOpensNothing() {
        tab();
        tap(host, "参考文献");
        button(BUTTON_POSITIVE);
        shadowOf(dialog()).clickOnItem(0);
        // another tab replaces this one before the ad's wait ends
        host.getSupportFragmentManager().beginTransaction().remove(host.getSupportFragmentManager().getFragments().get(0)).commitNow();
        idle(2000);
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    /**
     * Answers the five rows as their operator says, the row given one too many.
     */
    private static void answer(Activity activity, int wrongRow) {
        // Each row is rebuilt from the adapter, and its operands and operator are read from the
        // row's texts.
        ListView list = activity.findViewById(R.id.id_listview);
        for (int i = 0; i < 5; i++) {
            View row = list.getAdapter().getView(i, null, list);
            int q1 = Integer.parseInt(((TextView) row.findViewById(R.id.id_question1)).getText().toString());
            int q2 = Integer.parseInt(((TextView) row.findViewById(R.id.id_question2)).getText().toString());
            String op = ((TextView) row.findViewById(R.id.id_maths)).getText().toString();
            // "X" multiplies and any operator other than "+", "-" and "X" divides as integers; for
            // example, 7 and 2 with "÷" give 3. When wrongRow is -1 every row gets its exact
            // result; otherwise that row gets m + 1.
            int m = op.equals("+") ? q1 + q2 : op.equals("-") ? q1 - q2 : op.equals("X") ? q1 * q2 : q1 / q2;
            ((EditText) activity.findViewById(ANSWERS[i])).setText(String.valueOf(i == wrongRow ? m + 1 : m));
        }
        click(activity, R.id.id_check);
    }

    private static void assertMarks(Activity activity, int wrongRow) {
        for (int i = 0; i < 5; i++) {
            View mark = activity.findViewById(MARKS[i]);
            assertEquals(View.VISIBLE, mark.getVisibility());
            assertEquals(i == wrongRow ? R.drawable.wrong : R.drawable.right, shadowOf(((android.widget.ImageView) mark).getDrawable()).getCreatedFromResId());
        }
        // The reward picture id_img shows only when all five rows are right.
        assertEquals(wrongRow < 0 ? View.VISIBLE : View.GONE, activity.findViewById(R.id.id_img).getVisibility());
    }

    @Test
    public void mathsChecksRowByRowInEverySet() {
        MathsActivity maths = open("加减乘除", MathsActivity.class);
        click(maths, R.id.id_check);
        // Checking with any empty answers shows a toast instead of the marks.
        assertEquals("还有题目没做完哦", ShadowToast.getTextOfLatestToast());
        answer(maths, 2);
        assertMarks(maths, 2);
        answer(maths, -1);
        assertMarks(maths, -1);
        // A new question set clears the answers and hides the reward picture.
        click(maths, R.id.id_question);
        assertEquals("", ((EditText) maths.findViewById(R.id.id_answer1)).getText().toString());
        assertEquals(View.GONE, maths.findViewById(R.id.id_img).getVisibility());
        // Subtraction, multiplication and division from the menu; the table only shows its picture
        for (int set : new int[]{4, 7, 8}) {
            menu(maths, set);
            answer(maths, 0);
            assertMarks(maths, 0);
            answer(maths, -1);
            assertMarks(maths, -1);
        }
        // Item 6 shows only the table picture and hides the answer area.
        menu(maths, 6);
        assertEquals(View.VISIBLE, maths.findViewById(R.id.id_img_mcl).getVisibility());
        assertEquals(View.GONE, maths.findViewById(R.id.id_my_bottom).getVisibility());
    }

    @Test
    public void tenGivesAdditionsPastTenAndChecksThem() {
        TenActivity ten = open("凑十法", TenActivity.class);
        for (int round = 0; round < 5; round++) {
            click(ten, R.id.id_question);
            ListView list = ten.findViewById(R.id.id_listview);
            for (int i = 0; i < 5; i++) {
                View row = list.getAdapter().getView(i, null, list);
                int sum = Integer.parseInt(((TextView) row.findViewById(R.id.id_question1)).getText().toString())
                        + Integer.parseInt(((TextView) row.findViewById(R.id.id_question2)).getText().toString());
                // Five fresh sets are checked: every sum must fall between 11 and 18.
                assertTrue(sum > 10 && sum <= 18);
            }
        }
        click(ten, R.id.id_check);
        assertEquals("还有题目没做完哦", ShadowToast.getTextOfLatestToast());
        answer(ten, 4);
        assertMarks(ten, 4);
        answer(ten, -1);
        assertMarks(ten, -1);
    }

    /**
     * Types text into a grid cell through its entry dialog.
     */
    private static void enter(Activity activity, int cell, String text) {
        // The cell's click opens an entry dialog; the text is typed into its id_edit and confirmed
        // with id_sure.
        cell(activity, cell).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.id_edit)).setText(text);
        dialog.findViewById(R.id.id_sure).performClick();
        idle(0);
    }

    @Test
    public void sanJieChecksTheSquareAndShowsTheAnswer() {
        SanJieActivity sanJie = open("三阶幻方", SanJieActivity.class);
        // A null marks a given cell that is left alone. Cell 8 is first entered as "15" instead of
        // "16", so exactly one answer is wrong and the toast reports 1.
        String[] blanks = {"10", "17", "12", null, "13", "11", null, null, "16"};
        for (int i = 0; i < 9; i++) {
            if (blanks[i] != null) {
                enter(sanJie, i, i == 8 ? "15" : blanks[i]);
            }
        }
        click(sanJie, R.id.id_done);
        button(BUTTON_POSITIVE);
        assertEquals("答错1题！", ShadowToast.getTextOfLatestToast());
        enter(sanJie, 8, "16");
        click(sanJie, R.id.id_done);
        button(BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, sanJie.findViewById(R.id.id_gif).getVisibility());

        // The answer dialog is filled in only after the confirm and a 1 s wait.
        click(sanJie, R.id.id_answer);
        button(BUTTON_POSITIVE);
        idle(1000);
        assertEquals("10，17，12\n\n15，13，11\n\n14，9，16，", message());

        click(sanJie, R.id.id_up);
        // Going back from the first question only shows a toast.
        assertEquals("这已经是第一题哦！", ShadowToast.getTextOfLatestToast());
        click(sanJie, R.id.id_next);
        idle(1000);
        assertEquals("第2题", text(sanJie, R.id.id_num));
        assertEquals(View.GONE, sanJie.findViewById(R.id.id_gif).getVisibility());
    }

    @Test
    public void fourChecksEveryCellOfTheShapeSquare() {
        FourActivity four = open("四阶幻方", FourActivity.class);
        GridView grid = four.findViewById(R.id.id_gridview);
        // Question 1's blanks and the shape each expects
        int[][] blanks = {{0, 1}, {2, 4}, {4, 4}, {5, 2}, {7, 3}, {8, 2}, {10, 3}, {11, 1}, {13, 1}, {14, 2}, {15, 4}};
        // Index 0 is unused so that each blank's expected shape, 1 to 4, indexes its image id
        // directly.
        int[] shapes = {0, R.id.id_img1, R.id.id_img2, R.id.id_img3, R.id.id_img4};
        for (int[] blank : blanks) {
            // Cell 15 gets shapes[3] instead of the id_img4 it expects, so one cell is wrong.
            grid.getAdapter().getView(blank[0], null, grid).performClick();
            // a wrong shape in the last blank
            ShadowDialog.getLatestDialog().findViewById(shapes[blank[0] == 15 ? 3 : blank[1]]).performClick();
        }
        click(four, R.id.id_done);
        assertEquals("答错1题！", ShadowToast.getTextOfLatestToast());
        grid.getAdapter().getView(15, null, grid).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.id_img4).performClick();
        click(four, R.id.id_done);
        assertEquals(View.VISIBLE, four.findViewById(R.id.id_gif).getVisibility());

        click(four, R.id.id_next);
        assertEquals("第2题", text(four, R.id.id_num));
        assertEquals(View.GONE, four.findViewById(R.id.id_gif).getVisibility());
        click(four, R.id.id_up);
        assertEquals("第1题", text(four, R.id.id_num));
    }

    @Test
    public void shuDuChecksTheGridAndShowsTipsAndAnswer() {
        ShuDuActivity shuDu = open("九宫数独", ShuDuActivity.class);
        String givens = "000004079002350400080702105045080900710430008006079000100643000200500304060900750";
        String solution = "531864279972351486684792135345286917719435628826179543157643892298517364463928751";
        for (int i = 0; i < 81; i++) {
            // Every '0' in givens is a blank and is filled from the solution at the same index.
            // Cell 80 is left empty, so the check counts one error.
            if (givens.charAt(i) == '0' && i != 80) {
                enter(shuDu, i, solution.substring(i, i + 1));
            }
        }
        click(shuDu, R.id.id_done);
        assertEquals("答错1题！", ShadowToast.getTextOfLatestToast());
        // "1" is the solution's digit for the last cell.
        enter(shuDu, 80, "1");
        click(shuDu, R.id.id_done);
        assertEquals(View.VISIBLE, shuDu.findViewById(R.id.id_gif).getVisibility());

        // On this screen, button1 of the title bar shows the tips dialog.
        shuDu.findViewById(R.id.id_title_bar).findViewById(android.R.id.button1).performClick();
        assertEquals("1.排除法；\n2.假设法；", message());
        click(shuDu, R.id.id_answer);
        assertTrue(message().startsWith("5 3 1 8 6 4 2 7 9\n9 7 2"));

        click(shuDu, R.id.id_next);
        click(shuDu, R.id.id_next);
        assertEquals("第3题", text(shuDu, R.id.id_num));
        click(shuDu, R.id.id_next);
        // Two steps forward reach 第3题, and a third shows the last-question toast, so there are
        // three questions.
        assertEquals("这已经是最后一题啦！", ShadowToast.getTextOfLatestToast());
        click(shuDu, R.id.id_up);
        assertEquals("第2题", text(shuDu, R.id.id_num));
    }

    @Test
    public void formulaShowsBothPictures() {
        FormulaActivity formula = open("数学公式", FormulaActivity.class);
        // The list holds two pictures.
        assertEquals(2, ((ListView) formula.findViewById(R.id.id_listview)).getAdapter().getCount());
    }
}
