/*
 * Holds typed references to the views of activity_sysario_history_detail. inflate creates the
 * layout and passes its root to bind, which finds each required view by id under that root and
 * builds the binding. The first id that can't be found stops the search and raises a
 * NullPointerException naming it. The included item layout is wrapped in its own
 * LayoutSysarioHistoryItemBinding rather than kept as a plain view.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.appsky.calendar.periodtracker.R;

/**
 * Binds activity_sysario_history_detail.
 */
public final class ActivitySysarioHistoryDetailBinding implements ViewBinding {
  /**
   * The layout's root; getRoot returns it and bind casts the given view to this type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A binding for the included item, not a plain view, so its inner views are reached through it.
   */
  @NonNull
  public final LayoutSysarioHistoryItemBinding layoutSysarioItem;

  @NonNull
  public final AppCompatImageView ivSysarioIcon;

  @NonNull
  public final AppCompatTextView tvSysarioInfo;

  /**
   * clSysarioCycle and clSysarioDays are the two ConstraintLayout blocks, each followed here by an
   * icon, a text, a status text and a status icon.
   */
  @NonNull
  public final ConstraintLayout clSysarioCycle;

  @NonNull
  public final AppCompatImageView ivSysarioCycle;

  @NonNull
  public final AppCompatTextView tvSysarioCycle;

  @NonNull
  public final AppCompatTextView tvSysarioCycleStatus;

  @NonNull
  public final AppCompatImageView ivSysarioCycleStatus;

  @NonNull
  public final ConstraintLayout clSysarioDays;

  @NonNull
  public final AppCompatImageView ivSysarioDays;

  @NonNull
  public final AppCompatTextView tvSysarioDays;

  @NonNull
  public final AppCompatTextView tvSysarioDaysStatus;

  @NonNull
  public final AppCompatImageView ivSysarioDaysStatus;

  @NonNull
  public final AppCompatTextView tvFertile;

  @NonNull
  public final AppCompatTextView tvOvulation;

  /**
   * The record cycles area has two separate ids, a FrameLayout and a LinearLayoutCompat, each
   * required on its own.
   */
  @NonNull
  public final FrameLayout flyRecordCycles;

  @NonNull
  public final LinearLayoutCompat llyRecordCycles;

  @NonNull
  public final AppCompatTextView tvSysarioTip;

