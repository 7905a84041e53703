/*
 * Wraps the check switch layout, a LinearLayout root with one required child under view_cir.
 * inflate builds the tree and bind casts the root, finds that child and stores both; a missing
 * child ends bind with a NullPointerException naming the id.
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
import com.appsky.calendar.periodtracker.R.ViewIds;

public final class LayoutCheckSwitchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget at the view_cir id satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View viewCir;

  public LayoutCheckSwitchBinding(@NonNull LinearLayout rootView, @NonNull View viewCir) {
    this.rootView = rootView;
    this.viewCir = viewCir;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_check_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckSwitchBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root of the wrong type throws ClassCastException
    // before view_cir is searched.
    LinearLayout rootLayout = (LinearLayout) rootView;

    // id holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = ViewIds.view_cir;
      View viewCir = ViewBindings.findChildViewById(rootView, id);
      if (viewCir == null) {
        break missingId;
      }

      return new LayoutCheckSwitchBinding(rootLayout, viewCir);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
