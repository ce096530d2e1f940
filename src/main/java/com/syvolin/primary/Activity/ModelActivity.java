/*
 * Shows one text item handed over in the launching Intent and lets the user switch among its main
 * text and the Zhushi, Yiwen and Shangxi texts, tap single characters to see their pinyin and hear
 * them, read the whole screen aloud, share it, and record or replay a voice recording. Every tab
 * switch rewrites the two text views and then re-wraps them in per-character click spans.
 * Recording and playback share one folder on external storage and find a recording by looking for
 * the Title in file paths. A non-null mRecorder marks a recording in progress, and the Audio flag
 * marks that a matching file exists.
 */
package com.syvolin.primary.Activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rnkrsoft.bopomofo4j.Bopomofo4j;
import com.syvolin.primary.AD.ADSDK;
import com.syvolin.primary.MyView.SnowFlyView;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.HandlerUtil;
import com.syvolin.primary.Utils.MediaUtils;
import com.syvolin.primary.Utils.TTSUtil;
import com.youyi.yypermissionlibrary.core.Acp;
import com.youyi.yypermissionlibrary.core.AcpListener;
import com.youyi.yypermissionlibrary.core.AcpOptions;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Implements View.OnClickListener so that the tab, share, voice, start, done and history buttons
 * all go through the single onClick switch at the end.
 */
