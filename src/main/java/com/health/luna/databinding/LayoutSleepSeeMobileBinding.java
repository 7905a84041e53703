/*
 * Binds the views of the sleep see-mobile layout to typed fields so callers reach them without
 * repeated lookups. inflate builds the view tree from R.layout.layout_sleep_see_mobile, adds it to
 * a parent if asked, and hands it to bind. bind resolves each required child ID in a fixed order
 * and builds the binding only when every lookup succeeds. The instance holds only view references,
 * set once in the constructor.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.health.luna.business.sleep.report.MultiProgressBar;
import com.ui.basers.widget.BoldTextView;

public final class LayoutSleepSeeMobileBinding implements ViewBinding {
  /**
   * The root itself, which getRoot returns; bind fills it by casting the passed view to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final LinearLayout llVipBtn;

  @NonNull
  public final MultiProgressBar mulPro;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvDur;

  @NonNull
  public final TextView tvFell;

  @NonNull
  public final TextView tvPer;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvWake;

  /**
   * Stores the references and does no lookups or checks, so views passed straight here skip the
   * presence checks that bind performs.
   */
  public LayoutSleepSeeMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clVip,
      @NonNull LinearLayout llVipBtn, @NonNull MultiProgressBar mulPro,
      @NonNull RecyclerView rvData, @NonNull TextView tvDur, @NonNull TextView tvFell,
      @NonNull TextView tvPer, @NonNull TextView tvTimes, @NonNull TextView tvWake) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clVip = clVip;
    this.llVipBtn = llVipBtn;
    this.mulPro = mulPro;
    this.rvData = rvData;
    this.tvDur = tvDur;
    this.tvFell = tvFell;
    this.tvPer = tvPer;
    this.tvTimes = tvTimes;
    this.tvWake = tvWake;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepSeeMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and attaches with addView afterwards; parent is
   * still passed so the root's layout params are built for it. With attachToParent true, parent
   * must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static LayoutSleepSeeMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sleep_see_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required view is absent the root is already inside
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static LayoutSleepSeeMobileBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup; after a break it is the first missing ID, which the error
    // message reports.
    int id;
    // Any null lookup breaks out of this block to the throw below; falling through to the return
    // means every ID resolved.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clVip;
      ConstraintLayout clVip = ViewBindings.findChildViewById(rootView, id);
      if (clVip == null) {
        break missingId;
      }

      id = R.id.llVipBtn;
      LinearLayout llVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (llVipBtn == null) {
        break missingId;
      }

      id = R.id.mul_pro;
      MultiProgressBar mulPro = ViewBindings.findChildViewById(rootView, id);
      if (mulPro == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_dur;
      TextView tvDur = ViewBindings.findChildViewById(rootView, id);
      if (tvDur == null) {
        break missingId;
      }

      // Title views such as this one must be present for bind to succeed, even though the binding
      // exposes no field for them.
      id = R.id.tv_dur_title;
      TextView tvDurTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDurTitle == null) {
        break missingId;
      }

      id = R.id.tv_fell;
      TextView tvFell = ViewBindings.findChildViewById(rootView, id);
      if (tvFell == null) {
        break missingId;
      }

      id = R.id.tv_per;
      TextView tvPer = ViewBindings.findChildViewById(rootView, id);
      if (tvPer == null) {
        break missingId;
      }

      id = R.id.tv_per_title;
      TextView tvPerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPerTitle == null) {
        break missingId;
      }

      id = R.id.tv_see_record_title;
      TextView tvSeeRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeRecordTitle == null) {
        break missingId;
      }

      id = R.id.tv_see_time_title;
      TextView tvSeeTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.tv_times_title;
      TextView tvTimesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimesTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVipTip;
      TextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      id = R.id.tvVipTitle;
      BoldTextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      id = R.id.tv_wake;
      TextView tvWake = ViewBindings.findChildViewById(rootView, id);
      if (tvWake == null) {
        break missingId;
      }

      id = R.id.vipShowView;
      ShapeableImageView vipShowView = ViewBindings.findChildViewById(rootView, id);
      if (vipShowView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException rather than with the missing-view error.
      return new LayoutSleepSeeMobileBinding((ConstraintLayout) rootView, clContent, clVip,
          llVipBtn, mulPro, rvData, tvDur, tvFell, tvPer, tvTimes, tvWake);
    }
    // For example, if clContent is found but clVip is not, id still holds R.id.clVip, so the
    // message ends with the full resource name of clVip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
