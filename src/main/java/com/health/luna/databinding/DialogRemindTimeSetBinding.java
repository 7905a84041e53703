/*
 * Binds the views of the dialog_remind_time_set layout into typed fields: a list, a master switch,
 * an add-info row, a confirm action and a title. Both inflate overloads inflate the layout
 * detached and delegate to bind. bind resolves each required child and builds the binding only
 * once all of them are present; otherwise it throws with the name of the first missing id.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class DialogRemindTimeSetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAddInfo;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwitchCompat switchTotal;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Only stores the given views; their presence is checked in bind, not here.
   */
  public DialogRemindTimeSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAddInfo, @NonNull RecyclerView rvList,
      @NonNull SwitchCompat switchTotal, @NonNull AppCompatTextView tvConfirm,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.llAddInfo = llAddInfo;
    this.rvList = rvList;
    this.switchTotal = switchTotal;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemindTimeSetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is created detached and without layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemindTimeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here, and attaching is manual; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_remind_time_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemindTimeSetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.ViewIds.ll_add_info;
      LinearLayout llAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAddInfo == null) {
        break missingId;
      }

      // rlTitle is required for bind to succeed but is not kept, so code that needs it must find
      // it from the root.
      id = R.ViewIds.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.ViewIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.ViewIds.switch_total;
      SwitchCompat switchTotal = ViewBindings.findChildViewById(rootView, id);
      if (switchTotal == null) {
        break missingId;
      }

      id = R.ViewIds.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogRemindTimeSetBinding((ConstraintLayout) rootView, llAddInfo, rvList,
          switchTotal, tvConfirm, tvTitle);
    }
    // id holds the first id whose lookup returned null. For example, without switch_total the
    // message names that id, because ll_add_info, rlTitle and rv_list were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