public class ModelActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set only by the history playback case, to the last file path in the folder listing that
     * contains the Title; null until then.
     */
    private String FileName = null;
    /**
     * At most one player is kept: each playback releases the old one, and onDestroy releases the
     * last.
     */
    private MediaPlayer mPlayer = null;
    /**
     * Non-null from the moment a recorder is created in onGranted until Done, a failed prepare or
     * onDestroy; the start button reads it as "a recording is running".
     */
    private MediaRecorder mRecorder = null;
    /**
     * Filled from Intent extras in onCreate and kept for the whole screen, so the tabs can swap
     * texts without reading the Intent again.
     */
    private String Title,Time,Author,Detail,Zhushi,Yiwen,Shangxi;
    /**
     * True once a file whose path contains the Title was found at startup or has just been
     * recorded; it makes the start button ask before overwriting.
     */
    private boolean Audio = false;
    TitleBarView mIdTitleBar;
    SnowFlyView mSnowFly;
    TextView mIdAuthor;
    TextView mIdDetail;
    LinearLayout mVerticalScrollView;
    RelativeLayout mIdZhengwen;
    RelativeLayout mIdZhushi;
    RelativeLayout mIdYiwen;
    RelativeLayout mIdShangxi;
    RelativeLayout mIdShare;
    RelativeLayout mIdVoice;
    TextView mIdStart;
    RelativeLayout mIdDone;
    RelativeLayout mIdHistory;
    private LinearLayout mIdLuyin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model);
        initView();

        // When ADSDK.mIsGDT is set, the recording area is hidden; the same flag lets share skip
        // the ad.
        if ( ADSDK.mIsGDT ){
            mIdLuyin.setVisibility(View.GONE);
        }


        // getStringExtra returns null for a missing extra, and string concatenation then shows the
        // word null, e.g. a missing title gives 《null》 in the title bar.
        Title = getIntent().getStringExtra("title");
        Time = getIntent().getStringExtra("time");
        Author = getIntent().getStringExtra("author");
        Detail = getIntent().getStringExtra("detail");
        Zhushi = getIntent().getStringExtra("zhushi");
        Yiwen = getIntent().getStringExtra("yiwen");
        Shangxi = getIntent().getStringExtra("shangxi");
        mIdTitleBar.setTitle("《" + Title + "》");
        mIdAuthor.setText(Time + "·" + Author);
        mIdDetail.setText(Detail);
        // DetailToPinyin below replaces this with LinkMovementMethod, which also scrolls, so the
        // body stays scrollable.
        mIdDetail.setMovementMethod(new ScrollingMovementMethod());

        // The snowfall is started from the HandlerUtil callback given 2000, and isOver is ignored;
        // onPause stops both the timer and the animation.
        HandlerUtil.start(2000, new HandlerUtil.OnTimeResult() {
            @Override
            public void result(boolean isOver) {
                mSnowFly.startAnimation();
            }
        });

        // These must run after the texts are set, because they wrap whatever text the views hold
        // at the time of the call.
        AuthorToPinyin();
        DetailToPinyin();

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

        // Done stays hidden until a recording starts, and History appears only when the loop below
        // finds a matching file.
        mIdDone.setVisibility(View.GONE);
        mIdHistory.setVisibility(View.GONE);
        // The folder is created when missing, so the listing works on a first run; recording and
        // playback use this same path.
        File file = new File(Environment.getExternalStorageDirectory() + "/小学一本通录音");
        if (!file.exists()){
            file.mkdirs();
        }
        if (file.isDirectory()){
            File[] files = file.listFiles();
            if (files != null) {
                for (File file1 : files){
                    String filePath = file1.getAbsolutePath();
                    // The match is a substring test on the whole absolute path, so with Title "春"
                    // a file named "春晓.mp3" also counts as a recording for this screen.
                    if(filePath.indexOf(Title) != -1){
                        mIdHistory.setVisibility(View.VISIBLE);
                        Audio = true;
                    }
                }
            }
        }


    }

    @Override
    public void onPause() {
        // Speech through MediaUtils, the pending HandlerUtil timer and the snow animation stop
        // when the screen leaves the foreground; a running recording or mPlayer playback carries
        // on until onDestroy.
        super.onPause();
        MediaUtils.stop();
        HandlerUtil.stop();
        mSnowFly.stopAnimationNow();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing frees the player's native resources; nulling the field keeps later code from
        // touching a released player.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }

        // A recording still going is ended, so its file is finished and the microphone let go.
        if (mRecorder != null) {
            try {
                mRecorder.stop();
            } catch (RuntimeException e) {
                Log.d("startRecordListener", "no audio recorded");
            }
            mRecorder.release();
            mRecorder = null;
        }
    }

    /**
     * Recording does not begin here; it begins in the permission callback once the request is
     * granted.
     */
    private void start(){
        requestPermission();
    }

    private void requestPermission(){
        // Asks for microphone, storage and wake-lock permissions together; onGranted sets up and
        // starts the recorder, and onDenied only shows a toast.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.WAKE_LOCK)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {

                        final File dirFile = new File(Environment.getExternalStorageDirectory()+"/小学一本通录音");
                        if (!dirFile.exists()) {
                            dirFile.mkdirs();
                        }

                        // The output is Title + ".mp3" in the shared folder, so recording again
                        // for the same title writes over the earlier file; a failed createNewFile
                        // is only printed.
                        final File file = new File(Environment.getExternalStorageDirectory()+"/小学一本通录音", Title + ".mp3");
                        if (!file.exists()) {
                            File dir = new File(file.getParent());
                            dir.mkdirs();
                            try {
                                file.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // MediaRecorder needs this order: source, then output format, then output
                        // file and encoder, then prepare and start; the encoder may only be set
                        // after the format.
                        mRecorder = new MediaRecorder();
                        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                        mRecorder.setOutputFile(file);
                        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                        try {
                            mRecorder.prepare();
                            mRecorder.start();
                            // The UI switches to the recording state only after start returns, so
                            // a failed prepare leaves the start button unchanged.
                            mIdDone.setVisibility(View.VISIBLE);
                            mIdHistory.setVisibility(View.GONE);
                            YYSDK.toast(YYSDK.YToastEnum.warn,"开始录音");
                            mIdStart.setText("录制中……");
                            mIdStart.setTextColor(Color.RED);

                        } catch (IOException e) {
                            Log.d("startRecordListener","test===3"+e.getMessage());
                            // No recording is in progress, so start can be tried again.
                            mRecorder.release();
                            mRecorder = null;
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        YYSDK.toast(YYSDK.YToastEnum.err, "您拒绝了录音权限！");
                    }
                });
    }

    /**
     * Opens the system chooser with a plain-text send Intent; FLAG_ACTIVITY_NEW_TASK is set on the
     * send Intent before it is wrapped.
     */
    private void share(String str){

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain"); // 纯文本
        intent.putExtra(Intent.EXTRA_TEXT, str);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(intent, "分享到"));
    }

    /**
     * Gives each character of the author line its own ClickableSpan, colored and without
     * underline. The spans' own onClick is empty, and their job is to let LinkMovementMethod
     * select the tapped span's range. The view's click listener then reads that selection. For the
     * line "唐·李白" four spans are made, and tapping 李 selects 2..3.
     */
    private void AuthorToPinyin() {
        SpannableStringBuilder builder = new SpannableStringBuilder(mIdAuthor.getText());
        // One span per char index, so a text of length n gets n spans; an empty text gets none,
        // and taps then find no selection.
        for (int i = 0; i < builder.length(); i += 1) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(0xffcead53);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View view) {
                }
            };
            // Each span covers exactly [i, i+1); the flags only affect how the span grows if text
            // is later inserted at its edges.
            builder.setSpan(clickableSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        mIdAuthor.setText(builder, TextView.BufferType.SPANNABLE);
        mIdAuthor.setMovementMethod(LinkMovementMethod.getInstance());
        // This listener runs after LinkMovementMethod has handled the touch, so the selection it
        // reads already points at the tapped character.
        mIdAuthor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获得点击的TextView
                TextView tv = (TextView) v;
                // 获得点击区域文字的索引
                int start = tv.getSelectionStart();
                int end = tv.getSelectionEnd();
                // The selection start and end come from the span that was tapped, so this is
                // normally a single character. A tap on no span leaves no selection (-1).
                if (start < 0 || end < 0) {
                    return;
                }
                CharSequence str = tv.getText().subSequence(start, end);
                // show点击的文字
                str = format(str.toString().trim());
                if (!TextUtils.isEmpty(str)) {
                    // The pinyin appears in a toast next to the character, and TTSUtil.startSlow
                    // then speaks the character itself.
                    String pinyin = Bopomofo4j.pinyin(str+"",0,false,false,null);
                    YYSDK.toast(YYSDK.YToastEnum.success,str + "：" + pinyin);
                    TTSUtil.startSlow(ModelActivity.this,str+"");
                }
            }
        });
    }
    /**
     * Same mechanism as AuthorToPinyin, applied to the body text with a gray span color; it must
     * be re-run after every setText on mIdDetail, because setText drops the spans.
     */
    private void DetailToPinyin() {
        SpannableStringBuilder builder = new SpannableStringBuilder(mIdDetail.getText());
        for (int i = 0; i < builder.length(); i += 1) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(0xff707070);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View view) {
                }
            };
            builder.setSpan(clickableSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        mIdDetail.setText(builder, TextView.BufferType.SPANNABLE);
        mIdDetail.setMovementMethod(LinkMovementMethod.getInstance());
        mIdDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获得点击的TextView
                TextView tv = (TextView) v;
                // 获得点击区域文字的索引
                int start = tv.getSelectionStart();
                int end = tv.getSelectionEnd();
                // A tap on no span leaves no selection (-1).
                if (start < 0 || end < 0) {
                    return;
                }
                CharSequence str = tv.getText().subSequence(start, end);
                // show点击的文字
                str = format(str.toString().trim());
                if (!TextUtils.isEmpty(str)) {
                    String pinyin = Bopomofo4j.pinyin(str+"",0,false,false,null);
                    YYSDK.toast(YYSDK.YToastEnum.success,str + "：" + pinyin);
                    TTSUtil.startSlow(ModelActivity.this,str+"");
                }
            }
        });
    }
    /**
     * Deletes each character listed in the regex class, which includes ASCII and full-width
     * punctuation, CR, LF and a space; for example "，春。" becomes "春". Static, so it depends on no
     * screen state.
     */
    public static String format(String str) {
        str = str.replaceAll("[\r\n`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%…… &amp;*（）——+|{}【】‘；：”“’。，、？|-]",
                "");
        return str;
    }

    /**
     * Binds the views and registers this activity as their click listener; it runs before onCreate
     * touches any field, including mIdLuyin, which is bound last.
     */
    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mSnowFly = findViewById(R.id.snow_fly);
        mIdAuthor = findViewById(R.id.id_author);
        mIdDetail = findViewById(R.id.id_detail);
        mVerticalScrollView = findViewById(R.id.verticalScrollView);
        mIdZhengwen = findViewById(R.id.id_zhengwen);
        mIdZhushi = findViewById(R.id.id_zhushi);
        mIdYiwen = findViewById(R.id.id_yiwen);
        mIdShangxi = findViewById(R.id.id_shangxi);
        mIdShare = findViewById(R.id.id_share);
        mIdVoice = findViewById(R.id.id_voice);
        mIdStart = findViewById(R.id.id_start);
        mIdDone = findViewById(R.id.id_done);
        mIdHistory = findViewById(R.id.id_history);
        mIdZhengwen.setOnClickListener(this);
        mIdZhushi.setOnClickListener(this);
        mIdYiwen.setOnClickListener(this);
        mIdShangxi.setOnClickListener(this);
        mIdShare.setOnClickListener(this);
        mIdVoice.setOnClickListener(this);
        mIdStart.setOnClickListener(this);
        mIdDone.setOnClickListener(this);
        mIdHistory.setOnClickListener(this);
        mIdLuyin = findViewById(R.id.id_luyin);

    }

    @Override
    public void onClick(View v) {
        // The four text tabs share a pattern: the chosen tab gets bg_gray and the other five
        // buttons get bg, both views get new text, speech stops, and the pinyin spans are rebuilt
        // for the new text.
        switch (v.getId()) {
            case R.id.id_zhengwen:
                mIdZhengwen.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdShare.setBackground(getResources().getDrawable(R.drawable.bg));
                mIdVoice.setBackground(getResources().getDrawable(R.drawable.bg));
                mIdZhushi.setBackground(getResources().getDrawable(R.drawable.bg));
                mIdYiwen.setBackground(getResources().getDrawable(R.drawable.bg));
                mIdShangxi.setBackground(getResources().getDrawable(R.drawable.bg));
                // Only the main tab rebuilds the author line from Time and Author; the other tabs
                // put a fixed heading in its place.
                mIdAuthor.setText(Time + "·" + Author);
                mIdDetail.setText(Detail);
                TTSUtil.stop();
                AuthorToPinyin();
                DetailToPinyin();
                break;
            case R.id.id_zhushi:
                mIdZhushi.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdShare.setBackground(getResources().getDrawable(R.drawable.bg));
                mIdVoice.setBackground(getResources().getDrawable(R.drawable.bg));
                mIdZhengwen.setBackground(getResources().getDrawable(R.drawable.bg));
                mIdYiwen.setBackground(getResources().getDrawable(R.drawable.bg));
                mIdShangxi.setBackground(getResources().getDrawable(R.drawable.bg));
                mIdAuthor.setText("注释");
                mIdDetail.setText(Zhushi);
                TTSUtil.stop();
                AuthorToPinyin();
                DetailToPinyin();
                break;
            case R.id.id_yiwen:
                mIdYiwen.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdShare.setBackground(getResources().getDrawable(R.drawable.bg));
                mIdVoice.setBackground(getResources().getDrawable(R.drawable.bg));
                mIdZhengwen.setBackground(getResources().getDrawable(R.drawable.bg));
                mIdZhushi.setBackground(getResources().getDrawable(R.drawable.bg));
                mIdShangxi.setBackground(getResources().getDrawable(R.drawable.bg));
                mIdAuthor.setText("译文");
                mIdDetail.setText(Yiwen);
                TTSUtil.stop();
                AuthorToPinyin();
                DetailToPinyin();
                break;
            case R.id.id_shangxi:
                mIdShangxi.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdShare.setBackground(getResources().getDrawable(R.drawable.bg));
                mIdVoice.setBackground(getResources().getDrawable(R.drawable.bg));
                mIdYiwen.setBackground(getResources().getDrawable(R.drawable.bg));
                mIdZhengwen.setBackground(getResources().getDrawable(R.drawable.bg));
                mIdZhushi.setBackground(getResources().getDrawable(R.drawable.bg));
                mIdAuthor.setText("赏析");
                mIdDetail.setText(Shangxi);
                TTSUtil.stop();
                AuthorToPinyin();
                DetailToPinyin();
                break;
            case R.id.id_share:
                mIdShare.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdVoice.setBackground(getResources().getDrawable(R.drawable.bg));
                mIdZhengwen.setBackground(getResources().getDrawable(R.drawable.bg));
                mIdYiwen.setBackground(getResources().getDrawable(R.drawable.bg));
                mIdZhushi.setBackground(getResources().getDrawable(R.drawable.bg));
                mIdShangxi.setBackground(getResources().getDrawable(R.drawable.bg));
                // Built from what is on screen now, so sharing from a tab shares that tab's
                // heading and text, e.g. Title, two line breaks, the heading, two line breaks,
                // then the body.
                final String Text = Title + "\n\n" +  mIdAuthor.getText().toString() + "\n\n" + mIdDetail.getText().toString();
                // With mIsGDT set the text is shared at once; otherwise a toast is shown, and
                // after the HandlerUtil delay an ad is shown whose callback shares in every case,
                // whatever isDismiss is.
                if ( ADSDK.mIsGDT ){
                    share(Text);
                }else {
                    YYSDK.toast(YYSDK.YToastEnum.warn,"您还不是会员，广告后马上回来！");
                    HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                        @Override
                        public void result(boolean isOver) {
                            ADSDK.getInstance().showAD(ModelActivity.this,false, new ADSDK.OnADFinishListener() {
                                @Override
                                public void result(boolean isDismiss) {
                                    share(Text);
                                }
                            });
                        }
                    });

                }

                break;
            case R.id.id_voice:
                mIdVoice.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                mIdShare.setBackground(getResources().getDrawable(R.drawable.bg));
                mIdZhengwen.setBackground(getResources().getDrawable(R.drawable.bg));
                mIdYiwen.setBackground(getResources().getDrawable(R.drawable.bg));
                mIdZhushi.setBackground(getResources().getDrawable(R.drawable.bg));
                mIdShangxi.setBackground(getResources().getDrawable(R.drawable.bg));
                // Reads the title, the current heading and the current body as one utterance,
                // joined with "。".
                TTSUtil.startNormal(this,Title + "。" + mIdAuthor.getText().toString() + "。" + mIdDetail.getText().toString());
                break;
            case R.id.id_start:
               // A running recording blocks a second start, so only one recorder exists at a time.
               if ( mRecorder != null ){
                   YYSDK.toast(YYSDK.YToastEnum.err,"您正在录音中……");
               }else {
                   // When a recording already exists, a confirm dialog must approve overwriting
                   // it; cancel does nothing, and start runs only from onConfirm.
                   if ( Audio ){
                       YYSDK.getInstance().showSure(ModelActivity.this, "", "录音已存在，是否重新录制？重新录制会覆盖旧的录音哦！", "取消", "确定", true,true, new OnConfirmListener() {
                           @Override
                           public void onConfirm() {
                               start();
                           }
                       }, new OnCancelListener() {
                           @Override
                           public void onCancel() {

                           }
                       });
                   }else {
                       start();
                   }
               }
                break;
            case R.id.id_done:
                // Done is made visible only after a recording starts, so the recorder is set here.
                // Stop must come before release; it throws when no audio was written yet.
                try {
                    mRecorder.stop();
                } catch (RuntimeException e) {
                    Log.d("startRecordListener", "no audio recorded");
                }
                mRecorder.release();
                mRecorder = null;
                mIdDone.setVisibility(View.GONE);
                // The file just recorded matches the title, so playback can be offered right away,
                // and a new recording asks before it replaces it.
                mIdHistory.setVisibility(View.VISIBLE);
                Audio = true;
                YYSDK.toast(YYSDK.YToastEnum.warn,"停止录音");
                mIdStart.setText("开始录音");
                mIdStart.setTextColor(0xff427be9);

                break;
            case R.id.id_history:
                // The player of the last playback is let go before a new one starts.
                if (mPlayer != null) {
                    mPlayer.release();
                }
                mPlayer = new MediaPlayer();
                // Repeats the startup search, so a recording made during this visit is found too.
                File file = new File(Environment.getExternalStorageDirectory() + "/小学一本通录音");
                if (!file.exists()){
                    file.mkdirs();
                }
                if (file.isDirectory()){
                    File[] files = file.listFiles();
                    if (files != null) {
                        for (File file1 : files){
                            String filePath = file1.getAbsolutePath();
                            // With several matching files, the last one in listing order wins, and
                            // listFiles gives no fixed order; without a match FileName keeps its
                            // earlier value.
                            if(filePath.indexOf(Title) != -1){
                                FileName = filePath;
                            }
                        }
                    }
                }
                // Any IOException from setDataSource or prepare is only logged, so a failed
                // playback leaves a fresh, unstarted player in mPlayer.
                try {
                    mPlayer.setDataSource(FileName);
                    mPlayer.prepare();
                    mPlayer.start();
                    YYSDK.toast(YYSDK.YToastEnum.warn,"播放录音");
                } catch (IOException e) {
                    Log.e("MobclickAgent", "播放失败");
                }
                break;
            default:
                break;
        }
    }
}
