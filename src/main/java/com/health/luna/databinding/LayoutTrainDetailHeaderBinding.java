/*
 * Binds the header of a training detail screen: a cover image, a title, a subtitle, a frame, and
 * an included training-data row exposed through a nested LayoutTrainDataBinding. inflate builds
 * the tree from layout_train_detail_header and hands it to bind. bind finds each child in order
 * and binds the included row as soon as it is found. Any failure inside that row surfaces before
 * the remaining lookups here run.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutTrainDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTrainData;

  /**
   * This is the nested binding for the included row. Its root is the view found under
   * ic_train_data, not flTrainData, which is looked up under its own id.
   */
  @NonNull
  public final LayoutTrainDataBinding trainData;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final BoldTextView tvTitle;

  public LayoutTrainDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTrainData, @NonNull LayoutTrainDataBinding trainData,
      @NonNull AppCompatImageView ivCover, @NonNull TextView tvSubTitle,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.flTrainData = flTrainData;
    this.trainData = trainData;
    this.ivCover = ivCover;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added with addView only when asked, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_train_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_train_data;
      FrameLayout flTrainData = ViewBindings.findChildViewById(rootView, id);
      if (flTrainData == null) {
        break missingId;
      }

      id = R.id.ic_train_data;
      View icTrainData = ViewBindings.findChildViewById(rootView, id);
      if (icTrainData == null) {
        break missingId;
      }
      // LayoutTrainDataBinding.bind runs immediately. If the included view lacks any of its nine
      // children, it throws NullPointerException naming that child. If the included view is not a
      // LinearLayout, it throws ClassCastException. Neither error passes through this method's
      // labelled block.
      LayoutTrainDataBinding binding_icTrainData = LayoutTrainDataBinding.bind(icTrainData);

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // tv_title is the last child checked, so it is reported only after the frame, the included
      // row, the cover and the subtitle were all found.
      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast runs only after every lookup succeeded,
      // including the nested row binding.
      return new LayoutTrainDetailHeaderBinding((ConstraintLayout) rootView, flTrainData,
          binding_icTrainData, ivCover, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
