/*
 * Binds the layout R.layout.dialog_guide_full_notify_per to typed fields on a ConstraintLayout
 * root. inflate creates the tree and hands the root to bind. bind requires seven child IDs in a
 * fixed order and keeps five: the frame fl_set_1, the row ll_set, the cancel and open texts, and
 * the Lottie view under view_set_guide. iv_top and ll_desc must exist but are not kept. The first
 * missing ID aborts bind with a NullPointerException.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.BoldTextView;

public final class DialogGuideFullNotifyPerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under R.id.fl_set_1; setLayout below holds R.id.ll_set.
   */
  @NonNull
  public final FrameLayout setFrame;

  @NonNull
  public final LinearLayout setLayout;

  @NonNull
  public final BoldTextView cancelText;

  @NonNull
  public final BoldTextView openText;

  /**
   * A LottieAnimationView found under R.id.view_set_guide.
   */
  @NonNull
  public final LottieAnimationView setGuideAnimation;

  /**
   * Takes views in the order bind passes them and does no checks of its own.
   */
  public DialogGuideFullNotifyPerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout setFrame, @NonNull LinearLayout setLayout,
      @NonNull BoldTextView cancelText, @NonNull BoldTextView openText,
      @NonNull LottieAnimationView setGuideAnimation) {
    this.rootView = rootView;
    this.setFrame = setFrame;
    this.setLayout = setLayout;
    this.cancelText = cancelText;
    this.openText = openText;
    this.setGuideAnimation = setGuideAnimation;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideFullNotifyPerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, since the root is always inflated
   * detached and attached by hand.
   */
  @NonNull
  public static DialogGuideFullNotifyPerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_guide_full_notify_per, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideFullNotifyPerBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so the code after the labeled block knows which one failed.
    missingId: {
      id = R.id.fl_set_1;
      FrameLayout flSet1 = ViewBindings.findChildViewById(rootView, id);
      if (flSet1 == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ShapeableImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.ll_set;
      LinearLayout llSet = ViewBindings.findChildViewById(rootView, id);
      if (llSet == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_open;
      BoldTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.view_set_guide;
      // The result is cast to LottieAnimationView at assignment; a view of another type under this
      // ID throws ClassCastException instead of the missing-view error.
      LottieAnimationView viewSetGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewSetGuide == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups succeed.
      return new DialogGuideFullNotifyPerBinding((ConstraintLayout) rootView, flSet1, llSet,
          tvCancel, tvOpen, viewSetGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
