/*
 * Binds the sex record layout to typed fields for its add button, history button and list. inflate
 * builds the view hierarchy and passes it to bind, or a caller hands bind a view it inflated
 * itself. bind looks up each required child in turn and throws on the first one missing, so a
 * returned binding never holds a null view.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutRecordHomeSexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * This is the root view cast a second time, so it is the same object as root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView addButton;

  @NonNull
  public final AppCompatImageView historyButton;

  @NonNull
  public final RecyclerView sexList;

  public LayoutRecordHomeSexBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView addButton,
      @NonNull AppCompatImageView historyButton, @NonNull RecyclerView sexList) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.addButton = addButton;
    this.historyButton = historyButton;
    this.sexList = sexList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutRecordHomeSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be a real group, since the root is added to it
   * directly.
   */
  @NonNull
  public static LayoutRecordHomeSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, because attaching is done by the addView call
    // below.
    View root = inflater.inflate(R.layout.layout_record_home_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordHomeSexBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the last lookup, which is the one that failed whenever control
    // leaves this block early.
    missingId: {
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.ivAdd;
      AppCompatImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.ivHistory;
      AppCompatImageView historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.rvSex;
      RecyclerView sexList = ViewBindings.findChildViewById(rootView, id);
      if (sexList == null) {
        break missingId;
      }

      // The title is required to exist, but the binding keeps no reference to it.
      id = R.id.tvSex;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutRecordHomeSexBinding((ConstraintLayout) rootView, contentLayout, addButton,
          historyButton, sexList);
    }
    // The resource name, not the raw integer, goes into the exception text, so a failure shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
