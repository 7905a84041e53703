/*
 * Shows a weather detail screen with current conditions, tomorrow's summary, an hourly line chart,
 * a weekly list, and banner and native ads. initData sets up the window, click handlers, back
 * handling and the toolbar fade, then asks the view model for local weather. observeNetworkState
 * binds the view model's LiveData into the views and keeps the current and tomorrow WeatherInfo,
 * so the unit popup can reformat them after a unit change. Application-scoped location and weather
 * events lead to fresh weather requests, and both scrolling and a new weather list call
 * checkShowNative, which requests the native ad again each time its placeholder comes back into
 * view.
 */
package com.health.luna.business.weather

import app.activity.ActivityStackManager
import ads.NoOpAdCallback
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.ad.AdControl
import com.health.luna.business.weather.dialog.LocationChooseDialog
import com.health.luna.business.weather.location.CityOrient
import com.health.luna.business.weather.model.City
import com.health.luna.business.weather.model.WeatherWeeklyInfo
import com.health.luna.business.weather.pop.WeatherUnitPopupWindow
import com.health.luna.business.weather.repository.WeatherRepository
import com.health.luna.business.weather.viewmodel.WeatherParticularsViewModel
import com.health.luna.databinding.ActivityWeatherParticularsBinding
import poly.ad.databinding.LayoutNative1PlaceholderBinding
import com.health.luna.network.news.entity.WeatherInfo
import com.health.luna.track.EventReport
import com.health.luna.ui.adapter.decoration.VerticalDividerItemDecoration
import com.health.luna.ui.base.BaseActivity
import com.tencent.mmkv.MMKV
import app.event.LocationChooseCallbackEvent
import app.event.LocationChooseEvent
import app.event.LocationEvent
import app.event.WeatherUpdateEvent
import click.bindClick as click
import util.MmkvStore
import util.WindowInsetsHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.layout.measure.HeightMeasureRunnable
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform
import ui.pager.DensityUtils
import json.GsonProvider
import util.WindowUtils
class WeatherParticularsActivity : BaseActivity<WeatherParticularsViewModel>() {

    /**
     * Assigned in getLayoutView, so every view access in initData, the observers and
     * dispatchTouchEvent depends on that having run first.
     */
    private lateinit var binding: ActivityWeatherParticularsBinding
    /**
     * Tomorrow's entry from the weather list, kept so the unit popup can reformat its range; it
     * stays null until the list has at least two entries, and the popup then sets a null text.
     */
    private var tomorrowWeather: WeatherInfo? = null
    /**
     * Last value delivered by the currentWeather observer, reused by the unit popup to redraw the
     * current temperature, range and description.
     */
    private var currentWeather: WeatherInfo? = null
    /**
     * Lazy and inner, so it is built on first use by either the weekly list or the unit popup's
     * notifyDataSetChanged.
     */
    private val weeklyAdapter by lazy { RvWeahterWeeklyForecastAdapter() }
    /**
     * Set only by LocationChooseCallbackEvent and passed to the next LocationChooseDialog as the
     * preselected city; null until the user has chosen once.
     */
    private var currentCity: City? = null

    object Launcher {
        /**
         * The "from" extra is reported with Weather_Show and decides on back press whether an ad
         * is shown first.
         */
        fun start(context: Activity, from: String) {
            val intent = Intent(context, WeatherParticularsActivity::class.java)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }

    /**
     * Kept so a new LocationChooseEvent can dismiss the previous dialog before replacing it.
     */
    private var locationDialog: LocationChooseDialog? = null

    companion object {

        private const val DEFAULT_INDEX = 0

        /**
         * Sets the alert icon and its text together, so one is never shown without the other.
         */
        private fun setAlertVisibility(activity: WeatherParticularsActivity, visibility: Int) {
            activity.binding.ivAlert.visibility = visibility
            activity.binding.tvAlert.visibility = visibility
        }
    }

