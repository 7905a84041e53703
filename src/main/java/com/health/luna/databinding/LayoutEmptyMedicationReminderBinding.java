/*
 * Binds the empty medication-reminder layout: a LinearLayout root with an add container and an ad
 * placeholder. inflate creates the layout and delegates to bind. bind finds both children and
 * wraps the placeholder view in its own LayoutNative1PlaceholderBinding, so the placeholder's
 * contents are reached through viewAd.
 */
package com.health.luna.databinding;

import poly.ad.databinding.LayoutNative1PlaceholderBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutEmptyMedicationReminderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAdd;

  /**
   * Holds a nested binding built from the view found under view_ad, not the view itself.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding viewAd;

  public LayoutEmptyMedicationReminderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAdd, @NonNull LayoutNative1PlaceholderBinding viewAd) {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyMedicationReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyMedicationReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_medication_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyMedicationReminderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.ViewIds.view_ad;
      // The placeholder is first looked up as a plain View, so its presence is checked like any
      // other child before it is handed on.
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // The nested binding is built only after both lookups succeed. Any failure inside it comes
      // from LayoutNative1PlaceholderBinding.bind, not from the missing-id path below.
      LayoutNative1PlaceholderBinding binding_viewAd = LayoutNative1PlaceholderBinding.bind(viewAd);

      return new LayoutEmptyMedicationReminderBinding((LinearLayout) rootView, llAdd,
          binding_viewAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