  /**
   * Typed as a plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  /**
   * Stores each view exactly as given; the existence checks happen in bind, not here.
   */
  public ActivitySysarioHistoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSysarioHistoryItemBinding layoutSysarioItem,
      @NonNull AppCompatImageView ivSysarioIcon,
      @NonNull AppCompatTextView tvSysarioInfo,
      @NonNull ConstraintLayout clSysarioCycle,
      @NonNull AppCompatImageView ivSysarioCycle,
      @NonNull AppCompatTextView tvSysarioCycle,
      @NonNull AppCompatTextView tvSysarioCycleStatus,
      @NonNull AppCompatImageView ivSysarioCycleStatus,
      @NonNull ConstraintLayout clSysarioDays,
      @NonNull AppCompatImageView ivSysarioDays,
      @NonNull AppCompatTextView tvSysarioDays,
      @NonNull AppCompatTextView tvSysarioDaysStatus,
      @NonNull AppCompatImageView ivSysarioDaysStatus,
      @NonNull AppCompatTextView tvFertile,
      @NonNull AppCompatTextView tvOvulation,
      @NonNull FrameLayout flyRecordCycles,
      @NonNull LinearLayoutCompat llyRecordCycles,
      @NonNull AppCompatTextView tvSysarioTip,
      @NonNull View line) {
    this.rootView = rootView;
    this.layoutSysarioItem = layoutSysarioItem;
    this.ivSysarioIcon = ivSysarioIcon;
    this.tvSysarioInfo = tvSysarioInfo;
    this.clSysarioCycle = clSysarioCycle;
    this.ivSysarioCycle = ivSysarioCycle;
    this.tvSysarioCycle = tvSysarioCycle;
    this.tvSysarioCycleStatus = tvSysarioCycleStatus;
    this.ivSysarioCycleStatus = ivSysarioCycleStatus;
    this.clSysarioDays = clSysarioDays;
    this.ivSysarioDays = ivSysarioDays;
    this.tvSysarioDays = tvSysarioDays;
    this.tvSysarioDaysStatus = tvSysarioDaysStatus;
    this.ivSysarioDaysStatus = ivSysarioDaysStatus;
    this.tvFertile = tvFertile;
    this.tvOvulation = tvOvulation;
    this.flyRecordCycles = flyRecordCycles;
    this.llyRecordCycles = llyRecordCycles;
    this.tvSysarioTip = tvSysarioTip;
    this.line = line;
  }

  /**
   * Returns the same view that bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout_ attributes on the XML root are not applied.
   */
  @NonNull
  public static ActivitySysarioHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySysarioHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so root is the layout's own
    // root rather than the parent that an attaching inflate would return. When attachToParent is
    // true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_sysario_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySysarioHistoryDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the search, so when a lookup returns null the break leaves id
    // naming the missing view. Only a complete set reaches the return inside the block.
    missingId: {
      id = R.ViewIds.layout_sysario_item;
      // findChildViewById searches the views below rootView. The result is cast to the declared
      // type, so a view of another class under this id throws ClassCastException.
      View layoutSysarioItemView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSysarioItemView == null) {
        break missingId;
      }
      // The included view is handed to its own binding class, which checks its own children and
      // throws the same way if one is missing.
      LayoutSysarioHistoryItemBinding layoutSysarioItem = LayoutSysarioHistoryItemBinding.bind(layoutSysarioItemView);

      id = R.ViewIds.iv_sysario_icon;
      AppCompatImageView ivSysarioIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSysarioIcon == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sysario_info;
      AppCompatTextView tvSysarioInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioInfo == null) {
        break missingId;
      }

      // The cycle block is checked before its icon and texts, so when several are missing the
      // error names the container.
      id = R.ViewIds.cl_sysario_cycle;
      ConstraintLayout clSysarioCycle = ViewBindings.findChildViewById(rootView, id);
      if (clSysarioCycle == null) {
        break missingId;
      }

      id = R.ViewIds.iv_sysario_cycle;
      AppCompatImageView ivSysarioCycle = ViewBindings.findChildViewById(rootView, id);
      if (ivSysarioCycle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sysario_cycle;
      AppCompatTextView tvSysarioCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioCycle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sysario_cycle_status;
      AppCompatTextView tvSysarioCycleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioCycleStatus == null) {
        break missingId;
      }

      id = R.ViewIds.iv_sysario_cycle_status;
      AppCompatImageView ivSysarioCycleStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSysarioCycleStatus == null) {
        break missingId;
      }

      id = R.ViewIds.cl_sysario_days;
      ConstraintLayout clSysarioDays = ViewBindings.findChildViewById(rootView, id);
      if (clSysarioDays == null) {
        break missingId;
      }

      id = R.ViewIds.iv_sysario_days;
      AppCompatImageView ivSysarioDays = ViewBindings.findChildViewById(rootView, id);
      if (ivSysarioDays == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sysario_days;
      AppCompatTextView tvSysarioDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioDays == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sysario_days_status;
      AppCompatTextView tvSysarioDaysStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioDaysStatus == null) {
        break missingId;
      }

      id = R.ViewIds.iv_sysario_days_status;
      AppCompatImageView ivSysarioDaysStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSysarioDaysStatus == null) {
        break missingId;
      }

      id = R.ViewIds.tv_fertile;
      AppCompatTextView tvFertile = ViewBindings.findChildViewById(rootView, id);
      if (tvFertile == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ovulation;
      AppCompatTextView tvOvulation = ViewBindings.findChildViewById(rootView, id);
      if (tvOvulation == null) {
        break missingId;
      }

      id = R.ViewIds.fly_record_cycles;
      FrameLayout flyRecordCycles = ViewBindings.findChildViewById(rootView, id);
      if (flyRecordCycles == null) {
        break missingId;
      }

      id = R.ViewIds.lly_record_cycles;
      LinearLayoutCompat llyRecordCycles = ViewBindings.findChildViewById(rootView, id);
      if (llyRecordCycles == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sysario_tip;
      AppCompatTextView tvSysarioTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioTip == null) {
        break missingId;
      }

      // line is the last check, so it is reached only when every earlier view was found.
      id = R.ViewIds.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so binding a root of another type throws
      // ClassCastException.
      return new ActivitySysarioHistoryDetailBinding((ConstraintLayout) rootView, layoutSysarioItem, ivSysarioIcon, tvSysarioInfo, clSysarioCycle, ivSysarioCycle, tvSysarioCycle, tvSysarioCycleStatus, ivSysarioCycleStatus, clSysarioDays, ivSysarioDays, tvSysarioDays, tvSysarioDaysStatus, ivSysarioDaysStatus, tvFertile, tvOvulation, flyRecordCycles, llyRecordCycles, tvSysarioTip, line);
    }
    // getResourceName returns the id's full package:type/name form, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
