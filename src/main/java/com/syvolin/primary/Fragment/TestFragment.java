/*
 * Shows a grid of seven game entries and starts one activity per entry, choosing it by the entry's
 * title text. The title bar's menu button opens the settings screen, and its back and title clicks
 * do nothing. The view is inflated in onCreateView, but the list and adapter are built in onStart,
 * so the grid gets a fresh adapter each time the fragment becomes started. Intents and rows are
 * built with mContext, which the constructor or onAttach must have set.
 */
package com.syvolin.primary.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvolin.primary.Activity.CompetitionActivity;
import com.syvolin.primary.Activity.FireFlowerActivity;
import com.syvolin.primary.Activity.GameActivity;
import com.syvolin.primary.Activity.GuessChengYuActivity;
import com.syvolin.primary.Activity.PinTuActivity;
import com.syvolin.primary.Activity.RememberActivity;
import com.syvolin.primary.Activity.SameActivity;
import com.syvolin.primary.Activity.SettingActivity;
import com.syvolin.primary.Bean.ObjectBean;
import com.syvolin.primary.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 测试
 */
public class TestFragment extends Fragment {

    private Activity mActivity;
    TitleBarView mIdTitleBar;
    GridView mIdGridview;
    /**
     * Set by the one-argument constructor and again in onAttach, so a fragment the system
     * re-creates through the no-argument constructor has it too. The settings intent, the grid
     * rows and the game intents all depend on it.
     */
    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The view is not attached here; the fragment manager adds it to the container itself.
        View view = inflater.inflate(R.layout.fragment_test,null);

        mIdTitleBar = view.findViewById(R.id.id_title_bar);
        mIdGridview = view.findViewById(R.id.id_gridview);

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {
                // The menu button is the only title bar action that does anything; it opens the
                // settings screen.
                Intent intent = new Intent();
                intent.setClass(mContext, SettingActivity.class);
                startActivity(intent);
            }

            @Override
            public void onTitleClick(View view) {

            }
        });

        return view;
    }

    /**
     * Runs after onCreateView, so mIdGridview is already assigned. Because it runs again each time
     * the fragment restarts, the grid is rebuilt from this list of seven entries every time.
     */
    @Override
    public void onStart() {
        super.onStart();
        List<ObjectBean> objectBeanList = new ArrayList<>();
        objectBeanList.add(new ObjectBean("快乐拼图", R.drawable.pintu));
        objectBeanList.add(new ObjectBean("两两配对", R.drawable.peidui));
        objectBeanList.add(new ObjectBean("闪电速记", R.drawable.thought));
        objectBeanList.add(new ObjectBean("看图猜成语", R.drawable.chengyu2));
        objectBeanList.add(new ObjectBean("眼疾手快", R.drawable.dishu));
        objectBeanList.add(new ObjectBean("烟花王国", R.drawable.fireflower));
        objectBeanList.add(new ObjectBean("终极对战", R.drawable.pk));

        // Setting a new adapter replaces the previous one, so the rows are inflated again from
        // position 0.
        MyAdapter myAdapter = new MyAdapter(objectBeanList);
        mIdGridview.setAdapter(myAdapter);
    }

    /**
     * Stores a context for use before attachment. The framework re-creates fragments through the
     * no-argument constructor, which relies on onAttach instead.
     */
    public TestFragment(Context context) {
        this.mContext = context;
    }

    public TestFragment() {

    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Overwrites any constructor-supplied context with the host activity, and also keeps the
        // activity for getMyActivity.
        mActivity = activity;
        mContext = activity;
    }

    /**
     * Supplies the grid rows from the ObjectBean list. getCount is the list size, and each getView
     * call builds a new row bound to that entry.
     */
    private class MyAdapter extends BaseAdapter
    {

        List<ObjectBean> objectBeanList;

        public MyAdapter(List<ObjectBean> objectBeanList)
        {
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
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A fresh row is inflated for every position, so each row gets its own listener tied
            // to its title.
            View itemView = View.inflate(mContext,R.layout.item_object,null);

            ObjectBean objectBean = objectBeanList.get(position);

            TextView idTitle = itemView.findViewById(R.id.id_title);
            ImageView idImg = itemView.findViewById(R.id.id_img);

            String Title = objectBean.getTitle();
            int Img = objectBean.getImg();

            idTitle.setText(Title);
            idImg.setImageResource(Img);

            // The listener captures Title, so a tap always starts the screen for the entry shown
            // in that row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // The choice is an exact string match on the title. The seven strings here
                    // must stay identical to those added in onStart, or a cell does nothing when
                    // tapped.
                    if (Title.equals("快乐拼图"))
                    {
                        Intent intent = new Intent();
                        intent.setClass(mContext, PinTuActivity.class);
                        startActivity(intent);
                    }else if (Title.equals("两两配对"))
                    {
                        Intent intent = new Intent();
                        intent.setClass(mContext, SameActivity.class);
                        startActivity(intent);
                    }else if (Title.equals("闪电速记"))
                    {
                        Intent intent = new Intent();
                        intent.setClass(mContext, RememberActivity.class);
                        startActivity(intent);
                    }else if (Title.equals("看图猜成语"))
                    {
                        Intent intent = new Intent();
                        intent.setClass(mContext, GuessChengYuActivity.class);
                        startActivity(intent);
                    }else if (Title.equals("眼疾手快"))
                    {
                        Intent intent = new Intent();
                        intent.setClass(mContext, GameActivity.class);
                        startActivity(intent);
                    }else if (Title.equals("烟花王国"))
                    {
                        Intent intent = new Intent();
                        intent.setClass(mContext, FireFlowerActivity.class);
                        startActivity(intent);
                    }else if (Title.equals("终极对战"))
                    {
                        Intent intent = new Intent();
                        intent.setClass(mContext, CompetitionActivity.class);
                        startActivity(intent);
                    }
                }
            });


            return itemView;
        }
    }

    /**
     * Returns the activity saved in onAttach, which is null before the fragment is attached.
     */
    public Activity getMyActivity()
    {
        return mActivity;
    }
    @Override
    public void onDestroyView()
    {
        // Only delegates to the superclass; the view fields are overwritten on the next
        // onCreateView.
        super.onDestroyView();
    }
}
