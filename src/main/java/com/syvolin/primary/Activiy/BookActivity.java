/*
 * Shows one school textbook chosen by the "subject" and "class" intent extras. For three subjects,
 * onCreate maps the pair to a storage key through setImage. That starts a YYOSSSDK file search,
 * asks for storage permission, downloads the first match with OkHttpUtils, parses it as a JSON
 * list of TextBookBean and fills the ListView through MyAdapter. For the other listed subjects the
 * activity closes itself and opens a web page in a viewer. Every step after the search runs in
 * callbacks, so the list stays empty until the download has been parsed.
 */
package com.syvolin.primary.Activiy;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syvolin.primary.AD.ADSDK;
import com.syvolin.primary.Activity.DetailActivity;
import com.syvolin.primary.ArrayGson;
import com.syvolin.primary.Bean.TextBookBean;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.HandlerUtil;
import com.youyi.yyosssdklibrary.SDK.YYOSSSDK;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BookActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate. It is null before that call and after the binder's
     * unbind.
     */
    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_listview)
    ListView mIdListview;
    /**
     * Read from the "subject" extra. It is the title prefix and the outer branch key in onCreate,
     * and the menu click passes it on to DetailActivity.
     */
    private String Subject;
    /**
     * Read from the "class" extra. It selects the book inside each subject branch and is also
     * passed on to DetailActivity.
     */
    private String ClassName;
    private String detail;
    /**
     * Complete parsed lesson list from the latest download. It starts empty and downFile replaces
     * it rather than appending, and the sentinel row's click shows it in full.
     */
    private List<TextBookBean> allList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book);
        // Must follow setContentView, because the binder looks views up in the inflated layout and
        // mIdTitleBar is used on the next lines.
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Hides the navigation bar. With IMMERSIVE it stays hidden while the user interacts, until
        // they swipe in from the screen edge.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(params);
        // Back closes the screen, the title click does nothing, and the menu opens DetailActivity
        // with the same two extras.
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
                Intent intent=new Intent(BookActivity.this,DetailActivity.class);
                intent.putExtra("subject",Subject);
                intent.putExtra("class",ClassName);
                startActivity(intent);
            }
        });
        // Both extras must be present, since Subject and ClassName are dereferenced with equals
        // below.
        Subject = getIntent().getStringExtra("subject");
        ClassName = getIntent().getStringExtra("class");
        // For example, subject 数学 with class 一年级上册 gives the title 数学：一年级上册, joined by a
        // full-width colon.
        mIdTitleBar.setTitle(Subject+"："+ClassName);
        if (Subject.equals("语文")){
           // This is the only place the menu label is set, and only when ADSDK.isCheck is false.
           if (!ADSDK.isCheck){
               mIdTitleBar.setMenu("正文");
           }
            // Each matching class passes a display label and a storage search key to setImage. A
            // class with no branch loads nothing and the list stays empty.
            if (ClassName.equals("一年级上册")){
                setImage("语文一年级上册","primary_book_ou");
            }else if (ClassName.equals("一年级下册")){
                setImage("语文一年级下册","primary_book_od");
            } else if (ClassName.equals("二年级上册")){
                setImage("语文二年级上册","primary_book_tu");
            }else if (ClassName.equals("二年级下册")){
                setImage("语文二年级下册","primary_book_td");
            } else if (ClassName.equals("三年级上册")){
                setImage("语文三年级上册","primary_book_thu");
            }else if (ClassName.equals("三年级下册")){
                setImage("语文三年级下册","primary_book_thd");
            } else if (ClassName.equals("四年级上册")){
                setImage("语文四年级上册","primary_book_fu");
            }else if (ClassName.equals("四年级下册")){
                setImage("语文四年级下册","primary_book_fd");
            } else if (ClassName.equals("五年级上册")){
                setImage("语文五年级上册","primary_book_fid");
            }else if (ClassName.equals("五年级下册")){
                setImage("语文五年级下册","primary_book_fiu");
            } else if (ClassName.equals("六年级上册")){
                setImage("语文六年级上册","primary_book_sixup");
            }else if (ClassName.equals("六年级下册")){
                setImage("语文六年级下册","primary_book_sd");
            }

        }else if (Subject.equals("数学")){
           // Same pattern as the branch above, with a separate key for each of the twelve books.
           if (ClassName.equals("一年级上册")){
               setImage("数学一年级上册","primary_book_syis");
           }else if (ClassName.equals("一年级下册")){
               setImage("数学一年级下册","primary_book_syix");
           } else if (ClassName.equals("二年级上册")){
               setImage("数学二年级上册","primary_book_sers");
           }else if (ClassName.equals("二年级下册")){
               setImage("数学二年级下册","primary_book_serx");
           } else if (ClassName.equals("三年级上册")){
               setImage("数学三年级上册","primary_book_ssanx");
           }else if (ClassName.equals("三年级下册")){
               setImage("数学三年级下册","primary_book_ssans");
           } else if (ClassName.equals("四年级上册")){
               setImage("数学四年级上册","primary_book_ssis");
           }else if (ClassName.equals("四年级下册")){
               setImage("数学四年级下册","primary_book_ssix");
           } else if (ClassName.equals("五年级上册")){
               setImage("数学五年级上册","primary_book_swus");
           }else if (ClassName.equals("五年级下册")){
               setImage("数学五年级下册","primary_book_swux");
           } else if (ClassName.equals("六年级上册")){
               setImage("数学六年级上册","primary_book_slius");
           }else if (ClassName.equals("六年级下册")){
               setImage("数学六年级下册","primary_book_sliux");
           }

        }else if (Subject.equals("英语")){
            // English branches start at grade three, so first- and second-grade classes fall
            // through and nothing is loaded.
            if (ClassName.equals("三年级上册")){
                setImage("英语三年级上册","primary_book_ysans");
            }else if (ClassName.equals("三年级下册")){
                setImage("英语三年级下册","primary_book_ysanx");
            } else if (ClassName.equals("四年级上册")){
                setImage("英语四年级上册","primary_book_ysis");
            }else if (ClassName.equals("四年级下册")){
                setImage("英语四年级下册","primary_book_ysix");
            } else if (ClassName.equals("五年级上册")){
                setImage("英语五年级上册","primary_book_ywus");
            }else if (ClassName.equals("五年级下册")){
                setImage("英语五年级下册","primary_book_ywux");
            } else if (ClassName.equals("六年级上册")){
                setImage("英语六年级上册","primary_book_yliux");
            }else if (ClassName.equals("六年级下册")){
                setImage("英语六年级下册","primary_book_ylius");
            }

        }else if (Subject.equals("科学")){
            // For this subject and those below, no list is shown. finish() only marks the activity
            // to close, so the startActivity after it still runs and the web page replaces this
            // screen. Only the 上册 classes have pages here; any other class leaves the activity
            // open with an empty list.
            if (ClassName.equals("一年级上册")){
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://book.pep.com.cn/1244001101171/mobile/index.html")));
            }else if (ClassName.equals("二年级上册")){
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://book.pep.com.cn/1244001201181/mobile/index.html")));
            } else if (ClassName.equals("三年级上册")){
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://book.pep.com.cn/1244001301191/mobile/index.html")));
            }else if (ClassName.equals("四年级上册")){
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://book.pep.com.cn/1244001401201/mobile/index.html")));
            } else if (ClassName.equals("五年级上册")){
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://book.pep.com.cn/1244001501201/mobile/index.html")));
            }else if (ClassName.equals("六年级上册")){
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://book.pep.com.cn/1244001601201/mobile/index.html")));
            }
        }else if (Subject.equals("道德")){
            if (ClassName.equals("一年级上册")){
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://book.pep.com.cn/1284001101161/mobile/index.html")));
            }else if (ClassName.equals("二年级上册")){
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://book.pep.com.cn/1284001201171/mobile/index.html")));
            } else if (ClassName.equals("三年级上册")){
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://book.pep.com.cn/1284001301181/mobile/index.html")));
            }else if (ClassName.equals("四年级上册")){
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://book.pep.com.cn/1284001401191/mobile/index.html")));
            } else if (ClassName.equals("五年级上册")){
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://book.pep.com.cn/1284001501191/mobile/index.html")));
            }else if (ClassName.equals("六年级上册")){
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://book.pep.com.cn/1284001601191/mobile/index.html")));
            }

        }else if (Subject.equals("美术")){
            if (ClassName.equals("一年级上册")){
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://book.pep.com.cn/1263001101121/mobile/index.html")));
            }else if (ClassName.equals("二年级上册")){
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://book.pep.com.cn/1263001201131/mobile/index.html")));
            } else if (ClassName.equals("三年级上册")){
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://book.pep.com.cn/1263001301141/mobile/index.html     ")));
            }else if (ClassName.equals("四年级上册")){
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://book.pep.com.cn/1263001401141/mobile/index.html")));
            } else if (ClassName.equals("五年级上册")){
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://book.pep.com.cn/1263001501141/mobile/index.html")));
            }else if (ClassName.equals("六年级上册")){
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://book.pep.com.cn/1263001601141/mobile/index.html")));
            }

        }else if (Subject.equals("思想")){
            // Class values in this branch are grade ranges, not single grades.
            if (ClassName.equals("小学低年级")){
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://book.pep.com.cn/1291001103221/mobile/index.html")));
            }else if (ClassName.equals("小学高年级")){
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://book.pep.com.cn/1291001403221/mobile/index.html")));
            }

        }else if (Subject.equals("音乐")){
            // Each grade has two entries that differ only in the notation named in the class
            // value.
            if (ClassName.equals("一年级五线谱")){
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://book.pep.com.cn/1262001101122/mobile/index.html")));
            }else if (ClassName.equals("一年级简谱")){
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://book.pep.com.cn/1262001101121/mobile/index.html")));
            } else if (ClassName.equals("二年级五线谱")){
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://book.pep.com.cn/1262001201132/mobile/index.html")));
            }else if (ClassName.equals("二年级简谱")){
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://book.pep.com.cn/1262001201131/mobile/index.html")));
            } else if (ClassName.equals("三年级五线谱")){
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://book.pep.com.cn/1262001301142/mobile/index.html")));
            }else if (ClassName.equals("三年级简谱")){
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://book.pep.com.cn/1262001301141/mobile/index.html")));
            } else if (ClassName.equals("四年级五线谱")){
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://book.pep.com.cn/1262001401142/mobile/index.html")));
            }else if (ClassName.equals("四年级简谱")){
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://book.pep.com.cn/1262001401141/mobile/index.html")));
            } else if (ClassName.equals("五年级五线谱")){
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://book.pep.com.cn/1262001501142/mobile/index.html")));
            }else if (ClassName.equals("五年级简谱")){
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://book.pep.com.cn/1262001501141/mobile/index.html")));
            } else if (ClassName.equals("六年级五线谱")){
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://book.pep.com.cn/1262001601142/mobile/index.html")));
            }else if (ClassName.equals("六年级简谱")){
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://book.pep.com.cn/1262001601141/mobile/index.html")));
            }

        }else if (Subject.equals("体育")){
            // Class values here cover two grades each.
            if (ClassName.equals("1~2年级")){
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://book.pep.com.cn/1272001103221/mobile/index.html")));
            }else if (ClassName.equals("3~4年级")){
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://book.pep.com.cn/1272001303221/mobile/index.html")));
            } else if (ClassName.equals("5~6年级")){
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://book.pep.com.cn/1272001503221/mobile/index.html")));
            }
        }
    }


    /**
     * Remembers the label and starts the lookup for the file key in file.
     */
    private void setImage(String detail,String file){
       this.detail=detail;
       // The search is asynchronous, so setImage returns before any result and the list is filled
       // later in downFile.
       searchList(YYOSSSDK.FileEnum.File,file);

    }
    /**
     * Downloads an image on a new thread, because network access is not allowed on the main
     * thread. The result becomes imgview's background back on the UI thread. If decoding fails,
     * Drawable.createFromStream returns null and the background is cleared; an IOException is only
     * printed.
     */
    private void imgUrlToBackground(final String imgurl, final View imgview) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final InputStream is = (InputStream) new URL(imgurl).getContent();
                    final Drawable d = Drawable.createFromStream(is, "src");
                    // The stream is closed once decoding has consumed it, before the UI update is
                    // posted.
                    is.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imgview.setBackground(d);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Searches the YYOSSSDK store for files of the given type matching search, then continues on
     * the UI thread, where the toasts and the permission request run. An empty result gives a
     * warning toast and a failed search gives an error toast. Storage permission is requested
     * before each download because downFile writes to external storage.
     */
    private void searchList(YYOSSSDK.FileEnum type, String search){
        YYOSSSDK.getInstance().searchList(type, search, new YYOSSSDK.OnOssSearchListener() {
            @Override
            public void result(final boolean success, final String msg, final List<YYOSSSDK.FileBean> list) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            if (list.size() == 0) {
                                YYSDK.toast(YYSDK.YToastEnum.warn, "当前没有查询到数据");
                            } else {
                                // With several matches only the first is downloaded and the rest
                                // are ignored.
                                final YYOSSSDK.FileBean fileBean = list.get(0);
                                final String fileURl = fileBean.getUrl();
                                YYPerUtils.sd(new OnPerListener() {
                                    @Override
                                    public void result(boolean success, String msg) {
                                        if (success) {
                                            downFile(fileBean.getFileName(), fileURl);
                                        } else {
                                            YYSDK.toast(YYSDK.YToastEnum.err, "需要申请存储权限！");
                                        }
                                    }
                                });
                            }
                        } else {
                            YYSDK.toast(YYSDK.YToastEnum.err, "搜索失败,请检查网络是否连接");
                        }
                    }
                });
            }
        });
    }

    /**
     * Saves the file at url under its fileName in a fixed folder on external storage, then parses
     * it and fills the list. The folder is created, with any missing parents, only when it does
     * not yet exist. A download error only shows a toast and leaves the current list as it was.
     */
    private void downFile(final String fileName, String url) {
        File file = new File(Environment.getExternalStorageDirectory() + "/AAAA");
        if (!file.exists()) {
            file.mkdirs();
        }
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new FileCallBack(file.getAbsolutePath(), fileName) {
                    @Override
                    public void onError(Call call, Exception e) {
                        YYSDK.toast(YYSDK.YToastEnum.err, "下载错误！");
                    }

                    @Override
                    public void inProgress(float progress, long total) {

                    }

                    @Override
                    public void onResponse(File response) {
                        // The just-written file is read back whole and handed to ArrayGson to
                        // build the lesson list.
                        String jsonStr = readFile(response.getAbsolutePath());
                        List<TextBookBean> array = new ArrayGson().fromJsonList(jsonStr, TextBookBean.class);
                        // Worked example: with 35 lessons, mList holds lessons 0 to 19 plus the
                        // sentinel, 21 rows, and all 35 appear after the sentinel is clicked. With
                        // exactly 21 lessons, the last one is visible only in the full list.
                        allList=array;
                        // First 20 lessons, followed by a "view all" entry
                        List<TextBookBean> mList = new ArrayList<>();
                        // A shorter file lists all its lessons. Index 20 adds the "view all" row
                        // only when more lessons follow; it has a null image and is recognised
                        // only by its detail text.
                        for (int i = 0; i < 21 && i < array.size(); i++) {
                            if (i==20){
                                mList.add(new TextBookBean(null,"查看全部课程"));
                            }else {
                                mList.add(array.get(i));
                            }
                        }
                        // A new adapter replaces any earlier one, so a second download resets the
                        // view to the short list.
                        MyAdapter adapter = new MyAdapter(mList);
                        mIdListview.setAdapter(adapter);
                    }
                });
    }

    /**
     * Reads a text file line by line and joins the lines with no separator, so JSON spread over
     * several lines arrives as one string. It returns an empty string when the file does not exist
     * and null when opening or reading throws.
     */
    public static String readFile(String filePath) {
        StringBuilder builder = new StringBuilder();
        File file = new File(filePath);
        if (file.exists()) {
            try {
                InputStream inputStream = new FileInputStream(file);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String lineTxt = null;
                //循环将输入流读取缓冲区
                while ((lineTxt = bufferedReader.readLine()) != null) {
                    builder.append(lineTxt);
                }
                bufferedReader.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return builder.toString();
    }

    /**
     * Lists TextBookBean rows in two forms: an ordinary lesson shows only its image, and the
     * sentinel row shows only its text. The same class renders both the short list and allList.
     * Rows are found only by position in textTextBookBeanList, since getItem and getItemId return
     * fixed values.
     */
    private class MyAdapter extends BaseAdapter {
        /**
         * Held by reference as passed in; getCount and getView read it directly.
         */
        List<TextBookBean> textTextBookBeanList;

        public MyAdapter(List<TextBookBean> textTextBookBeanList) {
            this.textTextBookBeanList = textTextBookBeanList;
        }


        @Override
        public int getCount() {
            return textTextBookBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused, so each time a
            // lesson scrolls back into view a new image download starts.
            View view = View.inflate(BookActivity.this, R.layout.item_book, null);
            final TextBookBean bean = textTextBookBeanList.get(position);
            final ImageView img = view.findViewById(R.id.id_img);
            TextView title = view.findViewById(R.id.id_title);
            final String imgUrl = bean.getImg();
            final String Detail = bean.getDetail();
            // Every bean needs a non-null detail. A row is told apart from a lesson only by this
            // text, so any bean carrying the same detail renders and behaves as the sentinel.
            if (Detail.equals("查看全部课程")){
            title.setText(Detail);
            }else {
                imgUrlToBackground(imgUrl,img);
                // With the title gone, the image background fills the whole row.
                title.setVisibility(View.GONE);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When ADSDK.isCheck is true, the sentinel swaps straight to allList.
                    // Otherwise it shows a toast, waits 2000 ms, shows an ad and then swaps.
                    if (ADSDK.isCheck) {
                        if (Detail.equals("查看全部课程")){
                            // A new adapter over allList replaces the short list. allList holds no
                            // sentinel row unless the parsed data contains one.
                            MyAdapter adapter = new MyAdapter(allList);
                            mIdListview.setAdapter(adapter);
                        }else {
                            // Lesson rows open an enlarged view of the same image URL, starting
                            // from the row's ImageView.
                            YYSDK.getInstance().showBigImg(BookActivity.this, img, imgUrl, true);
                        }
                    } else {
                        if (Detail.equals("查看全部课程")){
                            YYSDK.toast(YYSDK.YToastEnum.warn,"您还不是会员，广告后即可查看全部课程");
                            HandlerUtil.start(2000,new HandlerUtil.OnTimeResult(){
                                @Override
                                public void result(boolean finish) {
                                    // The swap happens in the ad callback whatever its finish flag
                                    // is, so the full list appears even when result reports false.
                                    ADSDK.getInstance().showAD(BookActivity.this, false, new ADSDK.OnADFinishListener() {
                                        @Override
                                        public void result(boolean finish) {
                                            MyAdapter adapter = new MyAdapter(allList);
                                            mIdListview.setAdapter(adapter);
                                        }
                                    });
                                }
                            });

                        }else {
                            // Same enlarged view as the other path, so lesson rows behave the same
                            // whatever ADSDK.isCheck is.
                            YYSDK.getInstance().showBigImg(BookActivity.this, img, imgUrl, true);
                        }
                    }
                }
            });
            return view;
        }

    }

}
