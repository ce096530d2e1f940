/*
 * Shows an author page built entirely from two intent extras: the author name goes into the title
 * bar and the detail text into the body, and the title bar's back button closes the screen.
 */
package com.syvolin.primary.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.syvolin.primary.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * 图片学习页面:作者
 */

public class AuthorActivity extends AppCompatActivity {

    TitleBarView mIdTitleBar;
    TextView mIdDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_author);

        // Views must be bound before the extras are written into them below.
        initView();

        mIdTitleBar.setTitle(getIntent().getStringExtra("author"));
        mIdDetail.setText(getIntent().getStringExtra("authorDetail"));
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                AuthorActivity.this.finish();
            }

            // Menu and title taps have no action here; only back does anything.
            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }
        });
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdDetail = findViewById(R.id.id_detail);
    }
}
