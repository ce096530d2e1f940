/*
 * Looks up the title bar and grid view in the given source by their ids and assigns them to the
 * activity's fields, failing if either view is absent. The quoted text names the field in any
 * error message.
 */
package com.syvolin.primary.Activity;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.syvolin.primary.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class LineHistoryActivity$$ViewBinder<T extends LineHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_gridview, "field 'mIdGridview'");
    target.mIdGridview = finder.castView(view, R.id.id_gridview, "field 'mIdGridview'");
  }

  /**
   * Clearing both fields drops the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdGridview = null;
  }
}
