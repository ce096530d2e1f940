/*
 * Runs an eight-question shape puzzle on a 16-cell grid. Each cell is a two-digit string: its
 * first digit picks the drawn shape, and 0 leaves the cell blank for the user to fill. onCreate
 * and SetQuestion build the cell list. MyAdapter draws the list and opens a picker dialog on blank
 * cells, and SetImage writes the picked digit back into that cell. The done button checks every
 * cell, while the up and next buttons move the Question counter between 1 and 8 and rebuild the
 * grid with a new adapter.
 */
package com.syvolin.primary.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvolin.primary.Bean.ForuBean;
import com.syvolin.primary.R;
import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class FourActivity extends AppCompatActivity {

    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_gridview)
    GridView mIdGridview;
    @Bind(R.id.id_gif)
    RelativeLayout mIdGif;
    @Bind(R.id.id_num)
    TextView mIdNum;
    @Bind(R.id.id_done)
    TextView mIdDone;
    @Bind(R.id.id_up)
    RelativeLayout mIdUp;
    @Bind(R.id.id_next)
    RelativeLayout mIdNext;
    /**
     * Cells of the question on screen. Navigation replaces the whole list object, while a pick in
     * the dialog only edits one cell in place.
     */
    private List<ForuBean> foruBeanList = new ArrayList<>();
    /**
     * Current question number, kept within 1..8 by the up and next checks; it selects which
     * hard-coded set of cells is loaded.
     */
    private int Question = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_four);
        // Binding must come before any use of the annotated view fields below, which stay null
        // until then.
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Hides the navigation bar in immersive mode for this window.
        attributes.systemUiVisibility =  View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(attributes);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }
        });
        mIdNum.setText("第"+Question + "题");
        // The success view stays hidden until the done button finds no wrong cell.
        mIdGif.setVisibility(View.GONE);
        foruBeanList = new ArrayList<>();
        // These are the same cells as question 1 in the up branch, so returning to question 1
        // reloads this starting grid.
        String[] ss = {"01","33","04","22","04","02","11","03","02","44","03","01","33","01","02","04"};
        for (int i = 0;i < 16;i++){
            foruBeanList.add(new ForuBean(ss[i]));
        }
        MyAdapter adapter = new MyAdapter(foruBeanList);
        mIdGridview.setAdapter(adapter);
    }

    @OnClick({R.id.id_done, R.id.id_up, R.id.id_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_done:
                // A cell is correct when the chosen shape (first digit) matches the answer (second digit)
                int wrong = 0;
                for (ForuBean bean : foruBeanList){
                    String num = bean.getNum();
                    if (!num.substring(0,1).equals(num.substring(1,2))){
                        wrong++;
                    }
                }
                if (wrong == 0){
                    mIdGif.setVisibility(View.VISIBLE);
                }else   {
                    YYSDK.toast(YYSDK.YToastEnum.err,"答错"+wrong+"题！");
                }
                break;
            case R.id.id_up:
                // Question 1 is the lower bound, so nothing below it is loaded.
                if (Question == 1){
                    YYSDK.toast(YYSDK.YToastEnum.warn,"这已经是第一题哦！");
                }else {
                    mIdGif.setVisibility(View.GONE);
                    Question = Question -1;
                    mIdNum.setText("第"+Question + "题");
                    // There is no case for 8 here, since moving up from question 8 lands on 7 at
                    // most.
                    if (Question == 1){
                        SetQuestion("01","33","04","22","04","02","11","03","02","44","03","01","33","01","02","04");
                    }else if(Question == 2){
                        SetQuestion("04","03","01","02","01","44","02","03","33","02","04","01","22","01","33","04");
                    }else if(Question == 3){
                        SetQuestion("01","03","22","04","03","44","01","02","44","02","03","11","22","11","04","03");
                    }else if(Question == 4){
                        SetQuestion("01","22","04","33","02","11","03","04","33","04","02","01","04","03","11","22");
                    }else if(Question == 5){
                        SetQuestion("44","03","02","01","01","22","04","33","03","04","01","22","02","11","03","04");
                    }else if(Question == 6){
                        SetQuestion("03","01","02","44","11","04","33","02","04","22","01","03","02","03","04","11");
                    }else if(Question == 7){
                        SetQuestion("11","03","04","22","04","01","02","33","03","22","01","04","02","44","03","01");
                    }
                    // A new adapter is needed because SetQuestion swaps in a new list object, and
                    // the old adapter still holds the previous one.
                    MyAdapter adapter = new MyAdapter(foruBeanList);
                    mIdGridview.setAdapter(adapter);
                }
                break;
            case R.id.id_next:
                // Question 8 is the upper bound; the chain below has no case for 1, since moving
                // forward lands on 2 or later.
                if(Question == 8){
                    YYSDK.toast(YYSDK.YToastEnum.warn,"这已经是最后一题啦！");
                }else {
                    mIdGif.setVisibility(View.GONE);
                    Question = Question +1;
                    mIdNum.setText("第"+Question + "题");
                    if (Question == 2){
                        SetQuestion("04","03","01","02","01","44","02","03","33","02","04","01","22","01","33","04");
                    }else if(Question == 3){
                        SetQuestion("01","03","22","04","03","44","01","02","44","02","03","11","22","11","04","03");
                    }else if(Question == 4){
                        SetQuestion("01","22","04","33","02","11","03","04","33","04","02","01","04","03","11","22");
                    }else if(Question == 5){
                        SetQuestion("44","03","02","01","01","22","04","33","03","04","01","22","02","11","03","04");
                    }else if(Question == 6){
                        SetQuestion("03","01","02","44","11","04","33","02","04","22","01","03","02","03","04","11");
                    }else if(Question == 7){
                        SetQuestion("11","03","04","22","04","01","02","33","03","22","01","04","02","44","03","01");
                    }else if(Question == 8){
                        SetQuestion("01","22","04","03","03","04","11","02","02","01","33","04","44","03","02","11");
                    }
                    MyAdapter adapter = new MyAdapter(foruBeanList);
                    mIdGridview.setAdapter(adapter);
                }
                break;
        }
    }
    /**
     * Replaces foruBeanList with a new list of exactly 16 cells, built from the arguments in grid
     * order. Callers must then set a new adapter for the grid to show it.
     */
    private void SetQuestion(String num1,String num2,String num3,String num4,String num5,String num6,String num7,String num8,String num9,String num10,String num11,String num12,String num13,String num14,String num15,String num16){
        foruBeanList = new ArrayList<>();
        String[]ss = {num1,num2,num3,num4,num5,num6,num7,num8,num9,num10,num11,num12,num13,num14,num15,num16};
        for (int i = 0;i < 16;i++){
            foruBeanList.add(new ForuBean(ss[i]));
        }
    }

    /**
     * Draws each cell from the list it was given. It inflates a new item view on every call
     * instead of reusing convertView, and it returns no items or ids of its own.
     */
    private class MyAdapter extends BaseAdapter {
        List<ForuBean> foruBeanList;

        public MyAdapter(List<ForuBean> foruBeanList) {
            this.foruBeanList = foruBeanList;
        }

        @Override
        public int getCount() {
            return foruBeanList.size();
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
            View item = View.inflate(FourActivity.this, R.layout.item_four, null);
            ForuBean foruBean = foruBeanList.get(i);
            final ImageView img = item.findViewById(R.id.id_img);
            String Num = foruBean.getNum();
            // The first digit picks the drawable; 0 matches no case, so a blank cell keeps
            // whatever the item layout shows.
            if (Num.substring(0, 1).equals("1")) {
                img.setImageResource(R.drawable.circle1);
            } else if (Num.substring(0, 1).equals("2")) {
                img.setImageResource(R.drawable.circle2);
            } else if (Num.substring(0, 1).equals("3")) {
                img.setImageResource(R.drawable.triangle);
            } else if (Num.substring(0, 1).equals("4")) {
                img.setImageResource(R.drawable.square);
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Num is read when this view is built, so a filled cell keeps opening the
                    // picker until the grid rebuilds its views and reads the new value.
                    if (Num.substring(0, 1).equals("0")) {
                        YYSDK.getInstance().showDefine(FourActivity.this, true, true, R.layout.dialog_four, new OnViewBack() {
                            @Override
                            public void result(final XDialog xDialog, View view) {
                                ImageView view1 = view.findViewById(R.id.id_img1);
                                ImageView view2 = view.findViewById(R.id.id_img2);
                                ImageView view3 = view.findViewById(R.id.id_img3);
                                ImageView view4 = view.findViewById(R.id.id_img4);
                                // Each of the four dialog images fills the cell with its own shape
                                // digit, 1 to 4, matching the mapping used when drawing.
                                SetImage(xDialog,view1,img,foruBean,Num,R.drawable.circle1,"1");
                                SetImage(xDialog,view2,img,foruBean,Num,R.drawable.circle2,"2");
                                SetImage(xDialog,view3,img,foruBean,Num,R.drawable.triangle,"3");
                                SetImage(xDialog,view4,img,foruBean,Num,R.drawable.square,"4");
                            }
                        });
                    }
                }
            });
            return item;
        }
    }

    /**
     * Makes one dialog image, when clicked, paint the cell's image with a red tint, store the
     * picked digit followed by the cell's answer digit, and close the dialog. For a cell "03",
     * picking the triangle stores "33", which counts as correct, while picking the square stores
     * "43", which counts as wrong.
     */
    private void SetImage(final XDialog xDialog, ImageView view, final ImageView img,  final ForuBean foruBean, final String num,final int imageRes, final String value) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img.setImageResource(imageRes);
                img.setColorFilter(Color.RED);
                foruBean.setNum(value + num.substring(1, 2));
                xDialog.dismiss();
            }
        });
    }
}
