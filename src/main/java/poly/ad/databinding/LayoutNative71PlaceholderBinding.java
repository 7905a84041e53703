/*
 * Binds layout_native_7_1_placeholder, requiring eight descendants to exist under its
 * ConstraintLayout root before a binding is returned. inflate builds the view tree, optionally
 * attaches it, and delegates to bind. bind performs the checks in a fixed order and throws on the
 * first gap. The binding retains the root only.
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

public final class LayoutNative71PlaceholderBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public static LayoutNative71PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
      // This overload inflates without a parent, so the root is neither attached nor given
      // container layout params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LayoutNative71PlaceholderBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Attaching afterwards keeps the return value as the root. A true attachToParent with a null
      // parent fails in addView.
      View root = inflater.inflate(R.layout.layout_native_7_1_placeholder, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static LayoutNative71PlaceholderBinding bind(@NonNull View rootView) {
      // Checks each required child in turn; the id of the first one missing is reported.
      int id;
      missingId: {
         // Each check searches the root's descendants. break skips the remaining lookups and the
         // return, leaving id on the view that was not found.
         id = R.id.cl_ad;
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
         // iv_3 and iv_icon are expected as ShapeableImageView and the other image views as
         // AppCompatImageView. A view of another class fails the cast instead of reading as
         // missing.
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

         return new LayoutNative71PlaceholderBinding((ConstraintLayout) rootView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      // The name is resolved only on failure; for a missing placeholderAd the message ends in
      // :id/placeholderAd.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public LayoutNative71PlaceholderBinding(@NonNull ConstraintLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }
}
