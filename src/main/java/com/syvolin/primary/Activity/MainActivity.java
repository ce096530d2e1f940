/*
 * Hosts five tab screens in one frame layout and switches between them from a bottom navigation
 * bar. onCreate inflates the layout, initView binds the frame and the bar, and setMenu builds one
 * instance of each fragment, passing this activity in. setMenu also installs a listener that swaps
 * the matching instance into the frame. Selecting the diary item at the end of setMenu fires that
 * listener, so the diary screen is the first one shown.
 */
package com.syvolin.primary.Activity;

import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.syvolin.primary.Fragment.ChineseFragment;
import com.syvolin.primary.Fragment.DiaryFragment;
import com.syvolin.primary.Fragment.EnglishFragment;
import com.syvolin.primary.Fragment.MatchFragment;
import com.syvolin.primary.Fragment.TestFragment;
import com.syvolin.primary.R;

public class MainActivity extends AppCompatActivity {

    FrameLayout mIdMainFramelayout;
    BottomNavigationView mNavigation;

    private DiaryFragment diaryFragment;
    private ChineseFragment chineseFragment;
    private EnglishFragment englishFragment;
    private MatchFragment matchFragment;
    private TestFragment testFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_fragment);
        initView();
        setMenu();
    }

    /**
     * Each fragment is created once here, and the same object is handed to replace() every time
     * its tab is picked later.
     */
    private void setMenu() {
        diaryFragment = new DiaryFragment(this);
        chineseFragment = new ChineseFragment(this);
        matchFragment = new MatchFragment(this);
        englishFragment = new EnglishFragment(this);
        testFragment = new TestFragment(this);

        mNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // replace() removes whatever fragment is in the frame and adds the chosen one.
                // commitAllowingStateLoss lets the commit go through even after the activity state
                // has been saved, though that change is then not part of the saved state. An item
                // id not listed here makes no transaction.
                switch (item.getItemId()) {
                    case R.id.id_menu_diary:
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout,diaryFragment).commitAllowingStateLoss();
                        break;
                    case R.id.id_chinese:
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout,chineseFragment).commitAllowingStateLoss();
                        break;
                    case R.id.id_match:
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout,matchFragment).commitAllowingStateLoss();
                        break;
                    case R.id.id_english:
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout,englishFragment).commitAllowingStateLoss();
                        break;
                    case R.id.id_test:
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout,testFragment).commitAllowingStateLoss();
                        break;
                }
                // Returning true, even for unlisted ids, tells the bar to show the tapped item as
                // selected.
                return true;
            }
        });
        // This must run after the listener is set, because the programmatic selection goes through
        // the listener, and that is what fills the empty frame with the diary fragment on startup.
        mNavigation.setSelectedItemId(R.id.id_menu_diary);
    }

    private void initView() {
        mIdMainFramelayout = findViewById(R.id.id_main_framelayout);
        mNavigation = findViewById(R.id.navigation);
    }
}
