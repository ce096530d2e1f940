/*
 * Wires GameActivity to its layout. bind looks up each view by id and casts it into the matching
 * field of the target. For the image, start button, back and difficulty views it also attaches a
 * listener that forwards the click to onViewClicked, while the text view only gets its field. bind
 * must run after the layout is set, since findRequiredView fails when an id is missing; the quoted
 * string names the field and method for that failure message. unbind clears all five fields, so
 * the activity stops holding the views.
 */
package com.syvolin.primary.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syvolin.primary.R;

public class GameActivity$$ViewBinder<T extends GameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView' and method 'onViewClicked'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    // The debouncing listener drops further taps until the current click has been handled, so one
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button, "field 'mButton' and method 'onViewClicked'");
    target.mButton = finder.castView(view, R.id.button, "field 'mButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.id_back, "field 'mIdBack' and method 'onViewClicked'");
    target.mIdBack = finder.castView(view, R.id.id_back, "field 'mIdBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_type, "field 'mIdType' and method 'onViewClicked'");
    target.mIdType = finder.castView(view, R.id.id_type, "field 'mIdType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mButton = null;
    target.mTextView = null;
    target.mIdBack = null;
    target.mIdType = null;
  }
}
