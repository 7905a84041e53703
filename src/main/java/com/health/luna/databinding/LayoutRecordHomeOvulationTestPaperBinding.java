/*
 * Wraps the view tree of layout_record_home_ovulation_test_paper, exposing the root, an add icon,
 * a history icon and the test-paper RecyclerView. The inflate overloads create the tree and
 * delegate to bind. bind checks four children in order and either returns the binding or throws,
 * naming the first one missing. tvOvulationTestPaper must be present but is not kept, and
 * contentLayout refers to the root.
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

public final class LayoutRecordHomeOvulationTestPaperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView addIcon;

  @NonNull
  public final AppCompatImageView historyIcon;

  @NonNull
  public final RecyclerView ovulationTestPaperList;

  public LayoutRecordHomeOvulationTestPaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView addIcon,
      @NonNull AppCompatImageView historyIcon,
      @NonNull RecyclerView ovulationTestPaperList) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.addIcon = addIcon;
    this.historyIcon = historyIcon;
    this.ovulationTestPaperList = ovulationTestPaperList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordHomeOvulationTestPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, which leaves the caller to add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordHomeOvulationTestPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and the inflater is told not to attach. The
    // addView below attaches the view when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_record_home_ovulation_test_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordHomeOvulationTestPaperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException right away if the root is not a ConstraintLayout. The cast
      // result becomes contentLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.ivAdd;
      AppCompatImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.ViewIds.ivHistory;
      AppCompatImageView historyIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyIcon == null) {
        break missingId;
      }

      id = R.ViewIds.rvOvulationTestPaper;
      RecyclerView ovulationTestPaperList = ViewBindings.findChildViewById(rootView, id);
      if (ovulationTestPaperList == null) {
        break missingId;
      }

      id = R.ViewIds.tvOvulationTestPaper;
      TextView tvOvulationTestPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvOvulationTestPaper == null) {
        break missingId;
      }

      return new LayoutRecordHomeOvulationTestPaperBinding((ConstraintLayout) rootView, contentLayout,
          addIcon, historyIcon, ovulationTestPaperList);
    }
    // Example: if ivAdd is found but ivHistory is missing, id stays at R.ViewIds.ivHistory. The
    // later lookups never run, and that id's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
