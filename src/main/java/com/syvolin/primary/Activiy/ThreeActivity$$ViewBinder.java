/*
 * Wires ThreeActivity's title bar and six image tiles to its fields, and sends a click on any of
 * the six tiles to the activity's single onViewClicked method. Each view is found by id and cast
 * to its field's type. A missing view raises an error that carries the quoted description. unbind
 * clears every field but leaves the click listeners on the views.
 */
package com.syvolin.primary.Activiy;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syvolin.primary.R;

public class ThreeActivity$$ViewBinder<T extends ThreeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    // The description names both the field and the method because this one lookup serves the cast
    // below and the click listener attached after it.
    view = finder.findRequiredView(source, R.id.id_one, "field 'mIdOne' and method 'onViewClicked'");
    target.mIdOne = finder.castView(view, R.id.id_one, "field 'mIdOne'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first has been
    // handled, so a fast double tap opens one screen rather than two. The clicked view is passed
    // on so that onViewClicked can tell the six tiles apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_two, "field 'mIdTwo' and method 'onViewClicked'");
    target.mIdTwo = finder.castView(view, R.id.id_two, "field 'mIdTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_three, "field 'mIdThree' and method 'onViewClicked'");
    target.mIdThree = finder.castView(view, R.id.id_three, "field 'mIdThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_four, "field 'mIdFour' and method 'onViewClicked'");
    target.mIdFour = finder.castView(view, R.id.id_four, "field 'mIdFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_five, "field 'mIdFive' and method 'onViewClicked'");
    target.mIdFive = finder.castView(view, R.id.id_five, "field 'mIdFive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_six, "field 'mIdSix' and method 'onViewClicked'");
    target.mIdSix = finder.castView(view, R.id.id_six, "field 'mIdSix'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here. The listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdOne = null;
    target.mIdTwo = null;
    target.mIdThree = null;
    target.mIdFour = null;
    target.mIdFive = null;
    target.mIdSix = null;
  }
}
