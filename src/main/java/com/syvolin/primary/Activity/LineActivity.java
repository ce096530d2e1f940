/*
 * An Android screen for a connect-the-dots puzzle. The user taps over a question image loaded from
 * a URL, and the taps are joined into a red line. Each tap is stored as a PointBean under the
 * current session id `mainTime`, then read back to extend a shared `Path`, which is drawn onto a
 * fresh bitmap. Undo, clear and save all work on the stored points. Save also writes the view's
 * pixels to a PNG and records a LineBean linking the session id to that file. An answer image can
 * be revealed through an ad dialog.
 */
package com.syvolin.primary.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvolin.primary.AD.ADSDK;
import com.syvolin.primary.Bean.LineQuestionBean;
import com.syvolin.primary.Bean.Sql.LineBean;
import com.syvolin.primary.Bean.Sql.LineBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.PointBean;
import com.syvolin.primary.Bean.Sql.PointBeanSqlUtil;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.HandlerUtil;
import com.syvolin.primary.Utils.TimeUtils;
import com.youyi.yypermissionlibrary.core.Acp;
import com.youyi.yypermissionlibrary.core.AcpListener;
import com.youyi.yypermissionlibrary.core.AcpOptions;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * One drawing session lasts until clear or a successful save replaces `mainTime`. Points from
 * different sessions are told apart only by that id.
 */
