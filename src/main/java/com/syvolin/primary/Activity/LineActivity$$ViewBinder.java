/*
 * Finds each view of the drawing screen's layout by id, casts it to the type of the matching
 * LineActivity field and assigns it, and clears those same ten fields again on unbind. Each lookup
 * passes a description string, which ButterKnife uses in its error when a required view is missing
 * or of the wrong type. Three views also get a click listener that forwards the tapped view to the
 * activity's onViewClicked. bind must run before the activity reads any of these fields.
 */
package com.syvolin.primary.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syvolin.primary.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class LineActivity$$ViewBinder<T extends com.syvolin.primary.Activity.LineActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder searches inside source for each id. target is the activity whose fields are filled.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, so a layout without the title bar
    // stops binding here.
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    // castView casts to the field's declared type, so a view of another class fails here rather
    // than later.
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_img, "field 'mIdImg'");
    target.mIdImg = finder.castView(view, R.id.id_img, "field 'mIdImg'");
    // The three answer views get a click listener as well as a field, so they all route into
    // onViewClicked, which switches on the view id.
    view = finder.findRequiredView(source, R.id.id_img_answer, "field 'mIdImgAnswer' and method 'onViewClicked'");
    target.mIdImgAnswer = finder.castView(view, R.id.id_img_answer, "field 'mIdImgAnswer'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on the answer button is
    // handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // p0 is the clicked view, and its id is what lets the shared onViewClicked tell the answer
        // views apart.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_title, "field 'mIdTitle'");
    target.mIdTitle = finder.castView(view, R.id.id_title, "field 'mIdTitle'");
    view = finder.findRequiredView(source, R.id.id_background, "field 'mIdBackground'");
    target.mIdBackground = finder.castView(view, R.id.id_background, "field 'mIdBackground'");
    view = finder.findRequiredView(source, R.id.id_del, "field 'mIdDel'");
    target.mIdDel = finder.castView(view, R.id.id_del, "field 'mIdDel'");
    view = finder.findRequiredView(source, R.id.id_step, "field 'mIdStep'");
    target.mIdStep = finder.castView(view, R.id.id_step, "field 'mIdStep'");
    view = finder.findRequiredView(source, R.id.id_save, "field 'mIdSave'");
    target.mIdSave = finder.castView(view, R.id.id_save, "field 'mIdSave'");
    view = finder.findRequiredView(source, R.id.id_answer2, "field 'mIdAnswer2' and method 'onViewClicked'");
    target.mIdAnswer2 = finder.castView(view, R.id.id_answer2, "field 'mIdAnswer2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_answer, "field 'mIdAnswer' and method 'onViewClicked'");
    target.mIdAnswer = finder.castView(view, R.id.id_answer, "field 'mIdAnswer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only clears the field references. Click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    // After these assignments, any use of the fields by the activity gets a NullPointerException
    // until bind runs again.
    target.mIdTitleBar = null;
    target.mIdImg = null;
    target.mIdImgAnswer = null;
    target.mIdTitle = null;
    target.mIdBackground = null;
    target.mIdDel = null;
    target.mIdStep = null;
    target.mIdSave = null;
    target.mIdAnswer2 = null;
    target.mIdAnswer = null;
  }
}
