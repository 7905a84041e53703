/*
 * Checks that a layout_native_4_1_placeholder_night tree has a ConstraintSpringButton root and
 * eight required child ids, then wraps the root alone. The ids and their order match
 * layout_native_4_1_placeholder, so both layouts must keep this same set. The inflate overloads
 * build the tree and pass it to bind(). bind() casts the root, checks each child and throws on the
 * first missing one.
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
import com.ui.basers.widget.ConstraintSpringButton;

import poly.ad.R;

public final class LayoutNative41PlaceholderNightBinding implements ViewBinding {
  @NonNull
  public final ConstraintSpringButton rootView;

  /**
   * Only the root is stored; building the binding directly bypasses every check in bind().
   */
  public LayoutNative41PlaceholderNightBinding(@NonNull ConstraintSpringButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNative41PlaceholderNightBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNative41PlaceholderNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the night layout resource. The parent supplies layout params only. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_native_4_1_placeholder_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNative41PlaceholderNightBinding bind(@NonNull View rootView) {
    // The cast runs before the child lookups, so a root of the wrong type fails with
    // ClassCastException before any missing id can be reported.
    ConstraintSpringButton button = (ConstraintSpringButton) rootView;
    // Each required child is checked in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_1;
      // iv_1 through iv_4 and iv_btn must be AppCompatImageView and iv_icon must be a
      // ShapeableImageView. A mismatch throws ClassCastException on assignment rather than the
      // missing-view error.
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
      AppCompatImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      AppCompatImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_btn;
      AppCompatImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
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

      // None of the found children are stored; the binding holds only the root cast earlier.
      return new LayoutNative41PlaceholderNightBinding(button);
    }
    // id is the first id not found. If iv_btn is absent, the four iv checks pass and the message
    // names iv_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
