/*
 * Shows the chapters of one book, named by the "bookName" intent extra, as a list. Tapping a
 * chapter swaps the same screen to that chapter's text, and the Type field records which of the
 * two views is showing. Background music starts on creation, and the title-bar menu icon pauses or
 * resumes it. A chapter may first pass through a dialog and an ad in ShowAD, after which
 * ShowDetail fills the text, makes each character tappable for its pinyin, and stores the strings
 * that the read-aloud button passes to TTSUtil in delayed chunks held by the handler.
 */
package com.syvolin.primary.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.rnkrsoft.bopomofo4j.Bopomofo4j;
import com.syvolin.primary.AD.ADSDK;
import com.syvolin.primary.Bean.Sql.BookStoreBean;
import com.syvolin.primary.Bean.Sql.BookStoreBeanSqlUtil;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.HandlerUtil;
import com.syvolin.primary.Utils.MediaUtils;
import com.syvolin.primary.Utils.TTSUtil;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.List;

public class BookModelActivity extends AppCompatActivity implements View.OnClickListener {


    TitleBarView mIdTitleBar;
    ListView mIdListview;
    TextView mIdTitle;
    TextView mIdDetail;
    ScrollView mIdShowDetail;
    TextView mIdTts;
    /**
     * Only ShowDetail sets these; onClick reads DetailTTS.length(), so the read button stays
     * hidden (GONE in onCreate) until a chapter has been opened.
     */
    private String TitleTTS;
    private String DetailTTS;
    // The music started in onCreate is playing
    private boolean music = true;
    /**
     * True from the tap that starts reading until the tap that stops it; returning to the list
     * does not change it, so the button's label and next action carry over to the next chapter
     * opened.
     */
    private boolean tts = false;
    private String BookName;
    /**
     * Holds either the list value set here or the text value set in ShowDetail; onBackClick
     * compares against the list value to decide whether to close the screen.
     */
    private String Type = "章节列表";
    /**
     * Cleared once an ad finishes, so later chapters on this screen open without the dialog; it is
     * not consulted when ADSDK.mIsGDT is true.
     */
    private boolean AD = true;
    /**
     * Queues the later parts of a long chapter; stop and leaving the screen remove them.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmodel);
        initView();
        // The same value titles the bar and is the key for the chapter query below.
        BookName = getIntent().getStringExtra("bookName");
        mIdTitleBar.setTitle(BookName);
        mIdShowDetail.setVisibility(View.GONE);
        mIdTts.setVisibility(View.GONE);
        mIdTitleBar.setImgMenu(R.drawable.emty);
        // Matches the initial true of music, so the first menu tap pauses.
        MediaUtils.start(this, R.raw.music);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                // In list mode back closes the screen and stops music and speech; in text mode it
                // only restores the list views and leaves both playing.
                if (Type.equals("章节列表")) {
                    finish();
                    MediaUtils.stop();
                    TTSUtil.stop();
                } else {
                    Type = "章节列表";
                    mIdTitleBar.setTitle(BookName);
                    mIdListview.setVisibility(View.VISIBLE);
                    mIdShowDetail.setVisibility(View.GONE);
                    mIdTts.setVisibility(View.GONE);
                    mIdTitleBar.setImgMenu(R.drawable.emty);
                }
            }

            @Override
            public void onMenuClick(View view) {
                // The icon shows music1 while playing and music while paused; ShowDetail uses the
                // same mapping so the icon stays consistent when entering a chapter.
                if (music) {
                    MediaUtils.pause();
                    music = false;
                    mIdTitleBar.setImgMenu(R.drawable.music);
                } else {
                    MediaUtils.resume();
                    music = true;
                    mIdTitleBar.setImgMenu(R.drawable.music1);
                }
            }

            @Override
            public void onTitleClick(View view) {

            }
        });
        // The adapter keeps this list as returned and reads it by position.
        List<BookStoreBean> bookStoreBeans = BookStoreBeanSqlUtil.getInstance().searchBookList(BookName);
        MyAdapter myAdapter = new MyAdapter(bookStoreBeans);
        mIdListview.setAdapter(myAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Whether the title bar or the system back key left the screen, the reading ends with it.
        // The music is left alone: the shelf's onStart has already replaced it with its own.
        handler.removeCallbacksAndMessages(null);
        TTSUtil.stop();
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdListview = findViewById(R.id.id_listview);
        mIdTitle = findViewById(R.id.id_title);
        mIdDetail = findViewById(R.id.id_detail);
        mIdShowDetail = findViewById(R.id.id_show_detail);
        mIdTts = findViewById(R.id.id_tts);
        // The read button is the only view that sends clicks to the activity's onClick.
        mIdTts.setOnClickListener(this);
    }

    private class MyAdapter extends BaseAdapter {
        List<BookStoreBean> bookStoreBeanList;

        public MyAdapter(List<BookStoreBean> bookStoreBeanList) {
            this.bookStoreBeanList = bookStoreBeanList;
        }

        @Override
        public int getCount() {
            return bookStoreBeanList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Every call inflates a fresh row instead of reusing the recycled view; the title and
            // text are captured as finals for the row's click handler.
            View itemView = View.inflate(BookModelActivity.this, R.layout.item_booklist, null);
            BookStoreBean b = bookStoreBeanList.get(i);
            TextView id_title = itemView.findViewById(R.id.id_title);
            ImageView id_img = itemView.findViewById(R.id.id_img);
            final String Title = b.getTitle();
            final String Detail = b.getDetail();
            id_title.setText(Title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With mIsGDT the chapter opens at once; otherwise the ad dialog is shown
                    // until one ad has completed.
                    if (ADSDK.mIsGDT) {
                        ShowDetail(Title, Detail);
                    } else {
                        if (AD) {
                            ShowAD(Title, Detail);
                        } else {
                            ShowDetail(Title, Detail);
                        }
                    }
                }
            });
            return itemView;
        }
    }

    private void ShowAD(final String title, final String detail) {
        // Cancel does nothing, leaving the list in place. Confirm toasts, waits 1000 ms through
        // HandlerUtil, then shows the ad; when the ad listener fires, the chapter opens and AD is
        // cleared, whatever boolean the listener reports.
        YYSDK.getInstance().showSure(BookModelActivity.this,
                "会员权益", "1.开通会员，畅享广告免扰模式！\n" +
                        "2.观看广告，免费获取全部内容！", "取消", "免费畅听", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        YYSDK.toast(YYSDK.YToastEnum.warn, "广告后马上回来！");
                        HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                            @Override
                            public void result(boolean b) {
                                ADSDK.getInstance().showAD(BookModelActivity.this, false, new ADSDK.OnADFinishListener() {
                                    @Override
                                    public void result(boolean b) {
                                        ShowDetail(title, detail);
                                        AD = false;
                                    }
                                });

                            }
                        });
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Switches to text mode; the text must be set before DetailToPinyin, which reads it back from
     * mIdDetail.
     */
    private void ShowDetail(String title, String detail) {
        Type = "章节正文";
        mIdListview.setVisibility(View.GONE);
        mIdShowDetail.setVisibility(View.VISIBLE);
        mIdTts.setVisibility(View.VISIBLE);
        mIdTitleBar.setImgMenu(music ? R.drawable.music1 : R.drawable.music);
        mIdTitle.setText(title);
        mIdDetail.setText(detail);
        DetailToPinyin();
        TitleTTS = title;
        DetailTTS = detail;
    }

