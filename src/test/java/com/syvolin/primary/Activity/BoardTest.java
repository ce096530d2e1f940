/*
 * Robolectric tests of the reading-board screen. They cover typing text, tapping one character for
 * its pinyin and speech, reading the whole text and stopping, the camera and gallery paths on a
 * device that has neither, and clearing the text. Dialogs are answered and speech is read back
 * through the LanguageTabTest base class.
 */
package com.syvolin.primary.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syvolin.primary.Fragment.LanguageTabTest;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.TTSUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

public class BoardTest extends LanguageTabTest {

    @Test
    public void typedTextIsReadCharacterByCharacterAndWhole() {
        // The activity is opened from the 智能点读板 tile, the same way the tab opens it.
        BoardActivity activity = Robolectric.buildActivity(BoardActivity.class, fromTile("智能点读板")).setup().get();
        EditText input = activity.findViewById(R.id.id_edittext);
        input.setText("你好！");
        activity.findViewById(R.id.id_done).performClick();
        // After done, the typed text moves into the scroll view for reading.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_scrollview).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.id_check).getVisibility());

        // A tap on one character: its pinyin, spoken slowly
        TextView detail = activity.findViewById(R.id.id_detail);
        // With no selection, a tap gives no toast and no speech.
        detail.performClick(); // on no character: nothing
        // A selection from offset 1 to 2 covers 好, the second character of 你好！, so the next tap
        // reads that character.
        Selection.setSelection((Spannable) detail.getText(), 1, 2);
        detail.performClick();
        assertEquals("好：hǎo", ShadowToast.getTextOfLatestToast());
        assertEquals("好", spoken());

        // Back reads the whole text on a new engine, the character's one shut down; again stops
        ShadowTextToSpeech slow = Shadow.extract(TTSUtil.mTextToSpeech);
        // Pressing home a first time reads the whole text. The engine captured just before, the
        // one that spoke the single character, has been shut down by then.
        activity.findViewById(android.R.id.home).performClick();
        assertEquals("你好！", spoken());
        assertTrue(slow.isShutdown());
        ShadowTextToSpeech tts = Shadow.extract(TTSUtil.mTextToSpeech);
        // Pressing home a second time stops the engine that is reading, and the button shows 朗读
        // again.
        activity.findViewById(android.R.id.home).performClick();
        assertTrue(tts.isStopped());
        assertText("朗读", activity.findViewById(android.R.id.home));

        // OCR through the camera stand-in adds nothing; clear goes back to typing
        activity.findViewById(android.R.id.button1).performClick();
        // The positive choice takes the camera path, and it ends in the no-camera toast.
        confirm();
        assertEquals("当前设备没有相机", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.id_clear).performClick();
        // Clearing asks for confirmation. Once confirmed, the input is shown again and is empty.
        assertEquals("确定要清空文本内容吗？", confirm());
        assertEquals(View.VISIBLE, input.getVisibility());
        assertEquals("", input.getText().toString());
    }

    @Test
    public void nothingToReadAsksForText() {
        // This activity is opened without the tile intent, and no text is entered.
        BoardActivity activity = Robolectric.buildActivity(BoardActivity.class).setup().get();
        activity.findViewById(R.id.id_done).performClick();
        assertEquals("请先录入您要点读的文本！", ShadowToast.getTextOfLatestToast());
        activity.findViewById(android.R.id.home).performClick();
        assertEquals("请先使用文字识别导入文字！", ShadowToast.getTextOfLatestToast());
        activity.findViewById(android.R.id.button1).performClick();
        // In the same dialog, the negative button takes the gallery path.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("当前设备没有相册", ShadowToast.getTextOfLatestToast());
    }
}
