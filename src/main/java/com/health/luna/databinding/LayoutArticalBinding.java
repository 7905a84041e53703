/*
 * Binds an article section whose root can be any View. bind looks up the data list, the more text
 * and the name text and keeps all three with the root. Unlike the other bindings here, it has no
 * inflate methods and casts nothing, so it binds to an existing view of any type.
 */
package com.health.luna.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutArticalBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final BoldTextView moreText;

  @NonNull
  public final BoldTextView nameText;

  public LayoutArticalBinding(@NonNull View rootView, @NonNull RecyclerView dataList,
      @NonNull BoldTextView moreText, @NonNull BoldTextView nameText) {
    this.rootView = rootView;
    this.dataList = dataList;
    this.moreText = moreText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArticalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run rv_data, tv_more, then tv_name, and the first missing one is named in the
      // exception.
      id = R.ViewIds.rv_data;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.ViewIds.tv_more;
      BoldTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // This id constant comes from a different R class than the other two lookups.
      id = com.tradplus.crosspro.R.id_2.tv_name;
      BoldTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new LayoutArticalBinding(rootView, dataList, moreText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
