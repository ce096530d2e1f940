/*
 * Connects GuessTwoActivity's view fields to the widgets in its content view and sends clicks on
 * seventeen of those widgets to its onViewClicked method. bind runs when the activity calls
 * ButterKnife.bind(this) after setContentView. For each id it looks up the view in source, casts
 * it to the field's declared type and stores it on the target, and for clickable ids it attaches a
 * forwarding listener. unbind clears all fifty fields again. The answer tiles get no listener
 * here; the activity sets theirs for each question in Right and Wrong.
 */
package com.syvolin.primary.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syvolin.primary.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * The binder writes the activity's package-private fields directly, so it must stay in the same
 * package as the activity.
 */
public class GuessTwoActivity$$ViewBinder<T extends com.syvolin.primary.Activity.GuessTwoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are looked up in and target is the object whose fields get
   * filled; for an activity bound with ButterKnife.bind(this), both are that activity. Every
   * lookup is required: if an id is missing from the layout, findRequiredView throws with the
   * quoted description. So every id below must exist in activity_guesstwo, and binding stops at
   * the first missing one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every id; after castView stores the view, this same reference
    // receives the click listener.
    View view;
    view = finder.findRequiredView(source, R.id.id_back, "field 'mIdBack' and method 'onViewClicked'");
    // The cast to ImageView happens on this assignment. The widget the layout declares under
    // id_back must be an ImageView or a subclass, or binding fails here.
    target.mIdBack = finder.castView(view, R.id.id_back, "field 'mIdBack'");
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been re-enabled. This stops a fast double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. Every forwarding listener calls this same method, and
        // onViewClicked tells the sources apart by switching on p0's id.
        target.onViewClicked(p0);
      }
    });
    // The intro gif forwards its taps too; in the activity, a tap on it starts the round earlier
    // than the timer set in onCreate would.
    view = finder.findRequiredView(source, R.id.id_gif, "field 'mIdGif' and method 'onViewClicked'");
    target.mIdGif = finder.castView(view, R.id.id_gif, "field 'mIdGif'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stars one to five are display only. showStar makes them visible and nothing clicks them, so
    // they are bound without a listener.
    view = finder.findRequiredView(source, R.id.id_star1, "field 'mIdStar1'");
    target.mIdStar1 = finder.castView(view, R.id.id_star1, "field 'mIdStar1'");
    view = finder.findRequiredView(source, R.id.id_star2, "field 'mIdStar2'");
    target.mIdStar2 = finder.castView(view, R.id.id_star2, "field 'mIdStar2'");
    view = finder.findRequiredView(source, R.id.id_star3, "field 'mIdStar3'");
    target.mIdStar3 = finder.castView(view, R.id.id_star3, "field 'mIdStar3'");
    view = finder.findRequiredView(source, R.id.id_star4, "field 'mIdStar4'");
    target.mIdStar4 = finder.castView(view, R.id.id_star4, "field 'mIdStar4'");
    view = finder.findRequiredView(source, R.id.id_star5, "field 'mIdStar5'");
    target.mIdStar5 = finder.castView(view, R.id.id_star5, "field 'mIdStar5'");
    // mIdDetail is the riddle text; ShowQuestion fills it and both showStar and the correct-answer
    // path hide it.
    view = finder.findRequiredView(source, R.id.id_detail, "field 'mIdDetail'");
    target.mIdDetail = finder.castView(view, R.id.id_detail, "field 'mIdDetail'");
    view = finder.findRequiredView(source, R.id.id_introduce_img, "field 'mIdIntroduceImg'");
    target.mIdIntroduceImg = finder.castView(view, R.id.id_introduce_img, "field 'mIdIntroduceImg'");
    // The introduction text takes clicks so that a tap can turn on scrolling for long
    // introductions.
    view = finder.findRequiredView(source, R.id.id_introduce, "field 'mIdIntroduce' and method 'onViewClicked'");
    target.mIdIntroduce = finder.castView(view, R.id.id_introduce, "field 'mIdIntroduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_show_introduce, "field 'mIdShowIntroduce'");
    target.mIdShowIntroduce = finder.castView(view, R.id.id_show_introduce, "field 'mIdShowIntroduce'");
    // The up and next arrows both forward here; onViewClicked delays their effect by one second
    // after a page sound.
    view = finder.findRequiredView(source, R.id.id_up, "field 'mIdUp' and method 'onViewClicked'");
    target.mIdUp = finder.castView(view, R.id.id_up, "field 'mIdUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_num, "field 'mIdNum'");
    target.mIdNum = finder.castView(view, R.id.id_num, "field 'mIdNum'");
    view = finder.findRequiredView(source, R.id.id_next, "field 'mIdNext' and method 'onViewClicked'");
    target.mIdNext = finder.castView(view, R.id.id_next, "field 'mIdNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each word TextView takes the click, while its surrounding wordview RelativeLayout gets none.
    // The activity shows and flips the layout, and the tap lands on the text inside it.
    view = finder.findRequiredView(source, R.id.id_word1, "field 'mIdWord1' and method 'onViewClicked'");
    target.mIdWord1 = finder.castView(view, R.id.id_word1, "field 'mIdWord1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_wordview1, "field 'mIdWordview1'");
    target.mIdWordview1 = finder.castView(view, R.id.id_wordview1, "field 'mIdWordview1'");
    view = finder.findRequiredView(source, R.id.id_word2, "field 'mIdWord2' and method 'onViewClicked'");
    target.mIdWord2 = finder.castView(view, R.id.id_word2, "field 'mIdWord2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_wordview2, "field 'mIdWordview2'");
    target.mIdWordview2 = finder.castView(view, R.id.id_wordview2, "field 'mIdWordview2'");
    view = finder.findRequiredView(source, R.id.id_word3, "field 'mIdWord3' and method 'onViewClicked'");
    target.mIdWord3 = finder.castView(view, R.id.id_word3, "field 'mIdWord3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_wordview3, "field 'mIdWordview3'");
    target.mIdWordview3 = finder.castView(view, R.id.id_wordview3, "field 'mIdWordview3'");
    view = finder.findRequiredView(source, R.id.id_word4, "field 'mIdWord4' and method 'onViewClicked'");
    target.mIdWord4 = finder.castView(view, R.id.id_word4, "field 'mIdWord4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_wordview4, "field 'mIdWordview4'");
    target.mIdWordview4 = finder.castView(view, R.id.id_wordview4, "field 'mIdWordview4'");
    view = finder.findRequiredView(source, R.id.id_word5, "field 'mIdWord5' and method 'onViewClicked'");
    target.mIdWord5 = finder.castView(view, R.id.id_word5, "field 'mIdWord5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_wordview5, "field 'mIdWordview5'");
    target.mIdWordview5 = finder.castView(view, R.id.id_wordview5, "field 'mIdWordview5'");
    // mIdAllword is the container of the ten word cards used in the end-of-unit review.
    view = finder.findRequiredView(source, R.id.id_allword, "field 'mIdAllword'");
    target.mIdAllword = finder.castView(view, R.id.id_allword, "field 'mIdAllword'");
    // The answer texts and their tiles are bound without listeners. ShowQuestion's Right and Wrong
    // calls attach a new one to each tile for every question.
    view = finder.findRequiredView(source, R.id.id_answer1, "field 'mIdAnswer1'");
    target.mIdAnswer1 = finder.castView(view, R.id.id_answer1, "field 'mIdAnswer1'");
    view = finder.findRequiredView(source, R.id.id_answerview1, "field 'mIdAnswerview1'");
    target.mIdAnswerview1 = finder.castView(view, R.id.id_answerview1, "field 'mIdAnswerview1'");
    view = finder.findRequiredView(source, R.id.id_answer2, "field 'mIdAnswer2'");
    target.mIdAnswer2 = finder.castView(view, R.id.id_answer2, "field 'mIdAnswer2'");
    view = finder.findRequiredView(source, R.id.id_answerview2, "field 'mIdAnswerview2'");
    target.mIdAnswerview2 = finder.castView(view, R.id.id_answerview2, "field 'mIdAnswerview2'");
    view = finder.findRequiredView(source, R.id.id_answer3, "field 'mIdAnswer3'");
    target.mIdAnswer3 = finder.castView(view, R.id.id_answer3, "field 'mIdAnswer3'");
    view = finder.findRequiredView(source, R.id.id_answerview3, "field 'mIdAnswerview3'");
    target.mIdAnswerview3 = finder.castView(view, R.id.id_answerview3, "field 'mIdAnswerview3'");
    view = finder.findRequiredView(source, R.id.id_showanswer, "field 'mIdShowanswer'");
    target.mIdShowanswer = finder.castView(view, R.id.id_showanswer, "field 'mIdShowanswer'");
    view = finder.findRequiredView(source, R.id.id_guess, "field 'mIdGuess'");
    target.mIdGuess = finder.castView(view, R.id.id_guess, "field 'mIdGuess'");
    // nextpart and onemoretime forward like the other clickable ids; only their ids differ inside
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.id_nextpart, "field 'mIdNextpart' and method 'onViewClicked'");
    target.mIdNextpart = finder.castView(view, R.id.id_nextpart, "field 'mIdNextpart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_onemoretime, "field 'mIdOnemoretime' and method 'onViewClicked'");
    target.mIdOnemoretime = finder.castView(view, R.id.id_onemoretime, "field 'mIdOnemoretime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stars six to ten and cards six to ten come after the answer area. Each id is found on its
    // own, so the order only decides which missing id is reported first.
    view = finder.findRequiredView(source, R.id.id_star6, "field 'mIdStar6'");
    target.mIdStar6 = finder.castView(view, R.id.id_star6, "field 'mIdStar6'");
    view = finder.findRequiredView(source, R.id.id_star7, "field 'mIdStar7'");
    target.mIdStar7 = finder.castView(view, R.id.id_star7, "field 'mIdStar7'");
    view = finder.findRequiredView(source, R.id.id_star8, "field 'mIdStar8'");
    target.mIdStar8 = finder.castView(view, R.id.id_star8, "field 'mIdStar8'");
    view = finder.findRequiredView(source, R.id.id_star9, "field 'mIdStar9'");
    target.mIdStar9 = finder.castView(view, R.id.id_star9, "field 'mIdStar9'");
    view = finder.findRequiredView(source, R.id.id_star10, "field 'mIdStar10'");
    target.mIdStar10 = finder.castView(view, R.id.id_star10, "field 'mIdStar10'");
    view = finder.findRequiredView(source, R.id.id_word6, "field 'mIdWord6' and method 'onViewClicked'");
    target.mIdWord6 = finder.castView(view, R.id.id_word6, "field 'mIdWord6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_wordview6, "field 'mIdWordview6'");
    target.mIdWordview6 = finder.castView(view, R.id.id_wordview6, "field 'mIdWordview6'");
    view = finder.findRequiredView(source, R.id.id_word7, "field 'mIdWord7' and method 'onViewClicked'");
    target.mIdWord7 = finder.castView(view, R.id.id_word7, "field 'mIdWord7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_wordview7, "field 'mIdWordview7'");
    target.mIdWordview7 = finder.castView(view, R.id.id_wordview7, "field 'mIdWordview7'");
    view = finder.findRequiredView(source, R.id.id_word8, "field 'mIdWord8' and method 'onViewClicked'");
    target.mIdWord8 = finder.castView(view, R.id.id_word8, "field 'mIdWord8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_wordview8, "field 'mIdWordview8'");
    target.mIdWordview8 = finder.castView(view, R.id.id_wordview8, "field 'mIdWordview8'");
    view = finder.findRequiredView(source, R.id.id_word9, "field 'mIdWord9' and method 'onViewClicked'");
    target.mIdWord9 = finder.castView(view, R.id.id_word9, "field 'mIdWord9'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_wordview9, "field 'mIdWordview9'");
    target.mIdWordview9 = finder.castView(view, R.id.id_wordview9, "field 'mIdWordview9'");
    view = finder.findRequiredView(source, R.id.id_word10, "field 'mIdWord10' and method 'onViewClicked'");
    target.mIdWord10 = finder.castView(view, R.id.id_word10, "field 'mIdWord10'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_wordview10, "field 'mIdWordview10'");
    target.mIdWordview10 = finder.castView(view, R.id.id_wordview10, "field 'mIdWordview10'");
  }

  /**
   * Sets to null every field that bind filled, so the activity no longer holds the widgets. Only
   * the fields are cleared; the click listeners attached in bind stay on the views, and the fields
   * must not be read after this.
   */
  @Override public void unbind(T target) {
    target.mIdBack = null;
    target.mIdGif = null;
    target.mIdStar1 = null;
    target.mIdStar2 = null;
    target.mIdStar3 = null;
    target.mIdStar4 = null;
    target.mIdStar5 = null;
    target.mIdDetail = null;
    target.mIdIntroduceImg = null;
    target.mIdIntroduce = null;
    target.mIdShowIntroduce = null;
    target.mIdUp = null;
    target.mIdNum = null;
    target.mIdNext = null;
    target.mIdWord1 = null;
    target.mIdWordview1 = null;
    target.mIdWord2 = null;
    target.mIdWordview2 = null;
    target.mIdWord3 = null;
    target.mIdWordview3 = null;
    target.mIdWord4 = null;
    target.mIdWordview4 = null;
    target.mIdWord5 = null;
    target.mIdWordview5 = null;
    target.mIdAllword = null;
    target.mIdAnswer1 = null;
    target.mIdAnswerview1 = null;
    target.mIdAnswer2 = null;
    target.mIdAnswerview2 = null;
    target.mIdAnswer3 = null;
    target.mIdAnswerview3 = null;
    target.mIdShowanswer = null;
    target.mIdGuess = null;
    target.mIdNextpart = null;
    target.mIdOnemoretime = null;
    target.mIdStar6 = null;
    target.mIdStar7 = null;
    target.mIdStar8 = null;
    target.mIdStar9 = null;
    target.mIdStar10 = null;
    target.mIdWord6 = null;
    target.mIdWordview6 = null;
    target.mIdWord7 = null;
    target.mIdWordview7 = null;
    target.mIdWord8 = null;
    target.mIdWordview8 = null;
    target.mIdWord9 = null;
    target.mIdWordview9 = null;
    target.mIdWord10 = null;
    target.mIdWordview10 = null;
  }
}
