/*
 * Binds the activity_set_pin_code layout: a header with a back icon and title, four pin views
 * typed as plain View, a RecyclerView and three hint texts. inflate creates the tree detached,
 * attaches it to a parent only when asked, and hands it to bind, which resolves twelve required
 * children in a fixed order. The instance is built only if every lookup succeeds; otherwise bind
 * throws NullPointerException naming the first missing id. The root is cast to RelativeLayout only
 * at the very end.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivitySetPinCodeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final View pinFirst;

  @NonNull
  public final View pinFourth;

  @NonNull
  public final View pinSecond;

  @NonNull
  public final View pinThird;

  /**
   * Filled from rl_header, so the field name differs from its layout id.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RecyclerView rvNumber;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final TextView tvForgetPinCode;

  @NonNull
  public final TextView tvPinHint;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * The pin views are taken in the order first, fourth, second, third; since all four share the
   * View type, a direct caller that passes them in numeric order would silently swap fourth into
   * pinSecond and so on.
   */
  public ActivitySetPinCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull View pinFirst, @NonNull View pinFourth,
      @NonNull View pinSecond, @NonNull View pinThird, @NonNull RelativeLayout headerLayout,
      @NonNull RecyclerView rvNumber, @NonNull TextView tvErrorHint,
      @NonNull TextView tvForgetPinCode, @NonNull TextView tvPinHint,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.pinFirst = pinFirst;
    this.pinFourth = pinFourth;
    this.pinSecond = pinSecond;
    this.pinThird = pinThird;
    this.headerLayout = headerLayout;
    this.rvNumber = rvNumber;
    this.tvErrorHint = tvErrorHint;
    this.tvForgetPinCode = tvForgetPinCode;
    this.tvPinHint = tvPinHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment is handled separately below so
    // bind always gets the layout's root.
    View root = inflater.inflate(R.layout.activity_set_pin_code, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPinCodeBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so that a break leaves behind exactly the id that was
    // not found.
    int id;
    missingId: {
      id = R.ViewIds.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // iv_pin_lock_hint must be present or bind throws, yet the found view is not stored in any
      // field.
      id = R.ViewIds.iv_pin_lock_hint;
      ImageView ivPinLockHint = ViewBindings.findChildViewById(rootView, id);
      if (ivPinLockHint == null) {
        break missingId;
      }

      id = R.ViewIds.pin_first;
      View pinFirst = ViewBindings.findChildViewById(rootView, id);
      if (pinFirst == null) {
        break missingId;
      }

      id = R.ViewIds.pin_fourth;
      View pinFourth = ViewBindings.findChildViewById(rootView, id);
      if (pinFourth == null) {
        break missingId;
      }

      // For example, if only pin_second were absent, the lookups from iv_back through pin_fourth
      // succeed, then this block breaks with id set to R.ViewIds.pin_second and the exception
      // names that id.
      id = R.ViewIds.pin_second;
      View pinSecond = ViewBindings.findChildViewById(rootView, id);
      if (pinSecond == null) {
        break missingId;
      }

      id = R.ViewIds.pin_third;
      View pinThird = ViewBindings.findChildViewById(rootView, id);
      if (pinThird == null) {
        break missingId;
      }

      id = R.ViewIds.rl_header;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.ViewIds.rv_number;
      RecyclerView rvNumber = ViewBindings.findChildViewById(rootView, id);
      if (rvNumber == null) {
        break missingId;
      }

      id = R.ViewIds.tv_error_hint;
      TextView tvErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorHint == null) {
        break missingId;
      }

      id = R.ViewIds.tv_forget_pin_code;
      TextView tvForgetPinCode = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPinCode == null) {
        break missingId;
      }

      id = R.ViewIds.tv_pin_hint;
      TextView tvPinHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPinHint == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all twelve lookups pass, so a wrong root
      // type shows up as ClassCastException here rather than earlier.
      return new ActivitySetPinCodeBinding((RelativeLayout) rootView, ivBack, pinFirst, pinFourth,
          pinSecond, pinThird, headerLayout, rvNumber, tvErrorHint, tvForgetPinCode, tvPinHint,
          tvTitle);
    }
    // Reached only through a break; getResourceName throws Resources.NotFoundException instead of
    // returning if the failed id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
