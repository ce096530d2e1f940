/*
 * Binds four views of a ThreeModuleActivity to its fields and clears them again. bind looks each
 * one up by id through the Finder, which raises an error carrying the quoted field description if
 * the layout lacks that id, and then casts the view to the field's type. unbind sets the same four
 * fields back to null.
 */
package com.syvolin.primary.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.syvolin.primary.R;

public class ThreeModuleActivity$$ViewBinder<T extends ThreeModuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_img, "field 'mIdImg'");
    target.mIdImg = finder.castView(view, R.id.id_img, "field 'mIdImg'");
    view = finder.findRequiredView(source, R.id.id_detail, "field 'mIdDetail'");
    target.mIdDetail = finder.castView(view, R.id.id_detail, "field 'mIdDetail'");
    view = finder.findRequiredView(source, R.id.id_learn, "field 'mIdLearn'");
    target.mIdLearn = finder.castView(view, R.id.id_learn, "field 'mIdLearn'");
  }

  @Override public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdImg = null;
    target.mIdDetail = null;
    target.mIdLearn = null;
  }
}
