/*
 * Shows one topic's list of primary-school puzzle questions fetched from remote storage, and opens
 * a solving screen when a row is tapped. The topic label arrives in the "title" extra and is
 * mapped to a storage directory. searchList takes the first file found there, downFile saves it
 * locally, readFile turns it into text, and the parsed AoshuBean list is handed to a new
 * MyAdapter. The field Type is shared by the title bar, the bottom menu and the row clicks. The
 * menu rewrites it, and each row click reads it at tap time to choose LineActivity,
 * PictureActivity or AoShuActivity.
 */
package com.syvolin.primary.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvolin.primary.ArrayGson;
import com.syvolin.primary.Bean.AoshuBean;
import com.syvolin.primary.R;
import com.youyi.yyosssdklibrary.SDK.YYOSSSDK;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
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

public class QuestionActivity extends AppCompatActivity {
    TitleBarView mIdTitleBar;
    ListView mIdListview;

    /**
     * Current topic label, compared against fixed Chinese labels in onCreate, the title click and
     * row clicks; it starts as the launching extra and is overwritten by every menu choice except
     * 数独.
     */
    private String Type;
    /**
     * Latest parsed question list, replaced as a whole on each successful download; each MyAdapter
     * keeps its own reference to the list it was built with.
     */
    private List<AoshuBean> aoshuBeanList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdListview = findViewById(R.id.id_listview);
        View parentView = LayoutInflater.from(this).inflate(R.layout.activity_question, null, false);
        Intent intent = getIntent();
        // The launching screen must supply "title"; a label outside the six checked below loads no
        // list, though the title bar still shows it.
        Type = intent.getStringExtra("title");

