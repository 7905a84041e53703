/*
 * Confirms that a layout_native_3_placeholder tree has seven required child ids and wraps only its
 * ConstraintLayout root. inflate() creates the tree, optionally attaches it and calls bind().
 * bind() searches for each child in a fixed order, throws on the first missing one, and otherwise
 * returns a binding that holds the root alone.
 */
package poly.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import poly.ad.R;

public final class LayoutNative3PlaceholderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Keeps only the root and validates nothing; bind() alone enforces the child ids.
   */
  public LayoutNative3PlaceholderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNative3PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNative3PlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets it supply layout params only. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_native_3_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNative3PlaceholderBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.cl_ad;
      ConstraintLayout clAd = ViewBindings.findChildViewById(rootView, id);
      if (clAd == null) {
        break missingId;
      }

      id = R.id.iv_2;
      // This layout has no iv_1 check, and iv_2, iv_3 and iv_4 are all expected as
      // ShapeableImageView. Another view class under these ids throws ClassCastException on
      // assignment.
      ShapeableImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ShapeableImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ShapeableImageView iv4 = ViewBindings.findChildViewById(rootView, id);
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

      // The found children are not kept. The root is cast only once all seven checks pass.
      return new LayoutNative3PlaceholderBinding((ConstraintLayout) rootView);
    }
    // id holds the failing lookup. For example, a tree without iv_icon passes the first four
    // checks and reports iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
