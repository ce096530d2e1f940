/*
 * Connects PinYinActivity's layout to its fields. bind looks up each required view by id and casts
 * it into the matching field of the target. Each tappable view gets one click listener that
 * forwards to the target's single onViewClicked, which then branches on the view's id. unbind sets
 * the same ten fields back to null. bind must run after the target's content view is set, because
 * each lookup searches the given source.
 */
package com.syvolin.primary.Activiy;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syvolin.primary.R;

public class PinYinActivity$$ViewBinder<T extends com.syvolin.primary.Activiy.PinYinActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the layout has no such id, and the
    // quoted description names the field in that failure's message. The title bar gets no listener
    // here because onCreate installs its own.
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_shengmu, "field 'mIdShengmu' and method 'onViewClicked'");
    target.mIdShengmu = finder.castView(view, R.id.id_shengmu, "field 'mIdShengmu'");
    // DebouncingOnClickListener filters out rapid repeat taps, so a quick double tap reaches
    // onViewClicked once. The same pattern repeats for every clickable view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_danyunmu, "field 'mIdDanyunmu' and method 'onViewClicked'");
    target.mIdDanyunmu = finder.castView(view, R.id.id_danyunmu, "field 'mIdDanyunmu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_fuyunmu, "field 'mIdFuyunmu' and method 'onViewClicked'");
    target.mIdFuyunmu = finder.castView(view, R.id.id_fuyunmu, "field 'mIdFuyunmu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_qianbi, "field 'mIdQianbi' and method 'onViewClicked'");
    target.mIdQianbi = finder.castView(view, R.id.id_qianbi, "field 'mIdQianbi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_houbi, "field 'mIdHoubi' and method 'onViewClicked'");
    target.mIdHoubi = finder.castView(view, R.id.id_houbi, "field 'mIdHoubi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_zhengti, "field 'mIdZhengti' and method 'onViewClicked'");
    target.mIdZhengti = finder.castView(view, R.id.id_zhengti, "field 'mIdZhengti'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_detail, "field 'mIdDetail' and method 'onViewClicked'");
    target.mIdDetail = finder.castView(view, R.id.id_detail, "field 'mIdDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid is bound without a click listener. Taps on its cells are handled by the listeners
    // the activity's adapter sets on each cell view.
    view = finder.findRequiredView(source, R.id.id_gridview, "field 'mIdGridview'");
    target.mIdGridview = finder.castView(view, R.id.id_gridview, "field 'mIdGridview'");
    view = finder.findRequiredView(source, R.id.id_voice, "field 'mIdVoice' and method 'onViewClicked'");
    target.mIdVoice = finder.castView(view, R.id.id_voice, "field 'mIdVoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared. The click listeners set in bind stay on the views.
    target.mIdTitleBar = null;
    target.mIdShengmu = null;
    target.mIdDanyunmu = null;
    target.mIdFuyunmu = null;
    target.mIdQianbi = null;
    target.mIdHoubi = null;
    target.mIdZhengti = null;
    target.mIdDetail = null;
    target.mIdGridview = null;
    target.mIdVoice = null;
  }
}
