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
import com.health.luna.ui.main.home.view.HomeSysarioLabelFlowView;
import com.health.luna.ui.main.home.view.SysarioHistoryListView;

/**
 * Binds R.layout.activity_sysario_history. Its root must be a LinearLayoutCompat, and all three
 * children are required.
 */
public final class ActivitySysarioHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final HomeSysarioLabelFlowView flowLabel;

  @NonNull
  public final SysarioHistoryListView sysarioHistoryList;

  @NonNull
  public final RecyclerView rvSelectDate;

  public ActivitySysarioHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull HomeSysarioLabelFlowView flowLabel,
      @NonNull SysarioHistoryListView sysarioHistoryList, @NonNull RecyclerView rvSelectDate) {
    this.rootView = rootView;
    this.flowLabel = flowLabel;
    this.sysarioHistoryList = sysarioHistoryList;
    this.rvSelectDate = rvSelectDate;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySysarioHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySysarioHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false on inflate so that the layout root, not the parent, reaches
    // bind. When attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_sysario_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySysarioHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.flowLabel;
      // The view under flowLabel must be a HomeSysarioLabelFlowView. Otherwise the assignment
      // throws ClassCastException instead of the missing-view error.
      HomeSysarioLabelFlowView flowLabel = ViewBindings.findChildViewById(rootView, R.ViewIds.flowLabel);
      if (flowLabel == null) {
        break missingId;
      }

      id = R.ViewIds.sysarioHistoryList;
      SysarioHistoryListView sysarioHistoryList = ViewBindings.findChildViewById(rootView, R.ViewIds.sysarioHistoryList);
      if (sysarioHistoryList == null) {
        break missingId;
      }

      id = R.ViewIds.rvSelectDate;
      RecyclerView rvSelectDate = ViewBindings.findChildViewById(rootView, R.ViewIds.rvSelectDate);
      if (rvSelectDate == null) {
        break missingId;
      }

      return new ActivitySysarioHistoryBinding((LinearLayoutCompat) rootView, flowLabel,
          sysarioHistoryList, rvSelectDate);
    }
    // Reached only via break, so id holds the first id that was not found, in the order flowLabel,
    // sysarioHistoryList, rvSelectDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
