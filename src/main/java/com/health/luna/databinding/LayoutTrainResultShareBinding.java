/*
 * Binds a shareable training result card whose ConstraintLayout root holds a cover image, a title,
 * a logo, a name label and an included training-data row. inflate builds layout_train_result_share
 * and passes it to bind. bind binds the included row first through LayoutTrainDataBinding, so the
 * row's own checks run before the cover, logo, name and title lookups here. Only the row, the
 * cover and the title are kept.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutTrainResultShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the nested binding whose root is the view found under ic_train_data.
   */
  @NonNull
  public final LayoutTrainDataBinding trainData;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final BoldTextView tvTitle;

  public LayoutTrainResultShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTrainDataBinding trainData, @NonNull AppCompatImageView ivCover,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.trainData = trainData;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainResultShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainResultShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by addView only on request, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_train_result_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainResultShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_train_data;
      View icTrainData = ViewBindings.findChildViewById(rootView, id);
      if (icTrainData == null) {
        break missingId;
      }
      // The nested bind throws NullPointerException for a missing child of the row, or
      // ClassCastException if the included view is not a LinearLayout. Either error propagates
      // straight out of this method.
      LayoutTrainDataBinding binding_icTrainData = LayoutTrainDataBinding.bind(icTrainData);

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // iv_logo is required but not kept, and the same holds for tv_name below.
      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // tv_name is typed AppCompatTextView here, although the topic bindings type the same id as
      // BoldTextView. Its id also comes from a different R class than the others in this method.
      id = com.tradplus.crosspro.R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all five lookups, including the nested row
      // binding, have succeeded.
      return new LayoutTrainResultShareBinding((ConstraintLayout) rootView, binding_icTrainData,
          ivCover, tvTitle);
    }
    // id still holds the failed lookup, so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
