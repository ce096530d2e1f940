/*
 * Shows one painting per visit: its title, author, image and description, taken from a local
 * painting table and a history table of paintings already shown. Each onResume reads the painting
 * table. If it is empty, a dialog offers a download: the first file in the "paintings" folder
 * found through YYOSSSDK is fetched, parsed as a JSON list of PaintBean, stored, and onResume runs
 * again. Otherwise showPaintings either shows the next unseen painting and records it, or repeats
 * a random history entry. The title and detail text then become tappable character by character,
 * showing pinyin and speaking the tapped character.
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
import com.syvolin.primary.ArrayGson;
import com.rnkrsoft.bopomofo4j.Bopomofo4j;
import com.syvolin.primary.Bean.Sql.PaintBean;
import com.syvolin.primary.Bean.Sql.PaintBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.PaintHistoryBean;
import com.syvolin.primary.Bean.Sql.PaintHistoryBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.StudyBean;
import com.syvolin.primary.Bean.Sql.StudyBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.StudyDayBean;
import com.syvolin.primary.Bean.Sql.StudyDayBeanSqlUtil;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.TTSUtil;
import com.syvolin.primary.Utils.TimeUtils;
import com.youyi.yyosssdklibrary.SDK.YYOSSSDK;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 图片学习页面(推荐)
 */

