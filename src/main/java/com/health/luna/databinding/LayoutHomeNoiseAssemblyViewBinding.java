/*
 * Verifies that a home-section root holds a more label, a title label and a ViewPager, then wraps
 * that root. The three lookups run in a fixed order inside a labeled block. A null result breaks
 * out of the block and skips the return, and the code after the block throws.
 */
package com.health.luna.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutHomeNoiseAssemblyViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutHomeNoiseAssemblyViewBinding(@NonNull View rootView,
      @NonNull BoldTextView tvMore) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeNoiseAssemblyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.tv_more;
      BoldTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new LayoutHomeNoiseAssemblyViewBinding(rootView, tvMore);
    }
    // Example: if tv_more and tv_title resolve but view_pager does not, id still equals
    // R.ViewIds.view_pager here, so the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
