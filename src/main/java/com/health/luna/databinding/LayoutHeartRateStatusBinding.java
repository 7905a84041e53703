/*
 * Binds the heart-rate status layout to a holder with its root LinearLayout, a status row, a
 * status label and a SourceInfoView. Callers get the holder either from inflate, which builds the
 * view tree and hands it to bind, or by calling bind directly. bind succeeds only if all three
 * children are found.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.measure.ui.widget.SourceInfoView;
import com.ui.basers.widget.BoldTextView;

public final class LayoutHeartRateStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final BoldTextView tvStatus;

  @NonNull
  public final SourceInfoView viewSource;

  public LayoutHeartRateStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStatus, @NonNull BoldTextView tvStatus,
      @NonNull SourceInfoView viewSource) {
    this.rootView = rootView;
    this.llStatus = llStatus;
    this.tvStatus = tvStatus;
    this.viewSource = viewSource;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeartRateStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's XML
    // layout attributes are not applied to it at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeartRateStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_heart_rate_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeartRateStatusBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in the order ll_status, tv_status, view_source. If tv_status is
    // absent, id is left at tv_status and the throw below names it.
    missingId: {
      id = R.ViewIds.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.ViewIds.tv_status;
      BoldTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.ViewIds.view_source;
      SourceInfoView viewSource = ViewBindings.findChildViewById(rootView, id);
      if (viewSource == null) {
        break missingId;
      }

      return new LayoutHeartRateStatusBinding((LinearLayout) rootView, llStatus, tvStatus,
          viewSource);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
