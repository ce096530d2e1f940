/*
 * Runs the launch as the launcher does: it resolves the launcher intent to its activity class,
 * then drives the consent dialog, the timed hand-off to MainActivity and each bottom tab. Native
 * graphics mode lets screenshot render the decor view into real pixels. next advances the main
 * looper past the splash's wait and returns what was started. start builds whatever activity an
 * intent's component names. The final start relies on the consent given earlier in the same test,
 * checking that no new dialog appears.
 */
package com.syvolin.primary.Activiy;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.CheckBox;

import com.syvolin.primary.Activity.MainActivity;
import com.syvolin.primary.Fragment.ChineseFragment;
import com.syvolin.primary.Fragment.DiaryFragment;
import com.syvolin.primary.Fragment.EnglishFragment;
import com.syvolin.primary.Fragment.MatchFragment;
import com.syvolin.primary.Fragment.TestFragment;
import com.syvolin.primary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start as a person does it, from the launcher: the consent dialog, then the host on the 日记
 * tab, a tap on each other tab, with a screenshot of each in target/screenshots; a second start
 * skips the dialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashActivityTest {

    @Test
    public void consentOpensTheHostOnceAndForAll() throws Exception {
        // The package manager's launch intent targets whichever activity the manifest marks for
        // the launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = start(launcher);
        // The consent dialog shown while the splash starts.
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Each link in the dialog starts WebViewActivity with a url extra. The first points to a
        // page in the app's assets.
        dialog.findViewById(R.id.id_server).performClick();
        assertPage(shadowOf(splash).getNextStartedActivity(), "file:///android_asset/server.html");
        dialog.findViewById(R.id.id_private).performClick();
        assertPage(shadowOf(splash).getNextStartedActivity(), "https://www.appmaker.example/download/primary/private_new.html");

        // Agreeing with the box unchecked keeps the dialog up, shows a toast, and starts nothing
        // even after the wait.
        dialog.findViewById(R.id.id_agreement).performClick();
        assertEquals("请先阅读并勾选《服务协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(next(splash));

        ((CheckBox) dialog.findViewById(R.id.id_radiobutton)).setChecked(true);
        // With the box checked, agreeing dismisses the dialog. After the wait the host starts and
        // the splash finishes.
        dialog.findViewById(R.id.id_agreement).performClick();
        assertFalse(dialog.isShowing());
        MainActivity main = (MainActivity) start(next(splash));
        assertTrue(splash.isFinishing());
        assertEquals(DiaryFragment.class, tab(main).getClass());
        screenshot(main, "diary");
        // The arrays pair by index: tapping items[i] must put tabs[i] into the host's frame
        // layout.
        int[] items = {R.id.id_chinese, R.id.id_match, R.id.id_english, R.id.id_test};
        Class<?>[] tabs = {ChineseFragment.class, MatchFragment.class, EnglishFragment.class, TestFragment.class};
        for (int i = 0; i < items.length; i++) {
            main.findViewById(items[i]).performClick();
            // Runs the posted fragment transaction, so tab() sees the new fragment.
            shadowOf(getMainLooper()).idle();
            assertEquals(tabs[i], tab(main).getClass());
            screenshot(main, tabs[i].getSimpleName());
        }

        Activity again = start(launcher);
        // The latest dialog is still the first one, so the second splash showed none.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), next(again).getComponent().getClassName());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        // Loads the class the intent names, so one helper serves the launcher intent and the
        // intents the splash starts.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lets the splash's two seconds pass; what it opened then. */
    private static Intent next(Activity splash) {
        // idleFor runs every task due within three seconds, a margin over the splash's wait. The
        // result is null when nothing was started, as the unchecked-box case asserts.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Writes what the screen shows to target/screenshots/NAME.png. */
    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size. createBitmap throws IllegalArgumentException if
        // either size is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The result of mkdirs is ignored. A missing folder then shows up as a
        // FileNotFoundException from the stream.
        new File("target/screenshots").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screenshots/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void assertPage(Intent page, String url) {
        // Both the target screen and the url extra must match.
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(url, page.getStringExtra("url"));
    }

    private static Object tab(MainActivity main) {
        // Returns the fragment attached to the host's frame layout, that is, the tab being shown.
        return main.getSupportFragmentManager().findFragmentById(R.id.id_main_framelayout);
    }
}
