/*
 * Drives a subject's notes screen through Robolectric, using helpers inherited from
 * LanguageTabTest to pick list items, answer dialogs and read toasts and speech. The first test
 * takes one note through its whole life in a grade: the language tab's button starts NotesActivity
 * for 语文, and a note is written, edited, read aloud and deleted, with the note table checked after
 * each change. The second serves a JSON pack and checks that downloading stores every note in it
 * while the list shows only the notes of the open subject and grade.
 */
package com.syvolin.primary.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.syvolin.primary.Bean.Sql.NotesBeanSqlUtil;
import com.syvolin.primary.Fragment.LanguageTabTest;
import com.syvolin.primary.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class NotesTest extends LanguageTabTest {

    @Test
    public void notesOfAGradeAddedEditedReadAndDeleted() {
        AppCompatActivity host = tab();
        host.findViewById(android.R.id.button1).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals("语文", intent.getStringExtra("object"));
        // The activity is built from the very intent the tab started, so the object extra checked
        // above is what NotesActivity receives.
        NotesActivity activity = Robolectric.buildActivity(NotesActivity.class, intent).setup().get();
        // Grade index 2 is 二年级上册, counting from index 0 = 一年级上册 as the end of this test shows;
        // with no saved notes the screen toasts that it is empty.
        pick(2);
        assertEquals("您二年级上册还未添加过笔记！", ShadowToast.getTextOfLatestToast());
        assertText("语文同步笔记", activity.findViewById(android.R.id.title));

        activity.findViewById(android.R.id.button1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.id_title)).setText("静夜思");
        ((EditText) dialog.findViewById(R.id.id_detail)).setText("床前明月光");
        // Saving before an alignment is chosen is refused with a toast and the dialog stays open,
        // which is why the same dialog is filled in again below.
        dialog.findViewById(R.id.id_sure).performClick();
        assertEquals("请选择对齐方式！", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.id_center).performClick();
        pick(0);
        // OCR from the album stand-in adds nothing
        dialog.findViewById(R.id.id_ocr).performClick();
        press(DialogInterface.BUTTON_NEGATIVE);
        // This second save goes through now that an alignment is set, and the centred note's text
        // lands in the row's id_detail_center view.
        dialog.findViewById(R.id.id_sure).performClick();
        ListView list = activity.findViewById(R.id.id_listview);
        View row = click(list, R.id.id_title, "静夜思");
        assertText("床前明月光", row.findViewById(R.id.id_detail_center));

        // Edit in place
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.id_detail)).setText("疑是地上霜");
        ShadowDialog.getLatestDialog().findViewById(R.id.id_sure).performClick();
        // Still one row after the edit, so saving an opened note updates it instead of adding
        // another.
        assertEquals(1, NotesBeanSqlUtil.getInstance().searchAll().size());
        // A fresh view is taken from the adapter because the row fetched earlier was built before
        // the edit.
        row = list.getAdapter().getView(0, null, list);
        assertText("疑是地上霜", row.findViewById(R.id.id_detail_center));
        row.findViewById(R.id.id_voice).performClick();
        assertEquals("静夜思。疑是地上霜", spoken());
        row.findViewById(R.id.id_del).performClick();
        assertEquals("确定要删除这条笔记吗？", confirm());
        // Confirming the delete removes the only stored note, leaving the table empty.
        assertEquals(0, NotesBeanSqlUtil.getInstance().searchAll().size());

        // Another grade
        activity.findViewById(R.id.id_grade).performClick();
        pick(0);
        assertText("一年级上册", activity.findViewById(R.id.id_grade));
    }

    @Test
    public void packDownloadAddsTheSubjectsNotes() throws Exception {
        // The pack holds two notes, both in 一年级上册, one for 语文 and one for 数学.
        serve("primary_detail.json", "[{\"date\":\"1\",\"title\":\"古诗\",\"center\":\"不居中\",\"object\":\"语文\",\"grade\":\"一年级上册\",\"detail\":\"春眠不觉晓\"},"
                + "{\"date\":\"2\",\"title\":\"加法\",\"center\":\"不居中\",\"object\":\"数学\",\"grade\":\"一年级上册\",\"detail\":\"1+1=2\"}]");
        NotesActivity activity = Robolectric.buildActivity(NotesActivity.class, new Intent().putExtra("object", "语文")).setup().get();
        pick(0);
        assertText("下载", activity.findViewById(android.R.id.home));
        activity.findViewById(android.R.id.home).performClick();
        assertEquals("是否需要下载资源包？", confirm());
        later(1); // the ad first
        ListView list = activity.findViewById(R.id.id_listview);
        // The download completes off the main thread, so the test waits; only one row appears
        // because only the first note is 语文.
        await(() -> list.getAdapter().getCount() == 1);
        assertText("春眠不觉晓", list.getAdapter().getView(0, null, list).findViewById(R.id.id_detail));
        // Both notes are stored though one is listed: the download keeps the whole pack regardless
        // of subject.
        assertEquals(2, NotesBeanSqlUtil.getInstance().searchAll().size());
    }
}
