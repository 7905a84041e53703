/*
 * Binds the home bottom layout to a holder with its root LinearLayoutCompat and a single text
 * view. inflate creates the tree and passes it to bind, which requires tvUseDays and throws a
 * NullPointerException naming that resource if it is absent.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutHomeBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvUseDays;

  public LayoutHomeBottomBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvUseDays) {
    this.rootView = rootView;
    this.tvUseDays = tvUseDays;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the root's XML layout attributes.
    // addView below attaches the root only when requested, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.tvUseDays;
      TextView tvUseDays = ViewBindings.findChildViewById(rootView, id);
      if (tvUseDays == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new LayoutHomeBottomBinding((LinearLayoutCompat) rootView, tvUseDays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
