/*
 * Wraps the dialog_water_add_new layout, exposing its root, close button, date text, save text and
 * a WaterDrinkNewView as typed fields. Both inflate overloads end in bind, which casts the root to
 * FrameLayout and then resolves four ids in order. The first id that yields no view stops the
 * search, and its resource name goes into a NullPointerException. The ids match those used by
 * DialogWaterAddBinding, but here the view_drink entry must be a WaterDrinkNewView.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.water.widget.WaterDrinkNewView;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class DialogWaterAddNewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the very same FrameLayout as rootView, taken from the cast at the top of bind.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ThinTextView dateText;

  @NonNull
  public final BoldTextView saveText;

  @NonNull
  public final WaterDrinkNewView drinkNewView;

  public DialogWaterAddNewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull AppCompatImageView closeButton,
      @NonNull ThinTextView dateText, @NonNull BoldTextView saveText,
      @NonNull WaterDrinkNewView drinkNewView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.closeButton = closeButton;
    this.dateText = dateText;
    this.saveText = saveText;
    this.drinkNewView = drinkNewView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaterAddNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaterAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to the parent only on request; a null parent
    // is fine only while attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_water_add_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaterAddNewBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Casting first means a non-FrameLayout root throws ClassCastException before any id is
      // examined.
      FrameLayout contentLayout = (FrameLayout) rootView;

      // Lookups run close, date, save, then drink, and that order decides which id the exception
      // names when more than one is missing.
      id = R.ViewIds.tv_close;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date;
      ThinTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_save;
      BoldTextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.ViewIds.view_drink;
      // The same id in DialogWaterAddBinding is read as WaterDrinkView; here a view of any type
      // not assignable to WaterDrinkNewView causes a ClassCastException instead of a missing-id
      // error.
      WaterDrinkNewView drinkNewView = ViewBindings.findChildViewById(rootView, id);
      if (drinkNewView == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once through this cast and once as contentLayout,
      // which was cast from it.
      return new DialogWaterAddNewBinding((FrameLayout) rootView, contentLayout, closeButton,
          dateText, saveText, drinkNewView);
    }
    // Reaching this line means the labelled block was left by a break, so id still holds the
    // lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
