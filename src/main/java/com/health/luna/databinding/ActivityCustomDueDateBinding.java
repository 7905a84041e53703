/*
 * Binds the activity_custom_due_date layout, whose ConstraintLayout root holds a back icon, text
 * views, a save label, a divider and an included ad placeholder, to typed fields. inflate creates
 * the view tree, and bind verifies each required id in turn, wrapping the ad placeholder in its
 * own binding before building the instance. The first absent id stops bind with a
 * NullPointerException that names it.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ActivityCustomDueDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ThinTextView tvCal;

  @NonNull
  public final BoldTextView tvPreDate;

  @NonNull
  public final BoldTextView tvSave;

  /**
   * Holds a nested binding for the included placeholder rather than a plain View, so its children
   * are reached through this object.
   */
  @NonNull
  public final LayoutNative7PlaceholderBinding viewAd;

  @NonNull
  public final View viewLine;

  public ActivityCustomDueDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ThinTextView tvCal,
      @NonNull BoldTextView tvPreDate, @NonNull BoldTextView tvSave,
      @NonNull LayoutNative7PlaceholderBinding viewAd, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvCal = tvCal;
    this.tvPreDate = tvPreDate;
    this.tvSave = tvSave;
    this.viewAd = viewAd;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomDueDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomDueDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not parent, is returned and bound; attaching
    // happens only when requested.
    View root = inflater.inflate(R.layout.activity_custom_due_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomDueDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cl_content, iv_bg and tv_pre are checked like the stored views, so each is required for
      // bind to succeed.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_cal;
      ThinTextView tvCal = ViewBindings.findChildViewById(rootView, id);
      if (tvCal == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      ThinTextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tv_pre_date;
      BoldTextView tvPreDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPreDate == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BoldTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view_ad;
      // Looked up as a plain View and then passed to LayoutNative7PlaceholderBinding.bind; the
      // constructor receives that nested binding, not the raw view.
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      LayoutNative7PlaceholderBinding binding_viewAd = LayoutNative7PlaceholderBinding.bind(viewAd);

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached after all nine lookups succeed; the root must be a ConstraintLayout for the cast
      // to hold.
      return new ActivityCustomDueDateBinding((ConstraintLayout) rootView, ivBack, tvCal, tvPreDate,
          tvSave, binding_viewAd, viewLine);
    }
    // Example: with view_line missing, every earlier check passes, id holds R.id.view_line, and
    // the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
