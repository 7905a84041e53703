/*
 * Gives typed access to the views of layout_sysario_history_item, which sit under a
 * ConstraintLayout root: an inner ConstraintLayout, title and date texts, a RecyclerView and an
 * image. inflate creates the layout and hands its root to bind. bind finds each child by id in
 * declaration order and builds the binding only when all five are present; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.appsky.calendar.periodtracker.R;

/**
 * Binds layout_sysario_history_item.
 */
public final class LayoutSysarioHistoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id below the root. It is a different view from rootView, which is
   * the layout's root itself and is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout clSysarioItem;

  @NonNull
  public final AppCompatTextView tvSysarioTitle;

  @NonNull
  public final AppCompatTextView tvSysarioDate;

  /**
   * Only the RecyclerView reference is bound here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvSysarioDays;

  @NonNull
  public final AppCompatImageView ivNext;

  public LayoutSysarioHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSysarioItem,
      @NonNull AppCompatTextView tvSysarioTitle,
      @NonNull AppCompatTextView tvSysarioDate,
      @NonNull RecyclerView rvSysarioDays,
      @NonNull AppCompatImageView ivNext) {
    this.rootView = rootView;
    this.clSysarioItem = clSysarioItem;
    this.tvSysarioTitle = tvSysarioTitle;
    this.tvSysarioDate = tvSysarioDate;
    this.rvSysarioDays = rvSysarioDays;
    this.ivNext = ivNext;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSysarioHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSysarioHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only gives the layout params, then adds the root by
    // hand when asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_sysario_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSysarioHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call. id always holds the
    // id being looked up, so the error names the first missing view, e.g. tv_sysario_date when the
    // title is found and the date is not.
    missingId: {
      id = R.ViewIds.cl_sysario_item;
      ConstraintLayout clSysarioItem = ViewBindings.findChildViewById(rootView, id);
      if (clSysarioItem == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sysario_title;
      AppCompatTextView tvSysarioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sysario_date;
      AppCompatTextView tvSysarioDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioDate == null) {
        break missingId;
      }

      id = R.ViewIds.rv_sysario_days;
      RecyclerView rvSysarioDays = ViewBindings.findChildViewById(rootView, id);
      if (rvSysarioDays == null) {
        break missingId;
      }

      id = R.ViewIds.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new LayoutSysarioHistoryItemBinding((ConstraintLayout) rootView, clSysarioItem, tvSysarioTitle, tvSysarioDate, rvSysarioDays, ivNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
