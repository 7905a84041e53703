/*
 * Checks a history-row layout whose root is a LinearLayout for five descendants: ivHistoryDelete,
 * ivHistoryNext, a Space, tvDate and tvHistoryContent. Only then does it return a wrapper exposing
 * the root. Both inflate overloads funnel into bind, which owns the check and the error message.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ItemAiDoctorHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemAiDoctorHistoryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDoctorHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so there are no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDoctorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row rather than the parent, which is what bind
    // expects. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_doctor_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiDoctorHistoryBinding bind(@NonNull View rootView) {
    // id holds the first required child that is missing.
    int id;
    missingId: {
      id = R.ViewIds.ivHistoryDelete;
      AppCompatImageView ivHistoryDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryDelete == null) {
        break missingId;
      }

      id = R.ViewIds.ivHistoryNext;
      AppCompatImageView ivHistoryNext = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryNext == null) {
        break missingId;
      }

      // The root cast sits between lookups. A missing ivHistoryDelete or ivHistoryNext is reported
      // before a non-LinearLayout root can raise ClassCastException, while the last three checks
      // run only after the cast succeeds.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.ViewIds.space;
      // The typed assignment expects androidx.legacy.widget.Space. A view under this id of another
      // class, such as android.widget.Space, throws ClassCastException rather than producing the
      // missing-view message.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.ViewIds.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.ViewIds.tvHistoryContent;
      AppCompatTextView tvHistoryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryContent == null) {
        break missingId;
      }

      return new ItemAiDoctorHistoryBinding(rootLayout);
    }
    // id names whichever lookup broke out. For example, if tvDate is absent, the message carries
    // tvDate's resource name even when tvHistoryContent is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
