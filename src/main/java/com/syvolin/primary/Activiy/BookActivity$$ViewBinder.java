/*
 * Connects BookActivity's two @Bind fields to the views with matching ids in source and clears
 * them again on unbind. findRequiredView fails with an exception when the layout lacks either id.
 */
package com.syvolin.primary.Activiy;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.syvolin.primary.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class BookActivity$$ViewBinder<T extends BookActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
        target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
        view = finder.findRequiredView(source, R.id.id_listview, "field 'mIdListview'");
        target.mIdListview = finder.castView(view, R.id.id_listview, "field 'mIdListview'");
    }

    @Override
    public void unbind(T target) {
        target.mIdTitleBar = null;
        target.mIdListview = null;
    }
}
