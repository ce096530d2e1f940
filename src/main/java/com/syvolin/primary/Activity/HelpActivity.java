/*
 * Shows the static help layout and closes when the title bar's back button is tapped; menu and
 * title taps do nothing.
 */
package com.syvolin.primary.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.syvolin.primary.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class HelpActivity extends AppCompatActivity {

    TitleBarView mIdTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // initView has to run before the listener is attached, since it assigns mIdTitleBar, which
        // would otherwise still be null.
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
    }


}
