/*
 * Checks the poem list and the poem reader. PoetryActivity downloads a served JSON pack after a
 * permission prompt, titles the list by grade, shortens each poem in its row and starts
 * ModelActivity with the poem's fields as extras; a grade without poems shows a lock message and
 * falls back to the first grade. ModelActivity switches between the poem and its notes, toasts and
 * speaks a selected character with its pinyin, reads the current tab aloud, and records and
 * replays a reading. The last test collects the created MediaPlayers and reads the private
 * recorder field to check that both are released.
 */
package com.syvolin.primary.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.syvolin.primary.Fragment.LanguageTabTest;
import com.syvolin.primary.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

public class PoetryTest extends LanguageTabTest {

    @Test
    public void poemsByGradeOpenInTheReader() throws Exception {
        // Only the first poem carries 注释, 译文 and 赏析; the second has no type and no notes.
        serve("poetry_poetry.json", "[{\"title\":\"静夜思\",\"grade\":\"小学一年级\",\"author\":\"李白\",\"time\":\"唐\",\"type\":\"五言绝句\","
                + "\"detail\":\"床前明月光，疑是地上霜。举头望明月，低头思故乡。\",\"zhushi\":\"疑：好像。\",\"yiwen\":\"明亮的月光洒在床前。\",\"shangxi\":\"思乡之作。\"},"
                + "{\"title\":\"咏柳\",\"grade\":\"小学二年级\",\"author\":\"贺知章\",\"time\":\"唐\",\"detail\":\"碧玉妆成一树高\"}]");
        PoetryActivity activity = Robolectric.buildActivity(PoetryActivity.class, fromTile("唐诗宋词")).setup().get();
        assertEquals("本次下载资源包需要权限，是否申请？", confirm());
        ListView list = activity.findViewById(R.id.id_listview);
        // The pack is fetched in the background, so the list has no adapter until it arrives.
        await(() -> list.getAdapter() != null);
        assertText("小学一年级古诗", activity.findViewById(android.R.id.title));
        View row = click(list, R.id.id_title, "静夜思");
        // The 24-character poem is cut to its first 18 characters followed by …… in its row.
        assertText("床前明月光，疑是地上霜。举头望明月，……", row.findViewById(R.id.id_detail));
        later(1); // the ad some taps show first
        Intent poem = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModelActivity.class.getName(), poem.getComponent().getClassName());
        assertEquals("思乡之作。", poem.getStringExtra("shangxi"));

        // A grade with no poems: the lock message, and the first grade's list stays
        activity.findViewById(android.R.id.button1).performClick();
        // Grade index 3 has no poems in the pack, while index 1 is 小学二年级, which holds 咏柳.
        pick(3);
        assertEquals("您不是会员，要学前面古诗才可解锁更多章节哦！提前解锁，请联系作者！", confirm());
        assertText("小学一年级古诗", activity.findViewById(android.R.id.title));
        activity.findViewById(android.R.id.button1).performClick();
        pick(1);
        assertText("咏柳", click(list, R.id.id_title, "咏柳").findViewById(R.id.id_title));

        // From there a grade with no poems shows the first grade's title and its list
        activity.findViewById(android.R.id.button1).performClick();
        // Leaving the second grade for an empty one restores the first grade's title and list, not
        // the second grade's.
        pick(3);
        confirm();
        assertText("小学一年级古诗", activity.findViewById(android.R.id.title));
        assertText("静夜思", list.getAdapter().getView(0, null, list).findViewById(R.id.id_title));
    }

    @Test
    public void readerTabsPinyinReadAloudAndRecording() {
        Intent poem = new Intent().putExtra("title", "静夜思").putExtra("time", "唐").putExtra("author", "李白")
                .putExtra("detail", "床前明月光").putExtra("yiwen", "明亮的月光洒在床前。");
        ModelActivity activity = Robolectric.buildActivity(ModelActivity.class, poem).setup().get();
        assertText("《静夜思》", activity.findViewById(android.R.id.title));
        TextView detail = activity.findViewById(R.id.id_detail);
        // A tap on no character does nothing
        detail.performClick();
        // With nothing selected in the text, neither the tap on the poem nor the tap on the author
        // line produces a toast.
        activity.findViewById(R.id.id_author).performClick();
        assertNull(ShadowToast.getLatestToast());
        // Selecting the first character makes the next tap look up 床, then toast it with its
        // pinyin and speak it.
        Selection.setSelection((Spannable) detail.getText(), 0, 1);
        detail.performClick();
        assertEquals("床：chuáng", ShadowToast.getTextOfLatestToast());
        assertEquals("床", spoken());

        activity.findViewById(R.id.id_yiwen).performClick();
        assertText("译文", activity.findViewById(R.id.id_author));
        assertText("明亮的月光洒在床前。", detail);
        // The chosen tab's button turns gray and the author line now names the tab, which
        // read-aloud uses after the title.
        assertEquals(R.drawable.bg_gray, shadowOf(activity.findViewById(R.id.id_yiwen).getBackground()).getCreatedFromResId());
        activity.findViewById(R.id.id_voice).performClick();
        assertEquals("静夜思。译文。明亮的月光洒在床前。", spoken());

        // Record a reading, then play it back
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK);
        // Recording permissions are granted beforehand so the start button begins recording at
        // once and shows 录制中…….
        activity.findViewById(R.id.id_start).performClick();
        assertText("录制中……", activity.findViewById(R.id.id_start));
        activity.findViewById(R.id.id_done).performClick();
        // Finishing a recording reveals the history button that plays it back.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_history).getVisibility());
        sounds.clear();
        activity.findViewById(R.id.id_history).performClick();
        assertEquals("播放录音", ShadowToast.getTextOfLatestToast());
        // Exactly one sound must play; on failure the message shows what was played.
        assertTrue(sounds.get(0).toString(), sounds.size() == 1);
    }

    @Test
    public void aReplayedOrLeftRecordingIsLetGo() {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK);
        ActivityController<ModelActivity> controller = Robolectric.buildActivity(ModelActivity.class,
                new Intent().putExtra("title", "咏柳").putExtra("detail", "碧玉妆成一树高")).setup();
        ModelActivity activity = controller.get();
        activity.findViewById(R.id.id_start).performClick();
        activity.findViewById(R.id.id_done).performClick();

        // Played twice: the first player is let go
        activity.findViewById(R.id.id_history).performClick();
        activity.findViewById(R.id.id_history).performClick();
        // Each tap on history creates a new player, and the first has been released by the time
        // the second plays.
        assertEquals(2, players.size());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());

        // Recording again asks first, as it replaces the one just made; leaving while recording
        // lets the microphone go
        activity.findViewById(R.id.id_start).performClick();
        assertEquals("录音已存在，是否重新录制？重新录制会覆盖旧的录音哦！", confirm());
        // The recorder is private, so it is read by reflection before leaving, while the activity
        // still holds it.
        MediaRecorder recorder = ReflectionHelpers.getField(activity, "mRecorder");
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
    }
}
