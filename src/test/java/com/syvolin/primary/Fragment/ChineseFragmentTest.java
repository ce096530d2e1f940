/*
 * Checks the 语文 tab inside its host through LanguageTabTest's tab(), confirm(), pick(), later()
 * and click() helpers. It covers the title bar's feedback notice and the reference-volume chooser,
 * whose first choice opens the browser after a delay and later choices open it at once. It also
 * checks a tab built through the no-argument constructor and a delayed open that comes due after
 * the tab is removed.
 */
package com.syvolin.primary.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.syvolin.primary.Activity.PinYinActivity;
import com.syvolin.primary.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ChineseFragmentTest extends LanguageTabTest {

    @Test
    public void titleBarBackShowsTheFeedbackNotice() {
        // The title bar's home button reads 反馈. Its click shows a notice with contact details and
        // starts no screen.
        AppCompatActivity host = tab();
        assertText("反馈", host.findViewById(android.R.id.home));
        host.findViewById(android.R.id.home).performClick();
        assertTrue(confirm().contains("联系方式："));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void referencesOpenTheChosenVolumeInTheBrowser() {
        AppCompatActivity host = tab();
        click(host.findViewById(R.id.id_gridview), R.id.id_title, "参考文献");
        assertTrue(confirm().startsWith("参考文献声明1.所有文献"));
        // Picks the volume at index 1. The first time, a toast comes first and the browser intent
        // follows two seconds later.
        pick(1);
        assertEquals("您还不是会员，广告后即可解锁所有文献！", ShadowToast.getTextOfLatestToast());
        later(2);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://book.pep.com.cn/1211001102161/mobile/index.html", intent.getDataString());

        // After the first, a volume opens at once
        click(host.findViewById(R.id.id_gridview), R.id.id_title, "参考文献");
        // Second time round: the pick at index 11 starts the browser with no wait.
        confirm();
        pick(11);
        assertEquals("https://book.pep.com.cn/1211001602191/mobile/index.html", shadowOf(host).getNextStartedActivity().getDataString());
    }

    @Test
    public void aTabTheSystemRecreatesStillOpensItsScreens() {
        // the system re-creates a tab through the no-argument constructor
        AppCompatActivity host = MatchFragmentTest.host(context -> new ChineseFragment());
        // The 拼音入门 tile must still start PinYinActivity.
        assertEquals(PinYinActivity.class.getName(), fromTile(host, "拼音入门").getComponent().getClassName());
    }

    @Test
    public void aVolumeDueAfterTheTabIsGoneOpensNothing() {
        AppCompatActivity host = tab();
        click(host.findViewById(R.id.id_gridview), R.id.id_title, "参考文献");
        confirm();
        pick(1);
        // The tab is removed before the two-second delay ends, so the pending open must start
        // nothing.
        host.getSupportFragmentManager().beginTransaction().remove(host.getSupportFragmentManager().getFragments().get(0)).commitNow();
        later(2);
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
