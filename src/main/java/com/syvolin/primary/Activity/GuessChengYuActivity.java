/*
 * Runs a picture-to-idiom quiz: each round shows a GuessBean picture and fifteen shuffled
 * candidate characters, and the player fills four slots to spell the answer. The question bank
 * comes from the local GuessBean table. When that table is empty, searchList finds the bank on
 * OSS, and downFile fetches, parses and stores it, then starts the first round. A tapped grid
 * character goes into the slot at the cursor item, then MarkItem and CheckAnswer run. A correct
 * spelling raises the streak Num, which also picks the next question. The best streak is kept in
 * the ScoreBean row typed 看图猜成语.
 */
package com.syvolin.primary.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvolin.primary.ArrayGson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syvolin.primary.AD.ADSDK;
import com.syvolin.primary.Bean.Sql.GuessBean;
import com.syvolin.primary.Bean.Sql.GuessBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.ScoreBean;
import com.syvolin.primary.Bean.Sql.ScoreBeanSqlUtil;
import com.syvolin.primary.Bean.WordBean;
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

public class GuessChengYuActivity extends AppCompatActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    RoundedImageView mIdImg;
    TextView mIdDetail;
    RelativeLayout mIdTips;
    RelativeLayout mIdShowGif;
    TextView mIdWord1;
    TextView mIdWord2;
    TextView mIdWord3;
    TextView mIdWord4;
    GridView mIdGridview;
    TextView mIdNext;

    /**
     * Also the index of the current question in allList, so the quiz only moves on after a correct
     * answer; it is only ever increased in this class.
     */
    private int Num = 0;//当前做对题数量
    /**
     * Slot 1 to 4 that the next tapped grid character fills; it wraps from 4 back to 1 and is set
     * to 1 on every new question.
     */
    private int item = 1;//当前光标在第几项
    /**
     * Shuffled when read from the database in onCreate, and replaced wholesale after a download.
     */
    private List<GuessBean> allList=new ArrayList<>();
    private GuessBean questionBean;//当前题目
    /**
     * When false, the tips button shows the answer without the confirm dialog; only the ad
     * callback sets it false, and ResetQuestion sets it back to true.
     */
    private boolean AD=true;//当前是否显示广告
    private boolean answered=false;//当前题目已答对


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guess_chengyu);
        initView();
        // Back opens a confirm dialog and finishes only on confirm; cancelling leaves the quiz and
        // its streak as they are.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                YYSDK.getInstance().showSure(GuessChengYuActivity.this, "是否要退出挑战？", "", "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });
        /**
         * 执行逻辑
         * 1.首先查询 是否存在分数缓存，存在设置
         * 2.查询数据看图猜成语是否存在，存在继续。不存在下载成语列表。
         */
        ScoreBean scoreBean=ScoreBeanSqlUtil.getInstance().searchOne("看图猜成语");//查询缓存
        // Without a saved record the title bar keeps its default title.
        if(scoreBean!=null){
            mIdTitleBar.setTitle("最高记录：连续答对"+scoreBean.scoreTime+"题");//设置分数
        }
        allList =GuessBeanSqlUtil.getInstance().searchAll();
        // An empty local bank leaves nothing to ask yet: confirming starts the OSS lookup under
        // chengyu_picture, and cancelling closes the screen.
        if(allList.size()==0){
            YYSDK.getInstance().showSure(GuessChengYuActivity.this, "首次使用，需要加载题库", "", "取消", "确定", true, true, new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    searchList(YYOSSSDK.FileEnum.File,"chengyu_picture");
                }
            }, new OnCancelListener() {
                @Override
                public void onCancel() {
                    finish();
                }
            });
        }else {
            /**
             * 初始化完毕，重置题目
             */
            Collections.shuffle(allList);//随机打乱题目
            ResetQuestion();//重置
        }
    }

    /**
     * Clears the four slots and the cursor, then shows allList[Num] with a fresh candidate grid.
     * It is called on start, after a download and when Next is tapped, and Next only becomes
     * visible after a correct answer.
     */
    private void ResetQuestion() {//切换一条题目展示
        mIdNext.setVisibility(View.GONE);//下一个
        mIdShowGif.setVisibility(View.GONE);//显示厉害
        item=1;//当前光标
        AD=true;//查看答案需先看广告
        mIdNext.setVisibility(View.GONE);
        mIdWord1.setText("");
        mIdWord2.setText("");
        mIdWord3.setText("");
        mIdWord4.setText("");
        // Once Num reaches the bank size, the slots stay blank and no new question is loaded.
        // answered is still true from the last round, so CheckAnswer scores nothing more.
        if(Num==allList.size()){
            YYSDK.toast(YYSDK.YToastEnum.warn,"太棒了，你已做完全部题目！");
            return;
        }
        // ran falls in 0 to size-5, so ran+1 to ran+3 stay inside the list. For a bank of 10, ran
        // is 0 to 5 and the extra idioms come from indexes 1 to 8, which may include the current
        // question itself.
        int ran=(int) (Math.random()*(allList.size()-4));
        questionBean=allList.get(Num);
        answered=false;
        Glide.with(GuessChengYuActivity.this).load(questionBean.picture).into(mIdImg);
        //答案加上三条随机成语的前15个字作为候选字
        String result=questionBean.chengyu+allList.get(ran+1).chengyu+allList.get(ran+2).chengyu+allList.get(ran+3).chengyu.substring(0,3);
        List<WordBean> Beans=new ArrayList<>();
        for(int i=0;i<15;i++){
            WordBean wordBean=new WordBean(result.substring(i,i+1));
            Beans.add(wordBean);
        }
        // Without the shuffle, the answer's four characters would fill the first four grid cells
        // in order.
        Collections.shuffle(Beans);//随机打乱
        MyAdapter myAdapter=new MyAdapter(Beans);//设置数据
        mIdGridview.setAdapter(myAdapter);
    }

    /**
     * Must run before any view field is used. The slots, tips and Next all share onClick below,
     * while grid cells get their own listeners in MyAdapter.
     */
    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdImg = findViewById(R.id.id_img);
        mIdDetail = findViewById(R.id.id_detail);
        mIdTips = findViewById(R.id.id_tips);
        mIdShowGif= findViewById(R.id.id_show_gif);
        mIdWord1 = findViewById(R.id.id_word1);
        mIdWord2 = findViewById(R.id.id_word2);
        mIdWord3 = findViewById(R.id.id_word3);
        mIdWord4 = findViewById(R.id.id_word4);
        mIdGridview = findViewById(R.id.id_gridview);
        mIdNext = findViewById(R.id.id_next);
        mIdTips.setOnClickListener(this);
        mIdWord1.setOnClickListener(this);
        mIdWord2.setOnClickListener(this);
        mIdWord3.setOnClickListener(this);
        mIdWord4.setOnClickListener(this);
        mIdNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Tapping a slot only moves the cursor there and highlights it; the slot keeps its
        // character until a grid tap overwrites it.
        switch (v.getId()) {
            case R.id.id_word1:
                item=1;
                MarkItem();
                break;
            case R.id.id_word2:
                item=2;
                MarkItem();
                break;
            case R.id.id_word3:
                item=3;
                MarkItem();
                break;
            case R.id.id_word4:
                item=4;
                MarkItem();
                break;
            case R.id.id_tips:
                // With no question bank loaded (download failed) there is no answer to show.
                if(questionBean==null){
                    break;
                }
                // The first tips request on a question goes through a confirm dialog; once the ad
                // has been shown, the answer is toasted directly.
                if(AD){
                    YYSDK.getInstance().showSure(GuessChengYuActivity.this, "是否要查看答案？", "", "取消", "确定", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // With ADSDK.mIsGDT set, the answer shows at once and AD stays true,
                            // so each later request asks again.
                            if(ADSDK.mIsGDT){
                                YYSDK.toast(YYSDK.YToastEnum.success,"正确答案为："+questionBean.chengyu);
                            }else{
                                YYSDK.toast(YYSDK.YToastEnum.warn,"你还不是会员，广告后马上回来！");
                                // After a one-second HandlerUtil delay the ad is shown. Its
                                // callback reveals the answer whether or not isFinish is true,
                                // then clears AD for this question.
                                HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                                    @Override
                                    public void result(boolean Finish) {
                                        ADSDK.getInstance().showAD(GuessChengYuActivity.this, false, new ADSDK.OnADFinishListener() {
                                            @Override
                                            public void result(boolean isFinish) {
                                                YYSDK.toast(YYSDK.YToastEnum.success,"正确答案为："+questionBean.chengyu);
                                                AD=false;
                                            }
                                        });
                                    }
                                });
                            }
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    });
                }else {
                    YYSDK.toast(YYSDK.YToastEnum.success,"正确答案为："+questionBean.chengyu);
                }
                break;
            // Next is visible only after a correct answer, so this loads the question at the
            // already raised Num.
            case R.id.id_next:
                ResetQuestion();
                break;
        }
    }

    /**
     * Compares each slot with the matching character of the answer. All four comparisons run
     * because & is used, and any mismatch, an empty slot included, hides Next.
     */
    private void CheckAnswer() {
        // A question counts once: after the right answer, further taps don't score it again.
        if(answered){
            return;
        }
        String Word1 = mIdWord1.getText().toString();
        String Word2 = mIdWord2.getText().toString();
        String Word3 = mIdWord3.getText().toString();
        String Word4 = mIdWord4.getText().toString();
        String chengyu=questionBean.chengyu;
        if(Word1.equals(chengyu.substring(0,1))&Word2.equals(chengyu.substring(1,2))
                &Word3.equals(chengyu.substring(2,3))&Word4.equals(chengyu.substring(3,4))){
            mIdNext.setVisibility(View.VISIBLE);
            answered=true;
            // Num is raised before the record check, so both the comparison and the saved count
            // use the new streak.
            Num++;
            mIdTitleBar.setMenu(Num+"");//设置数字
            //查找最高记录
            ScoreBean scoreBean=ScoreBeanSqlUtil.getInstance().searchOne("看图猜成语");
            // Example: with a saved record of 3 and Num now 4, 3<4 shows the celebration view and
            // saves 4; at Num 3 only the plain success toast appears and nothing is written.
            if (scoreBean!=null){
                int beforeNum=Integer.parseInt(scoreBean.scoreTime);//上次记录
                if(beforeNum<Num){
                    YYSDK.toast(YYSDK.YToastEnum.success,"太棒了，您已刷新记录！");
                    mIdShowGif.setVisibility(View.VISIBLE);
                    //更新记录
                    ScoreBean scoreBean1=new ScoreBean(scoreBean.getId(),scoreBean.time,scoreBean.type,Num+"",null,null);
                    ScoreBeanSqlUtil.getInstance().add(scoreBean1);
                }else {
                    YYSDK.toast(YYSDK.YToastEnum.success,"太棒了！回答正确!");
                }
            }else {
                // The first correct answer ever creates the record row, with a null id and a time
                // string from TimeUtils.
                String time= TimeUtils.createID();//当前时间戳
                YYSDK.toast(YYSDK.YToastEnum.success,"太棒了！回答正确！");
                ScoreBean scoreBean1=new ScoreBean(null,time,"看图猜成语",Num+"",null,null);
                ScoreBeanSqlUtil.getInstance().add(scoreBean1);
            }
        }else {
            mIdNext.setVisibility(View.GONE);
        }
    }

    /**
     * Gives the slot at item a red border and the other three a black one; an item outside 1 to 4
     * leaves all borders unchanged.
     */
    private void MarkItem() {
        if(item==1){
            mIdWord1.setBackgroundResource(R.drawable.broke_red);
            mIdWord2.setBackgroundResource(R.drawable.broke_black);
            mIdWord3.setBackgroundResource(R.drawable.broke_black);
            mIdWord4.setBackgroundResource(R.drawable.broke_black);
        }else if(item==2){
            mIdWord1.setBackgroundResource(R.drawable.broke_black);
            mIdWord2.setBackgroundResource(R.drawable.broke_red);
            mIdWord3.setBackgroundResource(R.drawable.broke_black);
            mIdWord4.setBackgroundResource(R.drawable.broke_black);
        }else if(item==3){
            mIdWord1.setBackgroundResource(R.drawable.broke_black);
            mIdWord2.setBackgroundResource(R.drawable.broke_black);
            mIdWord3.setBackgroundResource(R.drawable.broke_red);
            mIdWord4.setBackgroundResource(R.drawable.broke_black);
        }else if(item==4){
            mIdWord1.setBackgroundResource(R.drawable.broke_black);
            mIdWord2.setBackgroundResource(R.drawable.broke_black);
            mIdWord3.setBackgroundResource(R.drawable.broke_black);
            mIdWord4.setBackgroundResource(R.drawable.broke_red);
        }
    }


    /**搜索OSS所有文件
     * @param fileEnum 类型
     * @param path 路径
     */
    private void searchList(YYOSSSDK.FileEnum fileEnum, String path) {
        // The listener result is moved onto the UI thread with runOnUiThread before any toast or
        // download starts. Only the first file found is downloaded; an empty result or a failed
        // search shows a toast and leaves the bank empty.
        YYOSSSDK.getInstance().searchList(fileEnum, path, new YYOSSSDK.OnOssSearchListener() {
            @Override
            public void result(final boolean isSuccess, final String msg, final List<YYOSSSDK.FileBean> fileList) {
                GuessChengYuActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {//搜索成功
                            if (fileList.size() == 0){//数据为空
                                YYSDK.toast(YYSDK.YToastEnum.warn, "当前没有查询到数据");
                            }else{//数据有值
                                YYOSSSDK.FileBean fileBean = fileList.get(0);
                                String url =  fileBean.getUrl();
                                downFile( fileBean.getFileName(),url);
                            }
                        }else{//搜索失败
                            YYSDK.toast(YYSDK.YToastEnum.err, "搜索失败,请检查网络是否连接");
                        }
                    }
                });
            }
        });
    }


    //下载题库文件到应用目录，读取后保存
    private void downFile(String fileName,String path){
        // The download lands in the app-specific external files directory, under the file name
        // reported by OSS.
        File rootFile = getExternalFilesDir(null);//应用原有目录
        OkHttpUtils.get()//
                .url(path)//根据路径下载文件
                .build()//
                .execute(new FileCallBack(rootFile.getAbsolutePath(), fileName)//
                {

                    @Override
                    public void inProgress(float progress, long total) {

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // A failed download only shows a toast: the bank stays empty and tips do
                        // nothing, because questionBean is still null.
                        YYSDK.toast(YYSDK.YToastEnum.err,"下载错误！");
                    }

                    @Override
                    public void onResponse(File filePic) {
                        // The file is read whole, parsed as a JSON array of GuessBean, saved to
                        // the database and used as the bank. Unlike the cached path in onCreate,
                        // this list is not shuffled first.
                        String path = filePic.getAbsolutePath();//完整路径
                        String result=readFile(path);//读取文件
                        ArrayList<GuessBean> list=new ArrayGson().fromJsonList(result,GuessBean.class);
                        GuessBeanSqlUtil.getInstance().addList(list);//保存数据
                        allList=list;
                        ResetQuestion();//重置
                    }

                });
    }

    //读取数据文件封装方法
    public static String readFile(String fileName) {
        // Lines are appended without separators because readLine drops line endings, which suits a
        // JSON file. A missing file yields an empty string and a read error yields null.
        StringBuilder result = new StringBuilder();
        File file = new File(fileName);
        if (file.exists()) {
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                BufferedReader bufferedReader = new BufferedReader(
                        new InputStreamReader(fileInputStream));
                String s = null;
                while ((s = bufferedReader.readLine())!=null) {
                    result.append(s);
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
        return result.toString();
    }

    /**
     * Backs the 15-cell candidate grid; the click handling reads wordBeanList directly rather than
     * going through getItem.
     */
    private class MyAdapter extends BaseAdapter {
        List<WordBean> wordBeanList;
        public MyAdapter(List<WordBean> wordBeanList) {
            this.wordBeanList=wordBeanList;
        }
        @Override
        public int getCount() {
            return wordBeanList.size();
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Each call inflates a fresh cell rather than reusing view.
            View view1=View.inflate(GuessChengYuActivity.this,R.layout.item_guess,null);
            final WordBean wordBean=wordBeanList.get(i);//拿到数据
            final TextView mIdWord=view1.findViewById(R.id.id_word);
            final String  Word=wordBean.getWord();
            mIdWord.setText(Word);
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Fills the slot at the cursor and advances it; after slot 4 it wraps to 1, so
                    // a fifth tap overwrites the first character. The highlight and the answer
                    // check follow every tap.
                    if(item==1){
                        mIdWord1.setText(Word);
                        item++;
                    }else if(item==2){
                        mIdWord2.setText(Word);
                        item++;
                    }else if(item==3){
                        mIdWord3.setText(Word);
                        item++;
                    }else if(item==4){
                        mIdWord4.setText(Word);
                        item=1;
                    }
                    MarkItem();//点亮下一项
                    CheckAnswer();//检查答案
                }
            });
            return view1;
        }
    }

}
