package com.syvolin.primary.Fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.syvolin.primary.R;
import com.syvolin.primary.Utils.TTSUtil;
import com.youyi.yyosssdklibrary.SDK.OssServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

/**
 * What the 语文 and 英语 tabs' tests share: a tab in a plain host, its tiles, the data packs'
 * bucket, dialogs, speech and sounds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LanguageTabTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;
    /** The sound clips played, in order. */
    protected final List<DataSource> sounds = new ArrayList<>();

    @Before
    public void recordSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> {
            sounds.add(dataSource);
            return new ShadowMediaPlayer.MediaInfo(60000, 0);
        });
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
            System.clearProperty("yyoss.url");
        }
    }

    /** The 语文 tab, added to a host as the main screen adds it. */
    protected static AppCompatActivity tab() {
        return tab(ChineseFragment::new);
    }

    /** The tab made for its host, added as the main screen adds it. */
    protected static AppCompatActivity tab(Function<AppCompatActivity, Fragment> tab) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab.apply(host)).commitNow();
        return host;
    }

    /** Clicks the 语文 tab's tile of that title; returns the screen it starts. */
    protected static Intent fromTile(String title) {
        return fromTile(tab(), title);
    }

    /** Clicks the host's tile of that title; returns the screen it starts. */
    protected static Intent fromTile(AppCompatActivity host, String title) {
        click(host.findViewById(R.id.id_gridview), R.id.id_title, title);
        return shadowOf(host).getNextStartedActivity();
    }

    /** Clicks the row of a list or grid whose view textId shows text; returns the row. */
    protected static View click(View list, int textId, String text) {
        AdapterView<?> adapterView = (AdapterView<?>) list;
        for (int i = 0; i < adapterView.getAdapter().getCount(); i++) {
            View row = adapterView.getAdapter().getView(i, null, adapterView);
            if (text.contentEquals(((TextView) row.findViewById(textId)).getText())) {
                row.performClick();
                idle();
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Serves one data pack from the bucket's stand-in. */
    protected void serve(String name, String json) throws IOException {
        File dir = folder.newFolder();
        Files.write(new File(dir, name).toPath(), json.getBytes(StandardCharsets.UTF_8));
        server = OssServer.start(dir, 0);
        System.setProperty("yyoss.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Runs the main thread until check holds: the bucket answers from other threads. */
    protected static void await(BooleanSupplier check) throws InterruptedException {
        MatchFragmentTest.await(check);
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    protected static void later(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Presses a button of the latest dialog; returns its title and message. */
    protected static String press(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getTitle() + "" + shadowOf(dialog).getMessage();
        dialog.getButton(which).performClick();
        idle();
        return message;
    }

    protected static String confirm() {
        return press(DialogInterface.BUTTON_POSITIVE);
    }

    /** Picks item i of the latest bottom list. */
    protected static void pick(int i) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
        idle();
    }

    /** What was last given to speech (the engine made ready). */
    protected static String spoken() {
        ShadowTextToSpeech tts = Shadow.extract(TTSUtil.mTextToSpeech);
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts.getLastSpokenText();
    }

    protected static DataSource sound(int rawId) {
        return DataSource.toDataSource("android.resource://com.syvolin.primary/" + rawId);
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static void assertText(String expected, View view) {
        assertEquals(expected, text(view));
    }
}
