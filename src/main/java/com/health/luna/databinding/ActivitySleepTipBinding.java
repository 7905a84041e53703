/*
 * Inflates the activity_sleep_tip layout and exposes its root ConstraintLayout, the start button
 * text, the back icon, the bar layout and the never text as final fields. inflate loads the
 * layout, attaches it if asked, and passes the root to bind. bind checks ten child IDs in order
 * and keeps four of them for the constructor. The first ID not found makes bind throw a
 * NullPointerException with that resource's name, so no partial binding is ever returned.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivitySleepTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final TextView tvNever;

  /**
   * Only stores the references; bind is where their presence is verified before this runs.
   */
  public ActivitySleepTipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnStart,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llBar, @NonNull TextView tvNever) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.ivBack = ivBack;
    this.llBar = llBar;
    this.tvNever = tvNever;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so no parent layout params apply to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, leaving parent to supply layout params only; attaching
    // is the explicit step below.
    View root = inflater.inflate(R.layout.activity_sleep_tip, parent, false);
    // Requesting an attach with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The ten lookups stop at the first null, leaving id equal to that view's ID when control
    // reaches the code after this block.
    missingId: {
      id = R.ViewIds.btn_start;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.ViewIds.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // iv_icon, iv_never, ll_never, tv_bar_title, tv_content and tv_title are checked for
      // presence only and get no field.
      id = R.ViewIds.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.ViewIds.iv_never;
      AppCompatImageView ivNever = ViewBindings.findChildViewById(rootView, id);
      if (ivNever == null) {
        break missingId;
      }

      id = R.ViewIds.ll_bar;
      LinearLayout llBar = ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      id = R.ViewIds.ll_never;
      LinearLayout llNever = ViewBindings.findChildViewById(rootView, id);
      if (llNever == null) {
        break missingId;
      }

      id = R.ViewIds.tv_bar_title;
      TextView tvBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.ViewIds.tv_never;
      TextView tvNever = ViewBindings.findChildViewById(rootView, id);
      if (tvNever == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ActivitySleepTipBinding((ConstraintLayout) rootView, btnStart, ivBack, llBar,
          tvNever);
    }
    // For example, a missing ll_never leaves id at R.ViewIds.ll_never, and its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
