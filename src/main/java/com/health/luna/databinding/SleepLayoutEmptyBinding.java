/*
 * Binds the sleep screen's empty state, inflated from R.layout.sleep_layout_empty. bind looks up
 * an icon, a content text, a refresh button text and a settings text, in that order. All four
 * become fields, so callers can set text and click listeners without further lookups. If any one
 * is absent, binding fails with a NullPointerException that names its ID.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

/**
 * View binding for the {@code sleep_layout_empty} layout.
 */
public final class SleepLayoutEmptyBinding implements ViewBinding {
  /**
   * Cast from the root passed to bind, so the layout must have a ConstraintLayout on top.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Holds the tv_content child; its type must be ThinTextView or the assignment from the lookup
   * fails at runtime.
   */
  @NonNull
  public final ThinTextView tvContent;

  /**
   * Holds the tv_refresh child as a BoldTextView.
   */
  @NonNull
  public final BoldTextView tvRefresh;

  @NonNull
  public final AppCompatTextView tvSetting;

  public SleepLayoutEmptyBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView ivIcon, @NonNull ThinTextView tvContent,
      @NonNull BoldTextView tvRefresh, @NonNull AppCompatTextView tvSetting) {
    this.root = root;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvRefresh = tvRefresh;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static SleepLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sleep_layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepLayoutEmptyBinding bind(@NonNull View rootView) {
    int id;
    // IDs are tried as iv_icon, tv_content, tv_refresh, tv_setting. The first one missing is the
    // one reported; if tv_refresh is absent, the message names tv_refresh even if tv_setting is
    // also gone.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ThinTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      BoldTextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      AppCompatTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // Field order in the constructor matches the lookup order.
      return new SleepLayoutEmptyBinding((ConstraintLayout) rootView, ivIcon, tvContent, tvRefresh,
          tvSetting);
    }
    // getResourceName builds a full resource name from id, which still holds the value of the
    // failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
