/*
 * Shows a menu of six tiles, each opening ShowThreeActivity with a different chapter name in the
 * "title" extra. On creation it binds the views, hides the navigation bar and speaks an
 * introduction. Background music starts on every resume, and music and speech both stop on every
 * pause. The title bar's back button finishes the screen, and its menu button toggles the music
 * through the shared music flag. showAD is a delayed path: it toasts and speaks a message, waits
 * on HandlerUtil, shows an ad and then opens the same target screen.
 */
package com.syvolin.primary.Activiy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syvolin.primary.AD.ADSDK;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.HandlerUtil;
import com.syvolin.primary.Utils.MediaUtils;
import com.syvolin.primary.Utils.TTSUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

public class ThreeActivity extends AppCompatActivity {


    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_one)
    RoundedImageView mIdOne;
    @Bind(R.id.id_two)
    RoundedImageView mIdTwo;
    @Bind(R.id.id_three)
    RoundedImageView mIdThree;
    @Bind(R.id.id_four)
    RoundedImageView mIdFour;
    @Bind(R.id.id_five)
    RoundedImageView mIdFive;
    @Bind(R.id.id_six)
    RoundedImageView mIdSix;
    /**
     * Records whether the track is playing so the menu button knows whether to pause or resume;
     * onResume sets it back to true because it starts the track again.
     */
    private boolean music = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three);
        // Must follow setContentView so the bound ids can be found in the layout just set; the
        // title bar listener below relies on mIdTitleBar being filled.
        ButterKnife.bind(this);
        Window _window = getWindow();
        WindowManager.LayoutParams params = _window.getAttributes();
        //部分控制器
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        // The edited attributes take effect only once written back to the window. With IMMERSIVE
        // plus HIDE_NAVIGATION, the navigation bar stays hidden until the user swipes in from the
        // edge.
        _window.setAttributes(params);
        // Speech begins before onResume starts the music, so the two play together until onPause
        // stops both.
        TTSUtil.startSlow(this, "。。熟读三字经，可知千古事。三字经是我们的国学启蒙读物哦，一起来学习一下吧");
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
                // Each tap flips the flag, so successive taps alternate between pausing and
                // resuming the track started in onResume.
                if (music){
                    music=false;
                    MediaUtils.pause();
                }else {
                    music=true;
                    MediaUtils.resume();
                }

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Starts the track on every return to the foreground, paired with the stop in onPause,
        // and the menu's flag with it.
        MediaUtils.start(this,R.raw.light);
        music = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Speech and music stop whenever the screen leaves the foreground, including when a tile
        // opens ShowThreeActivity on top of it.
        TTSUtil.stop();
        MediaUtils.stop();

    }



    @OnClick({R.id.id_one, R.id.id_two, R.id.id_three, R.id.id_four, R.id.id_five, R.id.id_six})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. Every case opens the same screen with a different
        // title, and an id outside the six falls through and does nothing.
        switch (view.getId()) {
            case R.id.id_one:
                //教学篇
                Intent intent1 = new Intent(this, ShowThreeActivity.class);
                intent1.putExtra("title", "教学篇");
                startActivity(intent1);
                break;
            case R.id.id_two:
                //常识篇
                Intent intent2 = new Intent(this, ShowThreeActivity.class);
                intent2.putExtra("title", "常识篇");
                startActivity(intent2);
                break;
            case R.id.id_three:
                //典籍篇
                Intent intent3 = new Intent(this, ShowThreeActivity.class);
                intent3.putExtra("title", "典籍篇");
                startActivity(intent3);
                break;
            case R.id.id_four:
                //历史篇
                Intent intent4 = new Intent(this, ShowThreeActivity.class);
                intent4.putExtra("title", "历史篇");
                startActivity(intent4);
                break;
            case R.id.id_five:
                //勤学篇
                Intent intent5 = new Intent(this, ShowThreeActivity.class);
                intent5.putExtra("title", "勤学篇");
                startActivity(intent5);
                break;
            case R.id.id_six:
                //劝学篇
                Intent intent6 = new Intent(this, ShowThreeActivity.class);
                intent6.putExtra("title", "劝学篇");
                startActivity(intent6);
                break;
        }
    }

    /**
     * Toasts and speaks tts at once, then waits for HandlerUtil to report for the given type
     * before showing an ad. Only when the ad listener fires does it toast tost and open
     * ShowThreeActivity with msg as the title. The target opens whatever boolean either callback
     * receives.
     */
    private void showAD(int type,final String tts, final String tost, final String msg) {
        YYSDK.toast(YYSDK.YToastEnum.warn, tts);
        TTSUtil.startNormal(this, tts);
        HandlerUtil.start(type, new HandlerUtil.OnTimeResult() {
            @Override
            public void result(boolean bo) {
                // ThreeActivity.this is needed here because a plain this would refer to the
                // anonymous callback.
                ADSDK.getInstance().showAD(ThreeActivity.this, false, new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean bo) {
                        YYSDK.toast(YYSDK.YToastEnum.success, tost);
                        Intent intent1 = new Intent(ThreeActivity.this, ShowThreeActivity.class);
                        intent1.putExtra("title", msg);
                        startActivity(intent1);
                    }
                });
            }
        });
    }
}
