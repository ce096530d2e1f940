package com.syvolin.primary.Activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.BottomNavigationView;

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

/**
 * The host: it opens on the 日记 tab and the bottom bar switches between the five tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensOnTheDiaryAndSwitchesTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(DiaryFragment.class, tab(main).getClass());
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        int[] items = {R.id.id_chinese, R.id.id_match, R.id.id_english, R.id.id_test, R.id.id_menu_diary};
        Class<?>[] tabs = {ChineseFragment.class, MatchFragment.class, EnglishFragment.class, TestFragment.class, DiaryFragment.class};
        for (int i = 0; i < items.length; i++) {
            navigation.setSelectedItemId(items[i]);
            shadowOf(getMainLooper()).idle();
            assertEquals(tabs[i], tab(main).getClass());
        }
    }

    private static Object tab(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.id_main_framelayout);
    }
}
