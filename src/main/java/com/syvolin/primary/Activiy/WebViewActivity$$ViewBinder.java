/*
 * Binds WebViewActivity's title bar and web view to its fields by id, casting each to its field's
 * type and raising an error with the quoted description if the layout lacks it; unbind sets both
 * fields back to null.
 */
package com.syvolin.primary.Activiy;

import android.view.View;

import butterknife.ButterKnife;

import com.syvolin.primary.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mWebView = null;
  }
}
