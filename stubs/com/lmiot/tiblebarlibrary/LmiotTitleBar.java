// Stand-in for the maker's older title-bar library (not served): the web page's title bar, the
// same bar and layout attributes as TitleBarView.
package com.lmiot.tiblebarlibrary;

import android.content.Context;
import android.util.AttributeSet;

import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class LmiotTitleBar extends TitleBarView {

    public LmiotTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface onItemClickListener extends TitleBarView.onItemClickListener {
    }
}
