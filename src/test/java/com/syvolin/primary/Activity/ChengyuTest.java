/*
 * Robolectric tests of the idiom screens. The first loads a two-idiom pack served by the test,
 * then checks browsing by first letter, pinyin, and how the detail and story text are put
 * together. The second declines the pack, opens search from that screen, rejects input that is not
 * four characters, adds an unknown idiom, and then finds it.
 */
package com.syvolin.primary.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.syvolin.primary.Fragment.LanguageTabTest;
import com.syvolin.primary.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ChengyuTest extends LanguageTabTest {

    @Test
    public void idiomsByFirstLetterFromThePack() throws Exception {
        // The first idiom's story is 无, and the second has a real story, so both ways of building
        // the detail are tested.
        serve("chengyu.json", "[{\"chengyu\":\"爱不释手\",\"detail\":\"【解释】：喜爱得舍不得放手\",\"story\":\"无\"},"
                + "{\"chengyu\":\"百发百中\",\"detail\":\"【解释】：射箭每次都中靶\",\"story\":\"养由基射柳叶\"}]");
        ChengyuActivity activity = Robolectric.buildActivity(ChengyuActivity.class, fromTile("成语学习")).setup().get();
        // Confirming the storage-permission question starts the pack download.
        assertEquals("更新资源包需要申请存储权限，是否申请？", confirm());
        ListView list = activity.findViewById(R.id.id_listview);
        // The adapter is set only after the pack has loaded in the background, so the test waits
        // for it.
        await(() -> list.getAdapter() != null);
        assertText("1", activity.findViewById(android.R.id.title));
        View row = click(list, R.id.id_chengyu, "爱不释手");
        // The pinyin is tone-marked, with one space between syllables.
        assertText("ài bù shì shǒu", row.findViewById(R.id.id_pinyin));
        assertText("【解释】：喜爱得舍不得放手", row.findViewById(R.id.id_detail));

        click(activity.findViewById(R.id.id_gridview), R.id.id_name, "b");
        row = click(list, R.id.id_chengyu, "百发百中");
        // A story other than 无 is added after a blank line, under its own heading. A story of 无 is
        // left out, as the first idiom shows.
        assertText("【解释】：射箭每次都中靶\n\n【成语故事】：\n养由基射柳叶", row.findViewById(R.id.id_detail));
        click(activity.findViewById(R.id.id_gridview), R.id.id_name, "z");
        // A letter with no idioms shows a toast and also empties the list.
        assertEquals("未收藏到首字母为：z的成语！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void searchFindsOrAddsAnIdiom() {
        ChengyuActivity chengyu = Robolectric.buildActivity(ChengyuActivity.class).setup().get();
        // Declining the permission shows a toast and finishes the activity.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("您未下载资源包！", ShadowToast.getTextOfLatestToast());
        assertTrue(chengyu.isFinishing());
        chengyu.findViewById(android.R.id.button1).performClick();
        // The search screen is built from the intent the idiom screen fired.
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, shadowOf(chengyu).getNextStartedActivity()).setup().get();
        EditText text = activity.findViewById(R.id.id_text);

        text.setText("一心一意地");
        activity.findViewById(R.id.id_done).performClick();
        // Five characters are rejected, because only four-character idioms are accepted.
        assertEquals("请输入四字成语！", ShadowToast.getTextOfLatestToast());
        text.setText("一心一意");
        activity.findViewById(R.id.id_done).performClick();
        // An unknown idiom offers to add itself. Confirming shows it as the title, with an edit
        // box for its explanation.
        assertEquals("查询不到该成语，是否添加到词库？", confirm());
        assertText("一心一意", activity.findViewById(R.id.id_title));
        ((EditText) activity.findViewById(R.id.id_edittext)).setText("心思专一");
        activity.findViewById(R.id.id_save).performClick();
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());

        // Searching again finds the saved idiom, with its explanation under the 【解释】 heading.
        activity.findViewById(R.id.id_done).performClick();
        assertText("【解释】：\n心思专一", activity.findViewById(R.id.id_detail));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_detail).getVisibility());
    }
}
