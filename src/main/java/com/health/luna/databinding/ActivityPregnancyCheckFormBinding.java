/*
 * Wraps the activity_pregnancy_check_form layout in typed references to its root, a nested binding
 * for the included empty view, and the form list. Both inflate overloads end in bind, and bind can
 * also be called on a view tree that already exists. bind looks up each required child in a fixed
 * order and either builds the holder or throws an exception naming the first id it could not find.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ActivityPregnancyCheckFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LayoutCommonEmptyBinding emptyView;

  @NonNull
  public final RecyclerView rvForm;

  public ActivityPregnancyCheckFormBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutCommonEmptyBinding emptyView, @NonNull RecyclerView rvForm) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvForm = rvForm;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPregnancyCheckFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPregnancyCheckFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params, and
    // attachToParent alone decides the add; when that flag is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_pregnancy_check_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPregnancyCheckFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.ViewIds.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding before rvForm is looked up, so emptyView
      // exposes that layout's children rather than a bare View.
      LayoutCommonEmptyBinding binding_emptyView = LayoutCommonEmptyBinding.bind(emptyView);

      id = R.ViewIds.rvForm;
      RecyclerView rvForm = ViewBindings.findChildViewById(rootView, id);
      if (rvForm == null) {
        break missingId;
      }

      // rootView must really be a LinearLayoutCompat, or this cast throws.
      return new ActivityPregnancyCheckFormBinding((LinearLayoutCompat) rootView, binding_emptyView,
          rvForm);
    }
    // id still holds the lookup that failed; if rvForm is absent, the message names
    // R.ViewIds.rvForm's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
