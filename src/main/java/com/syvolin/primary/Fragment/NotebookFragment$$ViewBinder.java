/*
 * Connects NotebookFragment's annotated fields to views in its inflated layout and routes clicks.
 * bind looks up each required id and casts it to the field's type. For the three subject tabs it
 * also attaches a debouncing listener that forwards to target.onViewClicked, and unbind clears the
 * same five fields.
 */
package com.syvolin.primary.Fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syvolin.primary.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class NotebookFragment$$ViewBinder<T extends com.syvolin.primary.Fragment.NotebookFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // 获取实例对象
    target.mIdTitleBar = finder.castView(finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'"), R.id.id_title_bar, "field 'mIdTitleBar'");
     // findRequiredView throws when the id is absent from source, so a layout lacking any of these
     // ids fails during bind rather than later with a null field.
     View viewID = finder.findRequiredView(source, R.id.id_chinese, "field 'mIdChinese' and method 'onViewClicked'");
    target.mIdChinese = finder.castView(viewID,R.id.id_chinese, "field 'mIdChinese'");
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // burst of taps on a tab reaches onViewClicked once.
    viewID.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
     viewID = finder.findRequiredView(source, R.id.id_maths, "field 'mIdMaths' and method 'onViewClicked'");
    target.mIdMaths = finder.castView(viewID,R.id.id_maths, "field 'mIdMaths'");
    viewID.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
     viewID = finder.findRequiredView(source, R.id.id_english, "field 'mIdEnglish' and method 'onViewClicked'");
    target.mIdEnglish = finder.castView(viewID,R.id.id_english, "field 'mIdEnglish'");
    viewID.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
     // The list view gets no listener here; clicks on its rows are handled by listeners set inside
     // the adapter's rows.
     viewID = finder.findRequiredView(source, R.id.id_listview, "field 'mIdListview'");
    target.mIdListview = finder.castView(viewID,R.id.id_listview, "field 'mIdListview'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners set in bind stay attached to the views
    // themselves.
    target.mIdTitleBar = null;
    target.mIdChinese = null;
    target.mIdMaths = null;
    target.mIdEnglish = null;
    target.mIdListview = null;
  }
}
