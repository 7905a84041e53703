/*
 * Binds the pregnancy-test record layout to typed fields for its add button, history button and
 * list, so callers can reach those views without looking them up. A caller either inflates the
 * layout through inflate, which attaches the root to a parent only on request, or passes an
 * already inflated view to bind. bind checks each required child in a fixed order and throws on
 * the first one that is absent, so any binding it returns has every field set.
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

public final class LayoutRecordHomePregnancyTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Holds the same object as root, because bind casts the root view for both fields.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView addButton;

  @NonNull
  public final AppCompatImageView historyButton;

  @NonNull
  public final RecyclerView pregnancyTestList;

  public LayoutRecordHomePregnancyTestBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView addButton,
      @NonNull AppCompatImageView historyButton, @NonNull RecyclerView pregnancyTestList) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.addButton = addButton;
    this.historyButton = historyButton;
    this.pregnancyTestList = pregnancyTestList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  /**
   * Passes no parent, so the returned root is not attached to any view.
   */
  @NonNull
  public static LayoutRecordHomePregnancyTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordHomePregnancyTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater fit the root to it, while false holds off attaching; the
    // root is added below only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_record_home_pregnancy_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordHomePregnancyTestBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before the lookup, so a break out of this block leaves id naming the
    // view that was missing.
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

      id = R.id.rvPregnancyTest;
      RecyclerView pregnancyTestList = ViewBindings.findChildViewById(rootView, id);
      if (pregnancyTestList == null) {
        break missingId;
      }

      id = R.id.tvPregnancyTest;
      // The title view must be present, but it is only checked and is not stored in the binding.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutRecordHomePregnancyTestBinding((ConstraintLayout) rootView, contentLayout,
          addButton, historyButton, pregnancyTestList);
    }
    // Turns the numeric id into its resource name, in the package:type/entry form, so the message
    // names the view and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
