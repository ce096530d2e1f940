/*
 * Connects WordActivity's seven annotated view fields to the views of its layout.
 * ButterKnife.bind(this) in the activity calls bind, which looks up each id and casts it to the
 * field's type. unbind clears the same fields so the activity stops holding its views. The field
 * names used here must match those declared in WordActivity.
 */
package com.syvolin.primary.Activiy;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syvolin.primary.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class WordActivity$$ViewBinder<T extends com.syvolin.primary.Activiy.WordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with the quoted field description if the id is absent from source,
   * so a layout lacking any of these ids stops binding; castView then converts the view to the
   * field's declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_name, "field 'mIdName'");
    target.mIdName = finder.castView(view, R.id.id_name, "field 'mIdName'");
    view = finder.findRequiredView(source, R.id.id_nameview, "field 'mIdNameview'");
    target.mIdNameview = finder.castView(view, R.id.id_nameview, "field 'mIdNameview'");
    view = finder.findRequiredView(source, R.id.id_listview1, "field 'mIdListview1'");
    target.mIdListview1 = finder.castView(view, R.id.id_listview1, "field 'mIdListview1'");
    view = finder.findRequiredView(source, R.id.id_part1, "field 'mIdPart1'");
    target.mIdPart1 = finder.castView(view, R.id.id_part1, "field 'mIdPart1'");
    view = finder.findRequiredView(source, R.id.id_gridview, "field 'mIdGridview'");
    target.mIdGridview = finder.castView(view, R.id.id_gridview, "field 'mIdGridview'");
    view = finder.findRequiredView(source, R.id.id_part2, "field 'mIdPart2'");
    target.mIdPart2 = finder.castView(view, R.id.id_part2, "field 'mIdPart2'");
  }

  /**
   * Nulls exactly the fields that bind sets, so a field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdName = null;
    target.mIdNameview = null;
    target.mIdListview1 = null;
    target.mIdPart1 = null;
    target.mIdGridview = null;
    target.mIdPart2 = null;
  }
}
