/*
 * Connects EnglishActivity's bound fields to the views of its layout and routes the start and stop
 * buttons to its onViewClicked handler. bind finds each view by id, casts it into the matching
 * target field, and for the two buttons attaches a click listener. unbind clears the same fields
 * so the activity no longer holds the views. bind must run after the layout is set, since every
 * lookup is made against source.
 */
package com.syvolin.primary.Activiy;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syvolin.primary.R;

public class EnglishActivity$$ViewBinder<T extends com.syvolin.primary.Activiy.EnglishActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted description is what findRequiredView and castView report when the id is missing or
   * the view has the wrong type, so it names the field and, for the buttons, the click method as
   * well.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_gridview1, "field 'mIdGridview1'");
    target.mIdGridview1 = finder.castView(view, R.id.id_gridview1, "field 'mIdGridview1'");
    view = finder.findRequiredView(source, R.id.id_start, "field 'mIdStart' and method 'onViewClicked'");
    target.mIdStart = finder.castView(view, R.id.id_start, "field 'mIdStart'");
    // Both buttons share one handler, which tells them apart by view id; the debouncing wrapper
    // ignores repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_stop, "field 'mIdStop' and method 'onViewClicked'");
    target.mIdStop = finder.castView(view, R.id.id_stop, "field 'mIdStop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_part1, "field 'mIdPart1'");
    target.mIdPart1 = finder.castView(view, R.id.id_part1, "field 'mIdPart1'");
    view = finder.findRequiredView(source, R.id.id_gridview2, "field 'mIdGridview2'");
    target.mIdGridview2 = finder.castView(view, R.id.id_gridview2, "field 'mIdGridview2'");
    view = finder.findRequiredView(source, R.id.id_part2, "field 'mIdPart2'");
    target.mIdPart2 = finder.castView(view, R.id.id_part2, "field 'mIdPart2'");
  }

  /**
   * Clears exactly the seven fields bind set; the click listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdGridview1 = null;
    target.mIdStart = null;
    target.mIdStop = null;
    target.mIdPart1 = null;
    target.mIdGridview2 = null;
    target.mIdPart2 = null;
  }
}
