/*
 * Tests the 汉字入门 screen, whose picker switches between the stroke table, the radical table and
 * grade grids downloaded from a served pack. Picker index 0 is strokes and 1 is radicals, and
 * grades start at index 2 with 一年级上册, so 3 is 一年级下册 and 13 is 六年级下册. A DayBean tagged 识字表 records
 * a download; the last test shows that an old record still lets the download be offered, and that
 * an empty pack or an unreachable server is reported.
 */
package com.syvolin.primary.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.syvolin.primary.Bean.Sql.DayBean;
import com.syvolin.primary.Bean.Sql.DayBeanSqlUtil;
import com.syvolin.primary.Fragment.LanguageTabTest;
import com.syvolin.primary.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WordTest extends LanguageTabTest {

    /**
     * Two words in 一年级上册 and one in 一年级下册, so the first grade's grid title reads 一年级上册:2.
     */
    static final String WORDS = "[{\"word\":\"天\",\"grade\":\"一年级上册\"},{\"word\":\"地\",\"grade\":\"一年级上册\"},{\"word\":\"春\",\"grade\":\"一年级下册\"}]";

    @Test
    public void strokeTableShowsTheStrokeOrder() {
        WordActivity activity = Robolectric.buildActivity(WordActivity.class, fromTile("汉字入门")).setup().get();
        ListView list = activity.findViewById(R.id.id_listview1);
        // The stroke table has 26 rows; tapping one speaks its name and opens its stroke-order
        // image.
        assertEquals(26, list.getAdapter().getCount());
        click(list, R.id.id_name, "横折钩");
        assertEquals("横折钩", spoken());
        ImageView stroke = ShadowDialog.getLatestDialog().findViewById(R.id.id_img);
        assertEquals(R.drawable.gli1, shadowOf(stroke.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void radicalTableThenBackToStrokes() {
        WordActivity activity = Robolectric.buildActivity(WordActivity.class, fromTile("汉字入门")).setup().get();
        ListView list = activity.findViewById(R.id.id_listview1);
        activity.findViewById(android.R.id.button1).performClick();
        pick(1);
        // The radical table has 49 rows, and tapping a row's example words speaks the radical's
        // name.
        assertEquals(49, list.getAdapter().getCount());
        click(list, R.id.id_word, "你、他、们");
        assertEquals("单人旁", spoken());
        assertText("偏旁", activity.findViewById(R.id.id_name));

        activity.findViewById(android.R.id.button1).performClick();
        pick(0);
        assertText("笔画", activity.findViewById(R.id.id_name));
    }

    @Test
    public void gradeGridFromThePack() throws Exception {
        serve("primary_chinese_word.json", WORDS);
        WordActivity activity = Robolectric.buildActivity(WordActivity.class, fromTile("汉字入门")).setup().get();
        GridView grid = activity.findViewById(R.id.id_gridview);
        activity.findViewById(android.R.id.button1).performClick();
        pick(2);
        assertEquals("本次下载资源包需要权限，是否申请？", confirm());
        // Grade grids fill only after the pack download, which runs in the background.
        await(() -> grid.getAdapter() != null);
        assertText("一年级上册:2", activity.findViewById(android.R.id.title));
        click(grid, R.id.id_pinyin, "tiān");
        assertEquals("天", spoken());
    }

    @Test
    public void gradeWithoutWordsIsLocked() throws Exception {
        serve("primary_chinese_word.json", WORDS);
        WordActivity activity = Robolectric.buildActivity(WordActivity.class).setup().get();
        activity.findViewById(android.R.id.button1).performClick();
        pick(13);
        confirm();
        // A single 识字表 record marks that the pack was downloaded before the lock message is
        // answered.
        await(() -> DayBeanSqlUtil.getInstance().searchList("识字表").size() == 1);
        // 六年级下册 has no words; confirming the lock message goes back to the first grade
        assertEquals("您不是会员，要学完本章才可解锁更多章节哦！提前解锁，请联系作者！", confirm());
        assertText("一年级上册:2", activity.findViewById(android.R.id.title));
    }

    @Test
    public void downloadIsOfferedAgainAfterThreeDaysAndReportsAnEmptyOrMissingBucket() throws Exception {
        serve("other.json", "[]");
        // An old 识字表 record, more than three days back, so the download is offered again.
        DayBeanSqlUtil.getInstance().add(new DayBean(null, "20000101120000", "识字表"));
        WordActivity activity = Robolectric.buildActivity(WordActivity.class).setup().get();
        activity.findViewById(android.R.id.button1).performClick();
        pick(2);
        assertEquals("本次下载资源包需要权限，是否申请？", confirm());
        await(() -> "当前没有查询到数据".equals(ShadowToast.getTextOfLatestToast()));
        // The repeat download leaves one record instead of adding a second.
        assertEquals(1, DayBeanSqlUtil.getInstance().searchList("识字表").size());

        // No bucket at all
        System.setProperty("yyoss.url", "http://127.0.0.1:1");
        activity.findViewById(android.R.id.button1).performClick();
        pick(3);
        confirm();
        await(() -> "搜索失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请检查网络是否连接", spoken());
    }
}
