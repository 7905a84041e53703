/*
 * Turns the reminder-time settings layout, rooted in a NestedScrollView, into typed references to
 * a LinearLayout, a RecyclerView, a SwitchCompat and a BoldTextView title. inflate builds the tree
 * unattached, adds it to parent on request and passes it to bind. bind looks up the four children
 * by ID in order and throws a NullPointerException naming the first one that is absent.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivityRemindTimeSetBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llAddInfo;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwitchCompat switchTotal;

  @NonNull
  public final BoldTextView tvTitle;

  public ActivityRemindTimeSetBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llAddInfo, @NonNull RecyclerView rvList,
      @NonNull SwitchCompat switchTotal, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.llAddInfo = llAddInfo;
    this.rvList = rvList;
    this.switchTotal = switchTotal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemindTimeSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemindTimeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_remind_time_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemindTimeSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs ll_add_info, rv_list and switch_total map to the camelCase fields, so renaming an ID
      // in the layout means updating its lookup here.
      id = R.id.ll_add_info;
      LinearLayout llAddInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAddInfo == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.switch_total;
      SwitchCompat switchTotal = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchTotal == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // The cast requires the view at tvTitle to be a BoldTextView or a subclass; a plain TextView
      // at this ID would throw ClassCastException.
      BoldTextView tvTitle = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all four lookups succeed, so a wrong root
      // type surfaces as ClassCastException, not as a missing-ID error.
      return new ActivityRemindTimeSetBinding((NestedScrollView) rootView, llAddInfo, rvList,
          switchTotal, tvTitle);
    }
    // id still holds the failed lookup's ID, so for example a missing switch_total produces a
    // message ending in its package:id/switch_total name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
