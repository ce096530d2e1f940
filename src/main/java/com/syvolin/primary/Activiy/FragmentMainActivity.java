/*
 * Hosts a bottom navigation bar that swaps one of a fixed set of fragments into a single frame.
 * setMenu creates the fragments once. Each menu selection then replaces the frame's content with
 * the matching instance, so a fragment is reused rather than rebuilt every time it is chosen.
 */
package com.syvolin.primary.Activiy;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syvolin.primary.Fragment.ChineseFragment;
import com.syvolin.primary.Fragment.EnglishFragment;
import com.syvolin.primary.Fragment.MatchFragment;
import com.syvolin.primary.Fragment.MyFragment;
import com.syvolin.primary.Fragment.NotebookFragment;
import com.syvolin.primary.Fragment.TestFragment;
import com.syvolin.primary.R;

public class FragmentMainActivity extends AppCompatActivity {

    @Bind(R.id.id_main_framelayout)
    FrameLayout mIdMainFramelayout;
    @Bind(R.id.navigation)
    BottomNavigationView mNavigation;

    private ChineseFragment chineseFragment;
    private EnglishFragment englishFragment;
    private MatchFragment matchFragment;
    private MyFragment myFragment;
    private NotebookFragment notebookFragment;
    private TestFragment testFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_fragment);
        ButterKnife.bind(this);
        // This call must follow the bind call, since setMenu uses the bound navigation view.
        setMenu();

    }

    /**
     * The fragments are built before the listener is set, so every handled case has an instance
     * ready.
     */
    private void setMenu() {
        chineseFragment = new ChineseFragment(this);
        matchFragment = new MatchFragment(this);
        englishFragment = new EnglishFragment(this);
        notebookFragment = new NotebookFragment(this);
        testFragment = new TestFragment(this);
        myFragment = new MyFragment(this);
        mNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.id_chinese:
                        // commitAllowingStateLoss lets the swap go through even after the
                        // activity's state has been saved, at the cost of that change not being
                        // kept if the state is restored.
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.id_main_framelayout, chineseFragment)
                                .commitAllowingStateLoss();
                        break;
                    case R.id.id_english:
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.id_main_framelayout, englishFragment)
                                .commitAllowingStateLoss();
                        break;
                    case R.id.id_match:
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.id_main_framelayout, matchFragment)
                                .commitAllowingStateLoss();
                        break;
                    case R.id.id_my:
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.id_main_framelayout, myFragment)
                                .commitAllowingStateLoss();
                        break;
                    case R.id.id_notebook:
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.id_main_framelayout, notebookFragment)
                                .commitAllowingStateLoss();
                        break;
                }
                // Returning true marks the tapped item as selected, including ids that no case
                // handles.
                return true;
            }
        });
        // This is set after the listener, so selecting the item runs the listener and shows
        // chineseFragment as the first screen.
        mNavigation.setSelectedItemId(R.id.id_chinese);
    }

}
