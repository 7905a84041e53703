/*
 * Wraps an already-inflated event record layout and exposes its data frame, day record row, record
 * list and more text. The bind method checks five child ids in a fixed order. It builds the
 * binding only when every one is found; otherwise it throws with the name of the first missing id.
 * There is no inflate method here, so the caller must supply a root that is already inflated.
 */
package com.health.luna.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutHomeEventRecordBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout flData;

  @NonNull
  public final LinearLayout dayRecordLayout;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final BoldTextView moreText;

  /**
   * Stores the references bind resolved; the root stays a plain View, so getRoot gives callers no
   * specific layout type.
   */
  public LayoutHomeEventRecordBinding(@NonNull View rootView, @NonNull FrameLayout flData,
      @NonNull LinearLayout dayRecordLayout, @NonNull RecyclerView recordList,
      @NonNull BoldTextView moreText) {
    this.rootView = rootView;
    this.flData = flData;
    this.dayRecordLayout = dayRecordLayout;
    this.recordList = recordList;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeEventRecordBinding bind(@NonNull View rootView) {
    // id always holds the id currently being searched, so after a break it names the view that was
    // not found, for example R.ViewIds.rvRecord when the list is absent.
    int id;
    missingId: {
      id = R.ViewIds.fl_data;
      FrameLayout flData = ViewBindings.findChildViewById(rootView, id);
      if (flData == null) {
        break missingId;
      }

      id = R.ViewIds.llDayRecord;
      LinearLayout dayRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayRecordLayout == null) {
        break missingId;
      }

      id = R.ViewIds.rvRecord;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.ViewIds.tvDayRecord;
      BoldTextView tvDayRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvDayRecord == null) {
        break missingId;
      }

      id = R.ViewIds.tv_more;
      BoldTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // Reached only when all five lookups have returned a view.
      return new LayoutHomeEventRecordBinding(rootView, flData, dayRecordLayout, recordList,
          moreText);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
