/*
 * Exercises the pinyin screens: the category page that speaks an introduction, shows a category's
 * letters in a grid and plays their sounds, and the flash-card test that records known letters in
 * the remember table. Spoken text and played sounds are read through helpers from LanguageTabTest,
 * and scheduled work is advanced with later and idle. The last test collects every MediaPlayer
 * created through ShadowMediaPlayer's create listener, so it can check that a new run of sounds,
 * closing a letter's dialog or leaving the activity stops pending sounds and releases older
 * players.
 */
package com.syvolin.primary.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.syvolin.primary.Bean.Sql.PinYinBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.RememberBean;
import com.syvolin.primary.Bean.Sql.RememberBeanSqlUtil;
import com.syvolin.primary.Fragment.LanguageTabTest;
import com.syvolin.primary.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric applies shadows only to instrumented classes, and the gif library is outside the
 * Android SDK, so its package must be listed for instrumentation as well as the shadow registered.
 */
@Config(shadows = PinYinTest.ShadowGifViewUtils.class, instrumentedPackages = "pl.droidsonroids.gif")
public class PinYinTest extends LanguageTabTest {

    /**
     * The GIF library's native decoder doesn't load on this host. On a device it fails on the
     * placeholder cards (plain PNGs), and the view shows them as a plain ImageView does.
     */
    @Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
    public static class ShadowGifViewUtils {
        @Implementation
        protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
            return false;
        }
    }

    @Test
    public void categoriesLettersAndPlayAll() {
        PinYinActivity activity = Robolectric.buildActivity(PinYinActivity.class, fromTile("拼音入门")).setup().get();
        GridView grid = activity.findViewById(R.id.id_gridview);
        assertEquals("。拼音学习。学好拼音，发音才更准确哦。", spoken());
        // The letter grid stays hidden until a category is chosen.
        assertEquals(View.GONE, grid.getVisibility());

        activity.findViewById(R.id.id_danyunmu).performClick();
        later(1); // the ad some taps show first
        assertTrue(spoken().endsWith("单韵母是由一个元音构成的韵母，又叫单元音韵母。"));
        // The chosen category's button switches to bg_pinyin while the other category buttons turn
        // gray.
        assertEquals(R.drawable.bg_pinyin, shadowOf(activity.findViewById(R.id.id_danyunmu).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_gray, shadowOf(activity.findViewById(R.id.id_shengmu).getBackground()).getCreatedFromResId());
        // The grid appears only after the category's spoken explanation has had time to run; it
        // holds the six single finals.
        later(14);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(6, grid.getAdapter().getCount());

        // A letter: its card, and its sound three times
        click(grid, R.id.id_word, "窝");
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.id_img);
        assertEquals(R.drawable.o, shadowOf(((ImageView) dialog).getDrawable()).getCreatedFromResId());
        later(5);
        assertEquals(sound(R.raw.o), sounds.get(sounds.size() - 1));
        // From o, one tap on up moves to a; a second tap on the first card cannot go further and
        // says so instead.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_up).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.id_up).performClick();
        assertEquals("这是第一个单韵母", spoken());
        assertEquals(R.drawable.a, shadowOf(((ImageView) dialog).getDrawable()).getCreatedFromResId());
        ShadowDialog.getLatestDialog().findViewById(R.id.id_close).performClick();

        // Play all: the six finals, 1.5 s apart
        later(5);
        // Clearing the list first means the count below holds only the play-all run.
        sounds.clear();
        activity.findViewById(R.id.id_voice).performClick();
        later(8);
        assertEquals(6, sounds.size());
        // The sixth and last sound of the run is R.raw.v, the final letter of the grid.
        assertEquals(sound(R.raw.v), sounds.get(5));
    }

    @Test
    public void pinyinTestLearnsTheSeededLetters() {
        PinYinActivity pinyin = Robolectric.buildActivity(PinYinActivity.class, fromTile("拼音入门")).setup().get();
        // Opening the category screen seeds the pinyin table with 63 letters, which the test
        // screen draws its cards from.
        assertEquals(63, PinYinBeanSqlUtil.getInstance().searchAll().size());
        pinyin.findViewById(android.R.id.button1).performClick();
        Intent intent = shadowOf(pinyin).getNextStartedActivity();
        PinYinTestActivity activity = Robolectric.buildActivity(PinYinTestActivity.class, intent).setup().get();
        assertText("声母", activity.findViewById(android.R.id.title));
        // The counter reads known/total for the current kind: 23 声母 here, 16 整体认读音节 after
        // switching kinds below.
        assertText("0/23", activity.findViewById(R.id.id_num));
        assertEquals(R.drawable.b, shadowOf(activity.findViewById(R.id.id_img).getBackground()).getCreatedFromResId());

        activity.findViewById(R.id.id_img).performClick();
        later(3);
        assertEquals(sound(R.raw.b), sounds.get(sounds.size() - 1));
        // 认识 stores b under its kind and bumps the count to 1; 忘记 then moves on to m without
        // counting it.
        activity.findViewById(R.id.id_konw).performClick();
        idle();
        assertText("1/23", activity.findViewById(R.id.id_num));
        assertEquals("声母", RememberBeanSqlUtil.getInstance().searchOne("b").getType());
        activity.findViewById(R.id.id_forget).performClick();
        idle();
        assertEquals(R.drawable.m, shadowOf(activity.findViewById(R.id.id_img).getBackground()).getCreatedFromResId());
        assertText("1/23", activity.findViewById(R.id.id_num));

        // Back picks the kind of letters
        assertText("分类", activity.findViewById(android.R.id.home));
        activity.findViewById(android.R.id.home).performClick();
        pick(2);
        assertText("整体认读音节", activity.findViewById(android.R.id.title));
        assertText("0/16", activity.findViewById(R.id.id_num));

        // 认识 again on the last card keeps one row for it
        for (int i = 0; i < 17; i++) {
            activity.findViewById(R.id.id_konw).performClick();
            idle();
        }
        assertText("16/16", activity.findViewById(R.id.id_num));
    }

    @Test
    public void allLearnedOffersResetWhichForgetsOnlyThatKind() {
        fromTile("拼音入门");
        // b is stored as a 声母 so the reset below can be shown to leave other kinds untouched.
        RememberBeanSqlUtil.getInstance().add(new RememberBean(null, "b", "声母", "1"));
        // These sixteen are all the 整体认读音节, matching the 0/16 total seen above, so the kind counts
        // as fully learned.
        for (String pinyin : new String[]{"zhi", "chi", "shi", "ri", "zi", "ci", "si", "yi", "wu", "yu", "ye", "yue", "yuan", "yin", "yun", "ying"}) {
            RememberBeanSqlUtil.getInstance().add(new RememberBean(null, pinyin, "整体认读音节", "1"));
        }
        // Built with no intent at all, the test screen still opens and its home button offers the
        // kind picker.
        PinYinTestActivity activity = Robolectric.buildActivity(PinYinTestActivity.class).setup().get();
        activity.findViewById(android.R.id.home).performClick();
        pick(2);
        assertText("太棒了！\n\n您已学会所有的整体认读音节！", activity.findViewById(R.id.id_done));
        assertEquals(View.GONE, activity.findViewById(R.id.id_konw).getVisibility());

        activity.findViewById(R.id.id_reset).performClick();
        idle();
        // Reset forgets only the 整体认读音节 rows: the count falls back to 0/16 while the b row added
        // above is still found.
        assertText("0/16", activity.findViewById(R.id.id_num));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_konw).getVisibility());
        assertTrue(RememberBeanSqlUtil.getInstance().searchOne("b") != null);
    }

    @Test
    public void aNewOrClosedRunOfSoundsStopsTheOldOne() {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ActivityController<PinYinActivity> controller = Robolectric.buildActivity(PinYinActivity.class).setup();
        PinYinActivity activity = controller.get();
        activity.findViewById(R.id.id_danyunmu).performClick();
        later(1); // the ad some taps show first
        activity.findViewById(R.id.id_detail).performClick();

        // Play all again after two finals: the six from the start, and no player kept but the last
        activity.findViewById(R.id.id_voice).performClick();
        // The second press comes while the first run is still going; the new run plays all six
        // from the start, and only the player now in use is left short of END.
        later(2);
        sounds.clear();
        activity.findViewById(R.id.id_voice).performClick();
        later(8);
        assertEquals(6, sounds.size());
        assertEquals(1, players.stream().filter(p -> shadowOf(p).getState() != ShadowMediaPlayer.State.END).count());

        // A letter's repeats: next plays only the new letter's, close none
        click(activity.findViewById(R.id.id_gridview), R.id.id_word, "窝");
        // Next from o goes to e, and only e's three repeats are heard afterwards.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_next).performClick();
        sounds.clear();
        later(5);
        assertEquals(3, sounds.size());
        assertEquals(sound(R.raw.e), sounds.get(0));
        ShadowDialog.getLatestDialog().findViewById(R.id.id_up).performClick();
        // Moving up and then closing the dialog cancels the pending repeats, so no sound follows.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_close).performClick();
        sounds.clear();
        later(5);
        assertEquals(0, sounds.size());

        // Leaving during play all: nothing more plays
        activity.findViewById(R.id.id_voice).performClick();
        later(2);
        // Destroying the activity in the middle of a run must drop the remaining sounds and
        // release every player it created.
        controller.pause().stop().destroy();
        sounds.clear();
        later(8);
        assertEquals(0, sounds.size());
        assertEquals(0, players.stream().filter(p -> shadowOf(p).getState() != ShadowMediaPlayer.State.END).count());
    }
}
