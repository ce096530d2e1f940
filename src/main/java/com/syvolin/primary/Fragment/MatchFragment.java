/*
 * Shows a grid of maths topics and turns a tap on a cell into the matching screen, choosing by the
 * cell's title text. Most titles start an activity directly. "参考文献" instead goes through a
 * declaration dialog, then a twelve-item grade menu, and then ShowAd before a web page opens. The
 * per-instance AD flag is shared between ShowAd calls, so only the first opening per fragment
 * instance waits for an ad. Every dialog, intent and grid row is built with mContext, so mContext
 * has to be set by the constructor or onAttach before the view is created or clicked.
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
import com.syvolin.primary.Activity.FormulaActivity;
import com.syvolin.primary.Activity.FourActivity;
import com.syvolin.primary.Activity.MathsActivity;
import com.syvolin.primary.Activity.NotesActivity;
import com.syvolin.primary.Activity.QuestionActivity;
import com.syvolin.primary.Activity.SanJieActivity;
import com.syvolin.primary.Activity.ShuDuActivity;
import com.syvolin.primary.Activity.TenActivity;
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

/**
 * 数学
 */
public class MatchFragment extends Fragment
{

    private Activity mActivity;
    TitleBarView mIdTitleBar;
    GridView mIdGridview;
    /**
     * Set by the one-argument constructor and again in onAttach, so a fragment the system
     * re-creates with the no-argument constructor has it too. The dialogs, intents and grid rows
     * here all use it.
     */
    private Context mContext;
    /**
     * Starts true and is cleared only in the ad-finished callback in ShowAd. It is not saved
     * anywhere, so each new fragment instance asks for the ad again.
     */
    private boolean AD = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        // The view is not attached here; the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_match, null);

        mIdTitleBar = view.findViewById(R.id.id_title_bar);
        mIdGridview = view.findViewById(R.id.id_gridview);

