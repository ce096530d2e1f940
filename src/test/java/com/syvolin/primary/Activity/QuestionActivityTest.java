/*
 * Tests the question banks against a local HTTP server that serves pack files from a temporary
 * folder. Each test writes a one-question pack, opens a bank with the shared open helper, waits
 * for the downloaded list and taps its row, then follows the started intent, which leads to
 * AoShuActivity, PictureActivity or LineActivity depending on the bank. The line tests draw by
 * dispatching touch events onto a native-graphics bitmap and read pixels back to check drawing and
 * undo. They also check that a save stores a file in the line table and that a failed save stores
 * nothing.
 */
package com.syvolin.primary.Activity;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.syvolin.primary.Fragment.MatchFragmentTest.await;
import static com.syvolin.primary.Fragment.MatchFragmentTest.button;
import static com.syvolin.primary.Fragment.MatchFragmentTest.click;
import static com.syvolin.primary.Fragment.MatchFragmentTest.idle;
import static com.syvolin.primary.Fragment.MatchFragmentTest.menu;
import static com.syvolin.primary.Fragment.MatchFragmentTest.message;
import static com.syvolin.primary.Fragment.MatchFragmentTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.syvolin.primary.Bean.Sql.LineBeanSqlUtil;
import com.syvolin.primary.R;
import com.youyi.yyosssdklibrary.SDK.OssServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The question banks with packs served by the bucket's stand-in, and the screens their rows open.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionActivityTest {

    /**
     * Holds the served files; the rule deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;
    private String url;

    /**
     * Port 0 lets the system choose a free port, which is then read back from the server to build
     * the base URL.
     */
    @Before
    public void serve() throws IOException {
        server = OssServer.start(folder.getRoot(), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // The yyoss.url property points the app's pack downloads at this server.
        System.setProperty("yyoss.url", url);
        // Two drawable PNGs are copied in so the question and answer image URLs in each pack
        // resolve to real images.
        Files.copy(Paths.get("src/main/res/drawable/right.png"), new File(folder.getRoot(), "q.png").toPath());
        Files.copy(Paths.get("src/main/res/drawable/wrong.png"), new File(folder.getRoot(), "a.png").toPath());
    }

    @After
    public void stop() {
        // Stopping with no delay frees the port before the next test starts its own server.
        server.stop(0);
    }

    /**
     * Writes prefix.json holding one question whose images point at q.png and a.png on this
     * server; the prefix is the pack name a bank downloads.
     */
    private void pack(String prefix) throws IOException {
        Files.write(new File(folder.getRoot(), prefix + ".json").toPath(), ("[{\"num\":\"1\",\"title\":\"第1题\",\"imgQuestion\":\""
                + url + "q.png\",\"imgAnswer\":\"" + url + "a.png\",\"answer\":\"12平方厘米\"}]").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Waits for the downloaded list, taps its row and returns the intent it starts.
     */
    private static Intent row(QuestionActivity question) throws InterruptedException {
        ListView list = question.findViewById(R.id.id_listview);
        // The list gets its adapter only once the download has finished.
        await(() -> list.getAdapter() != null);
        list.getAdapter().getView(0, null, list).performClick();
        return shadowOf(question).getNextStartedActivity();
    }

    @Test
    public void banksOpenEachRowByItsType() throws Exception {
        // 阴影面积 downloads primary_aoshu_mianji and 空间折叠 downloads zoom, so both packs are written
        // before either bank opens.
        pack("primary_aoshu_mianji");
        pack("zoom");
        QuestionActivity question = open("阴影面积", QuestionActivity.class);
        Intent intent = row(question);
        assertEquals("阴影面积", ((TextView) question.findViewById(R.id.id_title_bar).findViewById(android.R.id.title)).getText().toString());
        assertEquals(AoShuActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("第1题", intent.getStringExtra("title"));
        assertEquals(url + "a.png", intent.getStringExtra("answerImg"));

        AoShuActivity aoShu = Robolectric.buildActivity(AoShuActivity.class, intent).setup().get();
        // The answer stays hidden until id_answer is tapped, and a second tap hides it again.
        assertEquals(View.GONE, aoShu.findViewById(R.id.id_img_answer).getVisibility());
        click(aoShu, R.id.id_answer);
        assertEquals(View.VISIBLE, aoShu.findViewById(R.id.id_img_answer).getVisibility());
        assertEquals("12平方厘米", ((TextView) aoShu.findViewById(R.id.id_answer_text)).getText().toString());
        click(aoShu, R.id.id_answer);
        assertEquals(View.GONE, aoShu.findViewById(R.id.id_answer_text).getVisibility());

        // Back from 数独, the list's rows open as before
        QuestionActivity folding = open("空间折叠", QuestionActivity.class);
        // Menu item 4 starts ShuDuActivity; a row tapped afterwards still opens PictureActivity.
        menu(folding, 4);
        assertEquals(ShuDuActivity.class.getName(), shadowOf(folding).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PictureActivity.class.getName(), row(folding).getComponent().getClassName());
    }

    /**
     * Sends only a down event at (x, y); two such taps give a drawn segment between them, as the
     * line test shows.
     */
    private static void tap(ImageView img, float x, float y) {
        img.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0));
    }

    /**
     * Reads one pixel of the bitmap the view currently shows; 0 is fully transparent.
     */
    private static int pixel(ImageView img, int x, int y) {
        return ((BitmapDrawable) img.getDrawable()).getBitmap().getPixel(x, y);
    }

    /**
     * Native graphics give the drawing bitmap real pixels, which the colour checks below depend
     * on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void lineDrawsUndoesSavesAndKeepsHistory() throws Exception {
        pack("line");
        Intent intent = row(open("一笔成画", QuestionActivity.class));
        assertEquals(LineActivity.class.getName(), intent.getComponent().getClassName());
        LineActivity line = Robolectric.buildActivity(LineActivity.class, intent).setup().get();
        ImageView img = line.findViewById(R.id.id_img);
        // The question image loads asynchronously into the view's background.
        await(() -> img.getBackground() != null);
        TextView title = line.findViewById(R.id.id_title_bar).findViewById(android.R.id.title);

        click(line, R.id.id_step);
        assertEquals("您还没开始绘图！", ShadowToast.getTextOfLatestToast());
        // The first tap starts a drawing with a single point, so undo has no earlier step to go
        // back to.
        tap(img, 20, 20);
        click(line, R.id.id_step);
        assertEquals("这已经是第一步！", ShadowToast.getTextOfLatestToast());
        tap(img, 200, 20);
        assertEquals("一笔成画 1", title.getText().toString());
        // The midpoint of the segment from (20,20) to (200,20) is (110,20), which is red while the
        // line exists; the title counts one stroke.
        assertEquals(Color.RED, pixel(img, 110, 20));
        click(line, R.id.id_step);
        // Undo redraws after a delay, hence the idle before checking that the pixel is cleared.
        idle(300);
        assertEquals(0, pixel(img, 110, 20));

        line.findViewById(R.id.id_title_bar).findViewById(android.R.id.button1).performClick();
        assertEquals("没有历史记录", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Saving needs the storage permissions granted just above; it writes an image file and
        // stores its path in the first line row.
        click(line, R.id.id_save);
        assertTrue(new File(LineBeanSqlUtil.getInstance().searchAll().get(0).getImgPath()).isFile());
        // the saved drawing leaves a clean board
        assertEquals("清除画板", ShadowToast.getTextOfLatestToast());

        click(line, R.id.id_answer);
        // The answer is revealed only after agreeing to the ad prompt.
        assertEquals("广告后即可查看答案！", message());
        button(BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, line.findViewById(R.id.id_img_answer).getVisibility());
        assertEquals(View.VISIBLE, line.findViewById(R.id.id_answer2).getVisibility());
        click(line, R.id.id_answer2);
        assertEquals(View.GONE, line.findViewById(R.id.id_img_answer).getVisibility());

        line.findViewById(R.id.id_title_bar).findViewById(android.R.id.button1).performClick();
        LineHistoryActivity history = Robolectric.buildActivity(LineHistoryActivity.class, shadowOf(line).getNextStartedActivity()).setup().get();
        GridView grid = history.findViewById(R.id.id_gridview);
        View item = grid.getAdapter().getView(0, null, grid);
        // History rows show the save day as a four-digit year followed by a two-digit month and
        // day.
        assertTrue(((TextView) item.findViewById(R.id.id_time)).getText().toString().matches("\\d{4}年\\d\\d月\\d\\d日"));
        item.findViewById(R.id.id_del).performClick();
        button(BUTTON_POSITIVE);
        assertEquals(0, grid.getAdapter().getCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void lineSaveThatFailsIsNeitherShownAsDoneNorKept() throws Exception {
        // a file stands where the drawings' folder should be made
        File dir = new File(Environment.getExternalStorageDirectory(), "一笔成画");
        dir.getParentFile().mkdirs();
        assertTrue(dir.createNewFile());
        LineActivity line = Robolectric.buildActivity(LineActivity.class, new Intent().putExtra("title", "第1题")).setup().get();
        tap(line.findViewById(R.id.id_img), 20, 20);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(line, R.id.id_save);
        // A failed save must report failure rather than the usual cleared-board message, and must
        // leave no row pointing at an image that was never written.
        assertEquals("保存失败！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, LineBeanSqlUtil.getInstance().searchAll().size());
    }
}
