/*
 * Binds the email entry layout on a RelativeLayout root: an edit field, confirm and error-hint
 * texts, a title, a back icon and a header bar. inflate creates the tree and passes it to bind,
 * which checks ten children in order and throws on the first missing one. Only six of those become
 * fields; the rest are checked and then dropped.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivityInputEmailBinding implements ViewBinding {
  /**
   * Unlike the other views, the root is matched by a cast rather than by ID, so the layout root
   * must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText etInputEmail;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Takes only the views kept as fields; the four views that bind merely checks are not
   * parameters.
   */
  public ActivityInputEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etInputEmail, @NonNull AppCompatImageView ivBack,
      @NonNull RelativeLayout rlHeader, @NonNull TextView tvConfirm, @NonNull TextView tvErrorHint,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.etInputEmail = etInputEmail;
    this.ivBack = ivBack;
    this.rlHeader = rlHeader;
    this.tvConfirm = tvConfirm;
    this.tvErrorHint = tvErrorHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView after inflating, rather than through the inflater, gives bind the
    // same tree either way; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_input_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputEmailBinding bind(@NonNull View rootView) {
    // Every view below is required; the first one not found is reported by its resource name.
    int id;
    missingId: {
      id = R.ViewIds.et_input_email;
      EditText etInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (etInputEmail == null) {
        break missingId;
      }

      // iv_arrow_box, ll_bottom_container, tv_pin_hint and tvTips must exist but are held only in
      // locals, so removing any of them from the layout still makes bind throw.
      id = R.ViewIds.iv_arrow_box;
      ImageView ivArrowBox = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBox == null) {
        break missingId;
      }

      id = R.ViewIds.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.ll_bottom_container;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.ViewIds.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.ViewIds.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.ViewIds.tv_error_hint;
      TextView tvErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorHint == null) {
        break missingId;
      }

      id = R.ViewIds.tv_pin_hint;
      TextView tvPinHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPinHint == null) {
        break missingId;
      }

      // This ID is camelCase while the others use underscores, so a failure message here reads
      // tvTips.
      id = R.ViewIds.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityInputEmailBinding((RelativeLayout) rootView, etInputEmail, ivBack, rlHeader,
          tvConfirm, tvErrorHint, tvTitle);
    }
    // If et_input_email is the first missing view, id holds its value and the message carries its
    // full package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
