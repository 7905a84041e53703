/*
 * Inflates or wraps the notify_sleep_record_normal_act layout and binds its ConstraintLayout root
 * plus fourteen named children. The inflate overloads build the tree and pass it to bind, which
 * callers with an existing tree can call directly. bind looks up nineteen ids in a fixed order and
 * stops at the first one that is absent. Five of those ids (iv_bg, iv_mask, lav_2, lav_snoring,
 * tv_clock) are checked for presence but are not stored. The rest, together with the root, go into
 * the constructor. A missing child causes a NullPointerException that names its resource.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class NotifySleepRecordNormalActBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under id iv_1. The icon pairs with firstTitle and firstDuration inside firstLayout only
   * by naming, which the code does not enforce.
   */
  @NonNull
  public final AppCompatImageView firstIcon;

  /**
   * Found under id iv_2.
   */
  @NonNull
  public final AppCompatImageView secondIcon;

  /**
   * Found under id iv_set.
   */
  @NonNull
  public final AppCompatImageView settingsIcon;

  /**
   * Found under id recycler_label. Its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView labelList;

  /**
   * Found under ids tv_1, tv_1_duration, tv_2 and tv_2_duration respectively, as typed with
   * BoldTextView.
   */
  @NonNull
  public final BoldTextView firstTitle;

  @NonNull
  public final BoldTextView firstDuration;

  @NonNull
  public final BoldTextView secondTitle;

  @NonNull
  public final BoldTextView secondDuration;

  /**
   * Found under id tv_date_today.
   */
  @NonNull
  public final AppCompatTextView dateToday;

  /**
   * Found under id tv_title. Unlike the other text views with that id in the sibling layouts, this
   * one is typed as BoldTextView.
   */
  @NonNull
  public final BoldTextView title;

  /**
   * closeText is found under tv_view_close and descText under tv_view_desc.
   */
  @NonNull
  public final AppCompatTextView closeText;

  @NonNull
  public final AppCompatTextView descText;

  /**
   * firstLayout is found under vl_1 and secondLayout under vl_2, as ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  /**
   * The constructor only stores what it receives and checks nothing, so bind is the path that
   * guarantees every argument came from the same tree.
   */
  public NotifySleepRecordNormalActBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon,
      @NonNull AppCompatImageView settingsIcon, @NonNull RecyclerView labelList,
      @NonNull BoldTextView firstTitle, @NonNull BoldTextView firstDuration,
      @NonNull BoldTextView secondTitle, @NonNull BoldTextView secondDuration,
      @NonNull AppCompatTextView dateToday, @NonNull BoldTextView title,
      @NonNull AppCompatTextView closeText, @NonNull AppCompatTextView descText,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.settingsIcon = settingsIcon;
    this.labelList = labelList;
    this.firstTitle = firstTitle;
    this.firstDuration = firstDuration;
    this.secondTitle = secondTitle;
    this.secondDuration = secondDuration;
    this.dateToday = dateToday;
    this.title = title;
    this.closeText = closeText;
    this.descText = descText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifySleepRecordNormalActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifySleepRecordNormalActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, while parent still supplies layout params.
    // Attaching afterwards keeps root as the layout's own root for bind. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.notify_sleep_record_normal_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifySleepRecordNormalActBinding bind(@NonNull View rootView) {
    int id;
    // Each of the nineteen lookups either continues or breaks here with id naming the missing
    // view. The return is reached only when all nineteen are found.
    missingId: {
      id = R.ViewIds.iv_1;
      // findChildViewById returns null when no view under the root has this id. A view with the id
      // but of another type fails this typed assignment with ClassCastException.
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.ViewIds.iv_2;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.ViewIds.iv_bg;
      // Checked only, not kept. This and the other four unkept lookups still make the layout fail
      // to bind when they are missing.
      ImageView bgIcon = ViewBindings.findChildViewById(rootView, id);
      if (bgIcon == null) {
        break missingId;
      }

      id = R.ViewIds.iv_mask;
      AppCompatImageView maskIcon = ViewBindings.findChildViewById(rootView, id);
      if (maskIcon == null) {
        break missingId;
      }

      id = R.ViewIds.iv_set;
      AppCompatImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.ViewIds.lav_2;
      // Both Lottie views are required to exist, but the binding offers no handle to them, so any
      // animation control must find them some other way.
      LottieAnimationView lavSecond = ViewBindings.findChildViewById(rootView, id);
      if (lavSecond == null) {
        break missingId;
      }

      id = R.ViewIds.lav_snoring;
      LottieAnimationView lavSnoring = ViewBindings.findChildViewById(rootView, id);
      if (lavSnoring == null) {
        break missingId;
      }

      id = R.ViewIds.recycler_label;
      RecyclerView labelList = ViewBindings.findChildViewById(rootView, id);
      if (labelList == null) {
        break missingId;
      }

      id = R.ViewIds.tv_1;
      BoldTextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_1_duration;
      BoldTextView firstDuration = ViewBindings.findChildViewById(rootView, id);
      if (firstDuration == null) {
        break missingId;
      }

      id = R.ViewIds.tv_2;
      BoldTextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_2_duration;
      BoldTextView secondDuration = ViewBindings.findChildViewById(rootView, id);
      if (secondDuration == null) {
        break missingId;
      }

      id = R.ViewIds.tv_clock;
      // Checked only, not kept.
      TextClock tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date_today;
      AppCompatTextView dateToday = ViewBindings.findChildViewById(rootView, id);
      if (dateToday == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewIds.tv_view_close;
      AppCompatTextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_view_desc;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.ViewIds.vl_1;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.ViewIds.vl_2;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every lookup, so a missing child is reported
      // ahead of a wrong root type. Argument order must match the constructor, and several
      // arguments share a type, so a swap here would still compile.
      return new NotifySleepRecordNormalActBinding((ConstraintLayout) rootView, firstIcon,
          secondIcon, settingsIcon, labelList, firstTitle, firstDuration, secondTitle,
          secondDuration, dateToday, title, closeText, descText, firstLayout, secondLayout);
    }
    // For example, if everything up to tv_2_duration is present but tv_clock is absent, id holds
    // R.ViewIds.tv_clock and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
