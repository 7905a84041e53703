/*
 * Wraps a layout with a LinearLayout root after confirming that a tvQaContent text exists below
 * it, and exposes only the root.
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

public final class ItemAiDoctorQaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemAiDoctorQaBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDoctorQaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDoctorQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters. Attaching with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_ai_doctor_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiDoctorQaBinding bind(@NonNull View rootView) {
    // id holds the first required child that is missing.
    int id;
    missingId: {
      // The cast precedes the lookup, so a wrong root type fails with ClassCastException before
      // tvQaContent is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.ViewIds.tvQaContent;
      AppCompatTextView tvQaContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQaContent == null) {
        break missingId;
      }

      return new ItemAiDoctorQaBinding(rootLayout);
    }
    // With a single lookup, any failure here names tvQaContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
