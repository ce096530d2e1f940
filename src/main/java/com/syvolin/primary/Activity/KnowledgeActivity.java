/*
 * Serves knowledge questions in daily batches of up to five. onResume loads all questions and the
 * learned history, then picks a path. With no questions stored, it asks to download a resource
 * pack. With no study record, or no batch yet today, studyNew serves the next unlearned items and
 * records them. When everything is learned, all questions are shown shuffled; after a batch today,
 * only the learned ones are shown shuffled. The download path goes through down, searchList,
 * downFile and readFile, stores the parsed questions, then calls onResume again. Answers stay
 * hidden until a row is tapped, which may first show an ad.
 */
package com.syvolin.primary.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syvolin.primary.ArrayGson;
import com.syvolin.primary.AD.ADSDK;
import com.syvolin.primary.Bean.Sql.KnowledgeDiaryBean;
import com.syvolin.primary.Bean.Sql.KnowledgeDiaryBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.KnowledgeHistoryBean;
import com.syvolin.primary.Bean.Sql.KnowledgeHistoryBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.StudyBean;
import com.syvolin.primary.Bean.Sql.StudyBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.StudyDayBean;
import com.syvolin.primary.Bean.Sql.StudyDayBeanSqlUtil;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.HandlerUtil;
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
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

public class KnowledgeActivity extends AppCompatActivity {
    TitleBarView mIdTitleBar;
    ListView mIdListview;

    /**
     * Refilled on every onResume. studyNew reads its batch from this list by index, so it must be
     * loaded before studyNew runs.
     */
    private List<KnowledgeDiaryBean> allList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        allList = KnowledgeDiaryBeanSqlUtil.getInstance().searchAll();
        int allSize = allList.size();

        final List<KnowledgeHistoryBean> allHistoryList = KnowledgeHistoryBeanSqlUtil.getInstance().searchAll();
        int allHistorySize = allHistoryList.size();
        // Final copy of the history count for the menu listener, which reports the count as of
        // this onResume.
        final int historySize = allHistoryList.size();

