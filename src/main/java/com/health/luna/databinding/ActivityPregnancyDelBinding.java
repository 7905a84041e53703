/*
 * Binds the activity_pregnancy_del layout. The class keeps references to a picker area, back and
 * times icons, a times row, a NumberPicker, and labels for days, delete, start and end times, and
 * times. inflate builds the tree and hands it to bind. bind checks twelve ids in a fixed order and
 * stops at the first absent one, which is named in the thrown exception. Two of the checked views,
 * the background image and the title, must exist but are not stored, so the constructor takes ten
 * views besides the root.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.library.picker.number.NumberPicker;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ActivityPregnancyDelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPick;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivTimes;

  @NonNull
  public final LinearLayout llTimes;

  @NonNull
  public final NumberPicker pickTimes;

  @NonNull
  public final BoldTextView tvDays;

  @NonNull
  public final ThinTextView tvDel;

  @NonNull
  public final BoldTextView tvEndTime;

  @NonNull
  public final BoldTextView tvStartTime;

  @NonNull
  public final BoldTextView tvTimes;

  public ActivityPregnancyDelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPick, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivTimes, @NonNull LinearLayout llTimes,
      @NonNull NumberPicker pickTimes, @NonNull BoldTextView tvDays, @NonNull ThinTextView tvDel,
      @NonNull BoldTextView tvEndTime, @NonNull BoldTextView tvStartTime,
      @NonNull BoldTextView tvTimes) {
    // The constructor stores the references as given and checks nothing itself. The non-null
    // promise on the fields holds only when the object comes from bind.
    this.rootView = rootView;
    this.flPick = flPick;
    this.ivBack = ivBack;
    this.ivTimes = ivTimes;
    this.llTimes = llTimes;
    this.pickTimes = pickTimes;
    this.tvDays = tvDays;
    this.tvDel = tvDel;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPregnancyDelBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so the root gets no container layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPregnancyDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params; the
    // explicit addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pregnancy_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPregnancyDelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookups run in the order below, so when several views are absent only the first one in
      // that order is reported.
      id = R.ViewIds.fl_pick;
      FrameLayout flPick = ViewBindings.findChildViewById(rootView, id);
      if (flPick == null) {
        break missingId;
      }

      id = R.ViewIds.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // ivBgSysario is checked but not stored. A layout without iv_bg_sysario still fails here.
      id = R.ViewIds.iv_bg_sysario;
      ImageView ivBgSysario = ViewBindings.findChildViewById(rootView, id);
      if (ivBgSysario == null) {
        break missingId;
      }

      id = R.ViewIds.iv_times;
      AppCompatImageView ivTimes = ViewBindings.findChildViewById(rootView, id);
      if (ivTimes == null) {
        break missingId;
      }

      id = R.ViewIds.ll_times;
      LinearLayout llTimes = ViewBindings.findChildViewById(rootView, id);
      if (llTimes == null) {
        break missingId;
      }

      id = R.ViewIds.pick_times;
      // The generic lookup returns the picker already typed as the library's NumberPicker. If the
      // view under pick_times is of another class, the mismatch surfaces as a cast failure rather
      // than a null.
      NumberPicker pickTimes = ViewBindings.findChildViewById(rootView, id);
      if (pickTimes == null) {
        break missingId;
      }

      id = R.ViewIds.tv_days;
      BoldTextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.ViewIds.tv_del;
      // tv_del is read as a ThinTextView, while the time and day labels around it use
      // BoldTextView; the declared types must match the classes in the layout.
      ThinTextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_end_time;
      BoldTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_start_time;
      BoldTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_times;
      BoldTextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      // The title is found only to prove it exists, and no field holds it afterwards.
      ThinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's order; the root must be a ConstraintLayout or the
      // cast throws.
      return new ActivityPregnancyDelBinding((ConstraintLayout) rootView, flPick, ivBack, ivTimes,
          llTimes, pickTimes, tvDays, tvDel, tvEndTime, tvStartTime, tvTimes);
    }
    // id still holds the failed lookup, for example R.ViewIds.tv_end_time if that label is
    // missing, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
