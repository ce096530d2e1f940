/*
 * Shows the Chinese-language tab as a grid of eight learning tiles, each opening its own activity,
 * and fills the pinyin table the first time it finds that table empty. onCreateView wires the
 * title bar, builds the tile list and hands it to YuWenAdapter. Each tile's click is dispatched by
 * comparing its title string, so the titles in the list and in the click chain must stay
 * identical. The reference tile leads through a notice dialog and a grade menu to ShowAd, which
 * shows one ad per fragment instance before passing a textbook address to the system with an
 * ACTION_VIEW intent. mContext, set by the constructor or by onAttach, is shared by every intent,
 * dialog and inflated tile.
 */
package com.syvolin.primary.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvolin.primary.AD.ADSDK;
import com.syvolin.primary.Activity.BoardActivity;
import com.syvolin.primary.Activity.ChengyuActivity;
import com.syvolin.primary.Activity.ChineseWordActivity;
import com.syvolin.primary.Activity.NotesActivity;
import com.syvolin.primary.Activity.PinYinActivity;
import com.syvolin.primary.Activity.PoetryActivity;
import com.syvolin.primary.Activity.ThreeActivity;
import com.syvolin.primary.Activity.WordActivity;
import com.syvolin.primary.Bean.ObjectBean;
import com.syvolin.primary.Bean.Sql.PinYinBean;
import com.syvolin.primary.Bean.Sql.PinYinBeanSqlUtil;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.HandlerUtil;
import com.syvolin.primary.Utils.TTSUtil;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class ChineseFragment extends Fragment {

    /**
     * Set only in onAttach, so getMyActivity returns null until the fragment is attached.
     */
    private Activity mActivity;
    /**
     * Every intent, dialog and tile inflation here uses this; in an instance built with the
     * no-argument constructor it stays null until onAttach, so nothing may use it earlier.
     */
    private Context mContext;
    TitleBarView mIdTitleBar;
    GridView mIdGridview;
    /**
     * Starts true and is cleared once the first ad shown by ShowAd finishes; it is not saved
     * anywhere, so a new fragment instance asks for the ad again.
     */
    private boolean AD=true;

    public ChineseFragment() {
    }

    /**
     * Use this constructor when adding the fragment. Intents, dialogs and item inflation all use
     * mContext; a fragment the system re-creates through the no-argument constructor gets it in
     * onAttach.
     */
    public ChineseFragment(Context context) {
       mContext=context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_chinese,null);
        mIdTitleBar=view.findViewById(R.id.id_title_bar);
        mIdGridview=view.findViewById(R.id.id_gridview);

        // Back shows the feedback notice instead of navigating away, the menu button opens the
        // notes screen, and a title click does nothing.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                notice();
            }

            @Override
            public void onMenuClick(View v) {
                // The notes screen receives the subject name under the key "object".
                Intent intent=new Intent(mContext, NotesActivity.class);
                intent.putExtra("object","语文");
                startActivity(intent);
            }

            @Override
            public void onTitleClick(View v) {

            }
        });

        // Seeds the table only when it has no rows at all, so the 63 entries from AddList are
        // written once; if any row already exists nothing is added, even when the set is
        // incomplete.
        if (PinYinBeanSqlUtil.getInstance().searchAll().size()==0){
            AddList();
        }
        // List order is grid order, and each title doubles as the dispatch key in getView and as
        // the test that hides the reference tile, so renaming one here means renaming it there
        // too.
        List<ObjectBean> objectBeans=new ArrayList<>();
        objectBeans.add(new ObjectBean("拼音入门", R.drawable.pinyin1));
        objectBeans.add(new ObjectBean("汉字入门", R.drawable.hanzi));
        objectBeans.add(new ObjectBean("汉字速记", R.drawable.remember));
        objectBeans.add(new ObjectBean("智能点读板", R.drawable.diandu1));
        objectBeans.add(new ObjectBean("成语学习", R.drawable.chengyu1));
        objectBeans.add(new ObjectBean("唐诗宋词", R.drawable.tangshi1));
        objectBeans.add(new ObjectBean("三字经", R.drawable.sanzijing));
        objectBeans.add(new ObjectBean("参考文献", R.drawable.yuwenfm));
        YuWenAdapter adapter=new YuWenAdapter(objectBeans);
        mIdGridview.setAdapter(adapter);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Asks TTSUtil to stop speaking when the tab pauses, so playback started on this tab does
        // not carry on after the user leaves it.
        TTSUtil.stop();
    }

    /**
     * Backs the grid with the fixed tile list; each tile builds its own click listener, so
     * position lookups through getItem and getItemId are not needed for navigation.
     */
    private class YuWenAdapter extends BaseAdapter{
        List<ObjectBean> objectBeanList;
        public YuWenAdapter(List<ObjectBean> objectBeanList){
            this.objectBeanList=objectBeanList;
        }

        @Override
        public int getCount() {
            return objectBeanList.size();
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
        public View getView(int i, View contentView, ViewGroup viewGroup) {
            // A fresh tile is inflated on every call and contentView is ignored, so the visibility
            // and listener set below always start from a clean view and nothing carries over from
            // another position.
            View objectView=View.inflate(mContext,R.layout.item_object,null);
            ObjectBean objectBean=objectBeanList.get(i);
            TextView idTitle=objectView.findViewById(R.id.id_title);
            ImageView idImg=objectView.findViewById(R.id.id_img);
            final String Title=objectBean.getTitle();
            int Img=objectBean.getImg();
            idTitle.setText(Title);
            idImg.setImageResource(Img);
            // When ADSDK.mIsGDT is true the reference tile is made GONE, but it still counts in
            // getCount and keeps its place in the list.
            if (Title.equals("参考文献") && ADSDK.mIsGDT){
                objectView.setVisibility(View.GONE);
            }
            objectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Title-to-screen chain; a title that matches no branch does nothing when
                    // clicked.
                    if (Title.equals("拼音入门")){
                        Intent intent=new Intent();
                        intent.setClass(mContext,PinYinActivity.class);
                        startActivity(intent);
                    }else if (Title.equals("智能点读板")){
                        Intent intent=new Intent();
                        intent.setClass(mContext, BoardActivity.class);
                        startActivity(intent);
                    }else if (Title.equals("汉字入门")){
                        Intent intent=new Intent();
                        intent.setClass(mContext, WordActivity.class);
                        startActivity(intent);
                    }
                    //点击的是汉字速记
                    else if (Title.equals("汉字速记")){
                        Intent intent=new Intent();
                        intent.setClass(mContext, ChineseWordActivity.class);
                        startActivity(intent);
                    }else if (Title.equals("成语学习")){
                        Intent intent=new Intent();
                        intent.setClass(mContext, ChengyuActivity.class);
                        startActivity(intent);
                    }else if (Title.equals("唐诗宋词")){
                        Intent intent=new Intent();
                        intent.setClass(mContext, PoetryActivity.class);
                        startActivity(intent);
                    }else if (Title.equals("三字经")){
                        Intent intent=new Intent();
                        intent.setClass(mContext, ThreeActivity.class);
                        startActivity(intent);
                    }else if (Title.equals("参考文献")){
                       // The reference tile opens no activity directly; it starts the notice,
                       // grade menu and ad flow in OpenBook.
                       OpenBook();
                    }
                }
            });
            return objectView;
        }
    }

    private void OpenBook(){
        // The user has to confirm this notice before the grade menu appears; cancelling just
        // closes it.
        YYSDK.getInstance().showSure(mContext, "参考文献声明", "1.所有文献用户均可自行到网页搜索获得，我们只是做了系统的整理，目的是为了简化用户的检索过程；\n\n2.所有文献仅供用户参考学习，不得用于商业用途；",
                "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Twelve labels, an upper and a lower term for each grade from first to
                        // sixth, shown in this order.
                        String[] GradeArray={
                                "一年级上册",
                                "一年级下册",
                                "二年级上册",
                                "二年级下册",
                                "三年级上册",
                                "三年级下册",
                                "四年级上册",
                                "四年级下册",
                                "五年级上册",
                                "五年级下册",
                                "六年级上册",
                                "六年级下册",
                        };
                        // The handler matches on the label text, not on position, so reordering
                        // the array is harmless, but each label here must match its branch below
                        // exactly or that choice does nothing.
                        YYSDK.getInstance().showBottomListMenu(mContext, "选择您要打开的文献", GradeArray, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                //点击了一年级上册
                                if (text.equals("一年级上册")){
                                    ShowAd("https://book.pep.com.cn/1211001101161/mobile/index.html");
                                }
                                //点击的是一年级下册
                                else if(text.equals("一年级下册")){
                                    ShowAd("https://book.pep.com.cn/1211001102161/mobile/index.html");
                                }
                                //点击的是二年级上册
                                else if(text.equals("二年级上册")){
                                    ShowAd("https://book.pep.com.cn/1211001201171/mobile/index.html");
                                }
                                //点击的是二年级下册
                                else if(text.equals("二年级下册")){
                                    ShowAd("https://book.pep.com.cn/1211001202171/mobile/index.html");
                                }
                                //点击的是三年级上册
                                else if(text.equals("三年级上册")){
                                    ShowAd("https://book.pep.com.cn/1211001301181/mobile/index.html");
                                }
                                //点击的是三年级下册
                                else if(text.equals("三年级下册")){
                                    ShowAd("https://book.pep.com.cn/1211001302181/mobile/index.html");
                                }
                                //点击的是四年级上册
                                else if(text.equals("四年级上册")){
                                    ShowAd("https://book.pep.com.cn/1211001401191/mobile/index.html");
                                }
                                //点击的是四年级下册
                                else if(text.equals("四年级下册")){
                                    ShowAd("https://book.pep.com.cn/1211001402191/mobile/index.html");
                                }
                                //点击的是五年级上册
                                else if(text.equals("五年级上册")){
                                    ShowAd("https://book.pep.com.cn/1211001501191/mobile/index.html");
                                }
                                //点击的是五年级下册
                                else if(text.equals("五年级下册")){
                                    ShowAd("https://book.pep.com.cn/1211001502191/mobile/index.html");
                                }
                                //点击的是六年级上册
                                else if(text.equals("六年级上册")){
                                    ShowAd("https://book.pep.com.cn/1211001601191/mobile/index.html");
                                }
                                //点击的是六年级下册
                                else if(text.equals("六年级下册")){
                                    ShowAd("https://book.pep.com.cn/1211001602191/mobile/index.html");
                                }
                            }
                        });
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Example: on the first choice in a fresh instance AD is true, so a toast appears, then after
     * 2000 ms the ad plays, AD becomes false and the address opens; the next choice skips straight
     * to the else branch.
     */
    private void ShowAd(final String uri){
        if (AD){
            YYSDK.toast(YYSDK.YToastEnum.success,"您还不是会员，广告后即可解锁所有文献！");
            // The 2000 ms wait gives the toast time to be read before the ad; the isOK passed to
            // this callback is not checked.
            HandlerUtil.start(2000, new HandlerUtil.OnTimeResult() {
                @Override
                public void result(boolean isOK) {
                    ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                        @Override
                        public void result(boolean isOK) {
                            // Cleared whatever isOK the ad reports, so even a failed ad unlocks
                            // direct opening for the rest of this instance.
                            AD=false;
                            // The tab may have been left during the wait or the ad
                            if (isAdded()) {
                                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(uri)));
                            }
                        }
                    });
                }
            });
        }else
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(uri)));
    }

    /**
     * Shows the report and feedback notice; both listeners are empty, so confirming or cancelling
     * only closes the dialog.
     */
    private void notice(){
        YYSDK.getInstance().showSure(mContext, "举报、反馈：", "为了给广大用户提供更完善的服务，如果您在使用软件过程中，发现需要纠正、举报的地方，请及时跟我们联系，我们将及时修正处理。\n\n联系方式：feedback@mail.example", "取消",
                "确定", true, true, new OnConfirmListener() {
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
     * Builds the seed rows grouped by the category string in the third argument: 23 "声母" entries,
     * 24 "韵母" entries in three runs of 6, 9 and 9, and 16 "整体认读音节" entries, 63 in all. The first
     * argument is null for every row.
     */
    private void AddList(){
        List<PinYinBean> pinYinBeans=new ArrayList<>();
        pinYinBeans.add(new PinYinBean(null,"b","声母"));
        pinYinBeans.add(new PinYinBean(null,"p","声母"));
        pinYinBeans.add(new PinYinBean(null,"m","声母"));
        pinYinBeans.add(new PinYinBean(null,"f","声母"));
        pinYinBeans.add(new PinYinBean(null,"d","声母"));
        pinYinBeans.add(new PinYinBean(null,"t","声母"));
        pinYinBeans.add(new PinYinBean(null,"n","声母"));
        pinYinBeans.add(new PinYinBean(null,"l","声母"));
        pinYinBeans.add(new PinYinBean(null,"g","声母"));
        pinYinBeans.add(new PinYinBean(null,"k","声母"));
        pinYinBeans.add(new PinYinBean(null,"h","声母"));
        pinYinBeans.add(new PinYinBean(null,"j","声母"));
        pinYinBeans.add(new PinYinBean(null,"q","声母"));
        pinYinBeans.add(new PinYinBean(null,"x","声母"));
        pinYinBeans.add(new PinYinBean(null,"zh","声母"));
        pinYinBeans.add(new PinYinBean(null,"ch","声母"));
        pinYinBeans.add(new PinYinBean(null,"sh","声母"));
        pinYinBeans.add(new PinYinBean(null,"r","声母"));
        pinYinBeans.add(new PinYinBean(null,"z","声母"));
        pinYinBeans.add(new PinYinBean(null,"c","声母"));
        pinYinBeans.add(new PinYinBean(null,"s","声母"));
        pinYinBeans.add(new PinYinBean(null,"y","声母"));
        pinYinBeans.add(new PinYinBean(null,"w","声母"));

        pinYinBeans.add(new PinYinBean(null,"a","韵母"));
        pinYinBeans.add(new PinYinBean(null,"o","韵母"));
        pinYinBeans.add(new PinYinBean(null,"e","韵母"));
        pinYinBeans.add(new PinYinBean(null,"i","韵母"));
        pinYinBeans.add(new PinYinBean(null,"u","韵母"));
        pinYinBeans.add(new PinYinBean(null,"ü","韵母"));


        pinYinBeans.add(new PinYinBean(null,"ai","韵母"));
        pinYinBeans.add(new PinYinBean(null,"ei","韵母"));
        pinYinBeans.add(new PinYinBean(null,"ui","韵母"));
        pinYinBeans.add(new PinYinBean(null,"ao","韵母"));
        pinYinBeans.add(new PinYinBean(null,"ou","韵母"));
        pinYinBeans.add(new PinYinBean(null,"iu","韵母"));
        pinYinBeans.add(new PinYinBean(null,"ie","韵母"));
        pinYinBeans.add(new PinYinBean(null,"üe","韵母"));
        pinYinBeans.add(new PinYinBean(null,"er","韵母"));


        pinYinBeans.add(new PinYinBean(null,"an","韵母"));
        pinYinBeans.add(new PinYinBean(null,"en","韵母"));
        pinYinBeans.add(new PinYinBean(null,"in","韵母"));
        pinYinBeans.add(new PinYinBean(null,"un","韵母"));
        pinYinBeans.add(new PinYinBean(null,"ün","韵母"));
        pinYinBeans.add(new PinYinBean(null,"ang","韵母"));
        pinYinBeans.add(new PinYinBean(null,"eng","韵母"));
        pinYinBeans.add(new PinYinBean(null,"ing","韵母"));
        pinYinBeans.add(new PinYinBean(null,"ong","韵母"));


        pinYinBeans.add(new PinYinBean(null,"zhi","整体认读音节"));
        pinYinBeans.add(new PinYinBean(null,"chi","整体认读音节"));
        pinYinBeans.add(new PinYinBean(null,"shi","整体认读音节"));
        pinYinBeans.add(new PinYinBean(null,"ri","整体认读音节"));
        pinYinBeans.add(new PinYinBean(null,"zi","整体认读音节"));
        pinYinBeans.add(new PinYinBean(null,"ci","整体认读音节"));
        pinYinBeans.add(new PinYinBean(null,"si","整体认读音节"));
        pinYinBeans.add(new PinYinBean(null,"yi","整体认读音节"));
        pinYinBeans.add(new PinYinBean(null,"wu","整体认读音节"));
        pinYinBeans.add(new PinYinBean(null,"yu","整体认读音节"));
        pinYinBeans.add(new PinYinBean(null,"ye","整体认读音节"));
        pinYinBeans.add(new PinYinBean(null,"yue","整体认读音节"));
        pinYinBeans.add(new PinYinBean(null,"yuan","整体认读音节"));
        pinYinBeans.add(new PinYinBean(null,"yin","整体认读音节"));
        pinYinBeans.add(new PinYinBean(null,"yun","整体认读音节"));
        pinYinBeans.add(new PinYinBean(null,"ying","整体认读音节"));

        // All 63 rows go to the table in one addList call, after the whole list is built.
        PinYinBeanSqlUtil.getInstance().addList(pinYinBeans);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The attached activity is kept so getMyActivity can return it, and is the context of a
        // fragment the system re-created through the no-argument constructor.
        mActivity=activity;
        mContext=activity;
    }

    /**
     * Gives other code the activity stored in onAttach; it is null before attachment.
     */
    public Activity getMyActivity(){
        return mActivity;
    }


    @Override
    public void onDestroyView() {
        // Only delegates to the superclass; the fragment releases nothing of its own here.
        super.onDestroyView();
    }
}