public class LineActivity extends AppCompatActivity {


    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_img)
    ImageView mIdImg;
    @Bind(R.id.id_img_answer)
    ImageView mIdImgAnswer;
    @Bind(R.id.id_title)
    TextView mIdTitle;
    @Bind(R.id.id_background)
    RelativeLayout mIdBackground;
    @Bind(R.id.id_del)
    RelativeLayout mIdDel;
    @Bind(R.id.id_step)
    RelativeLayout mIdStep;
    @Bind(R.id.id_answer2)
    ImageView mIdAnswer2;
    @Bind(R.id.id_answer)
    ImageView mIdAnswer;
    @Bind(R.id.id_save)
    RelativeLayout mIdSave;

    private String Title;
    private String QuestionImgURL;
    private String AnswerImgURL;


    /**
     * `path` holds every segment of the current drawing. Each redraw paints the whole path onto a
     * new blank bitmap, so earlier strokes reappear only because they are still in `path`.
     */
    private Paint mPaint;
    private Path path;
    private Bitmap baseBitmap;
    private Canvas canvas;
    /**
     * `value` is true until the answer button is first pressed. That first press goes through the
     * ad dialog, and later presses show the answer directly. `num` counts taps in the current
     * session.
     */
    private int question;
    private boolean value;
    private String mainTime;
    private int num;
    private List<LineQuestionBean> lineQuestionBeanList;

    /**
     * `value` starts true, so the first answer tap goes through the ad dialog. The tap counter
     * starts at zero and the point list starts empty.
     */
    public LineActivity() {
        value = true;
        num = 0;
        lineQuestionBeanList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line);
        ButterKnife.bind(this);
        // Hides the status and navigation bars and makes the status bar transparent, giving the
        // drawing area the whole screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window _window = getWindow();
        WindowManager.LayoutParams params = _window.getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        _window.setAttributes(params);
        setStatusBarTranslucent(this);

        // The title and both image URLs come from the launching Intent's extras. The question
        // image is fetched immediately, off the UI thread.
        Title = getIntent().getStringExtra("title");
        QuestionImgURL = getIntent().getStringExtra("questionImg");
        AnswerImgURL = getIntent().getStringExtra("answerImg");
        mIdTitle.setText(Title);
        imgUrlToBackground(QuestionImgURL, mIdImg);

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

                // The history screen opens only when at least one saved LineBean exists; otherwise
                // the user gets a warning toast.
                if (LineBeanSqlUtil.getInstance().searchAll().size() == 0) {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "没有历史记录");
                } else {
                    Intent intent = new Intent();
                    intent.setClass(LineActivity.this, LineHistoryActivity.class);
                    startActivity(intent);
                }

            }
        });


        // Every PointBean added by the touch listener carries this id, and `searchList(mainTime)`
        // reads back only this session's points.
        mainTime = TimeUtils.createID();

        path = new Path();
        path.reset();
        mPaint = new Paint();
        // A 15px red stroke with round joins and caps. The round cap also lets `drawPoint` show a
        // visible dot for the first tap.
        mPaint.setStrokeWidth(15);
        mPaint.setColor(Color.RED);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        // Taps are taken on the question image view, so the stored x/y are in that view's
        // coordinates and match the bitmap drawn into it.
        mIdImg.setOnTouchListener(touch);
        mIdStep.setOnClickListener(step);
        mIdDel.setOnClickListener(clear);
        mIdSave.setOnClickListener(save);

        mIdAnswer.setVisibility(View.VISIBLE);
        mIdAnswer2.setVisibility(View.GONE);
        mIdImgAnswer.setVisibility(View.GONE);
    }

    // Each tap adds a point and extends the drawn line to it
    private View.OnTouchListener touch = new View.OnTouchListener() {
        float x;
        float y;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            // Only ACTION_DOWN adds a point, so a drag adds one point where the finger lands and
            // none along its track.
            switch (motionEvent.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    x = motionEvent.getX();
                    y = motionEvent.getY();

                    num++;
                    // The counter is incremented first, so the title shows taps minus one, the
                    // number of segments. After three taps it reads "一笔成画 2".
                    mIdTitleBar.setTitle("一笔成画 " + (num-1));

                    // The point is saved before the list is read back, so `MainList` already
                    // includes this tap and its last element is taken as the newest.
                    PointBean pointBean1 = new PointBean(null, num + "", mainTime, x, y);
                    PointBeanSqlUtil.getInstance().add(pointBean1);

                    // The bitmap is sized to the view's current width and height. It is rebuilt on
                    // every tap rather than drawn over.
                    baseBitmap = Bitmap.createBitmap(mIdImg.getWidth(), mIdImg.getHeight(), Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(baseBitmap);

                    List<PointBean> MainList = PointBeanSqlUtil.getInstance().searchList(mainTime);
                    int mL = MainList.size();

                    // With one point there is nothing to connect. The path only moves to it, and
                    // `drawPoint` marks it, since a path holding just a `moveTo` paints nothing.
                    if (mL == 1) {
                        path.moveTo(MainList.get(0).x, MainList.get(0).y);
                        canvas.drawPath(path, mPaint);
                        canvas.drawPoint(MainList.get(0).x, MainList.get(0).y, mPaint);
                        mIdImg.setImageBitmap(baseBitmap);
                    } else if (mL > 1) {
                        // Earlier points are already in `path`, so only the newest is appended.
                        // Drawing the path then paints the full line, for example A→B→C after the
                        // third tap.
                        path.lineTo(MainList.get(mL - 1).x, MainList.get(mL - 1).y);
                        canvas.drawPath(path, mPaint);
                        mIdImg.setImageBitmap(baseBitmap);
                    }
                    break;
            }

            // Returning true consumes the event, so the ImageView keeps getting the touch stream
            // and nothing beneath it reacts.
            return true;
        }
    };


    private View.OnClickListener step = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Undo never removes the only remaining point. Zero points gives an error toast and
            // one point gives a warning; clearing the first point is left to the delete button.
            List<PointBean> MainList = PointBeanSqlUtil.getInstance().searchList(mainTime);

            if (MainList.size() == 0) {
                YYSDK.toast(YYSDK.YToastEnum.err, "您还没开始绘图！");
            } else if (MainList.size() == 1) {
                YYSDK.toast(YYSDK.YToastEnum.warn, "这已经是第一步！");
            } else {
                //删除最后一个
                PointBeanSqlUtil.getInstance().delByID(MainList.get(MainList.size() - 1).pointTime);
                HandlerUtil.start(300, new HandlerUtil.OnTimeResult() {
                    @Override
                    public void result(boolean b) {
                        // A Path cannot drop its last segment, so it is reset and rebuilt from the
                        // remaining points. With A, B, C stored and C deleted, the rebuild is
                        // moveTo A, then lineTo B.
                        path.reset();
                        baseBitmap = Bitmap.createBitmap(mIdImg.getWidth(), mIdImg.getHeight(), Bitmap.Config.ARGB_8888);
                        canvas = new Canvas(baseBitmap);

                        List<PointBean> MainList2 = PointBeanSqlUtil.getInstance().searchList(mainTime);
                        int mL = MainList2.size();

                        for (int i = 0; i < mL; i++) {
                            if (i == 0) {
                                path.moveTo(MainList2.get(0).x, MainList2.get(0).y);
                                canvas.drawPath(path, mPaint);
                                canvas.drawPoint(MainList2.get(0).x, MainList2.get(0).y, mPaint);
                                mIdImg.setImageBitmap(baseBitmap);

                            } else {
                                path.lineTo(MainList2.get(i).x, MainList2.get(i).y);
                                canvas.drawPath(path, mPaint);
                                mIdImg.setImageBitmap(baseBitmap);
                            }
                        }

                    }
                });
            }

        }
    };

    private View.OnClickListener clear = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A fresh session id and a zero tap count are set before `del()`. Later taps are
            // stored under the new id and start a new line.
            mainTime = TimeUtils.createID();
            num = 0;
            del();
        }
    };


    private View.OnClickListener save = new View.OnClickListener() { //保存
        @Override
        public void onClick(View v) {

            // The save runs only in `onGranted`. If any requested permission is refused,
            // `onDenied` does nothing and the drawing stays on screen.
            Acp.getInstance(LineActivity.this).request(new AcpOptions.Builder()
                            .setPermissions(Manifest.permission.READ_PHONE_STATE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                            .build(),
                    new AcpListener() {
                        @Override
                        public void onGranted() {

                            // The drawing cache captures what the ImageView renders: its
                            // background, which is the question image, with the red line bitmap on
                            // top. The capture is taken between enabling and disabling the cache.
                            mIdImg.setDrawingCacheEnabled(true);
                            Bitmap b = Bitmap.createBitmap(mIdImg.getDrawingCache());
                            mIdImg.setDrawingCacheEnabled(false);

                            String save = saveBitmap(b);
                            // A failed write keeps the drawing and stores no record.
                            if (save == null) {
                                YYSDK.toast(YYSDK.YToastEnum.err, "保存失败！");
                                return;
                            }
                            Toast.makeText(LineActivity.this, "保存成功：" + save, Toast.LENGTH_SHORT).show();

                            // The record is added while `mainTime` still names the saved session,
                            // so the LineBean pairs that id with the PNG path.
                            LineBean bean = new LineBean(null, mainTime, save);
                            LineBeanSqlUtil.getInstance().add(bean);

                            // After a successful save the screen resets the same way the clear
                            // button does: new session id, zero taps, blank canvas.
                            mainTime = TimeUtils.createID();
                            num = 0;

                            del();

                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                        }
                    });


        }
    };

    /**
     * Removes from the database every point stored under the current `mainTime`, one `delByID` per
     * point, then empties `path`.
     */
    private void del() {
        List<PointBean> MainList = PointBeanSqlUtil.getInstance().searchList(mainTime);
        int mL = MainList.size();

        for (int i = 0; i < mL; i++) {
            PointBeanSqlUtil.getInstance().delByID(MainList.get(i).pointTime);
        }

        path.reset();
        // The canvas is replaced and the "清除画板" toast shown only when a bitmap already exists,
        // meaning at least one tap happened since the screen opened. The new transparent bitmap
        // lets the question background show through.
        if (baseBitmap != null) {
            baseBitmap = Bitmap.createBitmap(mIdImg.getWidth(), mIdImg.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(baseBitmap);
            mIdImg.setImageBitmap(baseBitmap);
            Toast.makeText(LineActivity.this, "清除画板", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The first press on `id_answer` only sets `value` to false and opens the ad dialog; later
     * presses reveal the answer directly. Tapping `id_answer2` or the answer image itself hides it
     * again and restores the first button.
     */
    @OnClick({R.id.id_answer, R.id.id_answer2, R.id.id_img_answer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_answer:
                if (value) {
                    value = false;
                    AhowADDialog();
                } else {
                    mIdAnswer.setVisibility(View.GONE);
                    mIdAnswer2.setVisibility(View.VISIBLE);
                    mIdImgAnswer.setVisibility(View.VISIBLE);
                    imgUrlToBackground(AnswerImgURL, mIdImgAnswer);
                }
                break;
            case R.id.id_answer2:
                mIdImgAnswer.setVisibility(View.GONE);
                mIdAnswer.setVisibility(View.VISIBLE);
                mIdAnswer2.setVisibility(View.GONE);
                break;
            case R.id.id_img_answer:
                mIdImgAnswer.setVisibility(View.GONE);
                mIdAnswer.setVisibility(View.VISIBLE);
                mIdAnswer2.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * `value` is cleared before this dialog opens, so after a cancel the next answer tap shows the
     * answer without the dialog.
     */
    private void AhowADDialog() {

        YYSDK.getInstance().showSure(LineActivity.this, "",
                "广告后即可查看答案！",
                "取消",
                "确定",
                true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {

                        mIdAnswer.setVisibility(View.GONE);
                        mIdAnswer2.setVisibility(View.VISIBLE);

                        // The buttons swap as soon as the user confirms. The answer image is shown
                        // and fetched in the ad callback whatever boolean it receives.
                        ADSDK.getInstance().showAD(LineActivity.this, false, new ADSDK.OnADFinishListener() {
                            @Override
                            public void result(boolean b) {
                                mIdImgAnswer.setVisibility(View.VISIBLE);
                                imgUrlToBackground(AnswerImgURL, mIdImgAnswer);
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
     * Writes to a fixed folder on external storage, named by the current millisecond. It returns
     * the absolute path used in the toast and the LineBean, or null if the file could not be written.
     */
    public String saveBitmap(Bitmap bm) {
        File file = null;
        FileOutputStream out = null;
        try {
            // The result of `mkdirs` is not checked. If the folder cannot be made, opening the
            // stream throws and the method returns null.
            File appDir = new File(Environment.getExternalStorageDirectory() + "/一笔成画");
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
            file = new File(Environment.getExternalStorageDirectory() + "/一笔成画",
                    System.currentTimeMillis() + ".png");
            if (!file.exists()) {
                File parentFile = new File(file.getParent());
                parentFile.mkdirs();
                file.createNewFile();
            }
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            // The media scan broadcast lets gallery apps find the new PNG without waiting for a
            // rescan.
            sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(file.getPath()))));

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed whether the write succeeded or failed. A close error is only
            // printed and does not change the returned value.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // This is reached only when the try block finished without an exception, so `file` has
        // been set here.
        return file.getAbsolutePath();
    }


    /**
     * On Lollipop and later, layout extends under a transparent status bar. On KitKat the
     * translucent-status flag is used, and older versions are left unchanged.
     */
    public static void setStatusBarTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View view = activity.getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            view.setSystemUiVisibility(option);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    /**
     * The download runs on a new thread because network access is not allowed on the UI thread.
     * The view is then updated through `runOnUiThread`. Only IOException is caught, and on failure
     * the view keeps its current background.
     */
    private void imgUrlToBackground(final String imgurl, final View imgview) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    URL url = new URL(imgurl);
                    InputStream is = (InputStream) url.getContent();
                    // The image is set as the view's background, not its content. The red line
                    // bitmap set with `setImageBitmap` therefore sits on top of the question
                    // image, and the save captures both.
                    final Drawable d = Drawable.createFromStream(is, "src");

                    is.close();

                    runOnUiThread(new Runnable() {
                        public void run() {
                            //图片处理 Drawable背景图片  也可以采用ImageView
                            imgview.setBackground(d);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
