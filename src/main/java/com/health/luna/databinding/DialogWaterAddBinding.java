/*
 * Wraps the dialog_water_add layout and exposes its root, close button, date text, save text and
 * drink view as typed fields. Inflating always goes through bind. bind first casts the root to
 * FrameLayout, then finds four children by id in a fixed order. It either builds the binding or
 * throws a NullPointerException naming the first id it could not find. contentLayout and rootView
 * end up referring to the same FrameLayout object.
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
import com.health.luna.business.water.widget.WaterDrinkView;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class DialogWaterAddBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView, because bind fills both fields from the one cast root.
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
  public final WaterDrinkView drinkView;

  public DialogWaterAddBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentLayout,
      @NonNull AppCompatImageView closeButton, @NonNull ThinTextView dateText,
      @NonNull BoldTextView saveText, @NonNull WaterDrinkView drinkView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.closeButton = closeButton;
    this.dateText = dateText;
    this.saveText = saveText;
    this.drinkView = drinkView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaterAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaterAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; attaching happens
    // separately and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_water_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaterAddBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException and never produces the missing-id message.
      FrameLayout contentLayout = (FrameLayout) rootView;

      // The generic lookup result is assigned to AppCompatImageView, so a view with this id of
      // another type fails with ClassCastException rather than counting as missing.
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

      // The drink view is checked last, so it is reported only when the three earlier ids were all
      // found.
      id = R.ViewIds.view_drink;
      WaterDrinkView drinkView = ViewBindings.findChildViewById(rootView, id);
      if (drinkView == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same instance already held in contentLayout.
      return new DialogWaterAddBinding((FrameLayout) rootView, contentLayout, closeButton, dateText,
          saveText, drinkView);
    }
    // The message carries the resource name of whichever id was assigned last before the break,
    // for example the tv_save entry when only the save text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