    private void DetailToPinyin() {

        // Built from the view's current text, so this depends on the setText call in ShowDetail
        // having run first.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(mIdDetail.getText().toString());
        ClickableSpan span = null;
        // One clickable span per character so a tap selects a single character
        for (int i = 0; i < spannableStringBuilder.length(); i++) {
            // The span's own onClick is empty; the pinyin lookup happens in the view's click
            // listener below, using the selection the span tap leaves.
            span = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(0xff4e6ef2);
                    ds.setUnderlineText(false);
                }
            };
            // Each span covers one character: for a two-character text the spans are [0,1) and
            // [1,2).
            spannableStringBuilder.setSpan(span, i, i + 1,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        mIdDetail.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        // Without LinkMovementMethod the spans would neither receive taps nor set the selection
        // read below.
        mIdDetail.setMovementMethod(LinkMovementMethod.getInstance());
        mIdDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView = (TextView) v;
                // Relies on LinkMovementMethod selecting the tapped one-character span, so this is
                // normally the single tapped character. A tap on no span leaves no selection (-1).
                if (textView.getSelectionStart() < 0 || textView.getSelectionEnd() < 0) {
                    return;
                }
                // Tapping the second character of a two-character text selects 1..2, giving just
                // that character.
                CharSequence charSequence = textView.getText().
                        subSequence(textView.getSelectionStart(), textView.getSelectionEnd());
                String trim = charSequence.toString().trim();
                // Strips punctuation and line breaks, so tapping a comma leaves an empty string
                // and no toast is shown.
                trim = format(trim);
                if (!TextUtils.isEmpty(trim)) {
                    String pinyin = Bopomofo4j.pinyin(trim, 0, false, false, null);
                    YYSDK.toast(YYSDK.YToastEnum.success, trim + "：" + pinyin);
                }
            }
        });


    }

    @Override
    public void onClick(View view) {
        // The same button stops reading when active; removing the queued callbacks prevents later
        // chunks from starting after the stop.
        if (tts) {
            TTSUtil.stop();
            handler.removeCallbacksAndMessages(null);
            tts = false;
            mIdTts.setText("开始朗读");
        } else {
            // Long texts are split into chunks and queued one after another
            if (DetailTTS.length() < 3950) {
                // Only this short case speaks the title, joined to the text with a full-width
                // stop; the chunked cases start straight with the text.
                TTSUtil.startNormal(BookModelActivity.this, TitleTTS + "。" + DetailTTS);
            } else if (DetailTTS.length() < 7900) {
                final String one = DetailTTS.substring(0, 3950);
                final String two = DetailTTS.substring(3950, DetailTTS.length());
                TTSUtil.startNormal(BookModelActivity.this, one);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The first chunk uses startNormal and the following chunks use
                        // startLianXu.
                        TTSUtil.startLianXu(BookModelActivity.this, two);
                    }
                }, 1000);
            } else {
                final String one = DetailTTS.substring(0, 3950);
                final String two = DetailTTS.substring(3950, 7900);
                final String three = DetailTTS.substring(7900, DetailTTS.length());
                TTSUtil.startNormal(BookModelActivity.this, one);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TTSUtil.startLianXu(BookModelActivity.this, two);
                    }
                }, 1000);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TTSUtil.startLianXu(BookModelActivity.this, three);
                    }
                }, 2000);

            }
            // Set as soon as reading is queued, not when speech ends, so after speech finishes the
            // next tap still takes the stop branch.
            tts = true;
            mIdTts.setText("停止朗读");
        }
    }

    /**
     * Removes every character listed in the regex class, which includes line breaks and both ASCII
     * and full-width punctuation, and returns what remains.
     */
    public static String format(String input) {
        String regex = "[\r\n`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……& amp;*（）——+|{}【】‘；：”“’。，、？|-]";
        return input.replaceAll(regex, "");
    }
}
