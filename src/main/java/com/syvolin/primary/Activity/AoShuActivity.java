/*
 * Shows one question screen built from the intent's extras: the title bar text, the question image
 * loaded with Glide, and an answer text and answer image that start hidden. A tap on the answer
 * button flips both between hidden and shown and swaps its own label, and the title bar's back
 * button closes the screen.
 */
package com.syvolin.primary.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvolin.primary.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * One question of QuestionActivity's list (extras title, questionImg, answerImg, answer): the
 * question image, then on request the answer image and text.
 */
public class AoShuActivity extends AppCompatActivity {

    TitleBarView mIdTitleBar;
    ImageView mIdImg;
    TextView mIdAnswer;
    ImageView mIdImgAnswer;
    TextView mIdAnswerText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aoshu);
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdImg = findViewById(R.id.id_img);
        mIdAnswer = findViewById(R.id.id_answer);
        mIdImgAnswer = findViewById(R.id.id_img_answer);
        mIdAnswerText = findViewById(R.id.id_answer_text);

        // Kept final so the click listener below can read the answer image extra later, at the
        // moment of a tap.
        final Intent intent = getIntent();
        mIdTitleBar.setTitle(intent.getStringExtra("title"));
        mIdAnswerText.setText(intent.getStringExtra("answer"));
        Glide.with(this).load(intent.getStringExtra("questionImg")).into(mIdImg);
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
        // The answer stays hidden until asked for; a second tap hides it again.
        mIdImgAnswer.setVisibility(View.GONE);
        mIdAnswerText.setVisibility(View.GONE);
        mIdAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The answer image's visibility decides the direction: anything but VISIBLE means
                // this tap shows. Both views and the label therefore always change together.
                boolean show = mIdImgAnswer.getVisibility() != View.VISIBLE;
                if (show) {
                    // The answer image is requested only when revealing, and is requested again on
                    // every reveal.
                    Glide.with(AoShuActivity.this).load(intent.getStringExtra("answerImg")).into(mIdImgAnswer);
                }
                mIdImgAnswer.setVisibility(show ? View.VISIBLE : View.GONE);
                mIdAnswerText.setVisibility(show ? View.VISIBLE : View.GONE);
                mIdAnswer.setText(show ? "隐藏答案" : "查看答案");
            }
        });
    }
}
