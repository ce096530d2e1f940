/*
 * Follows the 三字经 screens from the intro page through a chapter's page list to a single page,
 * checking what is spoken and played and which extras each intent carries. The 常识篇 chapter lists
 * 30 pages; tapping the row at position 2 shows a membership toast and then, after a delay, starts
 * ThreeModuleActivity with a = 2. That value opens the third page: image two3, 第3页 and progress
 * 3/30.
 */
package com.syvolin.primary.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import com.syvolin.primary.Fragment.LanguageTabTest;
import com.syvolin.primary.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ThreeTest extends LanguageTabTest {

    @Test
    public void chaptersPagesAndOnePage() {
        ThreeActivity three = Robolectric.buildActivity(ThreeActivity.class, fromTile("三字经")).setup().get();
        assertEquals(sound(R.raw.light), sounds.get(sounds.size() - 1));
        assertEquals("。。熟读三字经，可知千古事。三字经是我们的国学启蒙读物哦，一起来学习一下吧", spoken());
        three.findViewById(R.id.id_two).performClick();
        Intent chapter = shadowOf(three).getNextStartedActivity();
        assertEquals("常识篇", chapter.getStringExtra("title"));

        ShowThreeActivity pages = Robolectric.buildActivity(ShowThreeActivity.class, chapter).setup().get();
        ListView list = pages.findViewById(R.id.id_listview);
        assertEquals(30, list.getAdapter().getCount());
        assertEquals(sound(R.raw.shici), sounds.get(sounds.size() - 1));
        list.getAdapter().getView(2, null, list).performClick();
        assertEquals("您还不是会员，广告后即可解锁全部学习！", ShadowToast.getTextOfLatestToast());
        // The page opens only once the membership prompt's delay has passed.
        later(2);
        Intent page = shadowOf(pages).getNextStartedActivity();
        assertEquals("2", page.getStringExtra("a"));

        ThreeModuleActivity activity = Robolectric.buildActivity(ThreeModuleActivity.class, page).setup().get();
        assertText("常识篇", activity.findViewById(android.R.id.title));
        assertEquals(R.drawable.two3, shadowOf(((ImageView) activity.findViewById(R.id.id_img)).getDrawable()).getCreatedFromResId());
        assertText("第3页", activity.findViewById(R.id.id_detail));
        assertText("学习进度：3/30", activity.findViewById(R.id.id_learn));
    }
}
