/*
 * Binds a rest panel under a LinearLayout root. It exposes two AppCompatTextViews, for add and
 * skip, and a NumberTextView for the rest time. inflate builds layout_train_rest and passes it to
 * bind. bind checks four children in order and keeps three. The hint text must exist but is not
 * stored.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.NumberTextView;

public final class LayoutTrainRestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvRestAdd;

  @NonNull
  public final AppCompatTextView tvRestSkip;

  @NonNull
  public final NumberTextView tvRestTime;

  public LayoutTrainRestBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvRestAdd, @NonNull AppCompatTextView tvRestSkip,
      @NonNull NumberTextView tvRestTime) {
    this.rootView = rootView;
    this.tvRestAdd = tvRestAdd;
    this.tvRestSkip = tvRestSkip;
    this.tvRestTime = tvRestTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainRestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards only when attachToParent is true, so
    // that case requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_train_rest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainRestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_rest_add;
      AppCompatTextView tvRestAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvRestAdd == null) {
        break missingId;
      }

      // tv_rest_hint must be present for bind to succeed, but it is dropped once found.
      id = R.id.tv_rest_hint;
      AppCompatTextView tvRestHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRestHint == null) {
        break missingId;
      }

      id = R.id.tv_rest_skip;
      AppCompatTextView tvRestSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvRestSkip == null) {
        break missingId;
      }

      id = R.id.tv_rest_time;
      NumberTextView tvRestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRestTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, only after all four
      // lookups have passed.
      return new LayoutTrainRestBinding((LinearLayout) rootView, tvRestAdd, tvRestSkip, tvRestTime);
    }
    // id names the first of tv_rest_add, tv_rest_hint, tv_rest_skip and tv_rest_time that was
    // absent, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
