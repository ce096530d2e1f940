/*
 * Shows one chapter of picture pages as a scrolling list, chosen by the "title" extra, with
 * background music and a spoken chapter heading. onCreate binds the views, picks one of six fixed
 * drawable sets by exact title match and hands the list to the inner adapter. Each row opens
 * ThreeModuleActivity through ShowDetail with the same title and the row index. The music flag
 * tracks whether the title-bar menu last paused or resumed playback, and onPause and onResume stop
 * and restart the sound. Num counts detail opens in this instance so that, when ADSDK.isCheck is
 * false, only the first is gated behind a toast and an ad.
 */
package com.syvolin.primary.Activiy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syvolin.primary.AD.ADSDK;
import com.syvolin.primary.Activity.ThreeModuleActivity;
import com.syvolin.primary.Bean.PictureBean;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.HandlerUtil;
import com.syvolin.primary.Utils.MediaUtils;
import com.syvolin.primary.Utils.TTSUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class ShowThreeActivity extends AppCompatActivity {

    /**
     * Filled by the binder when ButterKnife.bind runs in onCreate, so it is null before that call.
     */
    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_listview)
    ListView mIdListview;

    /**
     * Raw value of the "title" extra; it picks the picture set here and is passed on to the detail
     * screen, so both screens work on the same chapter.
     */
    private String Title;
    /**
     * True while playback is meant to be running; the menu button reads it to choose between pause
     * and resume, and onResume sets it back to true because it restarts playback.
     */
    private boolean music = true;
    /**
     * Starts at 1 and grows by one per detail screen opened while ADSDK.isCheck is false; only the
     * value 1 takes the ad path. Example: the first tap shows the ad and leaves Num at 2, the
     * second tap opens directly and sets it to 3.
     */
    private int Num = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window; the navigation bar is handled separately below.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_show_three);
        // Must follow setContentView, because the binder looks the views up in the inflated
        // layout, and the title bar is used right after this.
        ButterKnife.bind(this);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The navigation bar is hidden in immersive mode, set through the window attributes rather
        // than on the decor view.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(params);
        setStatusBarTranslucent(this);


        // Playback starts with the screen; onResume starts it again after onPause stopped it.
        MediaUtils.start(this, R.raw.shici);

        // getStringExtra gives null when the extra is absent, and the equals calls below are made
        // on this value, so callers must always pass "title".
        Title = getIntent().getStringExtra("title");

        // The bar shows the extra exactly as given, even when it matches none of the chapters
        // below.
        mIdTitleBar.setTitle(Title);

        // A title click does nothing, the menu toggles the music and back closes the screen.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onTitleClick(View object) {

            }

            @Override
            public void onMenuClick(View object) {

                // Pause and resume alternate on the flag, so two taps return playback to where it
                // started.
                if (music) {
                    music = false;
                   MediaUtils.pause();
                }else {
                    music = true;
                    MediaUtils.resume();
                }
            }

            @Override
            public void onBackClick(View object) {
                // Finishing runs onPause, which stops both the music and the speech.
                finish();
            }
        });

        List<PictureBean> pictureBeanList = new ArrayList<>();
        // Exact match against six chapter titles. Each branch speaks its heading slowly and adds
        // that chapter's pictures in page order, giving 12, 30, 25, 34, 16 or 6 rows. A title
        // matching none of them leaves the list empty and speaks nothing.
        if (Title.equals("教学篇")) {
            TTSUtil.startSlow(this,"。第一章。教学篇");

            // List order is row order: the first drawable added becomes position 0, which is the
            // index later sent to the detail screen.
            pictureBeanList.add(new PictureBean(R.drawable.one1));
            pictureBeanList.add(new PictureBean(R.drawable.one2));
            pictureBeanList.add(new PictureBean(R.drawable.one3));
            pictureBeanList.add(new PictureBean(R.drawable.one4));
            pictureBeanList.add(new PictureBean(R.drawable.one5));
            pictureBeanList.add(new PictureBean(R.drawable.one6));
            pictureBeanList.add(new PictureBean(R.drawable.one7));
            pictureBeanList.add(new PictureBean(R.drawable.one8));
            pictureBeanList.add(new PictureBean(R.drawable.one9));
            pictureBeanList.add(new PictureBean(R.drawable.one10));
            pictureBeanList.add(new PictureBean(R.drawable.one11));
            pictureBeanList.add(new PictureBean(R.drawable.one12));

        }else if (Title.equals("常识篇")){
            TTSUtil.startSlow(this,"。第二章。常识篇");

            pictureBeanList.add(new PictureBean(R.drawable.two1));
            pictureBeanList.add(new PictureBean(R.drawable.two2));
            pictureBeanList.add(new PictureBean(R.drawable.two3));
            pictureBeanList.add(new PictureBean(R.drawable.two4));
            pictureBeanList.add(new PictureBean(R.drawable.two5));
            pictureBeanList.add(new PictureBean(R.drawable.two6));
            pictureBeanList.add(new PictureBean(R.drawable.two7));
            pictureBeanList.add(new PictureBean(R.drawable.two8));
            pictureBeanList.add(new PictureBean(R.drawable.two9));
            pictureBeanList.add(new PictureBean(R.drawable.two10));
            pictureBeanList.add(new PictureBean(R.drawable.two11));
            pictureBeanList.add(new PictureBean(R.drawable.two12));
            pictureBeanList.add(new PictureBean(R.drawable.two13));
            pictureBeanList.add(new PictureBean(R.drawable.two14));
            pictureBeanList.add(new PictureBean(R.drawable.two15));
            pictureBeanList.add(new PictureBean(R.drawable.two16));
            pictureBeanList.add(new PictureBean(R.drawable.two17));
            pictureBeanList.add(new PictureBean(R.drawable.two18));
            pictureBeanList.add(new PictureBean(R.drawable.two19));
            pictureBeanList.add(new PictureBean(R.drawable.two20));
            pictureBeanList.add(new PictureBean(R.drawable.two21));
            pictureBeanList.add(new PictureBean(R.drawable.two22));
            pictureBeanList.add(new PictureBean(R.drawable.two23));
            pictureBeanList.add(new PictureBean(R.drawable.two24));
            pictureBeanList.add(new PictureBean(R.drawable.two25));
            pictureBeanList.add(new PictureBean(R.drawable.two26));
            pictureBeanList.add(new PictureBean(R.drawable.two27));
            pictureBeanList.add(new PictureBean(R.drawable.two28));
            pictureBeanList.add(new PictureBean(R.drawable.two29));
            pictureBeanList.add(new PictureBean(R.drawable.two30));

        }else if (Title.equals("典籍篇")){
            TTSUtil.startSlow(this,"。第三章。典籍篇");

            pictureBeanList.add(new PictureBean(R.drawable.three1));
            pictureBeanList.add(new PictureBean(R.drawable.three2));
            pictureBeanList.add(new PictureBean(R.drawable.three3));
            pictureBeanList.add(new PictureBean(R.drawable.three4));
            pictureBeanList.add(new PictureBean(R.drawable.three5));
            pictureBeanList.add(new PictureBean(R.drawable.three6));
            pictureBeanList.add(new PictureBean(R.drawable.three7));
            pictureBeanList.add(new PictureBean(R.drawable.three8));
            pictureBeanList.add(new PictureBean(R.drawable.three9));
            pictureBeanList.add(new PictureBean(R.drawable.three10));
            pictureBeanList.add(new PictureBean(R.drawable.three11));
            pictureBeanList.add(new PictureBean(R.drawable.three12));
            pictureBeanList.add(new PictureBean(R.drawable.three13));
            pictureBeanList.add(new PictureBean(R.drawable.three14));
            pictureBeanList.add(new PictureBean(R.drawable.three15));
            pictureBeanList.add(new PictureBean(R.drawable.three16));
            pictureBeanList.add(new PictureBean(R.drawable.three17));
            pictureBeanList.add(new PictureBean(R.drawable.three18));
            pictureBeanList.add(new PictureBean(R.drawable.three19));
            pictureBeanList.add(new PictureBean(R.drawable.three20));
            pictureBeanList.add(new PictureBean(R.drawable.three21));
            pictureBeanList.add(new PictureBean(R.drawable.three22));
            pictureBeanList.add(new PictureBean(R.drawable.three23));
            pictureBeanList.add(new PictureBean(R.drawable.three24));
            pictureBeanList.add(new PictureBean(R.drawable.three25));

        }else if (Title.equals("历史篇")){
            TTSUtil.startSlow(this,"。第四章。历史篇");
            pictureBeanList.add(new PictureBean(R.drawable.four1));
            pictureBeanList.add(new PictureBean(R.drawable.four2));
            pictureBeanList.add(new PictureBean(R.drawable.four3));
            pictureBeanList.add(new PictureBean(R.drawable.four4));
            pictureBeanList.add(new PictureBean(R.drawable.four5));
            pictureBeanList.add(new PictureBean(R.drawable.four6));
            pictureBeanList.add(new PictureBean(R.drawable.four7));
            pictureBeanList.add(new PictureBean(R.drawable.four8));
            pictureBeanList.add(new PictureBean(R.drawable.four9));
            pictureBeanList.add(new PictureBean(R.drawable.four10));
            pictureBeanList.add(new PictureBean(R.drawable.four11));
            pictureBeanList.add(new PictureBean(R.drawable.four12));
            pictureBeanList.add(new PictureBean(R.drawable.four13));
            pictureBeanList.add(new PictureBean(R.drawable.four14));
            pictureBeanList.add(new PictureBean(R.drawable.four15));
            pictureBeanList.add(new PictureBean(R.drawable.four16));
            pictureBeanList.add(new PictureBean(R.drawable.four17));
            pictureBeanList.add(new PictureBean(R.drawable.four18));
            pictureBeanList.add(new PictureBean(R.drawable.four19));
            pictureBeanList.add(new PictureBean(R.drawable.four20));
            pictureBeanList.add(new PictureBean(R.drawable.four21));
            pictureBeanList.add(new PictureBean(R.drawable.four22));
            pictureBeanList.add(new PictureBean(R.drawable.four23));
            pictureBeanList.add(new PictureBean(R.drawable.four24));
            pictureBeanList.add(new PictureBean(R.drawable.four25));
            pictureBeanList.add(new PictureBean(R.drawable.four26));
            pictureBeanList.add(new PictureBean(R.drawable.four27));
            pictureBeanList.add(new PictureBean(R.drawable.four28));
            pictureBeanList.add(new PictureBean(R.drawable.four29));
            pictureBeanList.add(new PictureBean(R.drawable.four30));
            pictureBeanList.add(new PictureBean(R.drawable.four31));
            pictureBeanList.add(new PictureBean(R.drawable.four32));
            pictureBeanList.add(new PictureBean(R.drawable.four33));
            pictureBeanList.add(new PictureBean(R.drawable.four34));
        }else if (Title.equals("勤学篇")){
            TTSUtil.startSlow(this,"。第五章。勤学篇");

            pictureBeanList.add(new PictureBean(R.drawable.five1));
            pictureBeanList.add(new PictureBean(R.drawable.five2));
            pictureBeanList.add(new PictureBean(R.drawable.five3));
            pictureBeanList.add(new PictureBean(R.drawable.five4));
            pictureBeanList.add(new PictureBean(R.drawable.five5));
            pictureBeanList.add(new PictureBean(R.drawable.five6));
            pictureBeanList.add(new PictureBean(R.drawable.five7));
            pictureBeanList.add(new PictureBean(R.drawable.five8));
            pictureBeanList.add(new PictureBean(R.drawable.five9));
            pictureBeanList.add(new PictureBean(R.drawable.five10));
            pictureBeanList.add(new PictureBean(R.drawable.five11));
            pictureBeanList.add(new PictureBean(R.drawable.five12));
            pictureBeanList.add(new PictureBean(R.drawable.five13));
            pictureBeanList.add(new PictureBean(R.drawable.five14));
            pictureBeanList.add(new PictureBean(R.drawable.five15));
            pictureBeanList.add(new PictureBean(R.drawable.five16));
        }else if (Title.equals("劝学篇")){
            TTSUtil.startSlow(this,"。第六章。劝学篇");

            pictureBeanList.add(new PictureBean(R.drawable.six1));
            pictureBeanList.add(new PictureBean(R.drawable.six2));
            pictureBeanList.add(new PictureBean(R.drawable.six3));
            pictureBeanList.add(new PictureBean(R.drawable.six4));
            pictureBeanList.add(new PictureBean(R.drawable.six5));
            pictureBeanList.add(new PictureBean(R.drawable.six6));
        }

        // The adapter keeps this list itself rather than a copy, and reads it each time a row is
        // built.
        MyAdapter myAdapter = new MyAdapter(pictureBeanList);
        // Setting the adapter makes the list view ask getCount and getView for the rows.
        mIdListview.setAdapter(myAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from a row's detail screen, the music that onPause stopped plays again, as the
        // flag says.
        MediaUtils.start(this, R.raw.shici);
        music = true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Both sound sources stop whenever the screen leaves the foreground, including when a row
        // opens the detail screen; onResume restarts only the music, not the spoken heading.
        TTSUtil.stop();

        MediaUtils.stop();
    }

    /**
     * Turns each PictureBean into a one-image row; a row is identified only by its position, which
     * its click listener captures.
     */
    private class MyAdapter extends BaseAdapter {

        List<PictureBean> pictureBeanList;

        public MyAdapter(List<PictureBean> pictureBeanList) {
            this.pictureBeanList = pictureBeanList;
        }

        @Override
        public int getCount() {
            // Row count is the list size, so an empty list shows no rows.
            return pictureBeanList.size();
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
        public View getView(final int position, View convertView, ViewGroup viewGroup) {

            // Each call inflates a fresh row rather than reusing convertView, so every row carries
            // its own listener bound to its own position.
            View view = View.inflate(ShowThreeActivity.this, R.layout.item_listview_show, null);

            PictureBean pictureBean = pictureBeanList.get(position);

            ImageView mIdImg = view.findViewById(R.id.id_img);

            // getImg goes straight to setImageResource, so it must hold a drawable resource id
            // like the R.drawable values added in onCreate.
            mIdImg.setImageResource(pictureBean.getImg());

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // With ADSDK.isCheck true, every tap opens the detail screen at once and Num
                    // is left unchanged.
                    if(ADSDK.isCheck){
                        ShowDetail(position);
                    }else {

                        // Only the first open in this activity instance goes through the ad: a
                        // warning toast, a 2000 ms wait, then the ad. The ad's finish callback
                        // bumps Num and opens the detail screen whatever its boolean result.
                        if (Num == 1) {
                            YYSDK.toast(YYSDK.YToastEnum.warn, "您还不是会员，广告后即可解锁全部学习！");
                            HandlerUtil.start(2000, new HandlerUtil.OnTimeResult() {
                                @Override
                                public void result(boolean b) {
                                    ADSDK.getInstance().showAD(ShowThreeActivity.this, false,
                                            new ADSDK.OnADFinishListener() {
                                                @Override
                                                public void result(boolean b) {
                                                    // Num rises only once the ad finishes, so until then
                                                    // it stays at 1.
                                                    Num++;
                                                    ShowDetail(position);
                                                }
                                            });
                                }
                            });
                        } else {
                            // Later taps skip the ad but still count.
                            Num++;
                            ShowDetail(position);
                        }

                    }



                }
            });


            return view;
        }
    }

    /**
     * Passes the chapter title and the row index as a decimal string under "a"; tapping the third
     * row sends "2".
     */
    private void ShowDetail(int position) {

        String s = position + "";

        Intent intent = new Intent(this, ThreeModuleActivity.class);

        intent.putExtra("title", Title);

        intent.putExtra("a", s);

        startActivity(intent);

    }

    /**
     * 设置状态栏为透明
     * @param activity
     */
    public static void setStatusBarTranslucent(Activity activity) {
        // From API 21 the layout extends under the status bar and the bar is painted transparent.
        // On API 19 and 20 the translucent-status flag is used instead. Older versions are left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            //5.0以上
            activity. getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            //4.4-5.0
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
