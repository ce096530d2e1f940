/*
 * Binds HistoryActivity's title bar and grid view by id into its fields. bind fails if either id
 * is missing from the layout, and unbind sets both fields back to null so the activity stops
 * referencing the views.
 */
package com.syvolin.primary.Activiy;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.syvolin.primary.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class HistoryActivity$$ViewBinder<T extends HistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_gridview, "field 'mIdGridview'");
    target.mIdGridview = finder.castView(view, R.id.id_gridview, "field 'mIdGridview'");
  }

  @Override public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdGridview = null;
  }
}