public class PaintingsActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * View references are bound in initView, so they are null until onCreate has called it.
     */
    TitleBarView mIdTitleBar;
    TextView mIdTitle;
    TextView mIdAuthor;
    ImageView mIdImg;
    TextView mIdDetail;

    /**
     * Set in onCreate from TimeUtils.getTime(). showPaintings overwrites it with the first 11
     * characters of TimeUtils.getTimeThree() before searching the stored study time for it.
     */
    private String Today;
    /**
     * Snapshot of the painting table taken in each onResume. studyNew indexes it by the history
     * count, so the order searchAll returns decides which painting comes next.
     */
    private List<PaintBean> allList;
    private int Size;
    /**
     * Author, AuthorDetail and ImgPath always describe the painting currently on screen, whether
     * studyNew or studyOld set them. onClick reads them for the author page and the large image
     * viewer.
     */
    private String Author;
    private String AuthorDetail;
    private String ImgPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paintings);

        // Must run before the title bar listener is attached, because mIdTitleBar is only assigned
        // inside initView.
        initView();

        Today = TimeUtils.getTime();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                PaintingsActivity.this.finish();
            }

            @Override
            public void onMenuClick(View view) {
                //跳转到历史页面
                Intent intent = new Intent();
                intent.setClass(PaintingsActivity.this,PaintingsHistoryActivity.class);
                startActivity(intent);
            }

            @Override
            public void onTitleClick(View view) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //1.检查本地的 世界名画 表是否有数据
        allList = PaintBeanSqlUtil.getInstance().searchAll();
        //多少项呢？
        Size = allList.size();
        // An empty painting table means the resource package was never downloaded.
        if (Size==0){
            down();//提示下载扩展包
        }else {
            showPaintings();
        }
    }

    /**
     * 显示名画
     */
    private void showPaintings() {
        //查看学习记录表里是否有 世界名画 的记录
            StudyBean studyBean = StudyBeanSqlUtil.getInstance().searchObject("世界名画");
            // The number of history rows doubles as the index of the next new painting, because
            // studyNew appends exactly one history row per painting it shows. For example, with 3
            // rows the next new painting is allList.get(3), the fourth one.
            List<PaintHistoryBean> history = PaintHistoryBeanSqlUtil.getInstance().searchAll();
            int haveSize = history.size();//已经学了多少张图片
            //1.还没有数据
            if ( studyBean==null ) {
                //就学新的
                studyNew(haveSize);
            } else{
                //已经学习完了
                if (haveSize==Size) {
                    YYSDK.toast(YYSDK.YToastEnum.success,"太棒了，您已学完所有的世界名画");
                    studyOld(history);
                }else {//没有学习完
                    // Whether a new painting was already shown today is decided by searching for
                    // the 11-character prefix of the current time inside the time stored on the
                    // study record.
                    Today = TimeUtils.getTimeThree().substring(0, 11);
                    String studyTime = studyBean.getTime();
                    int index = studyTime.indexOf(Today);
                    if (index==-1){//今天没有-》学新的
                        //就学新的
                        studyNew(haveSize);
                    }else{//今天有-》重复今天的
                        studyOld(history);
                    }
                }
            }

        //标题拼音
        TitleToPinyin();
        //详情拼音
        DetailToPinyin();
    }

    /**
     * 学习旧的名画
     * @param history
     */
    private void studyOld(List<PaintHistoryBean> history) {
        //指定一个相对范围随机取一个数
        int start = 0;
        int end = history.size();
        // Math.random() is in [0,1), so the result runs from 0 to size-1. For example, with 5
        // history rows, 0.93 gives (int)4.65 = 4, the last row.
        int randomNum = (int) (Math.random() * (end - start) + start);
        mIdTitle.setText(history.get(randomNum).getTitle());
        mIdAuthor.setText(history.get(randomNum).getAuthor());
        mIdDetail.setText(history.get(randomNum).getDetail());
        Author = history.get(randomNum).getAuthor();
        AuthorDetail = history.get(randomNum).getAuthorDetail();
        //显示图片
        ImgPath = history.get(randomNum).getImgPath();
        Glide.with(this)
                .load(ImgPath)
                .into(mIdImg);
    }

    /**
     * 学习新的名画
     * @param haveSize：已经学了多少张图片
     */
    private void studyNew(int haveSize) {
        //获取 世界名画 中还没学过的第一张
        PaintBean selectBean = allList.get(haveSize);
        //补充显示新图片
        mIdTitle.setText(selectBean.getTitle());
        mIdAuthor.setText(selectBean.getAuthor());
        mIdDetail.setText(selectBean.getDetail());
        Author = selectBean.getAuthor();
        AuthorDetail = selectBean.getAuthorDetail();
        ImgPath = selectBean.getImgPath();
        Glide.with(this)
                .load(ImgPath)
                .into(mIdImg);
        //在学习名称表添加今天的数据
        String time = TimeUtils.getTimeThree();
        String today = time.substring(0, 11);
        StudyBean studyBean = new StudyBean(null,"世界名画", time);
        StudyBeanSqlUtil.getInstance().add(studyBean);
        //在学习天数表里添加今天的数据
        StudyDayBean studyDayBean = new StudyDayBean(null,today);
        StudyDayBeanSqlUtil.getInstance().add(studyDayBean);
        //在世界名画表添加图片数据
        PaintHistoryBean history = new PaintHistoryBean(null,
                            selectBean.getTitle(),
                            selectBean.getAuthor(),
                            selectBean.getImgPath(),
                            selectBean.getDetail(),
                            selectBean.getAuthorDetail());
        // Adding this row raises the history count by one, so the next call picks the following
        // painting from allList.
        PaintHistoryBeanSqlUtil.getInstance().add(history);
    }

    /**
     * 没有数据，提示下载扩展包
     */
    private void down() {
        // Confirming starts the listing and download. Cancelling closes the page, since there is
        // nothing to show without data.
        YYSDK.getInstance().showSure(this,"","欢迎来到《世界名画》，首次使用，需要下载资源包哦！","取消", "确定", true, true,
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        searchList(YYOSSSDK.FileEnum.File,"paintings");
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                       PaintingsActivity.this.finish();
                    }
                });
    }

    /**
     * 标题拼音处理
     */
    private void TitleToPinyin() {
        // Wraps each character in its own ClickableSpan. LinkMovementMethod then moves the
        // selection onto the tapped span, and the click listener below reads that selection to
        // learn which character was tapped.
        SpannableStringBuilder builder = new SpannableStringBuilder(mIdTitle.getText());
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
            // One span per index, covering [i, i+1). For example, a four-character title gets
            // spans 0–1, 1–2, 2–3 and 3–4.
            builder.setSpan(clickableSpan, i, i+1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        }

        // 设置tv内容为builder
        mIdTitle.setText(builder,  TextView.BufferType.SPANNABLE);
        // 设置点击事件生效
        mIdTitle.setMovementMethod(LinkMovementMethod.getInstance());
        mIdTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView) v;
                // After a span tap the selection spans that single character, so start and end
                // differ by one.
                int start = tv.getSelectionStart();
                int end = tv.getSelectionEnd();
                String s = tv.getText().subSequence(start, end).toString().trim();
                // Trimming and format remove whitespace and punctuation. A tap on a comma or space
                // therefore leaves an empty string and nothing is shown or spoken.
                s = format(s);
                if(!TextUtils.isEmpty(s)){
                    String pinyin = Bopomofo4j.pinyin(s, 0, false, false, null);
                    YYSDK.toast(YYSDK.YToastEnum.success,s +"："+ pinyin);
                    TTSUtil.startSlow(PaintingsActivity.this,s);//发音
                }
            }
        });
    }

    /**
     * 详情转拼音
     */
    private void DetailToPinyin() {
        // Same per-character span scheme as TitleToPinyin, applied to the description text.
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
                int end = tv.getSelectionEnd();
                String s = tv.getText().subSequence(start, end).toString().trim();
                // Punctuation and whitespace are stripped so that only real characters are
                // converted and spoken.
                s = format(s);
                if(!TextUtils.isEmpty(s)){
                    String pinyin = Bopomofo4j.pinyin(s, 0, false, false, null);
                    YYSDK.toast(YYSDK.YToastEnum.success,s +"："+ pinyin);
                    TTSUtil.startSlow(PaintingsActivity.this,s);//发音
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
        // A character class listing ASCII and full-width punctuation, a space, and carriage return
        // and newline. Every occurrence of any listed character is removed, so "，" becomes "".
        String r = "[\r\n`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……& amp;*（）——+|{}【】‘；：”“’。，、？|-]";
        return str.replaceAll(r,"");
    }
    /**
     * 查询列表
     */
    private void searchList(YYOSSSDK.FileEnum fileEnum, String folder) {
        // Lists the files in the given OSS folder; the result callback triggers the download.
        YYOSSSDK.getInstance().searchList(fileEnum, folder, new YYOSSSDK.OnOssSearchListener() {
            @Override
            public void result(boolean isSuccess, String message, List<YYOSSSDK.FileBean> fileBeanList) {
                // The result is handed to the main thread before showing toasts or starting the
                // download.
                PaintingsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess){
                            if (fileBeanList.size()==0){
                                YYSDK.toast(YYSDK.YToastEnum.warn,"当前没有查询到数据");
                            }else{
                                //下载
                                YYOSSSDK.FileBean fileBean = fileBeanList.get(0);
                                String url = fileBean.getUrl();
                                String fileName = fileBean.getFileName();
                                downFile(fileName,url);
                            }
                        }else{
                            YYSDK.toast(YYSDK.YToastEnum.err,"搜索失败,请检查网络是否连接");
                        }
                    }
                });
            }
        });
    }
    /**
     * 下载图片
     * @param Name
     * @param url
     */
    private void downFile(String Name, String url) {
        // The file is saved into the app's external files directory under the remote file name.
        File filesDir = getExternalFilesDir(null);
        //1.下载
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new FileCallBack(filesDir.getAbsolutePath(), Name)
                {
                    @Override
                    public void inProgress(float progress, long total)
                    {
                    }
                    @Override
                    public void onError(Call call, Exception e)
                    {
                        YYSDK.toast(YYSDK.YToastEnum.err,"下载错误！");
                    }
                    @Override
                    public void onResponse(File response) {
                        //2.获取txt中的内容
                        String text = readFile(response.getAbsolutePath());
                        ArrayGson arrayGson= new ArrayGson();
                        ArrayList<PaintBean> arrayList = arrayGson.fromJsonList(text, PaintBean.class);
                        //3。批量添加到数据库
                        PaintBeanSqlUtil.getInstance().addList(arrayList);
                        // Re-running onResume rereads the now-filled table and goes to
                        // showPaintings instead of the download prompt.
                        onResume();//刷新一下
                    }
                });
    }
    /**
     * 读取txt文件
     * @param strFilePath
     * @return
     */
    public static String readFile(String strFilePath) {
        //打开文件;
        StringBuilder all = new StringBuilder();
        File file = new File(strFilePath);
        // A missing file yields an empty string, while a read error yields null.
        if (file.exists()) {
            try {
                FileInputStream instream = new FileInputStream(file);
                InputStreamReader inputreader = new InputStreamReader(instream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line = "";
                //分行读取
                while ((line = buffreader.readLine()) != null) {
                    // Lines are joined with no separator. JSON parsing is unaffected, but line
                    // breaks inside string values are lost.
                    all.append(line);
                }
                buffreader.close();    //关闭输入流
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return all.toString();
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdTitle = findViewById(R.id.id_title);
        mIdAuthor = findViewById(R.id.id_author);
        mIdImg = findViewById(R.id.id_img);
        mIdDetail = findViewById(R.id.id_detail);

        // Only the author text and the image are routed to onClick; title and detail have their
        // own listeners.
        mIdAuthor.setOnClickListener(this);
        mIdImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.id_author:
                Intent intent = new Intent(this, AuthorActivity.class);
                // Passes the author of whichever painting studyNew or studyOld last displayed.
                intent.putExtra("author", Author);
                intent.putExtra("authorDetail", AuthorDetail);
                startActivity(intent);
                break;
            case R.id.id_img:
                //查看大图
                YYSDK.getInstance().showBigImg(this,mIdImg,ImgPath,true);
                break;
        }
    }
}
