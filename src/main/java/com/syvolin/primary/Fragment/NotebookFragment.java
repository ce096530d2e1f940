/*
 * Shows notes for one of three subjects in a list and lets the user add, edit and delete them
 * through dialogs. The selected subject lives in the subject field. onViewClicked restyles the
 * three tabs, changes that field and calls onStart, which queries NotebookBeanSqlUtil for that
 * subject and installs a fresh MyAdapter. AddNote, started from the title bar menu, and the row
 * and delete dialogs in MyAdapter write through NotebookBeanSqlUtil and then call onStart again,
 * so each change redraws the list from the database. Views come from ButterKnife binding in
 * onCreateView and are released in onDestroyView.
 */
package com.syvolin.primary.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvolin.primary.Bean.Sql.NotebookBean;
import com.syvolin.primary.Bean.Sql.NotebookBeanSqlUtil;
import com.syvolin.primary.R;
import com.syvolin.primary.Utils.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.List;

@SuppressLint("ValidFragment")
public class NotebookFragment extends Fragment {


    /**
     * Bound by the ViewBinder when onCreateView calls ButterKnife.bind; null before that and again
     * after onDestroyView unbinds.
     */
    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_chinese)
    TextView mIdChinese;
    @Bind(R.id.id_maths)
    TextView mIdMaths;
    @Bind(R.id.id_english)
    TextView mIdEnglish;
    @Bind(R.id.id_listview)
    ListView mIdListview;
    /**
     * Context for every dialog and row inflation; set by the one-argument constructor and
     * overwritten by onAttach with the host activity.
     */
    private Context mContext;
    /**
     * Current subject filter, starting at "语文". The category menus treat any value other than "语文"
     * or "数学" as the third subject, so only the three tab values belong here.
     */
    private String subject = "语文";

    @SuppressLint("ValidFragment")
    public NotebookFragment(Context mContext) {
        this.mContext=mContext;
    }

    /**
     * The system re-creates the fragment through this constructor; onAttach then sets mContext,
     * which the dialogs and list rows all use.
     */
    @SuppressLint("ValidFragment")
    public NotebookFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters from the XML are not
        // resolved against container.
        View view = inflater.inflate(R.layout.fragment_notebook, null);
        ButterKnife.bind(this, view);
        // Only the menu action does anything; back and title clicks are left empty.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                AddNote();

            }
        });
        return view;
    }

    /**
     * Runs on the normal lifecycle and is also called directly after a tab change, save or delete
     * to reload the list. A new adapter is built on every call, so the list reflects the query for
     * subject at that moment.
     */
    @Override
    public void onStart() {
        super.onStart();
        List<NotebookBean> list = NotebookBeanSqlUtil.getInstance().searchList(subject);
        // An empty result only adds a warning toast; an adapter is still installed, so the
        // previous subject's rows are cleared.
        if (list.size() == 0) {
            YYSDK.toast(YYSDK.YToastEnum.warn,"您"+subject+"科目还没添加过笔记哦！");
            NotebookFragment.MyAdapter adapter=new NotebookFragment.MyAdapter(list);
            mIdListview.setAdapter(adapter);
        } else {
            NotebookFragment.MyAdapter adapter=new NotebookFragment.MyAdapter(list);
            mIdListview.setAdapter(adapter);
        }
    }
    /**
     * Shared by both category pickers; each tap on a type label replaces it with the list for the
     * current subject before the menu is shown.
     */
    private String [] categories;
    /**
     * Each case highlights the tapped tab with bg_blue and white text, resets the other two to the
     * emty drawable and grey, stores the subject and reloads via onStart. For example, tapping
     * id_maths sets subject to "数学", and the list then shows only notes stored under that subject.
     */
    @OnClick({R.id.id_chinese, R.id.id_english, R.id.id_maths})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_chinese:
                mIdChinese.setBackgroundResource(R.drawable.bg_blue);
                mIdChinese.setTextColor(Color.WHITE);
                mIdMaths.setBackgroundResource(R.drawable.emty);
                mIdMaths.setTextColor(Color.parseColor("#8A8A8A"));
                mIdEnglish.setBackgroundResource(R.drawable.emty);
                mIdEnglish.setTextColor(Color.parseColor("#8A8A8A"));
                subject="语文";
                onStart();
                break;
            case R.id.id_english:
                mIdChinese.setBackgroundResource(R.drawable.emty);
                mIdChinese.setTextColor(Color.parseColor("#8A8A8A"));
                mIdMaths.setBackgroundResource(R.drawable.emty);
                mIdMaths.setTextColor(Color.parseColor("#8A8A8A"));
                mIdEnglish.setBackgroundResource(R.drawable.bg_blue);
                mIdEnglish.setTextColor(Color.WHITE);
                subject="英语";
                onStart();
                break;
            case R.id.id_maths:
                mIdChinese.setBackgroundResource(R.drawable.emty);
                mIdChinese.setTextColor(Color.parseColor("#8A8A8A"));
                mIdMaths.setBackgroundResource(R.drawable.bg_blue);
                mIdMaths.setTextColor(Color.WHITE);
                mIdEnglish.setBackgroundResource(R.drawable.emty);
                mIdEnglish.setTextColor(Color.parseColor("#8A8A8A"));
                subject="数学";
                onStart();
                break;
        }
    }
    /********************************添加笔记*************************************************************/
    private void AddNote(){
        // Opens the note dialog for a new entry. Both the subject shown and the subject saved are
        // read from the field, so they follow whichever tab is active.
        YYSDK.getInstance().showDefine(mContext, true, true, R.layout.dialog_notebook,
                new OnViewBack() {
                    @Override
                    public void result(final XDialog xDialog, View view) {
                        final TextView mID_Object= view.findViewById(R.id.id_object);
                        TextView mID_Date= view.findViewById(R.id.id_date);
                        final TextView mID_Type= view.findViewById(R.id.id_type);
                        final EditText mID_Detail= view.findViewById(R.id.id_detail);
                        TextView mID_Sure= view.findViewById(R.id.id_sure);
                        // The date string is taken once when the dialog opens, shown as its first
                        // 14 characters and saved in full; getTimeThree must return at least 14
                        // characters or substring throws.
                        final String Date=TimeUtils.getTimeThree();
                        mID_Date.setText("记录日期："+Date.substring(0,14));
                        mID_Object.setText("科目："+subject);
                        mID_Type.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Category choices depend on subject at tap time, not when the
                                // dialog opened. Picking an entry only writes it into the type
                                // label, which the save handler later reads back.
                                if (subject.equals("语文")){
                                    categories=new String[]{"生字","词组","成语","古诗","歇后语","作文","日记","写信","其它"};
                                }else if (subject.equals("数学")){
                                    categories=new String[]{"单位转换","概念","公式","运算","几何","其它"};
                                }else {
                                    categories=new String[]{"单词","词组","短句","语法","短文","其它"};
                                }
                                YYSDK.getInstance().showBottomListMenu(mContext, "请选择笔记分类", categories, new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position,String selectContent) {
                                        mID_Type.setText(selectContent);
                                    }
                                });
                            }
                        });
                        mID_Sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                               String category=mID_Type.getText().toString();
                                String content=mID_Detail.getText().toString();
                                // Only text exactly equal to "笔记分类" counts as no category chosen;
                                // any other label text, including an empty one, passes this check.
                                if (category.equals("笔记分类")){
                                    YYSDK.toast(YYSDK.YToastEnum.err,"请选择笔记分类！");
                                    return;
                                }
                                // isEmpty rejects only a zero-length detail; whitespace-only
                                // content is accepted and saved.
                                if (TextUtils.isEmpty(content)){
                                    YYSDK.toast(YYSDK.YToastEnum.err,"请输入笔记内容！");
                                    return;
                                }
                                //写入数据库
                                NotebookBean notebookBean=new NotebookBean(null,Date,subject,category,content);
                                // The bean is built with a null id, whereas the edit path passes
                                // the existing row's id to the same add call.
                                NotebookBeanSqlUtil.getInstance().add(notebookBean);
                                // onStart then re-queries, so the new note appears without
                                // switching tabs.
                                xDialog.dismiss();
                                onStart();
                            }
                        });
                    }
                });

    }


    /**
     * Host activity recorded in onAttach and returned by getMyActivity; null until the fragment is
     * attached.
     */
    private Activity mActivity;

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
        this.mActivity = activity;
        // Replaces any context passed to the constructor, so a fragment created through the
        // no-argument constructor still has a context for dialogs and rows.
        mContext = activity;
    }
    public Activity getMyActivity(){
        return mActivity;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the five bound view fields through the ViewBinder's unbind.
        ButterKnife.unbind(this);
    }

    /**
     * Adapter over one query result; onStart makes a new instance for each reload instead of
     * updating this list in place.
     */
    private class MyAdapter extends BaseAdapter {
        //1、指定数据源
        List<NotebookBean> notebookBeanList;

        public MyAdapter(List<NotebookBean> notebookBeanList) {
            this.notebookBeanList = notebookBeanList;
        }

        //2、指定item的个数
        @Override
        public int getCount() {
            // The row count comes straight from the list, so an empty query result yields no rows.
            return notebookBeanList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        //3、指定每个item的view长什么样子
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            //将布局文件转换为view
            View itemView;
            // Each call inflates a new row and ignores convertView, so no state carries over
            // between rows.
            itemView = View.inflate(mContext, R.layout.item_notebook, null);
            //根据数据，填充每个item view的内容
            final NotebookBean notebookBean = notebookBeanList.get(position);

            TextView mID_Date= itemView.findViewById(R.id.id_date);
            TextView mID_Type= itemView.findViewById(R.id.id_type);
            TextView mID_Detail = itemView.findViewById(R.id.id_detail);
            View mID_Del= itemView.findViewById(R.id.id_del);

            // Date, Type and Detail are captured as final locals, so this row's dialogs and delete
            // action use the values as loaded when the row was drawn.
            final String Date=notebookBean.getDate();
            final String Type=notebookBean.getType();
            final String Detail=notebookBean.getDetail();
            // Shows the first 14 characters of the stored date; a stored date shorter than that
            // throws here.
            mID_Date.setText(Date.substring(0,14));
            mID_Type.setText(Type);
            mID_Detail.setText(Detail);

            // Tapping a row opens the same dialog layout as AddNote, prefilled with this row's
            // type and detail and showing its original date.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YYSDK.getInstance().showDefine(mContext, true, true, R.layout.dialog_notebook,
                            new OnViewBack() {
                                @Override
                                public void result(final XDialog xDialog, View view) {
                                    final TextView mID_Object= view.findViewById(R.id.id_object);
                                    TextView mID_Date= view.findViewById(R.id.id_date);
                                    final TextView mID_Type= view.findViewById(R.id.id_type);
                                    final EditText mID_Detail= view.findViewById(R.id.id_detail);
                                    TextView mID_Sure= view.findViewById(R.id.id_sure);
                                    mID_Date.setText("记录日期："+Date.substring(0,14));
                                    mID_Object.setText("科目："+subject);
                                    mID_Type.setText(Type);
                                    mID_Detail.setText(Detail);
                                    mID_Type.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (subject.equals("语文")){
                                                // This Chinese-subject category list differs from
                                                // the one in AddNote, so editing one list does not
                                                // change the other.
                                                categories=new String[]{"生字","词组","课文","古诗","成语","歇后语","日记","写信","其它"};
                                            }else if (subject.equals("数学")){
                                                categories=new String[]{"单位转换","概念","公式","运算","几何","其它"};
                                            }else {
                                                categories=new String[]{"单词","词组","短句","语法","短文","其它"};
                                            }
                                            YYSDK.getInstance().showBottomListMenu(mContext, "请选择笔记分类", categories, new OnSelectListener() {
                                                @Override
                                                public void onSelect(int position,String selectContent) {
                                                    mID_Type.setText(selectContent);
                                                }
                                            });
                                        }
                                    });

                                    mID_Sure.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Same checks as the add dialog: an exact "笔记分类" label
                                            // or an empty detail stops the save with an error
                                            // toast and leaves the dialog open.
                                            String category=mID_Type.getText().toString();
                                            String content=mID_Detail.getText().toString();
                                            if (category.equals("笔记分类")){
                                                YYSDK.toast(YYSDK.YToastEnum.err,"请选择笔记分类！");
                                                return;
                                            }
                                            if (TextUtils.isEmpty(content)){
                                                YYSDK.toast(YYSDK.YToastEnum.err,"请输入笔记内容！");
                                                return;
                                            }
                                            //写入数据库
                                            NotebookBean notebookBean1=new NotebookBean(notebookBean.getId(),Date,subject,category,content);
                                            // The bean keeps the row's id and original date but
                                            // takes subject, category and content from the dialog;
                                            // after add, the dialog closes and onStart redraws the
                                            // list.
                                            NotebookBeanSqlUtil.getInstance().add(notebookBean1);
                                            xDialog.dismiss();
                                            onStart();
                                        }
                                    });
                                }
                            });
                }
            });

            mID_Del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks for confirmation first; only the confirm callback touches the database
                    // and reloads, while cancel does nothing.
                    YYSDK.getInstance().showSure(mContext, "确定要删除这条笔记吗？", "", "取消", "确定", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            //删除数据库
                            NotebookBeanSqlUtil.getInstance().delByID(Date);
                            // Reloads so the deleted row disappears, since the adapter's list is
                            // never modified in place.
                            onStart();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    });

                }
            });
            return itemView;
        }
    }
}
