/*
 * Binds the dialog_article_recommend layout, a ConstraintLayout root, to typed fields for a close
 * icon, a shaped cover image and two bold text views. bind casts the root first, then looks up
 * five child ids in order. It builds the binding from four of them, and the title view is only
 * checked for presence. When a lookup returns null, the labeled block is left and a
 * NullPointerException names that id.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.BoldTextView;

public final class DialogArticleRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final BoldTextView tvDesc;

  @NonNull
  public final BoldTextView tvName;

  public DialogArticleRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull ShapeableImageView ivCover,
      @NonNull BoldTextView tvDesc, @NonNull BoldTextView tvName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArticleRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArticleRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; parent, when given, supplies only layout
    // parameters here.
    View root = inflater.inflate(R.layout.dialog_article_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArticleRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout fails immediately with
      // ClassCastException, before any child lookup runs.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      // findChildViewById returns a generic type, so the assignment checks it against
      // ShapeableImageView and throws ClassCastException on a mismatch.
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      BoldTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.tradplus.crosspro.R.id.tv_name;
      // tvName is assigned only if this lookup returns a view, under the same break-on-null rule
      // as the others.
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Binding fails without the title view, but the result does not keep it.
      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // By this point every lookup has succeeded, so each constructor argument is non-null as the
      // annotations require.
      return new DialogArticleRecommendBinding(root, ivClose, ivCover,
          tvDesc, tvName);
    }
    // Example: if tv_desc is missing, the two later lookups are skipped and the message reports
    // tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
