/*
 * Shows the English section as a title bar over a grid of feature cells built from ObjectBean
 * entries. Tapping a cell either starts a matching activity or, for the "参考文献" cell, runs
 * OpenBook: a disclaimer dialog, then a grade-and-term picker, then ShowAd, which opens the chosen
 * web page with an ACTION_VIEW intent. ShowAd puts the first opening behind a toast, a two-second
 * delay and an ad, then clears the AD field so later openings in the same fragment instance skip
 * the ad. Dialogs, intents and cell inflation all depend on mContext being set, by the constructor
 * or by onAttach.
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
import com.syvolin.primary.Activity.EnglishActivity;
import com.syvolin.primary.Activity.EnglishTestActivity;
import com.syvolin.primary.Activity.JuZiActivity;
import com.syvolin.primary.Activity.MeiWenActivity;
import com.syvolin.primary.Activity.NotesActivity;
import com.syvolin.primary.Bean.ObjectBean;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.HandlerUtil;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class EnglishFragment extends Fragment {

    private Context mContext;
    /**
     * Set only in onAttach, so it stays null until the fragment is first attached; getMyActivity
     * exposes it.
     */
    private Activity mActivity;

    /**
     * Leaves mContext null until onAttach runs, so nothing that reads mContext may run before
     * attachment.
     */
    public EnglishFragment() {
    }

    TitleBarView mIdTitleBar;
    GridView mIdGridview;

    /**
     * mContext is set by this constructor and again in onAttach, so a fragment the system
     * re-creates through the no-argument constructor has it too. Dialogs, intents and cell
     * inflation all read it.
     */
    public EnglishFragment(Context context) {
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the root's layout params are not applied here;
        // the fragment manager attaches the returned view to the container itself.
        View inflate = inflater.inflate(R.layout.fragment_english, null);

        mIdTitleBar = inflate.findViewById(R.id.id_title_bar);
        mIdGridview = inflate.findViewById(R.id.id_gridview);

        // The menu icon is set to the drawable named emty, but onMenuClick below still opens the
        // notes screen when that area is tapped.
        mIdTitleBar.setImgMenu(R.drawable.emty);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onTitleClick(View view) {

            }

            // The back slot of the title bar opens a feedback dialog instead of navigating; both
            // of its listeners are empty, so confirming or cancelling only dismisses it.
            @Override
            public void onBackClick(View view) {
                YYSDK.getInstance().showSure(
                        mContext,
                        "举报、反馈：",
                        "为了给广大用户提供更完善的服务，如果您在使用软件过程中，发现需要纠正、举报的地方，请及时跟我们联系，我们将及时修正处理。\n" +
                                "\n" +
                                "联系方式：contact@example.com",
                        "取消",
                        "确定",
                        true,
                        true,
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                            }
                        },
                        new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        }

                );

            }

            @Override
            public void onMenuClick(View view) {

                // Passes the subject string under the key "object", so the notes screen is opened
                // for this section.
                Intent intent = new Intent(mContext, NotesActivity.class);
                intent.putExtra("object", "英语");
                startActivity(intent);
            }
        });

        // List order fixes the grid positions, and each title also serves as the key that
        // getView's click handler compares against. Renaming a title here therefore needs the
        // matching equals check changed too, or the cell stops responding.
        List<ObjectBean> objectBeanList = new ArrayList<>();
        objectBeanList.add(new ObjectBean("单词表", R.drawable.word));
        objectBeanList.add(new ObjectBean("单词速记", R.drawable.remember));
        objectBeanList.add(new ObjectBean("名言警句", R.drawable.juzi));
        objectBeanList.add(new ObjectBean("美文欣赏", R.drawable.meiwen));
        objectBeanList.add(new ObjectBean("参考文献", R.drawable.yingyufm));
        YingYuAdapter adapter = new YingYuAdapter(objectBeanList);
        mIdGridview.setAdapter(adapter);


        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();

    }


    /**
     * Nothing happens until the user confirms the disclaimer: onConfirm opens the picker, and the
     * picker's selection goes to ShowAd; cancelling at either step ends the flow.
     */
    private void OpenBook() {
        YYSDK.getInstance().showSure(
                mContext,
                "参考文献声明",
                "1.所有文献用户均可自行到网页搜索获得，我们只是做了系统的整理，目的是为了简化用户的检索过程；\n\n" +
                        "2.所有文献仅供用户参考学习，不得用于商业用途；",
                "取消",
                "确定",
                true,
                true,
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {

                        // These labels must match the strings in the onSelect chain exactly; a
                        // label with no matching branch is shown but does nothing when picked.
                        String[] bookItem = new String[]{"一年级上册", "一年级下册", "二年级上册", "二年级下册", "三年级上册", "三年级下册",
                                "四年级上册", "四年级下册", "五年级上册", "五年级下册", "六年级上册", "六年级下册"};

                        // The choice is dispatched on the label text, not on position, so
                        // reordering bookItem does not change which page each label opens.
                        YYSDK.getInstance().showBottomListMenu(mContext, "选择您要打开的文献", bookItem, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                //英语
                                if (text.equals("一年级上册")) {
                                    ShowAd("https://book.pep.com.cn/1212001101123/mobile/index.html");
                                } else if (text.equals("一年级下册")) {
                                    ShowAd("https://book.pep.com.cn/1212001102123/mobile/index.html");
                                } else if (text.equals("二年级上册")) {
                                    ShowAd("https://book.pep.com.cn/1212001201133/mobile/index.html");
                                } else if (text.equals("二年级下册")) {
                                    ShowAd("https://book.pep.com.cn/1212001202133/mobile/index.html");
                                } else if (text.equals("三年级上册")) {
                                    ShowAd("https://book.pep.com.cn/1212001301125/mobile/index.html");
                                } else if (text.equals("三年级下册")) {
                                    ShowAd("https://book.pep.com.cn/1212001302125/mobile/index.html");
                                } else if (text.equals("四年级上册")) {
                                    ShowAd("https://book.pep.com.cn/1212001401135/mobile/index.html");
                                } else if (text.equals("四年级下册")) {
                                    ShowAd("https://book.pep.com.cn/1212001402135/mobile/index.html");
                                } else if (text.equals("五年级上册")) {
                                    ShowAd("https://book.pep.com.cn/1212001501145/mobile/index.html");
                                } else if (text.equals("五年级下册")) {
                                    ShowAd("https://book.pep.com.cn/1212001502145/mobile/index.html");
                                } else if (text.equals("六年级上册")) {
                                    ShowAd("https://book.pep.com.cn/1212001601145/mobile/index.html");
                                } else if (text.equals("六年级下册")) {
                                    ShowAd("https://book.pep.com.cn/1212001602145/mobile/index.html");
                                }


                            }


                        });

                    }

                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                }

        );

    }

    /**
     * Starts true for every new fragment instance and becomes false after the first ad finishes,
     * so the ad gate applies once per instance.
     */
    private boolean AD = true;

    //广告页面
    private void ShowAd(String url) {
        // Example: the first pick shows the toast, waits 2000 ms, shows the ad, and opens the URL
        // when the ad reports it has finished. A second pick in the same instance finds AD false
        // and opens the URL at once.
        if (AD) {
            YYSDK.toast(YYSDK.YToastEnum.success, "您还不是会员，广告后即可解锁所有文献！");
            HandlerUtil.start(2000, new HandlerUtil.OnTimeResult() {
                @Override
                public void result(boolean seccess) {
                    ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                        @Override
                        public void result(boolean Success) {
                            // Cleared whatever value Success carries, so a failed ad also unlocks
                            // later openings.
                            AD = false;

                            // The tab may have been left during the wait or the ad.
                            if (isAdded()) {
                                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
                            }
                        }
                    });
                }
            });
        } else {

            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
        mContext = activity;
    }

    /**
     * Returns null if called before the first onAttach.
     */
    public Activity getMyActivity() {
        return this.mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Supplies one cell per ObjectBean. Each cell carries its own click listener, because getItem
     * returns null and getItemId returns 0, which leaves the grid's own item data with nothing
     * useful.
     */
    private class YingYuAdapter extends BaseAdapter {
        List<ObjectBean> objectBeanList;

        public YingYuAdapter(List<ObjectBean> objectBeanList) {
            this.objectBeanList = objectBeanList;
        }

        @Override
        public int getCount() {
            return objectBeanList.size();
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
            // A new view is inflated on every call and convertView is ignored, so each bound cell
            // starts from a fresh layout and gets a fresh listener.
            convertView = View.inflate(mContext, R.layout.item_object, null);

            ObjectBean objectBean = objectBeanList.get(position);
            TextView idTitle = convertView.findViewById(R.id.id_title);
            ImageView idImg = convertView.findViewById(R.id.id_img);

            String Title = objectBean.getTitle();
            int img = objectBean.getImg();
            idTitle.setText(Title);
            idImg.setImageResource(img);

            //参考文献
            if (Title.equals("参考文献")) {
                // ADSDK.mIsGDT is read each time the cell is bound; when it is true the reference
                // cell is set to GONE and cannot be tapped.
                if (ADSDK.mIsGDT) {
                    convertView.setVisibility(View.GONE);
                }
            }


            // The listener closes over Title and compares it with the same strings used when the
            // list was built. The first four titles start their activities directly; "参考文献" goes
            // through OpenBook and the ad gate.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Title.equals("单词表")) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, EnglishActivity.class);
                        startActivity(intent);
                    } else if (Title.equals("单词速记")) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, EnglishTestActivity.class);
                        startActivity(intent);
                    } else if (Title.equals("名言警句")) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, JuZiActivity.class);
                        startActivity(intent);
                    } else if (Title.equals("美文欣赏")) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, MeiWenActivity.class);
                        startActivity(intent);
                    } else if (Title.equals("参考文献")) {
                        OpenBook();
                    }
                }
            });


            return convertView;
        }
    }
}
