/*
 * Looks up seven views for FourActivity in the given source, stores them in the activity's fields,
 * and sends clicks on the done, up and next views to the activity's onViewClicked. bind must run
 * before the activity reads those fields, and unbind clears them again.
 */
package com.syvolin.primary.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syvolin.primary.R;

public class FourActivity$$ViewBinder<T extends  FourActivity> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the id is absent from the layout. The quoted field name is
        // used in that error message.
        target.mIdTitleBar = finder.castView(finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'"), R.id.id_title_bar, "field 'mIdTitleBar'");
        // castView converts each found View to the type of the field it is stored in, GridView for
        // this one.
        target.mIdGridview = finder.castView(finder.findRequiredView(source, R.id.id_gridview, "field 'mIdGridview'"), R.id.id_gridview, "field 'mIdGridview'");
        target.mIdGif = finder.castView(finder.findRequiredView(source, R.id.id_gif, "field 'mIdGif'"), R.id.id_gif, "field 'mIdGif'");
        target.mIdNum = finder.castView(finder.findRequiredView(source, R.id.id_num, "field 'mIdNum'"), R.id.id_num, "field 'mIdNum'");
        View view;
        // One lookup serves both the field and the listener, so its error message names both.
        view = finder.findRequiredView(source, R.id.id_done, "field 'mIdDone' and method 'onViewClicked'");
        target.mIdDone = finder.castView(view, R.id.id_done, "field 'mIdDone'");
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled. A double tap therefore cannot move two questions at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_up, "field 'mIdUp' and method 'onViewClicked'");
        target.mIdUp = finder.castView(view, R.id.id_up, "field 'mIdUp'");
        // All three buttons share one handler; onViewClicked tells them apart by the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_next, "field 'mIdNext' and method 'onViewClicked'");
        target.mIdNext = finder.castView(view, R.id.id_next, "field 'mIdNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listeners set in bind stay on the views.
        target.mIdTitleBar = null;
        target.mIdGridview = null;
        target.mIdGif = null;
        target.mIdNum = null;
        target.mIdDone = null;
        target.mIdUp = null;
        target.mIdNext = null;
    }
}