        // Each of the six labels maps to one remote directory; rows from the two drawing topics
        // (一笔成画, 空间折叠) later open their own screens, and rows from the rest open AoShuActivity.
        if (Type.equals("一笔成画")) {
            searchList(YYOSSSDK.FileEnum.File, "line", parentView);
        } else if (Type.equals("空间折叠")) {
            searchList(YYOSSSDK.FileEnum.File, "zoom", parentView);
        } else if (Type.equals("阴影面积")) {
            searchList(YYOSSSDK.FileEnum.File, "primary_aoshu_mianji", parentView);
        } else if (Type.equals("等式推理")) {
            searchList(YYOSSSDK.FileEnum.File, "primary_aoshu_dengshi", parentView);
        } else if (Type.equals("发现规律")) {
            searchList(YYOSSSDK.FileEnum.File, "primary_aoshu_guili", parentView);
        } else if (Type.equals("三阶幻方")) {
            searchList(YYOSSSDK.FileEnum.File, "primary_aoshu_jiugong", parentView);
        }
        mIdTitleBar.setTitle(Type);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                // The view handed on is the tapped menu view; it travels as parentView through
                // searchList into downFile.
                QuestionList(view);
            }

            @Override
            public void onTitleClick(View view) {
                // Tips exist only for "三阶幻方", "找规律" and "数独"; "找规律" comes only from the bottom
                // menu, and "数独" never becomes Type, as that menu entry leaves Type as it is.
                if (Type.equals("三阶幻方")) {
                    TipsDialog("三阶幻方技巧", "1.中国古代九宫格填法口诀：二四为肩，六八为足，左七右三，戴九履一，五" +
                            "居中央。该方法只适用于9个连续的自然数，或者9个等差的自然数数列。\n" +
                            "\n" +
                            "2.幻方的性质：a.幻和等于中心数的3倍;b.幻和等于9个数字相加除以3；c.与中心数对应的上下、左右、对角线的两个数的和相等，且等于中心数的2倍；d.角上的数字等于它对角相邻的两数字和的一半;");

                } else if (Type.equals("找规律")) {
                    TipsDialog("找规律技巧", "1.递增关系；\n2.递减关系；\n3.对对碰关系(分组)；\n" +
                            "4.隔项关系；\n5.累加关系；\n6.倍数关系；\n7.指数关系；");

                } else if (Type.equals("数独")) {
                    TipsDialog("数独技巧", "1.排除法；\n2.假设法；");
                }

            }
        });
    }

    /**
     * 技巧提示Dialog
     *
     * @param title   标题
     * @param Content 内容
     */
    private void TipsDialog(String title, String Content) {
        // Both listeners are empty, so pressing either button starts no further action from this
        // class.
        YYSDK.getInstance().showSure(QuestionActivity.this, title, Content, "取消", "确定", false, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {

            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 点击选择题目类型
     *
     * @param parentView
     */
    private void QuestionList(View parentView) {
        String[] bankNames = new String[]{"求阴影面积", "等式推理", "找规律", "三阶幻方", "数独", "其它"};
        YYSDK.getInstance().showBottomListMenu(QuestionActivity.this, "选择题库", bankNames, new OnSelectListener() {
            @Override
            public void onSelect(int position, final String text) {
                // Type is changed before the download finishes, so taps on rows still shown from
                // the previous list are routed by the new label. 数独 opens its own screen and
                // leaves the list, and the label, as they are.
                if (position != 4) {
                    Type = text;
                }
                // Positions must match the order of bankNames; position 4 opens a separate
                // screen and keeps the current list.
                switch (position) {
                    case 0:
                        searchList(YYOSSSDK.FileEnum.File, "primary_aoshu_mianji", parentView);
                        break;
                    case 1:
                        searchList(YYOSSSDK.FileEnum.File, "primary_aoshu_dengshi", parentView);
                        break;
                    case 2:
                        searchList(YYOSSSDK.FileEnum.File, "primary_aoshu_guili", parentView);
                        break;
                    case 3:
                        searchList(YYOSSSDK.FileEnum.File, "primary_aoshu_jiugong", parentView);
                        break;
                    case 4:
                        Intent intent = new Intent();
                        intent.setClass(QuestionActivity.this, ShuDuActivity.class);
                        startActivity(intent);
                        break;
                    case 5:
                        searchList(YYOSSSDK.FileEnum.File, "primary_aoshu_qita", parentView);
                        break;
                }
            }
        });
    }

    /**
     * 从oss服务器上下载数据
     *
     * @param fileEnum
     * @param directory
     * @param parentView
     */
    private void searchList(YYOSSSDK.FileEnum fileEnum, String directory, final View parentView) {
        // The search result is moved to the UI thread before it is used, so the error toast and
        // the start of the download both run there.
        YYOSSSDK.getInstance().searchList(fileEnum, directory, new YYOSSSDK.OnOssSearchListener() {
            @Override
            public void result(boolean isSuccess, String msg, final List<YYOSSSDK.FileBean> fileBeanList) {
                QuestionActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {
                            // Only the first file in the directory is used; a successful search
                            // that finds nothing leaves the current list and title unchanged and
                            // shows no message.
                            if (fileBeanList.size() != 0) {
                                YYOSSSDK.FileBean fileBean = fileBeanList.get(0);
                                String DataURL = fileBean.getUrl();
                                downFile(fileBean.getFileName(), DataURL, parentView);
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
     * 下载json文件到本地
     *
     * @param fileName
     * @param path
     * @param parentView
     */
    private void downFile(String fileName, String path, final View parentView) {
        // The file goes into the app-specific external directory under its remote name, so
        // fetching the same topic again targets the same local path.
        File filesDir = getExternalFilesDir(null);
        OkHttpUtils
                .get()
                .url(path)
                .build()
                .execute(new FileCallBack(filesDir.getAbsolutePath(), fileName) {
                    @Override
                    public void onError(Call call, Exception e) {
                        YYSDK.toast(YYSDK.YToastEnum.err, "下载错误！");
                    }

                    @Override
                    public void onResponse(File response) {
                        // readFile returns null on read errors and an empty string when the file
                        // is missing; either value goes to the JSON parser unchanged.
                        String jsonData = readFile(response.getAbsolutePath());
                        aoshuBeanList = new ArrayGson().fromJsonList(jsonData, AoshuBean.class);
                        //修改TitleBar标题
                        mIdTitleBar.setTitle(Type);
                        // A fresh adapter is built for each download instead of updating the old
                        // one, so the ListView shows exactly the newly parsed list.
                        MyAdapter myAdapter = new MyAdapter(aoshuBeanList);

                        mIdListview.setAdapter(myAdapter);
                    }

                    @Override
                    public void inProgress(float progress, long total) {

                    }
                });

    }


    /**
     * Android 读取文本文件具体内容
     *
     * @param path 文件路径
     * @return 文件内容，读取出错时为null
     */
    public static String readFile(String path) {
        // Lines are joined without their line breaks, so a file of the two lines "[{" and "}]"
        // yields "[{}]". That is harmless between JSON tokens, but a break inside a string value
        // is lost. Bytes are decoded with the platform default charset.
        StringBuilder sb = new StringBuilder();
        File file = new File(path);
        // A missing file skips reading and returns an empty string, unlike a read error, which
        // returns null.
        if (file.exists()) {
            try {
                FileInputStream fis = new FileInputStream(file);
                BufferedReader in = new BufferedReader(new InputStreamReader(fis));
                String line = null;
                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }
                in.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return sb.toString();
    }


    /**
     * 列出题目
     */
    private class MyAdapter extends BaseAdapter {
        /**
         * The list this adapter shows, fixed at construction; later downloads replace the whole
         * adapter rather than change this list.
         */
        List<AoshuBean> aoshuBeanList;

        public MyAdapter(List<AoshuBean> aoshuBeanList) {
            this.aoshuBeanList = aoshuBeanList;
        }

        @Override
        public int getCount() {
            return aoshuBeanList.size();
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
            // A new row view is inflated on every call, so each row gets its own click listener
            // bound to its own bean.
            View inflate = View.inflate(QuestionActivity.this, R.layout.item_question, null);
            final AoshuBean aoshuBean = aoshuBeanList.get(i);
            TextView idTitle = inflate.findViewById(R.id.id_title);
            ImageView idImg = inflate.findViewById(R.id.id_img);
            final String Title = aoshuBean.getTitle();
            final String Answer = aoshuBean.getAnswer();
            final String questionImg = aoshuBean.getImgQuestion();
            final String answerImg = aoshuBean.getImgAnswer();
            idTitle.setText(Title);
            // Glide loads the question image from its URL string into the row; the answer image
            // URL is only passed on when the row is tapped.
            Glide.with(QuestionActivity.this).load(questionImg).into(idImg);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Type is read at tap time, so after a menu choice, rows still shown from the
                    // previous download are routed by the new label.
                    if (Type.equals("一笔成画")) {
                        Intent intent = new Intent(QuestionActivity.this, LineActivity.class);
                        intent.putExtra("title", Title);
                        intent.putExtra("questionImg", questionImg);
                        intent.putExtra("answerImg", answerImg);
                        startActivity(intent);
                    } else if (Type.equals("空间折叠")) {
                        Intent intent = new Intent(QuestionActivity.this, PictureActivity.class);
                        intent.putExtra("title", Title);
                        intent.putExtra("questionImg", questionImg);
                        intent.putExtra("answerImg", answerImg);
                        startActivity(intent);
                    } else {
                        // Every other label, including menu labels such as 求阴影面积 and 其它, opens
                        // AoShuActivity, the only target that also receives the text answer.
                        Intent intent = new Intent(QuestionActivity.this, AoShuActivity.class);
                        intent.putExtra("title", Title);
                        intent.putExtra("answer", Answer);
                        intent.putExtra("questionImg", questionImg);
                        intent.putExtra("answerImg", answerImg);
                        startActivity(intent);
                    }
                }
            });
            return inflate;
        }
    }

}
