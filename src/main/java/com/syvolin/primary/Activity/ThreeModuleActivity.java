/*
 * Shows one page of a chapter. The chapter name and 0-based page from the intent pick a drawable
 * named by the chapter's prefix and the 1-based page, and set a page label and a progress line
 * against the chapter's page count. For example, "常识篇" with "a" = "4" loads drawable two5 and
 * shows 第5页 and 学习进度：5/30.
 */
package com.syvolin.primary.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syvolin.primary.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * 功能描述：三字经的一页。ShowThreeActivity 传来篇名 "title" 和从 0 开始的页码 "a"（字符串）。
 */
public class ThreeModuleActivity extends AppCompatActivity {
    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_img)
    ImageView mIdImg;
    @Bind(R.id.id_detail)
    TextView mIdDetail;
    @Bind(R.id.id_learn)
    TextView mIdLearn;

    // The chapters in ShowThreeActivity's order, their page pictures' name prefix and page count.
    private static final String[] TITLES = {"教学篇", "常识篇", "典籍篇", "历史篇", "勤学篇", "劝学篇"};
    private static final String[] PICTURES = {"one", "two", "three", "four", "five", "six"};
    private static final int[] SIZES = {12, 30, 25, 34, 16, 6};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_module);
        // Binding must follow setContentView, and before it the @Bind fields are null.
        ButterKnife.bind(this);

        String title = getIntent().getStringExtra("title");
        // A missing or non-numeric "a" makes parseInt throw NumberFormatException.
        int page = Integer.parseInt(getIntent().getStringExtra("a")) + 1;
        mIdTitleBar.setTitle(title);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });

        // A title that matches no chapter leaves the picture and both texts as the layout sets
        // them; getIdentifier returns 0 when no drawable has the built name.
        for (int i = 0; i < TITLES.length; i++) {
            if (TITLES[i].equals(title)) {
                mIdImg.setImageResource(getResources().getIdentifier(PICTURES[i] + page, "drawable", getPackageName()));
                mIdDetail.setText("第" + page + "页");
                mIdLearn.setText("学习进度：" + page + "/" + SIZES[i]);
            }
        }
    }
}
