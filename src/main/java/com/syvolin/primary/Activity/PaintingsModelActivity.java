/*
 * Shows one painting from the history table, looked up by the "title" extra that
 * PaintingsHistoryActivity sends. It fills the detail text and image, puts the title in the title
 * bar and uses the author as the title bar menu. The menu opens AuthorActivity with the author and
 * author detail, and an image tap opens the large image viewer. The detail text becomes
 * per-character clickable spans that toast the tapped character's pinyin and speak it.
 */
package com.syvolin.primary.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rnkrsoft.bopomofo4j.Bopomofo4j;
import com.syvolin.primary.Bean.Sql.PaintHistoryBean;
import com.syvolin.primary.Bean.Sql.PaintHistoryBeanSqlUtil;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.TTSUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

/**
 * 图片学习页面:模板
 */

public class PaintingsModelActivity extends AppCompatActivity implements View.OnClickListener{

    TitleBarView mIdTitleBar;
    TextView mIdDetail;
    ImageView mIdImg;

    private String Title;
    /**
     * Stays null when no history row matches the title, and is handed to the large image viewer on
     * image taps.
     */
    private String ImgPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paintings_model);

        initView();

        //拿到标题
        Title = getIntent().getStringExtra("title");
        // Looks up the history row whose title matches the extra. Without a match, the detail and
        // image stay empty.
        PaintHistoryBean paintHistoryBean = PaintHistoryBeanSqlUtil.getInstance().searchOne(Title);
        //设置内容
        if (paintHistoryBean!=null){
            mIdDetail.setText(paintHistoryBean.getDetail());
            ImgPath = paintHistoryBean.getImgPath();
            //显示图片
            Glide.with(this)
                    .load(ImgPath)
                    .into(mIdImg);
            //处理汉字转拼音
            DetailToPinyin();
        }
        mIdTitleBar.setTitle(Title);
        // The menu text is the author's name, and tapping it opens that author's page.
        mIdTitleBar.setMenu(paintHistoryBean.getAuthor());
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                PaintingsModelActivity.this.finish();
            }

            @Override
            public void onMenuClick(View view) {
               //跳转到作者页面
                Intent intent = new Intent(PaintingsModelActivity.this, AuthorActivity.class);
                // The listener reads the captured row when tapped, so it shows the author of the
                // painting loaded here.
                intent.putExtra("author", paintHistoryBean.getAuthor());
                intent.putExtra("authorDetail", paintHistoryBean.getAuthorDetail());
                startActivity(intent);
            }

            @Override
            public void onTitleClick(View view) {

            }
        });
    }

    /**
     *  详情转拼音
     */
    private void DetailToPinyin() {
        // Wraps each detail character in its own ClickableSpan so a tap selects just that
        // character through LinkMovementMethod.
        SpannableStringBuilder builder = new SpannableStringBuilder(mIdDetail.getText());
        // 遍历要处理的字符串
        for (int i = 0; i < builder.length(); i++) {
            // 获取当前需要处理的对象,这里设置颜色
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // 颜色
                    ds.setColor(0xff707070);
                    // 去掉下滑线
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {

                }
            };
            // One span per index, covering [i, i+1); the spans themselves only restyle the text
            // and do nothing on click.
            builder.setSpan(clickableSpan, i, i+1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        }

        // 设置tv内容为builder
        mIdDetail.setText(builder,  TextView.BufferType.SPANNABLE);
        // 设置点击事件生效
        mIdDetail.setMovementMethod(LinkMovementMethod.getInstance());
        mIdDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView) v;
                int start = tv.getSelectionStart();
                // LinkMovementMethod has already set the selection to the tapped span, so this
                // range is one character.
                int end = tv.getSelectionEnd();
                String s = tv.getText().subSequence(start, end).toString().trim();
                // Punctuation and whitespace are stripped, so taps on them produce an empty string
                // and are ignored.
                s = format(s);
                if(!TextUtils.isEmpty(s)){
                    String pinyin = Bopomofo4j.pinyin(s, 0, false, false, null);
                    YYSDK.toast(YYSDK.YToastEnum.success,s +"："+ pinyin);
                    TTSUtil.startSlow(PaintingsModelActivity.this,s);//发音
                }
            }
        });
    }
    /**
     * 特殊字符
     * @param str
     * @return
     */
    public static String format(String str) {
        // The same character class as PaintingsActivity.format: ASCII and full-width punctuation,
        // a space, carriage return and newline, all removed.
        String r = "[\r\n`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……& amp;*（）——+|{}【】‘；：”“’。，、？|-]";
        return str.replaceAll(r,"");
    }
    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdImg = findViewById(R.id.id_img);
        mIdDetail = findViewById(R.id.id_detail);

        // The image is the only view registered with this listener, so onClick needs no id check.
        mIdImg.setOnClickListener(this);
    }

    /**
     * Opens the loaded painting's image at full size in the large image viewer.
     */
    @Override
    public void onClick(View v) {
        //查看大图
        YYSDK.getInstance().showBigImg(this,mIdImg,ImgPath,true);
    }
}