        mIdTitleBar.setImgMenu(R.drawable.emty);

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener()
        {
            @Override
            public void onBackClick(View view)
            {
                // The back button shows a two-button notice instead of navigating back, and
                // neither listener runs any code.
                YYSDK.getInstance().showSure(mContext, "举报、反馈：", "为了给广大用户提供更完善的服务，如果您在使用软件过程中，发现需要纠正、举报的地方，请及时跟我们联系，我们将及时修正处理。" +
                        "\n\n联系方式：feedback@support.example", "取消", "确定", true, true, new OnConfirmListener()
                {
                    @Override
                    public void onConfirm()
                    {

                    }
                }, new OnCancelListener()
                {
                    @Override
                    public void onCancel()
                    {

                    }
                });
            }

            @Override
            public void onMenuClick(View view)
            {
                Intent intent = new Intent(mContext, NotesActivity.class);
                // Passes the subject label under the key "object" so the notes screen gets this
                // tab's subject.
                intent.putExtra("object", "数学");
                startActivity(intent);
            }

            @Override
            public void onTitleClick(View view)
            {

            }
        });


        // List order is the grid order. Each title must equal one of the strings tested in the
        // click handler in getView, or that cell does nothing when tapped.
        List<ObjectBean> objectBeanList = new ArrayList<>();
        objectBeanList.add(new ObjectBean("加减乘除", R.drawable.digital));
        objectBeanList.add(new ObjectBean("凑十法", R.drawable.digital2));
        objectBeanList.add(new ObjectBean("三阶幻方", R.drawable.sanjie));
        objectBeanList.add(new ObjectBean("四阶幻方", R.drawable.sijie));
        objectBeanList.add(new ObjectBean("九宫数独", R.drawable.shudu));
        objectBeanList.add(new ObjectBean("数学公式", R.drawable.formula1));
        objectBeanList.add(new ObjectBean("阴影面积", R.drawable.square));
        objectBeanList.add(new ObjectBean("发现规律", R.drawable.mcl2));
        objectBeanList.add(new ObjectBean("等式推理", R.drawable.suanpan));
        objectBeanList.add(new ObjectBean("一笔成画", R.drawable.yibi));
        objectBeanList.add(new ObjectBean("空间折叠", R.drawable.zhedie));

        // The getView method hides this entry when ADSDK.mIsGDT is true, so in that case OpenBook
        // cannot be reached from the grid.
        objectBeanList.add(new ObjectBean("参考文献", R.drawable.shuxuefm));

        // A new list and adapter are built on every onCreateView, so a re-created view always
        // starts from these twelve entries.
        ShuXueAdapter mShuXueAdapter = new ShuXueAdapter(objectBeanList);
        mIdGridview.setAdapter(mShuXueAdapter);

        return view;
    }

    /**
     * Nothing happens unless the user confirms the declaration. On confirm a bottom menu lists
     * twelve grade labels, and the chosen label is mapped to a page address that is handed to
     * ShowAd; cancel runs no code.
     */
    private void OpenBook()
    {
        YYSDK.getInstance().showSure(mContext, "参考文献声明", "1.所有文献用户均可自行到网页搜索获得，我们只是做了系统的整理，目的是为了简化用户的检索过程；\n\n2.所有文献仅供用户参考学习，不得用于商业用途；", "取消", "确定", true, true, new OnConfirmListener()
        {
            @Override
            public void onConfirm()
            {
                // These labels must match the strings compared in onSelect below. A label with no
                // matching branch would close the menu without opening anything.
                String[] allMenu = {"一年级上册", "一年级下册", "二年级上册", "二年级下册", "三年级上册", "三年级下册", "四年级上册", "四年级下册", "五年级上册", "五年级下册", "六年级上册", "六年级下册"};
                YYSDK.getInstance().showBottomListMenu(mContext, "选择您要打开的文献", allMenu, new OnSelectListener()
                {
                    @Override
                    public void onSelect(int position, String text)
                    {
                        // The branch is chosen by the label text, not by position. For example,
                        // the third item "二年级上册" matches the third comparison and sends its
                        // address to ShowAd.
                        if (text.equals("一年级上册"))
                        {
                            ShowAd("https://book.pep.com.cn/1221001101121/mobile/index.html");
                        } else if (text.equals("一年级下册"))
                        {
                            ShowAd("https://book.pep.com.cn/1221001102121/mobile/index.html");
                        } else if (text.equals("二年级上册"))
                        {
                            ShowAd("https://book.pep.com.cn/1221001201131/mobile/index.html");
                        } else if (text.equals("二年级下册"))
                        {
                            ShowAd("https://book.pep.com.cn/1221001202131/mobile/index.html");
                        } else if (text.equals("三年级上册"))
                        {
                            ShowAd("https://book.pep.com.cn/1221001301141/mobile/index.html");
                        } else if (text.equals("三年级下册"))
                        {
                            ShowAd("https://book.pep.com.cn/1221001302141/mobile/index.html");
                        } else if (text.equals("四年级上册"))
                        {
                            ShowAd("https://book.pep.com.cn/1221001401141/mobile/index.html");
                        } else if (text.equals("四年级下册"))
                        {
                            ShowAd("https://book.pep.com.cn/1221001402131/mobile/index.html");
                        } else if (text.equals("五年级上册"))
                        {
                            ShowAd("https://book.pep.com.cn/1221001501141/mobile/index.html");
                        } else if (text.equals("五年级下册"))
                        {
                            ShowAd("https://book.pep.com.cn/1221001502141/mobile/index.html");
                        } else if (text.equals("六年级上册"))
                        {
                            ShowAd("https://book.pep.com.cn/1221001601141/mobile/index.html");
                        } else if (text.equals("六年级下册"))
                        {
                            ShowAd("https://book.pep.com.cn/1221001602141/mobile/index.html");
                        }
                    }
                });
            }
        }, new OnCancelListener()
        {
            @Override
            public void onCancel()
            {

            }
        });
    }

    /**
     * The first call on an instance shows a toast. It waits 2000 ms, shows an ad, and opens the
     * URL from the ad callback if the tab is still attached. Later calls open the URL at once.
     */
    private void ShowAd(String url)
    {
        if (AD)
        {
            YYSDK.toast(YYSDK.YToastEnum.success, "您还不是会员，广告后即可解锁所有文献！");
            // Waits 2000 ms after the toast before requesting the ad. The delayed callback runs
            // the same way whatever value of checked it receives.
            HandlerUtil.start(2000, new HandlerUtil.OnTimeResult()
            {
                @Override
                public void result(boolean checked)
                {
                    // The checked value of the ad callback is not read either, so AD is cleared
                    // and the page opened however the ad ends.
                    ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener()
                    {
                        @Override
                        public void result(boolean checked)
                        {
                            AD = false;
                            // The ad can finish after the user has left the tab, and
                            // Fragment.startActivity throws when the fragment is not attached, so
                            // the page is opened only while the fragment is added.
                            if (isAdded())
                            {
                                // An ACTION_VIEW intent with the parsed web address lets the
                                // system choose an app such as a browser to show the page.
                                startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(url)));
                            }
                        }
                    });
                }
            });
        } else
        {
            startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(url)));
        }
    }

    /**
     * Lets the caller supply a context before attachment. The framework re-creates fragments
     * through the no-argument constructor below.
     */
    public MatchFragment(Context context)
    {
        mContext = context;
    }

    public MatchFragment()
    {
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Replaces any context given to the constructor with the activity being attached, so from
        // here on dialogs and intents use the host activity.
        mActivity = activity;
        mContext = activity;
    }

    /**
     * Backs the grid with the ObjectBean list. Each getView call inflates a new row, binds the
     * title and icon, and attaches a click listener that closes over that row's title.
     */
    private class ShuXueAdapter extends BaseAdapter
    {

        List<ObjectBean> objectBeanList;

        public ShuXueAdapter(List<ObjectBean> objectBeanList)
        {
            this.objectBeanList = objectBeanList;
        }

        @Override
        public int getCount()
        {
            return objectBeanList.size();
        }

        @Override
        public Object getItem(int position)
        {
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View itemView = View.inflate(mContext, R.layout.item_object, null);

            ObjectBean objectBean = objectBeanList.get(position);

            TextView idTitle = itemView.findViewById(R.id.id_title);
            ImageView idImg = itemView.findViewById(R.id.id_img);

            String Title = objectBean.getTitle();
            int Img = objectBean.getImg();

            idTitle.setText(Title);
            idImg.setImageResource(Img);

            // A row for "参考文献" is made GONE when ADSDK.mIsGDT is set; all other rows stay visible.
            if (Title.equals("参考文献") && ADSDK.mIsGDT)
            {
                itemView.setVisibility(View.GONE);
            }


            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Dispatch is an exact string match on the row title. A title added to the
                    // list without a branch here produces a cell that does nothing.
                    if (Title.equals("数学公式"))
                    {
                        Intent intent = new Intent();
                        intent.setClass(mContext, FormulaActivity.class);
                        startActivity(intent);
                    } else if (Title.equals("加减乘除"))
                    {
                        Intent intent = new Intent();
                        intent.setClass(mContext, MathsActivity.class);
                        startActivity(intent);
                    } else if (Title.equals("凑十法"))
                    {
                        Intent intent = new Intent();
                        intent.setClass(mContext, TenActivity.class);
                        startActivity(intent);
                    } else if (Title.equals("三阶幻方"))
                    {
                        Intent intent = new Intent();
                        intent.setClass(mContext, SanJieActivity.class);
                        startActivity(intent);
                    } else if (Title.equals("四阶幻方"))
                    {
                        Intent intent = new Intent();
                        intent.setClass(mContext, FourActivity.class);
                        startActivity(intent);
                    } else if (Title.equals("九宫数独"))
                    {
                        Intent intent = new Intent();
                        intent.setClass(mContext, ShuDuActivity.class);
                        startActivity(intent);
                    } else if (Title.equals("阴影面积"))
                    {
                        // The question screen is shared by several topics and is told which one to
                        // show through the "title" extra.
                        Intent intent = new Intent(mContext, QuestionActivity.class);
                        intent.putExtra("title", "阴影面积");
                        startActivity(intent);
                    } else if (Title.equals("发现规律"))
                    {
                        Intent intent = new Intent(mContext, QuestionActivity.class);
                        intent.putExtra("title", "发现规律");
                        startActivity(intent);
                    } else if (Title.equals("等式推理"))
                    {
                        Intent intent = new Intent(mContext, QuestionActivity.class);
                        intent.putExtra("title", "等式推理");
                        startActivity(intent);
                    } else if (Title.equals("一笔成画") || Title.equals("空间折叠"))
                    {
                        // These two topics share one branch and pass the clicked title itself, so
                        // "空间折叠" sends "空间折叠".
                        Intent intent = new Intent(mContext, QuestionActivity.class);
                        intent.putExtra("title", Title);
                        startActivity(intent);
                    } else if(Title.equals("参考文献"))
                    {
                        OpenBook();
                    }
                }
            });

            return itemView;
        }
    }

    /**
     * Returns the activity stored in onAttach, which is null until the fragment has been attached.
     */
    public Activity getMyActivity()
    {
        return mActivity;
    }

    @Override
    public void onDestroyView()
    {
        // Only delegates to the superclass. The title bar and grid fields keep their old views
        // until the next onCreateView assigns them again.
        super.onDestroyView();
    }
}
