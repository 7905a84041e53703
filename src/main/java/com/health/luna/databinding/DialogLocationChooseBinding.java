/*
 * Binds the dialog_location_choose layout, which holds the same set of views twice. For each of
 * two city rows it exposes the row container, a city name text, an icon and a selection icon. The
 * inflate overloads create the view tree and send it through bind. bind resolves all eight child
 * ids in a fixed order and builds the binding only when every one is found. The paired fields
 * match by suffix: views for row one are in the One fields and views for row two are in the Two
 * fields.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class DialogLocationChooseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cityNameOne;

  @NonNull
  public final TextView cityNameTwo;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final ConstraintLayout cityItemOne;

  @NonNull
  public final ConstraintLayout cityItemTwo;

  @NonNull
  public final AppCompatImageView selectIconOne;

  @NonNull
  public final AppCompatImageView selectIconTwo;

  /**
   * Eight child parameters come in One/Two pairs of the same type, so the compiler cannot catch
   * two swapped arguments; bind passes them in names, icons, items, select icons order.
   */
  public DialogLocationChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cityNameOne, @NonNull TextView cityNameTwo,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull ConstraintLayout cityItemOne, @NonNull ConstraintLayout cityItemTwo,
      @NonNull AppCompatImageView selectIconOne, @NonNull AppCompatImageView selectIconTwo) {
    this.rootView = rootView;
    this.cityNameOne = cityNameOne;
    this.cityNameTwo = cityNameTwo;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.cityItemOne = cityItemOne;
    this.cityItemTwo = cityItemTwo;
    this.selectIconOne = selectIconOne;
    this.selectIconTwo = selectIconTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_location_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationChooseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    // On a failed lookup, id keeps the id just tried, so the report after the block names the
    // first absent view in this order.
    missingId: {
      // The _1 ids fill the One fields and the _2 ids fill the Two fields; keep that mapping if
      // rows are added or renamed.
      id = R.ViewIds.city_name_1;
      TextView cityNameOne = ViewBindings.findChildViewById(rootView, id);
      if (cityNameOne == null) {
        break missingId;
      }

      id = R.ViewIds.city_name_2;
      TextView cityNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (cityNameTwo == null) {
        break missingId;
      }

      id = R.ViewIds.icon_1;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.ViewIds.icon_2;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      // The row containers item_city_1 and item_city_2 are looked up after the texts and icons, so
      // a layout that lacks both an icon and a row reports the icon.
      id = R.ViewIds.item_city_1;
      ConstraintLayout cityItemOne = ViewBindings.findChildViewById(rootView, id);
      if (cityItemOne == null) {
        break missingId;
      }

      id = R.ViewIds.item_city_2;
      ConstraintLayout cityItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (cityItemTwo == null) {
        break missingId;
      }

      // The iv_location_select ids go to selectIconOne and selectIconTwo, which are separate from
      // iconOne and iconTwo, so each row holds two distinct images.
      id = R.ViewIds.iv_location_select_1;
      AppCompatImageView selectIconOne = ViewBindings.findChildViewById(rootView, id);
      if (selectIconOne == null) {
        break missingId;
      }

      id = R.ViewIds.iv_location_select_2;
      AppCompatImageView selectIconTwo = ViewBindings.findChildViewById(rootView, id);
      if (selectIconTwo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new DialogLocationChooseBinding((ConstraintLayout) rootView, cityNameOne, cityNameTwo,
          iconOne, iconTwo, cityItemOne, cityItemTwo, selectIconOne, selectIconTwo);
    }
    // getResourceName gives the full resource name of the failing id, for example one ending in
    // id/icon_2 when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
