/*
 * Gives typed access to the water widget's settings icon and current-value text on a view that
 * already exists. This class has no inflate method; bind is the only factory. The root is kept as
 * a plain View with no cast, so any view type can serve as the root. bind checks five ids in order
 * and throws for the first one that is missing.
 */
package com.health.luna.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.water.widget.WaterDrinkView;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class LayoutWaterBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView settingImage;

  @NonNull
  public final BoldTextView curText;

  public LayoutWaterBinding(@NonNull View rootView, @NonNull AppCompatImageView settingImage,
      @NonNull BoldTextView curText, @NonNull ThinTextView targetText) {
    this.rootView = rootView;
    this.settingImage = settingImage;
    this.curText = curText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup searches below rootView; a null result breaks out with id naming that view.
      id = R.ViewIds.iv_setting;
      AppCompatImageView settingImage = ViewBindings.findChildViewById(rootView, id);
      if (settingImage == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cur;
      BoldTextView curText = ViewBindings.findChildViewById(rootView, id);
      if (curText == null) {
        break missingId;
      }

      // This id comes from a separate R class and is matched by integer value only. Like
      // view_drink below, it must exist but is not kept.
      id = com.tradplus.crosspro.R.id.tv_name;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // tv_target must resolve to a ThinTextView, or the typed assignment throws
      // ClassCastException.
      id = R.ViewIds.tv_target;
      ThinTextView targetText = ViewBindings.findChildViewById(rootView, id);
      if (targetText == null) {
        break missingId;
      }

      id = R.ViewIds.view_drink;
      WaterDrinkView viewDrink = ViewBindings.findChildViewById(rootView, id);
      if (viewDrink == null) {
        break missingId;
      }

      // rootView is passed uncast, so unlike the ConstraintLayout-rooted bindings, there is no
      // root-type requirement.
      return new LayoutWaterBinding(rootView, settingImage, curText, targetText);
    }
    // Reports the first missing id by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
