// Stand-in for the maker's UI library (not served): the screens' title bar, a LinearLayout of
// back, title and menu (plain TextViews), with the three clicks.
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Layout attributes, for what the code doesn't set: android:text (title), back="..." (back text;
 * without it 返回, empty: no back), menu="..." (menu text), imgBack="@drawable/..." (back icon)
 * and imgMenu="@drawable/..." (menu icon); an icon sits beside the text. The parts' ids are
 * android.R.id.home (back), android.R.id.title and android.R.id.button1 (menu).
 */
public class TitleBarView extends LinearLayout {

    private TextView mBack;
    private TextView mTitle;
    private TextView mMenu;
    private onItemClickListener mOnItemClickListener;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence title = typedArray.getText(0);
        typedArray.recycle();

        String back = attrs.getAttributeValue(null, "back");
        mBack = addItem(android.R.id.home, back == null ? "返回" : back, 0);
        if ("".equals(back)) {
            mBack.setVisibility(GONE);
        }
        mTitle = addItem(android.R.id.title, title, 1);
        mTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mMenu = addItem(android.R.id.button1, attrs.getAttributeValue(null, "menu"), 0);

        int imgBack = attrs.getAttributeResourceValue(null, "imgBack", 0);
        if (imgBack != 0) {
            setImgBack(imgBack);
        }
        setImgMenu(attrs.getAttributeResourceValue(null, "imgMenu", 0));
    }

    private TextView addItem(int id, CharSequence text, int weight) {
        TextView textView = new TextView(getContext());
        textView.setId(id);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener == null) {
                    return;
                }
                if (view == mBack) {
                    mOnItemClickListener.onBackClick(view);
                } else if (view == mTitle) {
                    mOnItemClickListener.onTitleClick(view);
                } else {
                    mOnItemClickListener.onMenuClick(view);
                }
            }
        });
        addView(textView, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.MATCH_PARENT, weight));
        return textView;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setMenu(String menu) {
        mMenu.setText(menu);
    }

    public void setImgMenu(int imgId) {
        mMenu.setCompoundDrawablesWithIntrinsicBounds(0, 0, imgId, 0);
    }

    public void setImgBack(int imgId) {
        mBack.setCompoundDrawablesWithIntrinsicBounds(imgId, 0, 0, 0);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onBackClick(View view);

        void onTitleClick(View view);

        void onMenuClick(View view);
    }
}