    override fun getLayoutView(): View {
        binding = ActivityWeatherParticularsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        WindowUtils.setupWindow(window)
        WindowInsetsHelper.applyStatusBarPadding(48, binding.clWeatherBg)
        WindowInsetsHelper.applyStatusBarMargin(0, binding.toolbar)
        val from = intent?.getStringExtra("from") ?: ""
        EventReport.reportEventPairs("Weather_Show", "From" to from)
        // The city label is filled from a coroutine on the main thread, so it may appear after
        // initData has returned.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.tvLocation.text = CityOrient.getCurrentCityDisplayName()
        }
        // The unit label is set before any data arrives, so it is correct even while the
        // temperatures are still empty.
        binding.tvCurTemperatureUnit.text = WeatherInfo.unit

        viewModel.requestLocalWeather()


        val locationRemindLayout = binding.llyLocation
        // Restarts location updates; the outcome comes back as a LocationEvent handled in
        // observeNetworkState.
        locationRemindLayout.click {
            CityOrient.startPositionUpdates(this, true)
        }
        // Unless the screen was opened from "Push", the back ad is shown and finish runs only in
        // its completion callback.
        onBackPressedDispatcher.addCallback {
            val fromTag = intent?.getStringExtra("from") ?: ""
            if (fromTag != "Push") {
                showAd("Weather_Back") {
                    finish()
                }
            } else {
                finish()
            }
        }.apply {
            // The toolbar arrow calls the same callback's handleOnBackPressed, so the arrow and
            // the system back button take the same ad path.
            binding.ivWeatherBack.click {
                handleOnBackPressed()
            }
        }
        binding.llyCurTemp.click {
            if (!this@WeatherParticularsActivity.isFinishing) {
                // The callback re-reads WeatherInfo.unit and reformats from the stored weather
                // objects; the chart is invalidated and the adapter refreshed because both format
                // temperatures when they draw or bind.
                val popupWindow = WeatherUnitPopupWindow(this) {
                    binding.tvCurTemperatureUnit.text = WeatherInfo.unit
                    binding.tvCurTemperature.text = currentWeather?.main?.tempDes
                    binding.tvTomorrowTemperature.text = tomorrowWeather?.main?.getRangTempDes()
                    binding.tvCurWeather.text = currentWeather?.weather?.getMainDesc(this) ?: ""
                    binding.tvCurTemperatureRang.text = currentWeather?.main?.getRangTempDes()
                    binding.weatherLineChart.postInvalidate()
                    weeklyAdapter.notifyDataSetChanged()
                }
                if (!popupWindow.isShowing) {
                    // An exception while showing the popup is printed and swallowed, so the tap
                    // simply shows nothing.
                    try {
                        popupWindow.showAsDropDown(it, DensityUtils.dpToPx(15f), 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Shared holder passed to HeightMeasureRunnable, which OneShotPreDrawListener runs once
        // before the header's first draw; the scroll listener reads it as the fade distance.
        val offsetAlpha = Ref.FloatRef()

        OneShotPreDrawListener.add (binding.clWeatherBg, HeightMeasureRunnable(binding.clWeatherBg,offsetAlpha))

        binding.nsvContent.setOnScrollChangeListener {
                v, scrollX, scrollY, oldScrollX, oldScrollY ->

            checkShowNative()
            var fadeDistance = offsetAlpha.element
            // While the fade distance is still 0 the toolbar alpha is left alone, which also
            // avoids dividing by zero below.
            if (fadeDistance == 0f) {
                return@setOnScrollChangeListener
            }

            // Scroll is capped at the fade distance and divided by it: with a distance of 300,
            // scrollY 150 gives 0.5, and scrollY 450 gives 300 / 300 = 1, which the check below
            // does not apply.
            val fin = scrollY.coerceAtMost(fadeDistance.toInt()) / fadeDistance
            if (fin != 1f) {
                binding.ivToolbarBg.alpha = fin
            }
        }


        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { }
        if (!MmkvStore.getBoolean("mm_key_location_permisson")) {
            applicationContext
        }


        // The banner is requested once during setup for the Weather_DetailBanner placement.
        AdControl.showBanner(binding.bannerAd, "Weather_DetailBanner", null)

    }

    // Loads the native ad once its placeholder is scrolled into view.
    private fun checkShowNative() {
        val rect = Rect()
        binding.nsvContent.getHitRect(rect)
        val adPlaceholder: LayoutNative1PlaceholderBinding = binding.viewAd
        // getLocalVisibleRect overwrites rect and returns true when any part of the placeholder is
        // visible on screen.
        if (adPlaceholder.root.getLocalVisibleRect(rect)) {
            // The ad is requested while the placeholder still shows or a native ad is already
            // cached.
            if (adPlaceholder.placeholderAd.isVisible || AdControl.isAdReady(ADType.NATIVE)) {
                // The tag marks that the ad was requested during the current visible stretch; it
                // is reset to false below when the placeholder leaves view, so scrolling back
                // requests it again.
                if (adPlaceholder.root.tag != true) {
                    adPlaceholder.root.tag = true
                    // The lambda hides the placeholder root, onPause shows it again, onResume
                    // hides it, and a click hides the inner placeholder, after which only a ready
                    // ad lets this branch run.
                    AdControl.showNative(adPlaceholder.rlAd, NativeType.Native1, "Weather_Detail", {
                        binding.viewAd.root.isVisible = false
                    }, object : NoOpAdCallback() {

                        override fun onPause() {
                            binding.viewAd.root.isVisible = true
                        }

                        override fun onResume() {
                            binding.viewAd.root.isVisible = false
                        }

                        override fun onAdClicked(platform: Platform, adId: String, value: Double) {
                            super.onAdClicked(platform, adId, value)
                            binding.viewAd.placeholderAd.isVisible = false
                        }

                    })
                }
            }
        } else {
            adPlaceholder.root.tag = false
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Raw screen coordinates are used so they can be compared with getLocationOnScreen; a null
        // event counts as the point (0, 0).
        val x = ev?.rawX?.toInt() ?: 0
        val y = ev?.rawY?.toInt() ?: 0
        // Clears the chart's selected point when the touch lands outside the chart.
        val chartView: View? = binding.weatherLineChart
        var isInChart = false
        if (chartView != null) {
            val location = IntArray(2)
            chartView.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val right = chartView.measuredWidth + left
            val bottom = chartView.measuredHeight + top
            // With the chart at screen (0, 800) measuring 1080 by 400, a touch at y 1100 is inside
            // and keeps the selection, while y 1300 clears it.
            if (y in top..bottom && x >= left && x <= right) {
                isInChart = true
            }
        }
        if (!isInChart) {
            val lineChart = binding.weatherLineChart
            if (lineChart.selectedIndex != -1) {
                lineChart.selectedIndex = -1
                lineChart.postInvalidate()
            }
        }

        // The event is always passed on, so clearing the selection never stops normal touch
        // handling.
        return super.dispatchTouchEvent(ev)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Draws the content behind a transparent status bar.
        val window = this.window
        // FLAG_TRANSLUCENT_STATUS has to be cleared for statusBarColor to take effect, and all of
        // this runs before super.onCreate.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        super.onCreate(savedInstanceState)
    }

    override fun observeNetworkState() {
        super.observeNetworkState()
        viewModel.ui.currentWeather.observe(this) {
            // Each flag records whether its row got a value; the two dividers below depend on
            // them.
            var showWind = false
            val windDesc = it.wind?.getWindDes(this)
            if (windDesc != null) {
                binding.tvWind.text = windDesc
                showWind = true
            }
            var showWeatherDesc = false
            val main = it.main
            if (main != null) {
                binding.tvCurTemperature.text = main.tempDes
                binding.tvCurTemperatureRang.text = main.getRangTempDes()
                binding.tvCurWeather.text = it.weather?.getMainDesc(this) ?: ""
                val humidityDesc = main.getHumidityDes(this)
                if (humidityDesc != null) {
                    binding.tvHumidity.text = humidityDesc
                    showWeatherDesc = true
                }
            }
            var showAbnormalWeather = true
            if (it.isAbnormalWeather) {
                setAlertVisibility(this, View.VISIBLE)
                val weatherMainDesc = it.weather?.getMainDesc(this) ?: ""
                binding.tvAlert.text = getString(R.string.App_Alert_Content, weatherMainDesc)
            } else {
                setAlertVisibility(this, View.GONE)
                showAbnormalWeather = false
            }
            // The first divider appears only when both wind and humidity are shown.
            binding.div1.visibility = if (showWind && showWeatherDesc) View.VISIBLE else View.GONE
            // The second divider needs the alert plus at least one of humidity or wind; for
            // example, an alert with humidity but no wind shows it, and no alert always hides it.
            binding.div2.visibility = if (showAbnormalWeather) {
                if (showWeatherDesc) {
                    View.VISIBLE
                } else if (showWind) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                View.GONE
            }
            binding.tvSunrise.text = it.sunRiseTime
            // The picture goes on the header (the view of id cl_weather_bg), the colour on the page root.
            binding.clWeatherBg2.setBackgroundResource(it.bgResId)
            binding.clWeatherBg.setBackgroundResource(it.bgColorId)
            // A resId of 0 means no icon, and the previous image then stays in place.
            if (it.resId != 0) {
                binding.ivCurWeather.setImageResource(it.resId)
            }
            binding.tvCurWeather.text = it.weather?.getMainDesc(this) ?: ""
            // Stored last so the unit popup always reformats the most recently shown value.
            currentWeather = it
        }
        viewModel.ui.localWeatherList.observe(this) {
            // The hourly section stays hidden until the first list arrives, then the points go to
            // the chart.
            binding.llyHourlyForecast.visibility = View.VISIBLE
            binding.weatherLineChart.setWeatherPoints(it)
        }
        viewModel.ui.weatherList.observe(this) { data: List<WeatherInfo> ->
            if (data.size > 1) {
                data[DEFAULT_INDEX + 1]?.also {
                    tomorrowWeather = it
                    binding.tvTomorrowWeather.text = it.weather?.getMainDesc(this) ?: ""
                    it.main?.apply {
                        binding.tvTomorrowTemperature.text = getRangTempDes("~")
                    }
                }
            }
            // The weekly list is built only when there are more than two entries; tempList is a
            // copy, so prepending never changes the observed list.
            if (data.size > 2) {
                binding.llyWeeklyForecast.visibility = View.VISIBLE
                val tempList = data.toMutableList()
                val weeklyDataList = arrayListOf<WeatherWeeklyInfo>()
                val state = WeatherRepository.loadCachedWeather()
                var lastCache = ""
                // The last cached weather is read from MMKV as JSON and parsed with Gson; a read
                // error leaves lastCache as it was, and a parse error yields null.
                val lastWeather: WeatherInfo? = try {
                    try {
                        val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                        val cached = mmkv.decodeString("mm_key_cache_weather_last")
                        if (cached != null) {
                            lastCache = cached
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    GsonProvider.getGson().fromJson(lastCache, WeatherInfo::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // The timezone offset is attached before the day comparison that follows.
                lastWeather?.info = WeatherRepository.loadTimezoneOffset()
                // isOneDay is false when no cached state exists; otherwise the state decides it
                // from the cached entry's dt, with 0 when there is no entry.
                val isOneDay = state?.isOneDayOffset(lastWeather?.dt ?: 0L) ?: false
                val count: Int
                // With yesterday prepended, six rows are shown, otherwise five: seven forecast
                // days give yesterday, today, tomorrow and three weekdays, or today, tomorrow and
                // three weekdays.
                if (isOneDay && lastWeather != null) {
                    tempList.add(0, lastWeather)
                    count = 6
                } else {
                    count = 5
                }
                for ((index, item) in tempList.take(count).withIndex()) {
                    weeklyDataList.add(
                        WeatherWeeklyInfo(
                            when (index) {
                                0 -> {
                                    when  {
                                        isOneDay -> {
                                            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                                                .getString(R.string.App_Day_Yest)
                                        }
                                        else -> (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                                            .getString(R.string.App_Date_Today)
                                    }
                                }
                                1 -> {
                                    when  {
                                        isOneDay -> {
                                            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                                                .getString(R.string.App_Date_Today)
                                        }
                                        else -> {
                                            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                                                .getString(R.string.App_Date_Tomorrow)
                                        }
                                    }
                                }
                                2 -> {
                                    if (isOneDay) {
                                        (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                                            .getString(R.string.App_Date_Tomorrow)
                                    } else item.showWeekDay
                                }
                                else -> {
                                    item.showWeekDay
                                }
                            },
                            item
                        )
                    )
                }

                binding.rvWeeklyForecast.apply {
                    // The observer can fire many times, so the divider decoration is added only
                    // once; otherwise dividers would stack up.
                    if (itemDecorationCount == 0) {
                        addItemDecoration(
                            VerticalDividerItemDecoration(
                                Utils.getApp(),
                                DensityUtils.dpToPx(1f),
                                ContextCompat.getColor(Utils.getApp(), R.color.color_weather_weekly_div_bg),
                                1
                            )
                        )
                    }
                    adapter = weeklyAdapter
                }
                // setList replaces all rows, so a repeated delivery does not append duplicates.
                weeklyAdapter.setList(weeklyDataList)

            }
            // Runs after every list delivery, since the new content can move the ad placeholder
            // into view without a scroll.
            checkShowNative()
        }

        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent<LocationEvent>(this,
            LocationEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false) {
            // Only code 0 refreshes the city label and requests weather for the new location.
            if (it.code == 0) {
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.tvLocation.text = CityOrient.getCurrentCityDisplayName()
                    viewModel.requestWeather()
                }
            }
        }
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent<LocationChooseEvent>(this,
            LocationChooseEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false) {
            lifecycleScope.launch(Dispatchers.Main) {
                // Any dialog still open is dismissed before a new one is built with the current
                // selection and the two candidate cities.
                locationDialog?.dismiss()
                locationDialog = LocationChooseDialog().apply {
                    arguments = Bundle().apply {
                        putParcelable("key_city_selecct", currentCity)
                        putParcelable("key_city_1", it.city1)
                        putParcelable("key_city_2", it.city2)
                    }
                }
                // With two different candidates the user has to pick one; with equal candidates
                // the city is saved directly and the weather reloaded.
                if (it.city1 != it.city2) {
                    if (locationDialog?.isVisible == false) {
                        locationDialog?.show(supportFragmentManager, "location")
                    }
                } else {
                    CityOrient.saveUserChoose(it.city1, true, false)
                    binding.tvLocation.text = CityOrient.getCurrentCityDisplayName()
                    viewModel.requestWeather()
                }
            }
        }
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent<LocationChooseCallbackEvent>(this,
            LocationChooseCallbackEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false) {
            // Remembers the chosen city for the next dialog, then stores false under the
            // GPS-location-city key before saving the choice and reloading weather.
            currentCity = it.selectCity
            MmkvStore.putObject(null, "mm_key_gps_location_city", false)
            lifecycleScope.launch(Dispatchers.Main) {
                CityOrient.saveUserChoose(it.selectCity, true, false)
                binding.tvLocation.text = CityOrient.getCurrentCityDisplayName()
                viewModel.requestWeather()
            }
        }

        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent<WeatherUpdateEvent>(this,
            WeatherUpdateEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false) {
            // An external weather update only reloads the local weather through the view model.
            viewModel.requestLocalWeather()
        }
    }

    inner class RvWeahterWeeklyForecastAdapter : BaseQuickAdapter<WeatherWeeklyInfo, BaseViewHolder>(
        R.layout.item_weather_weekly_forecast, null) {

        /**
         * Each row shows its day label, the main description (empty when missing) and the
         * temperature range joined with "~".
         */
        override fun convert(holder: BaseViewHolder, item: WeatherWeeklyInfo) {
            holder.setText(R.id.tv_day, item.day)
            val weatherDesc = item.weatherInfo.weather?.getMainDesc(CustomApp.instance.applicationContext)
            holder.setText(R.id.tv_weather, weatherDesc?:"")
            val rangTemp = item.weatherInfo.main?.getRangTempDes("~")
            holder.setText(R.id.tv_temperature, rangTemp)
        }
    }
}
