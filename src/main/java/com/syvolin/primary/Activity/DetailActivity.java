/*
 * Shows a list of text entries for the subject and class passed in by the launching intent.
 * onCreate reads both extras, sets the title bar, and only for the first class name it checks asks
 * the OSS SDK to search for files matching a fixed key. The first hit is downloaded into the app's
 * external files directory. That file is read back as one string, parsed into DetailBean objects
 * by ArrayGson, and shown in the ListView through MyAdapter. Each row can speak its title and
 * detail aloud through TTSUtil.
 */
package com.syvolin.primary.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syvolin.primary.ArrayGson;
import com.syvolin.primary.Bean.Sql.DetailBean;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.TTSUtil;
import com.youyi.yyosssdklibrary.SDK.YYOSSSDK;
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

public class DetailActivity extends AppCompatActivity {
    //布局
    TitleBarView mIdTitleBar;
    /**
     * Subject and ClassName are filled from intent extras in onCreate, and are used there only for
     * the title and to choose what to load.
     */
    private String Subject;
    private String ClassName;
    ListView mIdListview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        // initView must run before the listener and setTitle calls below, because mIdTitleBar and
        // mIdListview stay null until findViewById assigns them.
        initView();

        //设置VIEW全屏
        int flag = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.systemUiVisibility = flag;
        window.setAttributes(lp);

        //添加自定义标题item的点击事件
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            //返回
            @Override
            public void onBackClick(View v) {
                finish();
            }

            //菜单
            @Override
            public void onMenuClick(View v) {

            }

            //中间标题
            @Override
            public void onTitleClick(View v) {

            }
        });

        //从intent中获取传过来的数据
        Intent intent = getIntent();
        Subject = intent.getStringExtra("subject");
        ClassName = intent.getStringExtra("class");
        // The title joins subject and class with a full-width colon, so subject "Math" and class
        // "A" give "Math：A".
        mIdTitleBar.setTitle(Subject + "：" + ClassName);

        //如果是一年级上册的
        if (ClassName.equals("一年级上册")) {
            // Only this branch loads any data. The second branch is empty, so for that class name
            // or any other value the list stays empty.
            searchList(YYOSSSDK.FileEnum.File,"primary_detail_yyis");
        }else if (ClassName.equals("一年级下册")) { //如果是一年级下册的

        }
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdListview = findViewById(R.id.id_listview);
    }

    //通过OSS搜索指定的文件列表
    private void searchList(YYOSSSDK.FileEnum fileEnum, String searchKey) {
        // The result arrives through a callback. On failure only a toast is shown and nothing is
        // downloaded.
        YYOSSSDK.getInstance().searchList(fileEnum, searchKey, new YYOSSSDK.OnOssSearchListener() {
            @Override
            public void result(boolean isSuccess, String msg, final List<YYOSSSDK.FileBean> fileBeanList) {
                //切换到主线程更新UI
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (isSuccess) {
                            //获取结果
                            if (fileBeanList.size() == 0) {
                                YYSDK.toast(YYSDK.YToastEnum.warn, "当前没有查询到数据");
                            } else {
                                // Only index 0 is used, so with three matching files the other two
                                // are ignored.
                                String url;
                                //如果数组中有数据,就取出第一个文件
                                YYOSSSDK.FileBean fileBean = fileBeanList.get(0);
                                //获取到文件的url
                                url = fileBean.getUrl();
                                //下载文件
                                downFile(fileBean.getFileName(), url);
                            }
                        } else {
                            //搜索失败,错误提示
                            YYSDK.toast(YYSDK.YToastEnum.err, "搜索失败,请检查网络是否连接");

                        }
                    }
                });
            }
        });
    }

    //下载文件并解析为列表数据
    private void downFile(String path_name, String url) {
        //实例化下载文件的文件夹
        File file = getExternalFilesDir(null);
        // FileCallBack is given the external files directory and the OSS file name, which together
        // are the target location for the downloaded body.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(file.getAbsolutePath(), path_name) {
            @Override
            public void onError(Call call, Exception e) {
                YYSDK.toast(YYSDK.YToastEnum.err, "下载错误！");
            }

            @Override
            public void onResponse(File file) {
                // The file that was just saved is read back in full and treated as JSON text.
                String json = readFile(file.getAbsolutePath());
                // Each download builds a new adapter, which replaces whatever adapter the list had
                // before.
                List<DetailBean> detailBeans = new ArrayGson().fromJsonList(json, DetailBean.class);
                MyAdapter myAdapter = new MyAdapter(detailBeans);
                mIdListview.setAdapter(myAdapter);
            }

            // Download progress is not reported to the user.
            @Override
            public void inProgress(float progress, long total) {
            }
        });
    }

    /**
     * 根据文件路径读取文件内容
     */
    public static String readFile(String filePath) {
        // Lines are appended without separators, so "a" and "b" on two lines become "ab". That
        // suits JSON whose line breaks fall between tokens. A missing file yields an empty string,
        // while a read error yields null. The reader uses the platform default charset.
        StringBuilder stringBuilder = new StringBuilder();
        File file = new File(filePath);
        if (file.exists()) {
            try {
                InputStream in = new FileInputStream(file);
                BufferedReader bufReader = new BufferedReader(new InputStreamReader(in));
                String line;
                while ((line = bufReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                bufReader.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return stringBuilder.toString();
    }

    /**
     * getItem and getItemId return fixed null and 0, so only getCount and getView carry row data
     * from detailBeanList.
     */
    private class MyAdapter extends BaseAdapter {
        List<DetailBean> detailBeanList;

        public MyAdapter(List<DetailBean> detailBeanList) {
            this.detailBeanList = detailBeanList;
        }

        @Override
        public int getCount() {
            return detailBeanList.size();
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
            //布局填充器填充布局
            View view = View.inflate(DetailActivity.this, R.layout.item_detail, null);
            DetailBean detailBean = detailBeanList.get(position);
            final TextView mIdTitle = view.findViewById(R.id.id_title);
            TextView mIdDetail = view.findViewById(R.id.id_detail);
            TextView mIdDetailCenter = view.findViewById(R.id.id_detail_center);
            View mIdVoice = view.findViewById(R.id.id_voice);

            final String Title=detailBean.getTitle();
            final String Detail=detailBean.getDetail();
            String Center=detailBean.getCenter();
            mIdTitle.setText(Title);

            // Center chooses which of the two TextViews receives the detail text. The other one
            // keeps its layout default.
            if (Center.equals("居中")){
                mIdDetailCenter.setText(Detail);
            }else{
                mIdDetail.setText(Detail);
            }

            mIdVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Title and Detail are final so that this listener can capture them. The
                    // spoken text is title, then "。", then detail, so "A" and "B" are read as
                    // "A。B".
                    TTSUtil.startNormal(DetailActivity.this,Title+"。"+Detail);
                }
            });

            return view;
        }
    }
}
