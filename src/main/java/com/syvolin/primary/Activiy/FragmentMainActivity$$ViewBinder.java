/*
 * Fills and clears the two bound view fields of FragmentMainActivity; ButterKnife finds this class
 * by its name when the activity calls ButterKnife.bind.
 */
package com.syvolin.primary.Activiy;

import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.syvolin.primary.R;

public class FragmentMainActivity$$ViewBinder<T extends  FragmentMainActivity> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup passes the field name, so a missing view can be reported by that name.
        target.mIdMainFramelayout = finder.castView(finder.findRequiredView(source, R.id.id_main_framelayout, "field 'mIdMainFramelayout'"), R.id.id_main_framelayout, "field 'mIdMainFramelayout'");
        target.mNavigation = finder.castView(finder.findRequiredView(source, R.id.navigation, "field 'mNavigation'"), R.id.navigation, "field 'mNavigation'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to its views.
        target.mIdMainFramelayout = null;
        target.mNavigation = null;
    }
}
