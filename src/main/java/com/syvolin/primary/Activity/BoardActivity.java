/*
 * Lets the user type text, or import it by OCR from a photo, and then shows it as read-along text
 * in which tapping a character shows its pinyin and speaks it slowly. The title bar's menu button
 * opens a picker dialog leading to the camera or the album. The chosen image is decoded to a
 * bitmap, run through HIAIOCRSDK, and the recognised text is appended to the edit box. The Done
 * button copies the edit box into the detail view, adds one clickable span per character, and
 * swaps the input area for the reading area. The `tts` flag is shared by the title's back button,
 * `onPause` and `clear`, and each of them also resets the back icon so the two stay in step.
 */
package com.syvolin.primary.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.hiaidevocrlibrary.HIAIOCRSDK;
import com.example.hiaidevocrlibrary.HwOCRBean;
import com.rnkrsoft.bopomofo4j.Bopomofo4j;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.TTSUtil;
import com.youyi.imgsdklibrary.PhotoSDK.YYImgSDK;
import com.youyi.imgsdklibrary.data.ImageBean;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.List;

/**
 * Acts as its own click listener for the Done and Clear buttons, which `initView` registers.
 */
public class BoardActivity extends AppCompatActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    TextView mIdDetail;
    ScrollView mIdScrollview;
    EditText mIdEdittext;
    TextView mIdDone;
    LinearLayout mIdCheck;
    RelativeLayout mIdClear;
    RelativeLayout mIdBottomBar;

    /**
     * True while whole-text speech started from the title bar is playing; it decides whether the
     * next back-button tap stops or starts speech.
     */
    private boolean tts = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_board);
        initView();
        // The back slot is used as a play/stop toggle for reading the whole detail text aloud.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                String detail = mIdDetail.getText().toString();
                // Without text there is nothing to speak, so the toggle state is left unchanged.
                if (TextUtils.isEmpty(detail)) {
                    YYSDK.toast(YYSDK.YToastEnum.err, "请先使用文字识别导入文字！");
                    return;
                }
                if (tts) {
                    TTSUtil.stop();
                    tts = false;
                    mIdTitleBar.setImgBack(R.drawable.voice2);
                } else {
                    TTSUtil.startNormal(BoardActivity.this, detail);
                    tts = true;
                    mIdTitleBar.setImgBack(R.drawable.voice);
                }
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                OCR();
            }
        });
        // Starts with only the input area showing; the reading area and bottom bar appear after
        // Done.
        mIdScrollview.setVisibility(View.GONE);
        mIdBottomBar.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Speech is stopped whenever the screen leaves the foreground, and the toggle shows it.
        TTSUtil.stop();
        tts = false;
        mIdTitleBar.setImgBack(R.drawable.voice2);
    }

    /**
     * The confirm button leads to the camera and the cancel button to the album; both append the
     * recognised text to the edit box.
     */
    private void OCR() {
        YYSDK.getInstance().showSure(this, "选择图片", "", "打开相册", "拍照",
                true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        camera(mIdEdittext);
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        album(mIdEdittext);
                    }
                });
    }

    private void clear() {
        YYSDK.getInstance().showSure(this, "确定要清空文本内容吗？", "", "取消", "确定",
                true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Returns the screen to its starting layout and stops any speech, so a
                        // later Done begins fresh.
                        mIdDetail.setText("");
                        mIdEdittext.setText("");
                        mIdScrollview.setVisibility(View.GONE);
                        mIdBottomBar.setVisibility(View.GONE);
                        mIdCheck.setVisibility(View.VISIBLE);
                        TTSUtil.stop();
                        mIdTitleBar.setImgBack(R.drawable.play);
                        tts = false;
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Only the first captured image is read. OCR text is appended rather than replacing the box,
     * so two captures such as "你好" then "世界" give "你好世界".
     */
    private void camera(final EditText detail) {
        String titleDialog = "";
        YYImgSDK.getInstance(this).camera(titleDialog, new YYImgSDK.OnPicListener() {
            @Override
            public void result(boolean result, String children, List<ImageBean> beans) {

                if (result) {

                    Bitmap bitmap = BitmapFactory.decodeFile(beans.get(0).getImagePath());
                    HIAIOCRSDK.getInstance().OCRBitmap(bitmap, new HIAIOCRSDK.OnOCRResultListener() {
                        @Override
                        public void result(boolean result, String text, List<HwOCRBean> beans) {

                            // The OCR success flag is not checked here; whatever `text` is
                            // delivered is appended.
                            detail.setText(detail.getText().toString() + text);
                        }
                    });
                }
            }
        });
    }

    private void album(final EditText detail) {
        int maxNum = 1;
        String titleDialog = "";
        // `maxNum` of 1 limits the album picker to one picture, and only the first returned image
        // is used.
        YYImgSDK.getInstance(this).chosePic(titleDialog, false, maxNum, new YYImgSDK.OnPicListener() {
            @Override
            public void result(boolean result, String children, List<ImageBean> beans) {
                if (result) {
                    Bitmap bitmap = BitmapFactory.decodeFile(beans.get(0).getImagePath());
                    HIAIOCRSDK.getInstance().OCRBitmap(bitmap, new HIAIOCRSDK.OnOCRResultListener() {
                        @Override
                        public void result(boolean result, String text, List<HwOCRBean> beans) {

                            detail.setText(detail.getText().toString() + text);
                        }
                    });
                }
            }
        });
    }

    // 拼音解析
    private void DetailToPinyin() {
        // Wraps each character in its own one-character span, so a tap selects exactly one
        // character; for "你好" the spans cover [0,1) and [1,2).
        SpannableStringBuilder style = new SpannableStringBuilder(mIdDetail.getText());
        for (int i = 0; i < style.length(); i++) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Sets a fixed colour and no underline, so the spans look like plain text
                    // rather than links.
                    ds.setColor(0xFF707070);
                    ds.setUnderlineText(false);
                }
            };
            style.setSpan(clickableSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        // SPANNABLE keeps the spans on the TextView so taps can find them.
        mIdDetail.setText(style, TextView.BufferType.SPANNABLE);
        // LinkMovementMethod routes taps to the spans and sets the selection to the tapped span;
        // the click listener below reads that selection.
        mIdDetail.setMovementMethod(LinkMovementMethod.getInstance());
        mIdDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView = (TextView) v;
                CharSequence text = textView.getText();
                // A tap on no span leaves no selection (-1).
                if (textView.getSelectionStart() < 0 || textView.getSelectionEnd() < 0) {
                    return;
                }
                // Strips punctuation, spaces and line breaks, so tapping "，" yields an empty
                // string and nothing happens.
                String trim = format(text.subSequence(textView.getSelectionStart(), textView.getSelectionEnd()).toString().trim());
                if (!TextUtils.isEmpty(trim)) {
                    // Shows the character with its pinyin in a toast, for example "字：" followed by
                    // the pinyin, then speaks the character slowly.
                    String pinYin = Bopomofo4j.pinyin(trim, 0, false, false, null);
                    YYSDK.toast(YYSDK.YToastEnum.success, trim + "：" + pinYin);
                    TTSUtil.startSlow(BoardActivity.this, trim);
                }
            }
        });
    }

    // [\u4E00-\u9FA5]
    public static boolean hasNonChinese(String string) {
        // Returns true at the first character outside the range, so "中a" stops at index 1; an
        // empty string returns false.
        for (int i = 0; i < string.length(); i++) {
            String str = String.valueOf(string.charAt(i));
            if (!str.matches("[\\u4E00-\\u9FA5]")) {
                return true;
            }
        }
        return false;
    }

    public static String format(String str) {
        // Removes every character in the class, which covers both ASCII and full-width
        // punctuation, spaces and line breaks; for example "你，" becomes "你".
        return str.replaceAll("[\r\n`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……& amp;*（）——+|{}【】‘；：”“’。，、？|-]", "");
    }

    // Looks up the views and wires the click listeners
    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdDetail = findViewById(R.id.id_detail);
        mIdScrollview = findViewById(R.id.id_scrollview);
        mIdEdittext = findViewById(R.id.id_edittext);
        mIdDone = findViewById(R.id.id_done);
        mIdCheck = findViewById(R.id.id_check);
        mIdClear = findViewById(R.id.id_clear);
        mIdBottomBar = findViewById(R.id.id_bottom_bar);
        mIdDone.setOnClickListener(this);
        mIdClear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Handles only Done and Clear; other ids fall through with no action.
        switch (v.getId()) {
            case R.id.id_done:
                String detail = mIdEdittext.getText().toString();
                // Stops before changing views when the box is empty, so the reading area never
                // opens with no text.
                if (TextUtils.isEmpty(detail)) {
                    YYSDK.toast(YYSDK.YToastEnum.err, "请先录入您要点读的文本！");
                    return;
                }
                // The text must be set before `DetailToPinyin` runs, because that method builds
                // its spans from the current detail text.
                mIdDetail.setText(detail);
                DetailToPinyin();
                mIdScrollview.setVisibility(View.VISIBLE);
                mIdBottomBar.setVisibility(View.VISIBLE);
                mIdCheck.setVisibility(View.GONE);
                break;
            case R.id.id_clear:
                clear();
                break;
        }
    }
}
