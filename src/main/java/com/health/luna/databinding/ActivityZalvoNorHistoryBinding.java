/*
 * Binds the ZalvoNor history layout activity_ai_analyst_history: a header with back button and
 * title, a VIP prompt with button and reminder text, a history RecyclerView and a SleepEmptyView.
 * bind resolves all eight ids in order and throws NullPointerException naming the first one
 * absent. inflate only inflates the layout, attaches it if asked, and passes the root to bind.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.SleepEmptyView;
import com.ui.basers.widget.BoldTextView;

public final class ActivityZalvoNorHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The empty-state view is held directly, not through a nested binding.
   */
  @NonNull
  public final SleepEmptyView empty;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llVipBtn;

  /**
   * Typed as ConstraintLayout. The generic lookup casts on assignment, so the layout element with
   * id ll_vip_container must be one, or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llVipContainer;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvVipRemind;

  public ActivityZalvoNorHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleepEmptyView empty, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout llVipBtn, @NonNull ConstraintLayout llVipContainer,
      @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rvHistory,
      @NonNull TextView tvVipRemind) {
    this.rootView = rootView;
    this.empty = empty;
    this.ivBack = ivBack;
    this.llVipBtn = llVipBtn;
    this.llVipContainer = llVipContainer;
    this.rlHeader = rlHeader;
    this.rvHistory = rvHistory;
    this.tvVipRemind = tvVipRemind;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZalvoNorHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZalvoNorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_ai_analyst_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZalvoNorHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      SleepEmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // Field names are the camel-case form of their ids, for example iv_back becomes ivBack.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_vip_btn;
      LinearLayout llVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (llVipBtn == null) {
        break missingId;
      }

      id = R.id.ll_vip_container;
      ConstraintLayout llVipContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVipContainer == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      // The title must be present for bind to succeed, though no field or constructor argument
      // receives it.
      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_remind;
      TextView tvVipRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRemind == null) {
        break missingId;
      }

      // The root cast happens only here, after all eight lookups succeed, so a missing id is
      // reported before a wrong root type.
      return new ActivityZalvoNorHistoryBinding((ConstraintLayout) rootView, empty, ivBack,
          llVipBtn, llVipContainer, rlHeader, rvHistory, tvVipRemind);
    }
    // Reached only by a break; id still holds the resource id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
