/*
 * Wraps the science recommendation layout, a ConstraintLayout root with a subtitle text, a bold
 * title text and a viewLook text. inflate creates the tree and hands it to bind. bind resolves
 * tvSubTitle, tvTitle and viewLook in that order, and only then casts the root and constructs the
 * binding.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

/**
 * Typed handles to layout_home_sysario_science_recommend. All three children are required, and a
 * missing one makes bind throw.
 */
public final class LayoutHomeSysarioScienceRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final BoldTextView titleText;

  /**
   * The viewLook child, typed as TextView even though its id uses the view prefix. The lookup's
   * result is assigned as a TextView, so any other widget type there fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView lookText;

  public LayoutHomeSysarioScienceRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subTitleText, @NonNull BoldTextView titleText,
      @NonNull TextView lookText) {
    this.rootView = rootView;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
    this.lookText = lookText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeSysarioScienceRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeSysarioScienceRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives correct layout params without attaching; the
    // manual addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_sysario_science_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeSysarioScienceRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.tvSubTitle;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitle;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.ViewIds.viewLook;
      TextView lookText = ViewBindings.findChildViewById(rootView, id);
      if (lookText == null) {
        break missingId;
      }

      return new LayoutHomeSysarioScienceRecommendBinding((ConstraintLayout) rootView, subTitleText,
          titleText, lookText);
    }
    // Example: if tvSubTitle resolves and tvTitle does not, id equals R.ViewIds.tvTitle, so the
    // exception message names tvTitle and viewLook is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
