/*
 * Holds typed references to the views of the activity_weather_particulars layout, so callers reach
 * them without repeated lookups. An instance comes from inflate, which builds the view tree and
 * hands its root to bind, or from calling bind directly on a root that is already inflated. bind
 * finds each required view by ID under the root and passes them to the constructor. If any lookup
 * returns null, bind throws a NullPointerException naming that resource instead of returning a
 * partly filled binding. All fields are final, so each binding stays tied to the one view tree it
 * was made from.
 */
package com.health.luna.databinding;

import poly.ad.databinding.LayoutNative1PlaceholderBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.weather.widget.WeatherLineChartView;

public final class ActivityWeatherParticularsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind sets it to the same object it stores in
   * clWeatherBg.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerAd;

  /**
   * Not a child lookup: bind assigns the root itself here, so this field and rootView refer to one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clWeatherBg;

  @NonNull
  public final ConstraintLayout clWeatherBg2;

  @NonNull
  public final View div1;

  @NonNull
  public final View div2;

  @NonNull
  public final AppCompatImageView ivAlert;

  @NonNull
  public final AppCompatImageView ivCurWeather;

  @NonNull
  public final AppCompatImageView ivToolbarBg;

  @NonNull
  public final AppCompatImageView ivWeatherBack;

  @NonNull
  public final LinearLayout llyCurTemp;

  @NonNull
  public final ConstraintLayout llyHourlyForecast;

  @NonNull
  public final LinearLayout llyLocation;

  @NonNull
  public final LinearLayout llyWeeklyForecast;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rvWeeklyForecast;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final AppCompatTextView tvCurTemperature;

  @NonNull
  public final AppCompatTextView tvCurTemperatureRang;

  @NonNull
  public final AppCompatTextView tvCurTemperatureUnit;

  @NonNull
  public final AppCompatTextView tvCurWeather;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSunrise;

  @NonNull
  public final AppCompatTextView tvTomorrowTemperature;

  @NonNull
  public final AppCompatTextView tvTomorrowWeather;

  @NonNull
  public final TextView tvWind;

  /**
   * A nested binding for the included ad placeholder layout rather than a raw View; the
   * placeholder's own views are reached through it.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding viewAd;

  @NonNull
  public final WeatherLineChartView weatherLineChart;

  /**
   * Only assigns. The non-null annotations are not checked at run time, so bind is the place where
   * the presence of each view is verified before this is called.
   */
  public ActivityWeatherParticularsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerAd, @NonNull ConstraintLayout clWeatherBg,
      @NonNull ConstraintLayout clWeatherBg2, @NonNull View div1, @NonNull View div2,
      @NonNull AppCompatImageView ivAlert, @NonNull AppCompatImageView ivCurWeather,
      @NonNull AppCompatImageView ivToolbarBg, @NonNull AppCompatImageView ivWeatherBack,
      @NonNull LinearLayout llyCurTemp, @NonNull ConstraintLayout llyHourlyForecast,
      @NonNull LinearLayout llyLocation, @NonNull LinearLayout llyWeeklyForecast,
      @NonNull NestedScrollView nsvContent, @NonNull RecyclerView rvWeeklyForecast,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvAlert,
      @NonNull AppCompatTextView tvCurTemperature, @NonNull AppCompatTextView tvCurTemperatureRang,
      @NonNull AppCompatTextView tvCurTemperatureUnit, @NonNull AppCompatTextView tvCurWeather,
      @NonNull TextView tvHumidity, @NonNull TextView tvLocation, @NonNull TextView tvSunrise,
      @NonNull AppCompatTextView tvTomorrowTemperature,
      @NonNull AppCompatTextView tvTomorrowWeather, @NonNull TextView tvWind,
      @NonNull LayoutNative1PlaceholderBinding viewAd,
      @NonNull WeatherLineChartView weatherLineChart) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.clWeatherBg = clWeatherBg;
    this.clWeatherBg2 = clWeatherBg2;
    this.div1 = div1;
    this.div2 = div2;
    this.ivAlert = ivAlert;
    this.ivCurWeather = ivCurWeather;
    this.ivToolbarBg = ivToolbarBg;
    this.ivWeatherBack = ivWeatherBack;
    this.llyCurTemp = llyCurTemp;
    this.llyHourlyForecast = llyHourlyForecast;
    this.llyLocation = llyLocation;
    this.llyWeeklyForecast = llyWeeklyForecast;
    this.nsvContent = nsvContent;
    this.rvWeeklyForecast = rvWeeklyForecast;
    this.toolbar = toolbar;
    this.tvAlert = tvAlert;
    this.tvCurTemperature = tvCurTemperature;
    this.tvCurTemperatureRang = tvCurTemperatureRang;
    this.tvCurTemperatureUnit = tvCurTemperatureUnit;
    this.tvCurWeather = tvCurWeather;
    this.tvHumidity = tvHumidity;
    this.tvLocation = tvLocation;
    this.tvSunrise = tvSunrise;
    this.tvTomorrowTemperature = tvTomorrowTemperature;
    this.tvTomorrowWeather = tvTomorrowWeather;
    this.tvWind = tvWind;
    this.viewAd = viewAd;
    this.weatherLineChart = weatherLineChart;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityWeatherParticularsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherParticularsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With false, inflate
    // returns the layout's own root rather than the parent, while still using parent to build the
    // root's layout parameters, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_weather_particulars, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before searching, so when a search returns null the labelled break leaves id
   * holding the ID that failed. For example, if tv_wind is absent, id equals R.id.tv_wind when the
   * block is left, and the exception names that resource.
   */
  @NonNull
  public static ActivityWeatherParticularsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.banner_ad;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the ID. Its generic result is assigned to the declared type, so a view of
      // another class throws ClassCastException at assignment.
      LinearLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      // The root is never matched by findChildViewById, so this field takes the root directly. A
      // root that is not a ConstraintLayout throws ClassCastException here, before any further
      // lookup.
      ConstraintLayout clWeatherBg = (ConstraintLayout) rootView;

      id = R.id.cl_weather_bg;
      ConstraintLayout clWeatherBg2 = ViewBindings.findChildViewById(rootView, id);
      if (clWeatherBg2 == null) {
        break missingId;
      }

      id = R.id.div1;
      View div1 = ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.div2;
      View div2 = ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.iv_alert;
      AppCompatImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.iv_cur_weather;
      AppCompatImageView ivCurWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivCurWeather == null) {
        break missingId;
      }

      id = R.id.iv_cur_weather_arrow;
      AppCompatImageView ivCurWeatherArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCurWeatherArrow == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_bg;
      AppCompatImageView ivToolbarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBg == null) {
        break missingId;
      }

      id = R.id.iv_weather_back;
      AppCompatImageView ivWeatherBack = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherBack == null) {
        break missingId;
      }

      id = R.id.lly_cur_temp;
      LinearLayout llyCurTemp = ViewBindings.findChildViewById(rootView, id);
      if (llyCurTemp == null) {
        break missingId;
      }

      id = R.id.lly_hourly_forecast;
      ConstraintLayout llyHourlyForecast = ViewBindings.findChildViewById(rootView, id);
      if (llyHourlyForecast == null) {
        break missingId;
      }

      id = R.id.lly_location;
      LinearLayout llyLocation = ViewBindings.findChildViewById(rootView, id);
      if (llyLocation == null) {
        break missingId;
      }

      id = R.id.lly_weather_info;
      LinearLayout llyWeatherInfo = ViewBindings.findChildViewById(rootView, id);
      if (llyWeatherInfo == null) {
        break missingId;
      }

      id = R.id.lly_weekly_forecast;
      LinearLayout llyWeeklyForecast = ViewBindings.findChildViewById(rootView, id);
      if (llyWeeklyForecast == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rv_weekly_forecast;
      RecyclerView rvWeeklyForecast = ViewBindings.findChildViewById(rootView, id);
      if (rvWeeklyForecast == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      // The toolbar ID is read from a different R class than every other lookup, so this step
      // finds the view only if that constant equals the ID used in this layout.
      id = com.tradplus.ads.facebook.R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_cur_temperature;
      AppCompatTextView tvCurTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvCurTemperature == null) {
        break missingId;
      }

      id = R.id.tv_cur_temperature_rang;
      AppCompatTextView tvCurTemperatureRang = ViewBindings.findChildViewById(rootView, id);
      if (tvCurTemperatureRang == null) {
        break missingId;
      }

      id = R.id.tv_cur_temperature_unit;
      AppCompatTextView tvCurTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCurTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.tv_cur_weather;
      AppCompatTextView tvCurWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvCurWeather == null) {
        break missingId;
      }

      id = R.id.tv_hourly_tip;
      AppCompatTextView tvHourlyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHourlyTip == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_sunrise;
      TextView tvSunrise = ViewBindings.findChildViewById(rootView, id);
      if (tvSunrise == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_temperature;
      AppCompatTextView tvTomorrowTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowTemperature == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_weather;
      AppCompatTextView tvTomorrowWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowWeather == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView tvWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      id = R.id.view_ad;
      // The ad slot is looked up as a plain View because it holds an included layout, which is
      // then wrapped in its own binding.
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // Builds the nested binding from the included layout's root. The outer binding stores this
      // object, not the View found above.
      LayoutNative1PlaceholderBinding binding_viewAd = LayoutNative1PlaceholderBinding.bind(viewAd);

      id = R.id.weather_line_chart;
      WeatherLineChartView weatherLineChart = ViewBindings.findChildViewById(rootView, id);
      if (weatherLineChart == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root is cast again for rootView; it is
      // the same object already held as clWeatherBg.
      return new ActivityWeatherParticularsBinding((ConstraintLayout) rootView, bannerAd,
          clWeatherBg, clWeatherBg2, div1, div2, ivAlert, ivCurWeather, ivToolbarBg, ivWeatherBack,
          llyCurTemp, llyHourlyForecast, llyLocation, llyWeeklyForecast, nsvContent,
          rvWeeklyForecast, toolbar, tvAlert, tvCurTemperature, tvCurTemperatureRang,
          tvCurTemperatureUnit, tvCurWeather, tvHumidity, tvLocation, tvSunrise, tvTomorrowTemperature,
          tvTomorrowWeather, tvWind, binding_viewAd, weatherLineChart);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
