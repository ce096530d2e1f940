/*
 * Shows one chapter as a scrolling list of pictures, chosen by the "title" extra. The screen
 * speaks the chapter heading and plays background music while it is in front. onCreate reads
 * Title, starts the speech and fills a PictureBean list for MyAdapter. onResume starts the music
 * and onPause stops both the music and the speech. Tapping a row goes through a one-time ad gate,
 * counted in Num, unless ADSDK.mIsGDT is true. ShowDetail then opens ThreeModuleActivity with the
 * same Title and the row position.
 */
package com.syvolin.primary.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.syvolin.primary.AD.ADSDK;
import com.syvolin.primary.Bean.PictureBean;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.HandlerUtil;
import com.syvolin.primary.Utils.MediaUtils;
import com.syvolin.primary.Utils.TTSUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class ShowThreeActivity extends AppCompatActivity{
    TitleBarView mIdTitleBar;
    ListView mIdListview;
    /**
     * Read once in onCreate and reused by ShowDetail, so the detail screen receives the same
     * chapter name that chose the pictures here.
     */
    private String Title;
    /**
     * Tracks whether background music should currently be playing. The title bar menu button
     * flips it, and a resume, which starts the music again, sets it.
     */
    private boolean music = true;
    /**
     * Counts detail openings in ad mode. Only the value 1 triggers an ad, and each opening raises
     * it, so at most the first tap shows an ad.
     */
    private int Num = 1;
    private boolean AD = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_three);

        initView();
        // The starting Intent must carry "title". A null value would make the first Title.equals
        // below throw.
        Title = getIntent().getStringExtra("title");
        mIdTitleBar.setTitle(Title);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                // Leaving through finish still runs onPause, which stops the speech and the music.
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {
                // The flag and the player change together. pause pairs with MediaUtils.resume, so
                // the flag stays in step with what is heard.
                if (music) {
                    music  = false;
                    MediaUtils.pause();
                } else {
                    music = true;
                    MediaUtils.resume();
                }
            }
        });

        // Each recognised title gives a fixed picture count: 12, 30, 25, 34, 16 or 6. A title
        // matching none of them leaves the list empty, with no speech, so the screen shows
        // nothing.
        List<PictureBean> list = new ArrayList<>();
        if(Title.equals("教学篇")){
            // Spoken only here, in onCreate. Returning from the detail screen restarts the music
            // but not this heading.
            TTSUtil.startSlow(ShowThreeActivity.this,"。第一章。教学篇");
            list.add(new PictureBean(R.drawable.one1));
            list.add(new PictureBean(R.drawable.one2));
            list.add(new PictureBean(R.drawable.one3));
            list.add(new PictureBean(R.drawable.one4));
            list.add(new PictureBean(R.drawable.one5));
            list.add(new PictureBean(R.drawable.one6));
            list.add(new PictureBean(R.drawable.one7));
            list.add(new PictureBean(R.drawable.one8));
            list.add(new PictureBean(R.drawable.one9));
            list.add(new PictureBean(R.drawable.one10));
            list.add(new PictureBean(R.drawable.one11));
            list.add(new PictureBean(R.drawable.one12));
        }else if(Title.equals("常识篇")){
            TTSUtil.startSlow(ShowThreeActivity.this,"。第二章。常识篇");
            list.add(new PictureBean(R.drawable.two1));
            list.add(new PictureBean(R.drawable.two2));
            list.add(new PictureBean(R.drawable.two3));
            list.add(new PictureBean(R.drawable.two4));
            list.add(new PictureBean(R.drawable.two5));
            list.add(new PictureBean(R.drawable.two6));
            list.add(new PictureBean(R.drawable.two7));
            list.add(new PictureBean(R.drawable.two8));
            list.add(new PictureBean(R.drawable.two9));
            list.add(new PictureBean(R.drawable.two10));
            list.add(new PictureBean(R.drawable.two11));
            list.add(new PictureBean(R.drawable.two12));
            list.add(new PictureBean(R.drawable.two13));
            list.add(new PictureBean(R.drawable.two14));
            list.add(new PictureBean(R.drawable.two15));
            list.add(new PictureBean(R.drawable.two16));
            list.add(new PictureBean(R.drawable.two17));
            list.add(new PictureBean(R.drawable.two18));
            list.add(new PictureBean(R.drawable.two19));
            list.add(new PictureBean(R.drawable.two20));
            list.add(new PictureBean(R.drawable.two21));
            list.add(new PictureBean(R.drawable.two22));
            list.add(new PictureBean(R.drawable.two23));
            list.add(new PictureBean(R.drawable.two24));
            list.add(new PictureBean(R.drawable.two25));
            list.add(new PictureBean(R.drawable.two26));
            list.add(new PictureBean(R.drawable.two27));
            list.add(new PictureBean(R.drawable.two28));
            list.add(new PictureBean(R.drawable.two29));
            list.add(new PictureBean(R.drawable.two30));

        }else if(Title.equals("典籍篇")){
            TTSUtil.startSlow(ShowThreeActivity.this,"。第三章。典籍篇");
            list.add(new PictureBean(R.drawable.three1));
            list.add(new PictureBean(R.drawable.three2));
            list.add(new PictureBean(R.drawable.three3));
            list.add(new PictureBean(R.drawable.three4));
            list.add(new PictureBean(R.drawable.three5));
            list.add(new PictureBean(R.drawable.three6));
            list.add(new PictureBean(R.drawable.three7));
            list.add(new PictureBean(R.drawable.three8));
            list.add(new PictureBean(R.drawable.three9));
            list.add(new PictureBean(R.drawable.three10));
            list.add(new PictureBean(R.drawable.three11));
            list.add(new PictureBean(R.drawable.three12));
            list.add(new PictureBean(R.drawable.three13));
            list.add(new PictureBean(R.drawable.three14));
            list.add(new PictureBean(R.drawable.three15));
            list.add(new PictureBean(R.drawable.three16));
            list.add(new PictureBean(R.drawable.three17));
            list.add(new PictureBean(R.drawable.three18));
            list.add(new PictureBean(R.drawable.three19));
            list.add(new PictureBean(R.drawable.three20));
            list.add(new PictureBean(R.drawable.three21));
            list.add(new PictureBean(R.drawable.three22));
            list.add(new PictureBean(R.drawable.three23));
            list.add(new PictureBean(R.drawable.three24));
            list.add(new PictureBean(R.drawable.three25));

        }else if(Title.equals("历史篇")){
            TTSUtil.startSlow(ShowThreeActivity.this,"。第四章。历史篇");
            list.add(new PictureBean(R.drawable.four1));
            list.add(new PictureBean(R.drawable.four2));
            list.add(new PictureBean(R.drawable.four3));
            list.add(new PictureBean(R.drawable.four4));
            list.add(new PictureBean(R.drawable.four5));
            list.add(new PictureBean(R.drawable.four6));
            list.add(new PictureBean(R.drawable.four7));
            list.add(new PictureBean(R.drawable.four8));
            list.add(new PictureBean(R.drawable.four9));
            list.add(new PictureBean(R.drawable.four10));
            list.add(new PictureBean(R.drawable.four11));
            list.add(new PictureBean(R.drawable.four12));
            list.add(new PictureBean(R.drawable.four13));
            list.add(new PictureBean(R.drawable.four14));
            list.add(new PictureBean(R.drawable.four15));
            list.add(new PictureBean(R.drawable.four16));
            list.add(new PictureBean(R.drawable.four17));
            list.add(new PictureBean(R.drawable.four18));
            list.add(new PictureBean(R.drawable.four19));
            list.add(new PictureBean(R.drawable.four20));
            list.add(new PictureBean(R.drawable.four21));
            list.add(new PictureBean(R.drawable.four22));
            list.add(new PictureBean(R.drawable.four23));
            list.add(new PictureBean(R.drawable.four24));
            list.add(new PictureBean(R.drawable.four25));
            list.add(new PictureBean(R.drawable.four26));
            list.add(new PictureBean(R.drawable.four27));
            list.add(new PictureBean(R.drawable.four28));
            list.add(new PictureBean(R.drawable.four29));
            list.add(new PictureBean(R.drawable.four30));
            list.add(new PictureBean(R.drawable.four31));
            list.add(new PictureBean(R.drawable.four32));
            list.add(new PictureBean(R.drawable.four33));
            list.add(new PictureBean(R.drawable.four34));

        }else if(Title.equals("勤学篇")){
            TTSUtil.startSlow(ShowThreeActivity.this,"。第五章。勤学篇");
            list.add(new PictureBean(R.drawable.five1));
            list.add(new PictureBean(R.drawable.five2));
            list.add(new PictureBean(R.drawable.five3));
            list.add(new PictureBean(R.drawable.five4));
            list.add(new PictureBean(R.drawable.five5));
            list.add(new PictureBean(R.drawable.five6));
            list.add(new PictureBean(R.drawable.five7));
            list.add(new PictureBean(R.drawable.five8));
            list.add(new PictureBean(R.drawable.five9));
            list.add(new PictureBean(R.drawable.five10));
            list.add(new PictureBean(R.drawable.five11));
            list.add(new PictureBean(R.drawable.five12));
            list.add(new PictureBean(R.drawable.five13));
            list.add(new PictureBean(R.drawable.five14));
            list.add(new PictureBean(R.drawable.five15));
            list.add(new PictureBean(R.drawable.five16));

        }else if(Title.equals("劝学篇")){
            TTSUtil.startSlow(ShowThreeActivity.this,"。第六章。劝学篇");
            list.add(new PictureBean(R.drawable.six1));
            list.add(new PictureBean(R.drawable.six2));
            list.add(new PictureBean(R.drawable.six3));
            list.add(new PictureBean(R.drawable.six4));
            list.add(new PictureBean(R.drawable.six5));
            list.add(new PictureBean(R.drawable.six6));

        }

        // The adapter keeps this same list object, and rows index into it by position.
        MyAdapter myAdapter = new MyAdapter(list);
        mIdListview.setAdapter(myAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Music starts on every resume, because onPause stops it whenever the screen is left.
        MediaUtils.start(this,R.raw.shici);
        music = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping here also silences the sound when ThreeModuleActivity or an ad covers this
        // screen.
        TTSUtil.stop();
        MediaUtils.stop();
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdListview = findViewById(R.id.id_listview);
    }



    /**
     * Serves rows straight from the captured list. getItem returns null and getItemId returns 0,
     * so only getCount and getView carry data.
     */
    private class MyAdapter extends BaseAdapter {
        List<PictureBean> pictureBeanList;
        public MyAdapter(List<PictureBean> pictureBeanList) {
            this.pictureBeanList = pictureBeanList;
        }
        @Override
        public int getCount() {
            return pictureBeanList.size();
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
        public View getView(final int i, View view, ViewGroup parent) {
            // Inflates a fresh row on every call instead of reusing the passed-in view, so each
            // row gets its own image and listener.
            View itemView = View.inflate(ShowThreeActivity.this,R.layout.item_listview_show,null);
            PictureBean pictureBean = pictureBeanList.get(i);
            ImageView id_img = itemView.findViewById(R.id.id_img);
            id_img.setImageResource(pictureBean.getImg());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With ADSDK.mIsGDT true, every tap opens the detail directly and Num stays
                    // unchanged.
                    if(ADSDK.mIsGDT){
                        ShowDetail(i);
                    }else{
                        // Trace in ad mode: tap 1 sees Num 1, shows the warning and the ad, and
                        // after the ad Num becomes 2 and the detail opens. Tap 2 sees Num 2, sets
                        // it to 3 and opens at once.
                        if(Num == 1 ){
                            YYSDK.toast(YYSDK.YToastEnum.warn,"您还不是会员，广告后即可解锁全部学习！");
                            // The ad is requested from the HandlerUtil callback, given 2000, after
                            // the warning toast. A second tap before the ad finishes still sees
                            // Num 1 and schedules another ad.
                            HandlerUtil.start(2000, new HandlerUtil.OnTimeResult() {
                                @Override
                                public void result(boolean success) {
                                    ADSDK.getInstance().showAD(ShowThreeActivity.this, false, new ADSDK.OnADFinishListener() {
                                        @Override
                                        public void result(boolean success) {
                                            // Raised whatever the ad reports, so a failed ad still
                                            // unlocks later taps.
                                            Num++;
                                            ShowDetail(i);
                                        }
                                    });
                                }
                            });
                        }else{
                            Num++;
                            ShowDetail(i);
                        }
                    }
                }
            });

            return itemView;
        }
    }


    /**
     * Sends the zero-based row position as a string extra "a", for example row 0 becomes "0",
     * together with the chapter title.
     */
    private void ShowDetail(int i){
        String n = i +"";
        Intent intent = new Intent(this, ThreeModuleActivity.class);
        intent.putExtra("title",Title);
        intent.putExtra("a",n);
        startActivity(intent);
    }

    /**
     * From API 21, lets content draw under the status bar and makes the bar transparent. On API 19
     * and 20 it sets the translucent-status flag instead, and below 19 it does nothing. In every
     * case content may then sit beneath the bar, so callers need their own padding.
     */
    public static void setStatusBarTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = activity.getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

}
