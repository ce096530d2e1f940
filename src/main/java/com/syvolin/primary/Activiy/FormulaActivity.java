/*
 * Shows a scrolling list of two formula images under a title bar whose back button closes the
 * screen. onCreate binds the views and asks for a hidden navigation bar in immersive mode. It then
 * builds a list of PictureBean entries holding drawable ids and hands it to MyAdapter, which
 * inflates one image row per entry.
 */
package com.syvolin.primary.Activiy;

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

import com.syvolin.primary.Bean.PictureBean;
import com.syvolin.primary.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class FormulaActivity extends AppCompatActivity {

    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_listview)
    ListView mIdListview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formula);
        ButterKnife.bind(this);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // With the immersive flag, the hidden navigation bar stays hidden while the user touches
        // the screen, instead of coming back on the first touch.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(params);

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {

            }
        });

        List<PictureBean> pictureBeanList = new ArrayList<>();
        pictureBeanList.add(new PictureBean(R.drawable.formula1));
        pictureBeanList.add(new PictureBean(R.drawable.formula2));

        MyAdapter myAdapter = new MyAdapter(pictureBeanList);
        mIdListview.setAdapter(myAdapter);

    }

    /**
     * MyAdapter supplies only the count and the row views; getItem returns null and getItemId
     * returns 0, so callers cannot use them to identify rows.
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
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call, and the recycled view argument goes unused.
            // Each row shows the drawable whose resource id the PictureBean at position i holds.
            View item = View.inflate(FormulaActivity.this, R.layout.item_picture, null);
            PictureBean pictureBean = pictureBeanList.get(i);
            ImageView mImg = item.findViewById(R.id.id_img);
            mImg.setImageResource(pictureBean.getImg());
            return item;
        }
    }
}
