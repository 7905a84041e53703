/*
 * Inflates layout_native_9_placeholder, whose root is a ConstraintSpringButton, and checks eight
 * required descendants before returning a binding that holds that root. The root is cast at the
 * start of bind, so a root of another class throws ClassCastException before any child is looked
 * up. inflate hands its new tree to bind. bind returns a binding or throws a NullPointerException
 * naming the first absent view.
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

public final class LayoutNative9PlaceholderBinding implements ViewBinding {
   /**
    * Typed as ConstraintSpringButton, the class bind casts the root to; getRoot returns it as a
    * plain View.
    */
   @NonNull
   public final ConstraintSpringButton rootView;

   @NonNull
   public static LayoutNative9PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LayoutNative9PlaceholderBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // The root comes back unattached so it, not the parent, is returned. A null parent with
      // attachToParent true fails at addView.
      View root = inflater.inflate(R.layout.layout_native_9_placeholder, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static LayoutNative9PlaceholderBinding bind(@NonNull View rootView) {
      // Checks each required child in turn; the id of the first one missing is reported.
      ConstraintSpringButton button = (ConstraintSpringButton) rootView;
      // Set before each lookup so the code after the block knows which view was absent.
      int id;
      missingId: {
         // Checks start at iv_1. With iv_btn missing and iv_1 to iv_4 present, id ends as iv_btn
         // and that name is reported.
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

         // Reuses the reference cast before the checks rather than casting again.
         return new LayoutNative9PlaceholderBinding(button);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public LayoutNative9PlaceholderBinding(@NonNull ConstraintSpringButton rootView) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }
}
