/*
 * Shows primary-school maths content as a list of titled cards, each with an image and a block of
 * text. The title bar's menu switches the list between two content sets. ShowKnowledgePoint and
 * ShowFormula each build a fresh list of CampBean entries and install a new MyAdapter on the
 * single ListView, replacing whatever the list showed before. onCreate binds the views, sets the
 * immersive navigation flags and then shows the knowledge-point set, so that set is the default;
 * later menu picks call one of the two builders again. MyAdapter turns each CampBean into a row
 * and opens a larger view of the row image when it is tapped.
 */
package com.syvolin.primary.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.syvolin.primary.Bean.CampBean;
import com.syvolin.primary.R;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class MathsStudyActivity extends AppCompatActivity {
    TitleBarView mIdTitleBar;
    ListView mIdListview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mathsstudy);
        // Both views must be bound before ShowKnowledgePoint runs further down, because that
        // method calls setAdapter on mIdListview and would otherwise hit a null field.
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdListview = findViewById(R.id.id_listview);
        /*隐藏导航栏（沉浸模式）*/
        Window window = getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        // IMMERSIVE only takes effect together with HIDE_NAVIGATION. It keeps the navigation bar
        // hidden while the user touches the screen, until a swipe from the edge brings it back.
        int bits =
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        // Changing the attribute object alone does not update the window; the setAttributes call
        // on the next line is what applies the new flags.
        winParams.systemUiVisibility = bits;
        window.setAttributes(winParams);
        ShowKnowledgePoint();//显示知识点

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onTitleClick(View v) {


            }

            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {
                // The index handed back to onSelect follows the order of this array, so position 0
                // is the grade knowledge points and 1 is the formula list; reordering the labels
                // changes which builder each one triggers.
                String[] ss = {"各年级知识点", "小学公式大全", "实例讲解"};
                YYSDK.getInstance().showBottomListMenu(MathsStudyActivity.this, "数学训练营（小学）", ss, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        switch (position) {
                            case 0:
                                ShowKnowledgePoint();
                                break;
                            case 1:
                                ShowFormula();
                                break;
                        }
                    }
                });
            }
        });
    }

    //小学公式
    private void ShowFormula() {
        // A new list is built on every call, and the adapter keeps the list it is given, so the
        // formula and knowledge-point sets never share entries.
        List<CampBean> Mylist = new ArrayList<>();
        Mylist.add(new CampBean("单位换算", R.drawable.emty,
                "1天 = 24小时；1小时 = 60分\n" +
                        "1分 = 60秒\n" +
                        "1世纪 = 100年；1年 = 12个月\n\n" +
                        "1元 = 10角；1角 = 10分\n\n" +
                        "1吨 = 1000千克；1千克 = 1000克\n" +
                        "1千克 = 1公斤；1公斤 = 2市斤\n" +
                        "1市斤 = 500克；1市斤 = 10两\n\n" +
                        "1千米 = 1000米；1千米 = 1公里\n" +
                        "1公里 = 2里；1米 = 10分米\n" +
                        "1分米 = 10厘米；1厘米 = 10毫米\n" +
                        "1厘米 = 1公分；1米 = 3尺\n" +
                        "1尺 = 10寸\n\n" +
                        "1平方厘米 = 100平方毫米\n" +
                        "1平方分米 = 100平方厘米\n" +
                        "1平方米 = 100平方分米\n" +
                        "1平方米 = 10000平方厘米\n" +
                        "1平方米 = 1000000平方毫米\n" +
                        "1公顷 = 10000平方米\n" +
                        "1平方千米 = 100公顷 = 1000 000平方米 \n" +
                        "1平方千米 = 1平方公里"));
        // This entry passes null as its detail text, so its content is carried by the formula1
        // image alone.
        Mylist.add(new CampBean("公式大全", R.drawable.formula1, null));
        Mylist.add(new CampBean("概念汇总", R.drawable.emty,
                "加数 + 加数 = 和\n" +
                        "被减数 - 减数 = 差\n" +
                        "乘数 × 乘数 = 积\n" +
                        "被除数 ÷ 除数 = 商……余数"));

        // The new adapter replaces the previous one on the ListView, so the list now holds only
        // these three entries.
        MyAdapter MA = new MyAdapter(Mylist);
        mIdListview.setAdapter(MA);
    }

    //各年级知识点
    private void ShowKnowledgePoint() {
        // Twelve entries are added, one for each half-year term from grade one to grade six, in
        // the order they appear. The first four carry full text and the rest carry an empty
        // string.
        List<CampBean> Mylist = new ArrayList<>();
        Mylist.add(new CampBean("一年级上册", R.drawable.clock,
                "1.准备课：比多少；\n\n" +
                        "2.位置：左右、上下、前后；\n\n" +
                        "3.1~5的认识和加减法；\n\n" +
                        "4.认识图形（一）：\n" +
                        " 长方体、正方体、球、圆柱；\n\n" +
                        "5.6~10的认识和加减法；\n\n" +
                        "6.11~20各数的认识；\n\n" +
                        "7.认识钟表：\n\n" +
                        "8.20以内的进位加法：凑十法；\n"));

        Mylist.add(new CampBean("一年级下册", R.drawable.emty,
                "1.认识图形（二）：\n\n" +
                        "  正方形、长方形、矩形、三角形、圆形\n\n" +
                        "2.20以内的退位减法;\n\n" +
                        "3.分类与整理：颜色、年龄;\n\n" +
                        "4.100以内数的认识：个位、十位、百位;\n\n" +
                        "5.认识人民币：\n" +
                        "  1分、2分、5分、1角、5角、1元、\n" +
                        "  5元、10元、20元、50元、100元\n\n" +
                        "6.100以内的加法和减法（一）\n\n" +
                        "7.找规律"));

        Mylist.add(new CampBean("二年级上册", R.drawable.mcl2, "1.长度单位：\n  1米=10分米;1分米=10厘米;1厘米=10毫米\n\n" +
                "2.20以内的退位减法;\n  a)学会竖式计算； \n  b)个位数相加满十，向十位数进1；\n"
                + "  c)个位数不够减，从十位数退1;\n\n" +
                "3.角的初步认识：锐角、直角、钝角;\n\n" +
                "4.表内的乘法（一）:\n  加数 + 加数 = 和 ；被减数 - 减数 = 查；\n" +
                "  乘数 × 乘数 = 积； 被除数 ÷ 除数 = 商\n\n" +
                "5.观察物体（一）：\n\n" +
                "6.表内乘法（二）：九九乘法表;\n\n" +
                "7.量一量，比一比\n\n" +
                " 8.认识时间：\n\n" +
                "9.数学广角——搭配（一）\n"));

        Mylist.add(new CampBean("二年级下册", R.drawable.suanpan, "1.数据收集与整理：\n  分类（颜色、性别、年龄）；“正”字记录法\n\n" +
                "2.表内除法（一）：\n   平均分，读法：9除以3等于3;\n\n" +
                "3.图形的运动（一）：\n  a)对称图形,对称轴\n  b)平移(手推车)\n" +
                "  c)旋转（风车、摩天轮、陀螺）\n\n" +
                "4.表内除法（二） \n\n" +
                "5.混合运算：\n  a)在没有括号的算式里， "
                + "如果只有加减法，或者只有乘除法，都要按照从左到右的顺序计算；\n\n" +
                "  b)在没有括号的算式里， "
                + "如果有加、减、乘、除，要先算乘除法，再算加减法；\n\n" +
                "  c)算式有括号的，先算括号里面的；\n\n" +
                "6.有余数的除法：\n" +
                "  除法的竖式：除数，商，被除数，除数*商的积，余数\n\n" +
                "7.万以内数的认识：\n" +
                "  a) 10个1等于10，10个10等于100，10个100等于1000，10个1000等于1万\n\n" +
                "  b)算盘:\n" +
                "  i.构成：上珠、下珠、档、梁、框 ；\n" +
                "  ii.一个下珠表示1，一个上珠表示5；\n" +
                "  iii.可任意指定起始档位，起始档位为个位，" +
                "向左依次为十位、百位、千位、万位;\n\n" +
                "8.克和千克：\n  a)表示物体有多重"
                + "，可以用质量单位;\n\n" +
                "  b)1千克=1000克，1千克=2斤，\n\n" +
                "      1斤=10两，1斤=500克\n\n" +
                "  c)1个2分的硬币的重量大约为1克；\n" +
                "     7、8个鸡蛋的重量大约为1斤\n"));

        Mylist.add(new CampBean("三年级上册", R.drawable.emty, ""));
        Mylist.add(new CampBean("三年级下册", R.drawable.emty, ""));
        Mylist.add(new CampBean("四年级上册", R.drawable.emty, ""));
        Mylist.add(new CampBean("四年级下册", R.drawable.emty, ""));
        Mylist.add(new CampBean("五年级上册", R.drawable.emty, ""));
        Mylist.add(new CampBean("五年级下册", R.drawable.emty, ""));
        Mylist.add(new CampBean("六年级上册", R.drawable.emty, ""));
        Mylist.add(new CampBean("六年级下册", R.drawable.emty, ""));

        MyAdapter MA = new MyAdapter(Mylist);
        mIdListview.setAdapter(MA);
    }

    /**
     * Row count follows the size of the supplied list, and each row is built from the CampBean at
     * the same position in that list.
     */
    private class MyAdapter extends BaseAdapter {
        List<CampBean> CB;

        public MyAdapter(List<CampBean> CB) {
            this.CB = CB;
        }

        @Override
        public int getCount() {
            return CB.size();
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
            //获取到item视图的布局
            View view = View.inflate(MathsStudyActivity.this, R.layout.item_camp, null);
            final CampBean Mybean = CB.get(position);
            TextView mId_title = view.findViewById(R.id.id_title);
            TextView mId_detail = view.findViewById(R.id.id_detail);
            final ImageView mId_img = view.findViewById(R.id.id_img);
            String title = Mybean.getTitle();
            String detail = Mybean.getDetail();
            // Img and mId_img are final because the click listener below captures them, so each
            // row's listener keeps that row's own view and resource id.
            final int Img = Mybean.getImg();
            mId_title.setText(title);
            mId_detail.setText(detail);
            mId_img.setImageResource(Img);

            mId_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the tapped ImageView and the same drawable id that the row displays,
                    // so the enlarged image always matches the row that was tapped.
                    YYSDK.getInstance().showBigImg(MathsStudyActivity.this, mId_img, Img, true);
                }
            });

            return view;
        }
    }
}