        // An empty question table means the resource pack has not been stored yet. The download
        // finishes by calling onResume again.
        if (allList.size() == 0) {
            //首次使用需要下载资源包
            down();
        } else {
            // Looks up the study record under the "见多识广" key that studyNew writes, so the first
            // visit finds nothing and takes the null branch.
            StudyBean studyBean = StudyBeanSqlUtil.getInstance().searchObject("见多识广");

            if (studyBean == null) {
                //没有学习记录，按顺序学习五个，并在数据库保存学习记录
                studyNew(allSize, allHistorySize);
            } else if (allSize == allHistorySize) {
                //如果全部学完
                YYSDK.toast(YYSDK.YToastEnum.success, "太棒了，您已学完所有的知识点！");
                // Only the total count is shown here, unlike the "learned/total" label in the
                // branch below.
                mIdTitleBar.setMenu(allSize + "");
                Collections.shuffle(allList);
                MyAdapter adapter = new MyAdapter(allList);
                mIdListview.setAdapter(adapter);
            } else {
                //还有没学的知识点
                String studyTime = studyBean.time;
                String timeThree = TimeUtils.getTimeThree();
                // The first 11 characters of TimeUtils.getTimeThree() act as the day key, and
                // studyNew stores the same prefix. A match inside the saved time means a batch was
                // already served today.
                int i = studyTime.indexOf(timeThree.substring(0, 11));
                if (i == -1) {
                    //表示当天没有学过,补充学习五个
                    studyNew(allSize, allHistorySize);
                } else {
                    //表示当天学过了，显示历史学习列表
                    mIdTitleBar.setMenu(allHistorySize + "/" + allSize);
                    List<KnowledgeDiaryBean> hList = new ArrayList<>();
                    // Learned items are always a prefix of allList, because studyNew takes its
                    // batch from index allHistorySize onward. This depends on searchAll returning
                    // rows in a stable order.
                    for (int index = 0; index < allHistorySize; index++) {
                        hList.add(allList.get(index));
                    }
                    Collections.shuffle(hList);
                    MyAdapter adapter = new MyAdapter(hList);
                    mIdListview.setAdapter(adapter);
                }
            }
        }


        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                YYSDK.toast(YYSDK.YToastEnum.success, "您已学习了：" + historySize + "个知识点！");
            }

            @Override
            public void onTitleClick(View view) {

            }
        });


    }

    /**
     * Serves the next batch of up to five unlearned questions, starting at index allHistorySize in
     * allList. It shows them, records the study time and day, and adds them to the history table.
     * That last step advances the starting index for the next batch. For example, with allSize 12
     * and allHistorySize 10, only indexes 10 and 11 are served.
     */
    private void studyNew(int allSize, int allHistorySize) {
        List<KnowledgeDiaryBean> list = new ArrayList<>();
        // With 5 or more unlearned items, exactly five are taken. Otherwise only the remaining
        // count is taken, and zero remaining gives an empty list.
        if (allSize - allHistorySize >= 5) {
            //如果没学的不少于5个
            for (int i = 0; i < 5; i++) {
                KnowledgeDiaryBean bean = allList.get(allHistorySize + i);
                list.add(bean);
            }
        } else {
            int newSize = allSize - allHistorySize;
            for (int i = 0; i < newSize; i++) {
                KnowledgeDiaryBean bean = allList.get(allHistorySize + i);
                if (bean != null) {
                    list.add(bean);
                }
            }
        }

        MyAdapter adapter = new MyAdapter(list);
        mIdListview.setAdapter(adapter);

        // The full time string goes into the study record for the same-day check in onResume. Only
        // the 11-character day prefix goes into the per-day record.
        String timeThree = TimeUtils.getTimeThree();
        String studyTime = timeThree.substring(0, 11);
        StudyBean studyBean = new StudyBean(null, "见多识广", timeThree);

        StudyBeanSqlUtil.getInstance().add(studyBean);

        StudyDayBean studyDayBean = new StudyDayBean(null, studyTime);
        StudyDayBeanSqlUtil.getInstance().add(studyDayBean);


        List<KnowledgeHistoryBean> historyBeanList = new ArrayList<>();
        for (KnowledgeDiaryBean b : list) {
            // History keeps only the question and answer. onResume uses the count of these rows,
            // not their content, to find where the next batch starts.
            KnowledgeHistoryBean bean = new KnowledgeHistoryBean(null, b.question, b.answer);
            historyBeanList.add(bean);
        }
        //保存列表到数据库
        KnowledgeHistoryBeanSqlUtil.getInstance().addList(historyBeanList);

    }


    /**
     * Stays true until the first ad finishes. After that, taps reveal answers directly for the
     * rest of this activity instance.
     */
    private boolean AD = true;

    private class MyAdapter extends BaseAdapter {

        List<KnowledgeDiaryBean> knowledgeBeanList;

        public MyAdapter(List<KnowledgeDiaryBean> knowledgeBeanList) {
            this.knowledgeBeanList = knowledgeBeanList;
        }

        @Override
        public int getCount() {
            return knowledgeBeanList.size();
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
            // Each row is inflated fresh, so its answer starts hidden again even if it was
            // revealed before scrolling.
            View v = View.inflate(KnowledgeActivity.this, R.layout.item_knowledge, null);

            final KnowledgeDiaryBean knowledgeBean = knowledgeBeanList.get(i);
            TextView id_question = v.findViewById(R.id.id_question);
            final TextView id_answer = v.findViewById(R.id.id_answer);

            final String Question = knowledgeBean.getQuestion();
            final String Answer = knowledgeBean.getAnswer();

            id_question.setText(Question);
            // The answer text is set only through click, so it stays hidden and unset until the
            // row is tapped.
            id_answer.setVisibility(View.GONE);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When this flag is set, no ad is ever shown here, and the answer is revealed
                    // at once.
                    if (ADSDK.mIsGDT) {
                        click(id_answer, Answer);
                    } else {
                        // Math.random is in [0,1). Times 6 and cast to int, that gives 0 to 5, and
                        // +1 gives 1 to 6. So ad equals 1 on about one tap in six.
                        int ad = (int) (Math.random() * (6)) + 1;

                        if (ad == 1) {
                            if (AD) {
                                YYSDK.toast(YYSDK.YToastEnum.warn, "随机广告，马上回来！");
                                // The warning toast is shown first, then the ad is requested 1000
                                // ms later.
                                HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                                    @Override
                                    public void result(boolean isSuccess) {
                                        ADSDK.getInstance().showAD(KnowledgeActivity.this, false, new ADSDK.OnADFinishListener() {
                                            @Override
                                            public void result(boolean isSuccess) {
                                                // The answer is revealed and ads turn off once the
                                                // ad callback runs, whatever isSuccess reports.
                                                click(id_answer, Answer);
                                                AD = false;
                                            }
                                        });
                                    }
                                });
                            } else {
                                click(id_answer, Answer);
                            }
                        } else {
                            click(id_answer, Answer);
                        }
                    }

                }
            });

            return v;
        }
    }

    //初始化控件
    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdListview = findViewById(R.id.id_listview);
    }

    /**
     * Sets the answer before making it visible, so the row never shows stale or empty text.
     */
    protected void click(TextView id_answer, String Answer) {
        id_answer.setText(Answer);
        id_answer.setVisibility(View.VISIBLE);
    }


    /**
     * Confirming starts the remote search for the "knowledge" pack. Cancelling closes the
     * activity, since nothing can be shown without questions.
     */
    private void down() {
        YYSDK.getInstance().showSure(this, "", "欢迎来到《见多识广》，首次使用，需要下载资源包哦！", "取消", "确定", true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                searchList(YYOSSSDK.FileEnum.File, "knowledge");
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
                finish();
            }
        });

    }

    /**
     * Lists remote files under the given prefix and downloads only the first match. Results are
     * handled on the UI thread, where the toasts and the download start run. An empty result or a
     * failed search only shows a toast, so the list stays empty until the next onResume.
     */
    private void searchList(YYOSSSDK.FileEnum fileEnum, String prefix) {

        YYOSSSDK.getInstance().searchList(fileEnum, prefix, new YYOSSSDK.OnOssSearchListener() {
            @Override
            public void result(final boolean isSuccess, final String message, final List<YYOSSSDK.FileBean> list) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {

                            if (list.size() == 0) {
                                YYSDK.toast(YYSDK.YToastEnum.warn, "当前没有查询到数据");
                            } else {

                                YYOSSSDK.FileBean fileBean = list.get(0);

                                String url = fileBean.getUrl();
                                String fileName = fileBean.getFileName();

                                downFile(fileName, url);

                            }
                        } else {
                            YYSDK.toast(YYSDK.YToastEnum.err, "搜索失败,请检查网络是否连接");
                        }
                    }
                });
            }
        });

    }

    //下载并保存到数据库
    private void downFile(final String fileName, String url) {

        // The file is saved under the app's external files directory, using the remote file name.
        final File cache = getExternalFilesDir(null);
        OkHttpUtils//
                .get()//
                .url(url)//
                .build()//
                .execute(new FileCallBack(cache.getAbsolutePath(), fileName) {

                    @Override
                    public void inProgress(float progress, long total) {

                    }

                    @Override
                    public void onError(Call call, Exception e) {

                        // A failed download only shows a toast. The question table stays empty, so
                        // the next onResume offers the download again.
                        YYSDK.toast(YYSDK.YToastEnum.err, "下载错误！");


                    }

                    @Override
                    public void onResponse(File response) {
                        Log.d("FileFragment00", "test==2");
                        final String localUrl = response.getAbsolutePath();
                        String jsonText = readFile(localUrl);
                        // The downloaded file is read as one JSON array string and mapped to
                        // question beans before being stored in bulk.
                        ArrayList<KnowledgeDiaryBean> beanArrayList = new ArrayGson().fromJsonList(jsonText, KnowledgeDiaryBean.class);
                        //保存到数据库
                        KnowledgeDiaryBeanSqlUtil.getInstance().addList(beanArrayList);

                        // Runs the selection logic again by hand, without a lifecycle change. The
                        // table now has rows, so the first batch is served right away.
                        onResume();
                    }
                });
    }


    /**
     * Returns the file's lines joined with no separators, decoded with the platform default
     * charset. A missing file gives an empty string, and an open or read error gives null.
     * Dropping line breaks leaves JSON parsing unchanged, since JSON needs no newlines between
     * tokens.
     */
    public static String readFile(String filePath) {
        StringBuilder result = new StringBuilder();
        File file = new File(filePath);
        if (file.exists()) {
            FileInputStream inFile = null;
            try {
                inFile = new FileInputStream(file);
                BufferedReader br = new BufferedReader(new InputStreamReader(inFile));
                String line;
                while ((line = br.readLine()) != null) {
                    result.append(line);
                }
                br.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return result.toString();
    }
}
