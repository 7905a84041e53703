/*
 * Binds the activity_user_edit layout, rooted at a ScrollView, exposing the name EditText, back
 * icon, header image and two text views. bind checks nine child ids in turn. It builds the holder
 * from five of those children plus the root. Any missing id ends in a NullPointerException that
 * names it.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.CoverImageView;
import com.health.luna.ui.widget.HeaderImageView;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ActivityUserEditBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final HeaderImageView ivHeader;

  @NonNull
  public final ThinTextView tvExamine;

  @NonNull
  public final BoldTextView tvOk;

  public ActivityUserEditBinding(@NonNull ScrollView rootView, @NonNull EditText etName,
      @NonNull AppCompatImageView ivBack, @NonNull HeaderImageView ivHeader,
      @NonNull ThinTextView tvExamine, @NonNull BoldTextView tvOk) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.tvExamine = tvExamine;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; it must be non-null when attachToParent
    // is true, since the root is added to it here.
    View root = inflater.inflate(R.layout.activity_user_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first required id is read from another package's R class, so a missing container is
      // reported before any of the app's own ids are checked.
      id = com.appsflyer.R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // ivCamera, and later tvEdit and tvTitle, are required by bind but not stored, so callers
      // cannot reach them through this binding.
      id = R.id.ivCamera;
      CoverImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      HeaderImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      // The ScrollView cast sits between lookups. A wrong root type throws ClassCastException only
      // after container through ivHeader have all been found.
      ScrollView svRoot = (ScrollView) rootView;

      id = R.id.tvEdit;
      ThinTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvExamine;
      ThinTextView tvExamine = ViewBindings.findChildViewById(rootView, id);
      if (tvExamine == null) {
        break missingId;
      }

      id = R.id.tvOk;
      BoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor order here must match the declared parameter order.
      return new ActivityUserEditBinding(svRoot, etName, ivBack, ivHeader,
          tvExamine, tvOk);
    }
    // For example, with tvOk absent, id is R.id.tvOk at the break and the message names tvOk.
    // tvTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
