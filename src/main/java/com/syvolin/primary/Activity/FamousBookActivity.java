/*
 * Shows a grid of four classic novel titles, each with a cover picked by its title, and sends a
 * tap either to a reading screen or to a first-time download. A tap checks whether the local
 * BookStoreBean table holds any rows. If it does, BookModelActivity opens with the title; if not,
 * the user is asked to confirm and searchList runs. searchList lists the remote "bookStore" folder
 * and passes the first entry to downFile. downFile saves that file under the app's external files
 * directory, reads it back with readFile, parses it as a JSON list and stores the rows. Background
 * music plays from onStart until onPause.
 */
package com.syvolin.primary.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvolin.primary.ArrayGson;
import com.syvolin.primary.Bean.BookBean;
import com.syvolin.primary.Bean.Sql.BookStoreBean;
import com.syvolin.primary.Bean.Sql.BookStoreBeanSqlUtil;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.MediaUtils;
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
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FamousBookActivity extends AppCompatActivity {

    TitleBarView mIdTitleBar;
    GridView mIdGridview;
    RelativeLayout mIdDown;
    private boolean Download=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_famousbook);
        initView();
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
        // The download area starts hidden, and downFile hides it again after the books are stored.
        mIdDown.setVisibility(View.GONE);
        // These exact title strings, brackets included, are matched again in getView to pick a
        // cover, so a change here must be repeated there.
        List<BookBean>bookBeanList=new ArrayList<>();
        bookBeanList.add(new BookBean("《西游记》"));
        bookBeanList.add(new BookBean("《三国演义》"));
        bookBeanList.add(new BookBean("《水浒传白话文版》"));
        bookBeanList.add(new BookBean("《红楼梦白话文版》"));
        BookAdapter bookAdapter=new BookAdapter(bookBeanList);
        mIdGridview.setAdapter(bookAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Music starts on every onStart and stops in onPause, so coming back from
        // BookModelActivity starts it again.
        MediaUtils.start(this, R.raw.light);
    }

    @Override
    public void onPause() {
        super.onPause();
        MediaUtils.stop();
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdGridview = findViewById(R.id.id_gridview);
        mIdDown = findViewById(R.id.id_down);
    }

    /**
     * Builds a fresh row view for every position from the list given at construction. getItem and
     * getItemId carry no data, so clicks are handled on each row view rather than through the
     * GridView.
     */
    private class BookAdapter extends BaseAdapter{
        List<BookBean> bookBeanList;
        public BookAdapter(List<BookBean>bookBeanList){
            this.bookBeanList=bookBeanList;
        }
        @Override
        public int getCount() {
            return bookBeanList.size();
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
        public View getView(final int i, View convertView, ViewGroup viewGroup) {
            View view=View.inflate(FamousBookActivity.this, R.layout.item_bookstore,null);
            BookBean bookBean=bookBeanList.get(i);
            final TextView mIdTitle = view.findViewById(R.id.id_title);
            final ImageView mIdImg = view.findViewById(R.id.id_img);
            final String bookBeanName = bookBean.getName();
            mIdTitle.setText(bookBeanName);
            // A title that matches none of these four keeps whatever image the item layout
            // declares.
            if (bookBeanName.equals("《三国演义》")) {
                mIdImg.setImageResource(R.drawable.sanguo);
            } else if (bookBeanName.equals("《西游记》")) {
                mIdImg.setImageResource(R.drawable.xiyouji);
            } else if (bookBeanName.equals("《水浒传白话文版》")) {
                mIdImg.setImageResource(R.drawable.shuihu);
            } else if (bookBeanName.equals("《红楼梦白话文版》")) {
                mIdImg.setImageResource(R.drawable.honglou);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The test is whether the table is empty as a whole, not whether this title is
                    // stored. One download serves all four books, and once any row is stored every
                    // title goes straight to BookModelActivity.
                    if (BookStoreBeanSqlUtil.getInstance().searchAll().size()==0){
                        YYSDK.getInstance().showSure(FamousBookActivity.this, "首次阅读，请先下载电子书！",
                                "", "取消", "确定", true, true,
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The download runs asynchronously, so after the success
                                        // toast the user must tap the title again to open it.
                                        searchList(YYOSSSDK.FileEnum.File,bookBeanName);
                                        Download=true;
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }else {
                        Intent intent=new Intent(FamousBookActivity.this,BookModelActivity.class);
                        // BookModelActivity receives the display title, brackets included, under
                        // the "bookName" key.
                        intent.putExtra("bookName",bookBeanName);
                        startActivity(intent);
                    }

                }
            });
            return view;
        }
    }

    /**
     * 在bookStore目录下搜索文件，取第一个下载
     */
    private void searchList(YYOSSSDK.FileEnum fileEnum,final String bookName){
        YYOSSSDK.getInstance().searchList(fileEnum, "bookStore", new YYOSSSDK.OnOssSearchListener() {
            @Override
            public void result(final boolean isSuccess, final String errMsg, final List<YYOSSSDK.FileBean> fileBeanList) {
                // The result is passed to runOnUiThread so that the toasts and the start of the
                // download run on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {
                            if (fileBeanList.size() == 0) {
                                YYSDK.toast(YYSDK.YToastEnum.warn, "当前没有查询到数据");
                            } else {
                                // Only the first listed file is fetched, whatever its name; when
                                // the folder holds several files, the order the SDK returns
                                // decides which one.
                                YYOSSSDK.FileBean bean = fileBeanList.get(0);
                                String url = bean.getUrl();
                                downFile(bean.getFileName(), url,bookName);
                            }
                        }else {
                            YYSDK.toast(YYSDK.YToastEnum.err, "搜索失败,请检查网络是否连接");
                        }
                    }
                });
            }
        });
    }

    /**
     * 下载电子书文件并存入数据库
     */
    private void downFile(String name, String url,String bookName) {
        // The file is written under the app-specific external files directory with the remote file
        // name, so a later download with the same name lands on the same path.
        File file = getExternalFilesDir(null);
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new FileCallBack(file.getAbsolutePath(), name) {
                    @Override
                    public void onError(Call call, Exception e) {
                        YYSDK.toast(YYSDK.YToastEnum.err, "下载错误！");
                    }

                    @Override
                    public void onResponse(File file) {
                        // The downloaded file must hold one JSON array of BookStoreBean objects.
                        // readFile joins its lines, ArrayGson turns the text into a list, and
                        // addList stores that list.
                        String content = readFile(file.getAbsolutePath());
                        ArrayList<BookStoreBean> bookStoreBeanList = new ArrayGson().fromJsonList(content, BookStoreBean.class);
                        BookStoreBeanSqlUtil.getInstance().addList(bookStoreBeanList);
                        YYSDK.toast(YYSDK.YToastEnum.success, "电子书下载成功！");

                        // Shows the grid and keeps the download area hidden once the books are
                        // stored.
                        mIdGridview.setVisibility(View.VISIBLE);
                        mIdDown.setVisibility(View.GONE);
                    }

                    @Override
                    public void inProgress(float progress, long total) {
                    }
                });
    }

    /**
     * Reads a text file line by line and returns the lines joined without separators; for example,
     * lines "[{" and "}]" give "[{}]". A missing file gives an empty result, and a failure to open
     * or read prints the stack trace and returns null.
     */
    public static String readFile(String filePath) {
        StringBuilder content = new StringBuilder();
        File file = new File(filePath);
        if (file.exists()) try {
            InputStream in = new FileInputStream(file);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line = null;
            while ((line = reader.readLine()) != null) {
                content.append(line);
            }
            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return content.toString();
    }
}
