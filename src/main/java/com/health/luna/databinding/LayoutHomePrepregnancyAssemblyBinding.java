/*
 * Binds the pre-pregnancy home assembly layout, which groups an ad placeholder include with three
 * custom home views. Only the root is exposed. The inflate overloads inflate the layout resource
 * and delegate to bind. bind checks each child in turn, runs the nested placeholder binding over
 * the include, and throws naming the first id it cannot resolve.
 */
package com.health.luna.databinding;

import poly.ad.databinding.LayoutNative1PlaceholderBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.main.home.view.HomeEventRecordAssemblyView;
import com.health.luna.ui.main.home.view.HomeRecommendAssemblyView;
import com.health.luna.ui.main.home.view.HomeTodayActivityView;

public final class LayoutHomePrepregnancyAssemblyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The binding holds nothing but the root, so the custom views must be found through getRoot when
   * needed.
   */
  public LayoutHomePrepregnancyAssemblyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomePrepregnancyAssemblyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomePrepregnancyAssemblyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attachToParent is honoured by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_home_prepregnancy_assembly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomePrepregnancyAssemblyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This id uses snake case, unlike the other ids in this layout, so it must match the
      // include's id exactly.
      id = R.ViewIds.view_ad;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // The nested binding's result is dropped, but the call still runs that layout's own lookups,
      // so a broken include can throw from inside it before the later checks.
      LayoutNative1PlaceholderBinding.bind(viewAd);

      id = R.ViewIds.viewEventRecord;
      // The declared local type is what the child under this id must be.
      HomeEventRecordAssemblyView viewEventRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewEventRecord == null) {
        break missingId;
      }

      id = R.ViewIds.viewRecommend;
      HomeRecommendAssemblyView viewRecommend = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommend == null) {
        break missingId;
      }

      id = R.ViewIds.viewTodayActivity;
      HomeTodayActivityView viewTodayActivity = ViewBindings.findChildViewById(rootView, id);
      if (viewTodayActivity == null) {
        break missingId;
      }

      // Reached only when all four children resolved; the cast requires a ConstraintLayout root.
      return new LayoutHomePrepregnancyAssemblyBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
