/*
 * Shows a grid of four daily-learning tiles and opens the matching activity when one is tapped.
 * onCreateView inflates the layout and finds the grid. onStart builds the tile list and sets a
 * fresh adapter every time the fragment starts. The adapter's click handler picks the target
 * activity by comparing the tile's title text. mContext comes from the constructor or from
 * onAttach, and is used both for inflating rows and for building the intents.
 */
package com.syvolin.primary.Fragment;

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

import com.syvolin.primary.Activity.FamousBookActivity;
import com.syvolin.primary.Activity.GuessOneActivity;
import com.syvolin.primary.Activity.KnowledgeActivity;
import com.syvolin.primary.Activity.PaintingsActivity;
import com.syvolin.primary.Bean.ObjectBean;
import com.syvolin.primary.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 日记：每日学习
 */
public class DiaryFragment extends Fragment {

    TitleBarView mIdTitleBar;
    GridView mIdGridview;
    private Context mContext;

    /**
     * The context stored here is replaced by the one passed to onAttach once the fragment is
     * attached.
     */
    public DiaryFragment(Context context) {
        this.mContext = context;
    }

    public DiaryFragment() {

    }

    /**
     * A fragment the system re-creates through the no-argument constructor takes its context here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The layout is inflated with no parent, so the inflater does not apply the root element's
        // layout parameters from the XML.
        View view = inflater.inflate(R.layout.fragment_diary,null);

        mIdTitleBar = view.findViewById(R.id.id_title_bar);
        // Both views are kept in fields because onStart fills the grid after onCreateView has
        // returned.
        mIdGridview = view.findViewById(R.id.id_gridview);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each title must match a branch in onClick exactly.
        List<ObjectBean> objectBeanList = new ArrayList<>();
        objectBeanList.add(new ObjectBean("见多识广", R.drawable.zhishi));
        objectBeanList.add(new ObjectBean("世界名画", R.drawable.minghua));
        objectBeanList.add(new ObjectBean("四大名著", R.drawable.mingzhu));
        objectBeanList.add(new ObjectBean("猜谜语", R.drawable.miyu));

        // A new adapter on every onStart repopulates the grid whenever the fragment becomes
        // visible again.
        MyAdapter myAdapter = new MyAdapter(objectBeanList);
        mIdGridview.setAdapter(myAdapter);
    }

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
            // Rows read their data straight from objectBeanList by position, so getItem and
            // getItemId return fixed values for any position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // Every call inflates a new row, and convertView is not reused, so each row is built
            // from scratch.
            View itemView = View.inflate(mContext,R.layout.item_object,null);

            ObjectBean objectBean = objectBeanList.get(position);

            TextView idTitle = itemView.findViewById(R.id.id_title);
            ImageView idImg = itemView.findViewById(R.id.id_img);

            // The title is captured by the click listener below and is the only thing that decides
            // which activity opens.
            String Title = objectBean.getTitle();

            idTitle.setText(Title);
            idImg.setImageResource(objectBean.getImg());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // The intent is explicit: the branch that matches sets the target class, using
                    // mContext as the package context.
                    Intent intent = new Intent();
                    if (Title.equals("见多识广"))
                    {
                        intent.setClass(mContext, KnowledgeActivity.class);
                    }else if (Title.equals("世界名画"))
                    {
                        intent.setClass(mContext, PaintingsActivity.class);
                    }else if (Title.equals("四大名著"))
                    {
                        intent.setClass(mContext, FamousBookActivity.class);
                    }else if (Title.equals("猜谜语"))
                    {
                        intent.setClass(mContext, GuessOneActivity.class);
                    }
                    startActivity(intent);
                }
            });

            return itemView;
        }
    }
}
