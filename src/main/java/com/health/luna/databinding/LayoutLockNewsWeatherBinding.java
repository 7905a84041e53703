/*
 * Binds the lock-screen news weather card, exposing its weather icon, shaped background image and
 * the city, date, range and weather texts as fields for code that fills the card. Callers inflate
 * through inflate or pass an existing tree to bind. bind fetches all six views in a fixed order
 * and throws on the first one missing, naming its resource id, so a returned binding has every
 * field set.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutLockNewsWeatherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivWeather;

  @NonNull
  public final ShapeableImageView ivWeatherBg;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvRange;

  @NonNull
  public final AppCompatTextView tvWeather;

  public LayoutLockNewsWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivWeather, @NonNull ShapeableImageView ivWeatherBg,
      @NonNull AppCompatTextView tvCity, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvRange, @NonNull AppCompatTextView tvWeather) {
    this.rootView = rootView;
    this.ivWeather = ivWeather;
    this.ivWeatherBg = ivWeatherBg;
    this.tvCity = tvCity;
    this.tvDate = tvDate;
    this.tvRange = tvRange;
    this.tvWeather = tvWeather;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLockNewsWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockNewsWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root, which is what bind expects; the
    // manual addView then attaches it, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_lock_news_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockNewsWeatherBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check below skips the constructor and lands on the error path with id
    // set to the failed lookup.
    missingId: {
      id = R.id.iv_weather;
      AppCompatImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.iv_weather_bg;
      ShapeableImageView ivWeatherBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherBg == null) {
        break missingId;
      }

      id = R.id.tv_city;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_range;
      AppCompatTextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      AppCompatTextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      // The top-level view must be a ConstraintLayout or the cast throws.
      return new LayoutLockNewsWeatherBinding((ConstraintLayout) rootView, ivWeather, ivWeatherBg,
          tvCity, tvDate, tvRange, tvWeather);
    }
    // For example, a layout without tv_range reports the full resource name of R.id.tv_range.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
