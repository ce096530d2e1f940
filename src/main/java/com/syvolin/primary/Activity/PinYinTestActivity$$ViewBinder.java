/*
 * Connects PinYinTestActivity's view fields to its layout and sends taps to its single click
 * handler. bind looks up nine views by id in the source and stores each one in the matching field
 * of the target. Six of those views also get a click listener that calls onViewClicked with the
 * tapped view, and unbind clears the same nine fields. bind must run after the layout has been
 * set, because every lookup is required to succeed.
 */
package com.syvolin.primary.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syvolin.primary.MyView.MyCircleProgress;
import com.syvolin.primary.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import pl.droidsonroids.gif.GifImageView;

public class PinYinTestActivity$$ViewBinder<T extends PinYinTestActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. If an id is absent from the source, findRequiredView throws, and the
   * quoted description names the field that could not be filled.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_progress_no, "field 'mIdProgressNo' and method 'onViewClicked'");
    target.mIdProgressNo = finder.castView(view, R.id.id_progress_no, "field 'mIdProgressNo'");
    // DebouncingOnClickListener ignores taps that come after the first one until the main thread
    // re-enables it, so a fast double tap reaches onViewClicked once. The handler tells the views
    // apart by getId.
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
    // Like id_title_bar and id_done, id_num gets no listener, so taps on it never reach
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.id_num, "field 'mIdNum'");
    target.mIdNum = finder.castView(view, R.id.id_num, "field 'mIdNum'");
    view = finder.findRequiredView(source, R.id.id_img, "field 'mIdImg' and method 'onViewClicked'");
    target.mIdImg = finder.castView(view, R.id.id_img, "field 'mIdImg'");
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
    view = finder.findRequiredView(source, R.id.id_done, "field 'mIdDone'");
    target.mIdDone = finder.castView(view, R.id.id_done, "field 'mIdDone'");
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
   * Only the fields are cleared; the listeners set in bind stay on the views. The target must not
   * use these fields after this call.
   */
  @Override public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdProgressNo = null;
    target.mIdProgressYes = null;
    target.mIdNum = null;
    target.mIdImg = null;
    target.mIdReset = null;
    target.mIdDone = null;
    target.mIdForget = null;
    target.mIdKonw = null;
  }
}
