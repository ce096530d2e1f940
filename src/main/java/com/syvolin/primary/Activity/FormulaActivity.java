/*
 * Shows two formula images, one per row, in a scrolling list under a title bar whose back button
 * closes the screen.
 */
package com.syvolin.primary.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.syvolin.primary.Bean.PictureBean;
import com.syvolin.primary.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class FormulaActivity extends AppCompatActivity {

    TitleBarView mIdTitleBar;
    ListView mIdListview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formula);
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });
        // Each PictureBean holds only a drawable resource id. Adding an entry here adds a row,
        // because getCount reads the list size.
        List<PictureBean>pictureBeanList=new ArrayList<>();
        pictureBeanList.add(new PictureBean(R.drawable.formula1));
        pictureBeanList.add(new PictureBean(R.drawable.formula2));
        MyAdapter myAdapter=new MyAdapter(pictureBeanList);
        mIdListview.setAdapter(myAdapter);
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdListview = findViewById(R.id.id_listview);
    }

    /**
     * Inflates a new item_picture row for each position and sets its image from the bean. getItem
     * and getItemId carry no data, so the list only displays images.
     */
    private class MyAdapter extends BaseAdapter {
        List<PictureBean> pictureBeanList;
        public MyAdapter(List<PictureBean>pictureBeanList){
            this.pictureBeanList=pictureBeanList;
        }
        @Override
        public int getCount() {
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
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            View view=View.inflate(FormulaActivity.this,R.layout.item_picture,null);
            PictureBean pictureBean=pictureBeanList.get(i);
            ImageView mIdImg = view.findViewById(R.id.id_img);
            mIdImg.setImageResource(pictureBean.getImg());
            return view;
        }
    }
}
