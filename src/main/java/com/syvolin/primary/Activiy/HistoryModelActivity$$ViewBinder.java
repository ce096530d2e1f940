/*
 * Binds HistoryModelActivity's title bar, image view and step-number text view by id into its
 * fields. bind fails if any id is absent from the layout, and unbind sets all three fields back to
 * null so the activity drops its view references.
 */
package com.syvolin.primary.Activiy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syvolin.primary.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class HistoryModelActivity$$ViewBinder<T extends HistoryModelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_img, "field 'mIdImg'");
    target.mIdImg = finder.castView(view, R.id.id_img, "field 'mIdImg'");
    view = finder.findRequiredView(source, R.id.id_num, "field 'mIdNum'");
    target.mIdNum = finder.castView(view, R.id.id_num, "field 'mIdNum'");
  }

  @Override public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdImg = null;
    target.mIdNum = null;
  }
}
