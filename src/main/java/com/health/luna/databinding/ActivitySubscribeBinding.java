/*
 * Gives typed access to the views of the subscribe layout. inflate builds the tree from
 * R.layout.activity_subscribe and passes its root to bind, which checks sixteen ids in order and
 * keeps nine of the found views, plus the root, in final fields. A missing id stops the lookups at
 * that point and raises a NullPointerException carrying its resource name.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ActivitySubscribeBinding implements ViewBinding {
  /**
   * The top element of the layout, cast from the view given to bind; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final NestedScrollView nsvPay;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final BoldTextView tvPay;

  @NonNull
  public final ThinTextView tvRestore;

  @NonNull
  public final ThinTextView tvVipDate;

  @NonNull
  public final BoldTextView tvVipText;

  /**
   * Stores the views as given, without checks; bind supplies only views it has found non-null.
   */
  public ActivitySubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVip, @NonNull FrameLayout flTop, @NonNull AppCompatImageView ivBack,
      @NonNull NestedScrollView nsvPay, @NonNull RecyclerView rvData, @NonNull BoldTextView tvPay,
      @NonNull ThinTextView tvRestore, @NonNull ThinTextView tvVipDate,
      @NonNull BoldTextView tvVipText) {
    this.rootView = rootView;
    this.clVip = clVip;
    this.flTop = flTop;
    this.ivBack = ivBack;
    this.nsvPay = nsvPay;
    this.rvData = rvData;
    this.tvPay = tvPay;
    this.tvRestore = tvRestore;
    this.tvVipDate = tvVipDate;
    this.tvVipText = tvVipText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attachment is left
    // to the step below, which keeps root as the value bound.
    View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere, provided rootView is a ConstraintLayout and all sixteen ids
   * exist below it.
   */
  @NonNull
  public static ActivitySubscribeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id set to that lookup's id; if rv_data is
    // missing, the nine lookups before it pass and the error names rv_data.
    missingId: {
      // cl_content is required but not kept; iv_ad, iv_bg, iv_vip, iv_vip_icon, tv_pay_hint and
      // tv_vip_hint below are treated the same way.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_vip;
      ConstraintLayout clVip = ViewBindings.findChildViewById(rootView, id);
      if (clVip == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      AppCompatImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ShapeableImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.nsv_pay;
      NestedScrollView nsvPay = ViewBindings.findChildViewById(rootView, id);
      if (nsvPay == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      BoldTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_hint;
      ThinTextView tvPayHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPayHint == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      ThinTextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tv_vip_date;
      ThinTextView tvVipDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDate == null) {
        break missingId;
      }

      id = R.id.tv_vip_hint;
      ThinTextView tvVipHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVipHint == null) {
        break missingId;
      }

      id = R.id.tv_vip_text;
      BoldTextView tvVipText = ViewBindings.findChildViewById(rootView, id);
      if (tvVipText == null) {
        break missingId;
      }

      // Only the nine kept views go to the constructor, and the cast fails with ClassCastException
      // if the root is another type.
      return new ActivitySubscribeBinding((ConstraintLayout) rootView, clVip, flTop, ivBack,
          nsvPay, rvData, tvPay, tvRestore, tvVipDate, tvVipText);
    }
    // The failed id is converted to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
