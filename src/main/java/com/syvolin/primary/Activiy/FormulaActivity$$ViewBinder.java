/*
 * Assigns FormulaActivity's title bar and list view by id, failing if either is missing from the
 * layout; unbind sets both fields back to null.
 */
package com.syvolin.primary.Activiy;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.syvolin.primary.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class FormulaActivity$$ViewBinder<T extends FormulaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mIdTitleBar = finder.castView(finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'"), R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdListview = finder.castView(finder.findRequiredView(source, R.id.id_listview, "field 'mIdListview'"), R.id.id_listview, "field 'mIdListview'");
  }

  @Override
  public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdListview = null;
  }
}
