/*
 * Binds the views of PoetryActivity: the title bar and the list view are looked up in the source
 * by their layout IDs and assigned to the activity's fields, and the unbind step clears those
 * fields again.
 */
package com.syvolin.primary.Activiy;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.syvolin.primary.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class PoetryActivity$$ViewBinder<T extends com.syvolin.primary.Activiy.PoetryActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing view makes the lookup fail, and the string names the field in that failure.
        view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
        target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
        view = finder.findRequiredView(source, R.id.id_listview, "field 'mIdListview'");
        target.mIdListview = finder.castView(view, R.id.id_listview, "field 'mIdListview'");
    }

    @Override
    public void unbind(T target) {
        // Clearing both references keeps the binder from holding views after unbind.
        target.mIdTitleBar = null;
        target.mIdListview = null;
    }
}
