/*
 * Binds an already inflated horoscope layout and offers no inflate methods, so callers must supply
 * the root. bind requires four children (the constellation image, a star image, an empty-state
 * container and the horoscope text) and stores the root as a plain View with no cast.
 */
package com.health.luna.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.horoscope.ui.view.ConstellationImageView;

public final class LayoutConstellationHoroscopeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutConstellationHoroscopeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConstellationHoroscopeBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in a fixed order, so when two children are missing the message names
    // the earlier one; for example, a missing ivStar is reported ahead of a missing tvHoroscope.
    missingId: {
      id = R.ViewIds.ivConstellation;
      ConstellationImageView ivConstellation = ViewBindings.findChildViewById(rootView, id);
      if (ivConstellation == null) {
        break missingId;
      }

      id = R.ViewIds.ivStar;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.ViewIds.llyHoroscopeEmpty;
      LinearLayoutCompat llyHoroscopeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llyHoroscopeEmpty == null) {
        break missingId;
      }

      id = R.ViewIds.tvHoroscope;
      TextView tvHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (tvHoroscope == null) {
        break missingId;
      }

      return new LayoutConstellationHoroscopeBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
