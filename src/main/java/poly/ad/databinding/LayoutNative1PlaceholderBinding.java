/*
 * Wraps a layout_native_1_placeholder tree and keeps its root plus eight named children as final
 * fields, so callers can use them without looking them up again. Both inflate overloads build the
 * tree and pass it to bind(). bind() resolves each child id in a fixed order and calls the
 * constructor only when every lookup succeeds. getRoot() returns the same view that bind()
 * received, cast to ConstraintLayout.
 */
package poly.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import poly.ad.R;

/**
 * Binding for layout_native_1_placeholder. bind() throws if the tree lacks any of the eight child
 * ids checked below.
 */
public final class LayoutNative1PlaceholderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAd;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final AppCompatImageView iv2;

  @NonNull
  public final ShapeableImageView iv3;

  @NonNull
  public final AppCompatImageView iv4;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final ConstraintLayout placeholderAd;

  @NonNull
  public final RelativeLayout rlAd;

  public LayoutNative1PlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAd, @NonNull AppCompatImageView iv1,
      @NonNull AppCompatImageView iv2, @NonNull ShapeableImageView iv3,
      @NonNull AppCompatImageView iv4, @NonNull ShapeableImageView ivIcon,
      @NonNull ConstraintLayout placeholderAd, @NonNull RelativeLayout rlAd) {
    this.rootView = rootView;
    this.clAd = clAd;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivIcon = ivIcon;
    this.placeholderAd = placeholderAd;
    this.rlAd = rlAd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNative1PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNative1PlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params for the root; attachToRoot is false
    // and any attaching happens below. A null parent with attachToParent true reaches
    // parent.addView and throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_native_1_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNative1PlaceholderBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.cl_ad;
      // Returns null when no view below the root carries the id. The result goes into a typed
      // local, so a view of another class under the same id throws ClassCastException here instead
      // of being reported as missing.
      ConstraintLayout clAd = ViewBindings.findChildViewById(rootView, id);
      if (clAd == null) {
        break missingId;
      }

      id = R.id.iv_1;
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      AppCompatImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ShapeableImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      AppCompatImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.placeholderAd;
      ConstraintLayout placeholderAd = ViewBindings.findChildViewById(rootView, id);
      if (placeholderAd == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root is cast last, so a tree that lacks
      // a child reports that id even when its root is not a ConstraintLayout.
      return new LayoutNative1PlaceholderBinding((ConstraintLayout) rootView, clAd, iv1, iv2, iv3, iv4,
          ivIcon, placeholderAd, rlAd);
    }
    // id still holds the failed lookup because each step sets it before searching. getResourceName
    // gives package:type/entry form, so a tree without rl_ad yields a message ending in its
    // id/rl_ad name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
