/*
 * Wires the English test screen's views to EnglishTestActivity. bind looks up each required view
 * by its id in source and casts it into the matching activity field. For six of the ten views
 * (both progress rings, the word area, reset, forget and know) it also installs a debounced click
 * listener that passes the clicked view to target.onViewClicked, which dispatches on the view's
 * id. unbind sets all ten fields back to null, so bind has to run before the activity reads any of
 * them.
 */
package com.syvolin.primary.Activiy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syvolin.primary.MyView.MyCircleProgress;
import com.syvolin.primary.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class EnglishTestActivity$$ViewBinder<T extends EnglishTestActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The third argument names the field in the error reported when the id is not in the
        // inflated layout or the view has the wrong type.
        target.mIdTitleBar = finder.castView(finder.<View>findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'"), R.id.id_title_bar, "field 'mIdTitleBar'");
        View view;
        // For clickable views the found view is kept in view, so the same instance is both stored
        // in the field and given the listener.
        view = finder.findRequiredView(source, R.id.id_progress_no, "field 'mIdProgressNo' and method 'onViewClicked'");
        target.mIdProgressNo = finder.castView(view, R.id.id_progress_no, "field 'mIdProgressNo'");
        // Every listener calls the single onViewClicked handler. The progress rings are routed
        // there too, although its switch has no case for their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.id_progress_yes, "field 'mIdProgressYes' and method 'onViewClicked'");
        target.mIdProgressYes = finder.castView(view, R.id.id_progress_yes, "field 'mIdProgressYes'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        target.mIdNum = finder.castView(finder.<View>findRequiredView(source, R.id.id_num, "field 'mIdNum'"), R.id.id_num, "field 'mIdNum'");
        target.mIdEnglish = finder.castView(finder.<View>findRequiredView(source, R.id.id_english, "field 'mIdEnglish'"), R.id.id_english, "field 'mIdEnglish'");
        target.mIdChinese = finder.castView(finder.<View>findRequiredView(source, R.id.id_chinese, "field 'mIdChinese'"), R.id.id_chinese, "field 'mIdChinese'");
        view = finder.findRequiredView(source, R.id.id_word, "field 'mIdWord' and method 'onViewClicked'");
        target.mIdWord = finder.castView(view, R.id.id_word, "field 'mIdWord'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.id_reset, "field 'mIdReset' and method 'onViewClicked'");
        target.mIdReset = finder.castView(view, R.id.id_reset, "field 'mIdReset'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.id_forget, "field 'mIdForget' and method 'onViewClicked'");
        target.mIdForget = finder.castView(view, R.id.id_forget, "field 'mIdForget'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.id_konw, "field 'mIdKonw' and method 'onViewClicked'");
        target.mIdKonw = finder.castView(view, R.id.id_konw, "field 'mIdKonw'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
      }

  /**
   * Clears exactly the fields bind assigned; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdProgressNo = null;
    target.mIdProgressYes = null;
    target.mIdNum = null;
    target.mIdEnglish = null;
    target.mIdChinese = null;
    target.mIdWord = null;
    target.mIdReset = null;
    target.mIdForget = null;
    target.mIdKonw = null;
  }
}
