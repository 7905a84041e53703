/*
 * Builds the monthly sleep report screen: it computes the month range that contains a given time,
 * asks the view model for that month's data, and redraws the charts and max/min/average labels
 * when the view model's LiveData emits. loadMonthData stores the range in the view model before it
 * starts loading, so onConfirm and the arrow buttons read the current month from there.
 * updateVipState chooses one of three overlay modes in applyVipMode, based on sample mode, the
 * RECORD_AUDIO permission and whether the month has entries. Taps on the overlays lead to a
 * permission request, and app-wide events reload the current month.
 */
package com.health.luna.business.sleep.report

import app.activity.ActivityStackManager
import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.audio.AudioPlayer
import click.ViewClickBinder
import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.business.sleep.report.chart.model.AxisInfo
import com.health.luna.business.sleep.report.chart.model.ReportCharPoint
import com.health.luna.business.sleep.report.chart.model.ReportUiInfo
import com.health.luna.databinding.FragmentReportMonthBinding
import com.health.luna.databinding.LayoutReportLabelBinding
import com.health.luna.track.EventReport
import com.health.luna.track.custom.PermissionReportHelper
import com.health.luna.ui.base.BaseFragment
import com.hjq.permissions.XXPermissions
import util.DateUtils
import app.event.SleepDataRefreshEvent
import app.event.PermissionGrantedEvent
import app.event.ShowAlreadyAddDialogEvent
import app.event.SleepIdEvent
import app.event.SleepIdsEvent
import app.event.VipStateEvent
import kotlinx.coroutines.Dispatchers
import app.observer.ReportMonthPermissionCallback
import app.observer.SleepReportListener
import proxy.ReportUiProxy
import app.settings2.AppSettings
import app.time.TimeUtils

// Prefers the localized context and falls back to the application context
private fun localizedString(resId: Int): String =
    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(resId)

/**
 * Fragment for the month tab. initView, createObserver and the lifecycle callbacks all read the
 * same binding and view model, so mViewBind must be inflated before any of them run.
 */
class ReportMonthFragment: BaseFragment<ReportViewModel>(), SleepReportListener {
    companion object {
        /**
         * Index passed to switchTab for the day tab. The week and month tabs pass 1 and 2
         * directly.
         */
        const val DEFAULT_MODE = 0
    }

    // Assigned in createContentView and read by every other method. Reading it before inflation
    // throws UninitializedPropertyAccessException.
    private lateinit var mViewBind: FragmentReportMonthBinding

    // Must be assigned from outside before initView. initView calls loadMonthData(..., true),
    // which reaches onConfirm and calls setNotToday on this proxy straight away.
    lateinit var iReportUIProxy: ReportUiProxy

    // Bound to the first-empty include in initView, and refreshed on every month data emission, in
    // both sample and normal mode.
    private val emptyStateHelper = SleepReportHelper()
    // Set only when the user is sent to the system permission page. onResume reads it once to
    // detect a grant made there, then clears it.
    private var pendingPermissionRequest = false

    // Inflates with the fragment's own layoutInflater rather than the passed inflater, and does
    // not attach to the container, so the caller adds the returned root.
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = FragmentReportMonthBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Runs before the views below are set up. It starts the load for the month containing now
        // and calls onConfirm, so iReportUIProxy must already be set.
        loadMonthData(TimeUtils.currentTimeMillis(), true)
        mViewBind.apply {
            includeTop.root.visibility = View.VISIBLE
            llPushTitle.visibility = View.GONE
            tvDate.visibility = View.VISIBLE
            // nsvContent is passed along with the empty-state views, so the helper can work with
            // the scroll content while it shows the placeholder.
            emptyStateHelper.bindViews(
                this@ReportMonthFragment,
                includeFirstEmpty.root as ViewGroup,
                includeFirstEmpty.musicPlaceholderSpace,
                includeFirstEmpty.tvStart,
                nsvContent
            )

            // The sleep-time overlay below uses a different background from the other eight
            // overlays, which all share the same one.
            mViewBind.includeQualityVip?.vipBgImage?.setBackgroundResource(R.mipmap.bg_report_vip_bg_5)
            mViewBind.includeSleepTimeVip?.vipBgImage?.setBackgroundResource(R.mipmap.bg_report_vip_bg_7)
            mViewBind.includeSleepInBedVip?.vipBgImage?.setBackgroundResource(R.mipmap.bg_report_vip_bg_5)
            mViewBind.includeSleepDurationVip?.vipBgImage?.setBackgroundResource(R.mipmap.bg_report_vip_bg_5)
            mViewBind.includeSleepInTimeVip?.vipBgImage?.setBackgroundResource(R.mipmap.bg_report_vip_bg_5)
            mViewBind.includeSleepEfficiencyVip?.vipBgImage?.setBackgroundResource(R.mipmap.bg_report_vip_bg_5)
            mViewBind.includeSnoreDurationVip?.vipBgImage?.setBackgroundResource(R.mipmap.bg_report_vip_bg_5)
            mViewBind.includeSnoreNoiseVip?.vipBgImage?.setBackgroundResource(R.mipmap.bg_report_vip_bg_5)
            mViewBind.includeSoundVip?.vipBgImage?.setBackgroundResource(R.mipmap.bg_report_vip_bg_5)

            // Sets the first overlay mode before any data has arrived. It runs again in onResume
            // and after each emission.
            updateVipState()

            // Every overlay, whether it shows the VIP layout or the permission layout, routes taps
            // to the permission request. When RECORD_AUDIO is already granted, the request does
            // nothing.
            mViewBind.includeQualityVip?.root?.let { view -> ViewClickBinder.bind(view) { requestRecordAudioPermission() } }
            mViewBind.includeSleepTimeVip?.root?.let { view -> ViewClickBinder.bind(view) { requestRecordAudioPermission() } }
            mViewBind.includeSleepInBedVip?.root?.let { view -> ViewClickBinder.bind(view) { requestRecordAudioPermission() } }
            mViewBind.includeSleepDurationVip?.root?.let { view -> ViewClickBinder.bind(view) { requestRecordAudioPermission() } }
            mViewBind.includeSleepInTimeVip?.root?.let { view -> ViewClickBinder.bind(view) { requestRecordAudioPermission() } }
            mViewBind.includeSleepEfficiencyVip?.root?.let { view -> ViewClickBinder.bind(view) { requestRecordAudioPermission() } }
            mViewBind.includeSnoreDurationVip?.root?.let { view -> ViewClickBinder.bind(view) { requestRecordAudioPermission() } }
            mViewBind.includeSnoreNoiseVip?.root?.let { view -> ViewClickBinder.bind(view) { requestRecordAudioPermission() } }
            mViewBind.includeSoundVip?.root?.let { view -> ViewClickBinder.bind(view) { requestRecordAudioPermission() } }

            // Marks the month tab as selected. Each tab tap only tells the proxy which index to
            // switch to, so this fragment does not swap itself out.
            mViewBind.includeTop?.let { top ->
                top.tvMonthSelect.isSelected = true
                ViewClickBinder.bind(top.tvDaySelect) {
                    iReportUIProxy.switchTab(DEFAULT_MODE)
                }
                ViewClickBinder.bind(top.tvWeekSelect) {
                    iReportUIProxy.switchTab(1)
                }
                ViewClickBinder.bind(top.tvMonthSelect) {
                    iReportUIProxy.switchTab(2)
                }
            }

            // The sleep-time chart starts selected. updateSleepTimeSection is later called with
            // this flag, so the user's choice between sleep time and wake time survives reloads.
            tvSleepCheck.isSelected = true

            // setCompoundDrawables draws a drawable using its current bounds, so each drawable
            // gets its intrinsic size first; without it, it would have empty bounds. A null
            // drawable is skipped and the text has no marker.
            labelSnoreNoise.run {
                val drawableLeft = ContextCompat.getDrawable(tvStart.context, R.drawable.shape_bg_oval_size8_fe6c62)
                if (drawableLeft != null) {
                    drawableLeft.setBounds(0, 0, drawableLeft.intrinsicWidth, drawableLeft.intrinsicHeight)
                    tvStart.setCompoundDrawables(drawableLeft, null, null, null)
                }

                val drawableRight = ContextCompat.getDrawable(tvEnd.context, R.drawable.shape_bg_oval_size8_3bd5c2)
                if (drawableRight != null) {
                    drawableRight.setBounds(0, 0, drawableRight.intrinsicWidth, drawableRight.intrinsicHeight)
                    tvEnd.setCompoundDrawables(drawableRight, null, null, null)
                }
            }

            // Same two colored markers as the snore-noise legend, applied to the sound legend.
            labelSound.run {
                val drawableLeft = ContextCompat.getDrawable(tvStart.context, R.drawable.shape_bg_oval_size8_fe6c62)
                if (drawableLeft != null) {
                    drawableLeft.setBounds(0, 0, drawableLeft.intrinsicWidth, drawableLeft.intrinsicHeight)
                    tvStart.setCompoundDrawables(drawableLeft, null, null, null)
                }

                val drawableRight = ContextCompat.getDrawable(tvEnd.context, R.drawable.shape_bg_oval_size8_3bd5c2)
                if (drawableRight != null) {
                    drawableRight.setBounds(0, 0, drawableRight.intrinsicWidth, drawableRight.intrinsicHeight)
                    tvEnd.setCompoundDrawables(drawableRight, null, null, null)
                }
            }

            ivArrowLeft.let {
                ViewClickBinder.bind(it) {
                    // The new date is derived from the current range start and passed to
                    // loadMonthData, which recomputes a full month range from it. The button's
                    // enabled state comes from hasPrevious in the LiveData emission.
                    loadMonthData(DateUtils.shiftCalendarField(2, viewModel.startTime, true), true)
                }
            }
            // Mirrors the left arrow, but derives the date from the range end with the opposite
            // flag. It is enabled only while hasNext was emitted as true.
            ivArrowRight.let {
                ViewClickBinder.bind(it) {
                    loadMonthData(DateUtils.shiftCalendarField(2, viewModel.endTime, false), true)
                }
            }

            // Each toggle redraws only its own chart. The data already held in the view model is
            // reused, and nothing is reloaded.
            tvSleepCheck.let { sleepCheckText ->
                ViewClickBinder.bind(sleepCheckText) {
                    updateSleepTimeSection(this@ReportMonthFragment, true)
                }
            }
            tvGetupCheck.let { getupCheckText ->
                ViewClickBinder.bind(getupCheckText) {
                    updateSleepTimeSection(this@ReportMonthFragment, false)
                }
            }
        }
    }

    // The visible flag only controls whether onConfirm runs. The data load and the date text
    // update happen either way.
    fun loadMonthData(date: Long, visible: Boolean) {
        // Returns a pair of start and end millis. The start is used for the date text and as the
        // load start.
        val monthRange = DateUtils.getMonthRange(date)
        updateDateText(monthRange.first)

        // startTime and endTime are stored before the load is started. onConfirm and both arrow
        // handlers read them, so they must match the month being loaded.
        viewModel.run {
            startTime = monthRange.first
            endTime = monthRange.second
            this.loadMonthData(monthRange.first, monthRange.second)
        }
        // Recomputes the not-today flag on the proxy from the range just stored.
        if(visible) {
            onConfirm()
        }
    }

    // Writes the same year-month text to both date views, so they stay in step.
    fun updateDateText(date: Long) {
        val dateStr = DateUtils.formatMillisWith(date, DateUtils.yearMonthPattern)
        mViewBind.tvDate.text = dateStr
        mViewBind.tvDate2.text = dateStr
    }

    // Shows either the sleep-time or the wake-time chart and redraws only the visible one. Both
    // share labelSleepTime and the App_SleepTime strings for max, min and average.
    private fun updateSleepTimeSection(fragment: ReportMonthFragment, isSleepTimeView: Boolean) {
        val b = fragment.mViewBind
        b.tvSleepCheck.isSelected = isSleepTimeView
        b.charSleepTime.visibility = if (isSleepTimeView) View.VISIBLE else View.GONE
        b.tvGetupCheck.isSelected = !isSleepTimeView
        b.charGetupTime.visibility = if (!isSleepTimeView) View.VISIBLE else View.GONE

        // When AppSettings.getTimeUnit() returns 0, the 12-hour label array is used for the Y
        // axis; any other value uses the other array.
        val report12Hour = AppSettings.getTimeUnit() == 0
        val sleepTimeYArray =
            if (report12Hour) CustomApp.getContextWrapper().resources.getStringArray(R.array.report_sleep_time_y_12format)
            else CustomApp.getContextWrapper().resources.getStringArray(R.array.report_sleep_time_y)

        // The second argument is true for the sleep-time series and false for the wake-time
        // series. Both use the same entity list from the view model.
        val report = if (isSleepTimeView) {
            ReportCharPoint.convSleepEntity2TimePoint(fragment.viewModel.getSleepEntitys(), true, true)
        } else {
            ReportCharPoint.convSleepEntity2TimePoint(fragment.viewModel.getSleepEntitys(), false, true)
        }
        // The chart update is posted to the chart's message queue, so it runs after the visibility
        // change above instead of inside this call.
        if (isSleepTimeView) {
            fragment.mViewBind.charSleepTime?.post {
                b.charSleepTime.setChartData(report.points, AxisInfo.convAxisInfo(sleepTimeYArray))
            }
        } else {
            fragment.mViewBind.charGetupTime?.post {
                b.charGetupTime.setChartData(report.points, AxisInfo.convAxisInfo(sleepTimeYArray))
            }
        }
        // The labels are filled at once from the selected series. They do not wait for the posted
        // chart update.
        fragment.applyLabelRange(
            b.labelSleepTime,
            b.tvSleepTimeAverage,
            R.string.App_SleepTime_Max,
            R.string.App_SleepTime_Min,
            report
        )
    }

    // Used when the month has no entries. It refreshes the overlays and disables both time
    // toggles, so an empty chart cannot be toggled, then puts "-" after every max, min and average
    // label.
    private fun resetLabelTexts(fragment: ReportMonthFragment) {
        val b = fragment.mViewBind
        fragment.updateVipState()
        // Both toggles are enabled again only when the month sleep observer finds data.
        b.tvSleepCheck.isEnabled = false
        b.tvGetupCheck.isEnabled = false

        // 睡眠质量
        b.labelQuality.let {
            it.tvStart.text = "${localizedString(R.string.App_SleepQulity_Max)}-"
            it.tvEnd.text = "${localizedString(R.string.App_SleepQulity_Min)}-"
        }
        b.tvQualityAverage.text = "${localizedString(R.string.App_Week_Average)}-"

        // 在床时长
        b.labelSleepInBed.let {
            it.tvStart.text = "${localizedString(R.string.App_Sleep_Duration_Max)}-"
            it.tvEnd.text = "${localizedString(R.string.App_Sleep_Duration_Min)}-"
        }
        b.tvSleepInBedAverage.text = "${localizedString(R.string.App_Week_Average)}-"

        // 睡眠时长
        b.labelSleepDuration.let {
            it.tvStart.text = "${localizedString(R.string.App_Sleep_Duration_Max)}-"
            it.tvEnd.text = "${localizedString(R.string.App_Sleep_Duration_Min)}-"
        }
        b.tvSleepDurationAverage.text = "${localizedString(R.string.App_Week_Average)}-"

        // 入睡时长
        b.labelSleepInTime.let {
            it.tvStart.text = "${localizedString(R.string.App_Sleep_Duration_Max)}-"
            it.tvEnd.text = "${localizedString(R.string.App_Sleep_Duration_Min)}-"
        }
        b.tvSleepInTimeAverage.text = "${localizedString(R.string.App_Week_Average)}-"

        // 睡眠效率
        b.labelSleepEfficiency.let {
            // Efficiency is the only group whose placeholders keep a percent sign after the dash.
            it.tvStart.text = "${localizedString(R.string.App_Sleep_Duration_Max)}-%"
            it.tvEnd.text = "${localizedString(R.string.App_Sleep_Duration_Min)}-%"
        }
        b.tvSleepEfficiencyAverage.text = "${localizedString(R.string.App_Week_Average)}-%"

        // 打鼾时长
        b.labelSnoreDuration.let {
            it.tvStart.text = "${localizedString(R.string.App_Sleep_Duration_Max)}-"
            it.tvEnd.text = "${localizedString(R.string.App_Sleep_Duration_Min)}-"
        }
        b.tvSnoreDurationAverage.text = "${localizedString(R.string.App_Week_Average)}-"

        // 打鼾音量
        b.labelSnoreNoise.let {
            it.tvStart.text = "${localizedString(R.string.App_Sound_Max)}-"
            it.tvEnd.text = "${localizedString(R.string.App_Sound_Min)}-"
        }
        b.tvSnoreNoiseAverage.text = "${localizedString(R.string.App_Week_Average)}-"

        // 声音类事件
        b.labelSound.let {
            it.tvStart.text = "${localizedString(R.string.App_Sound_Max)}-"
            it.tvEnd.text = "${localizedString(R.string.App_Sound_Min)}-"
        }
        b.tvSoundAverage.text = "${localizedString(R.string.App_Week_Average)}-"

        // 入睡时间
        b.labelSleepTime.let {
            it.tvStart.text = "${localizedString(R.string.App_SleepTime_Max)}-"
            it.tvEnd.text = "${localizedString(R.string.App_SleepTime_Min)}-"
        }
        b.tvSleepTimeAverage.text = "${localizedString(R.string.App_Week_Average)}-"
    }

    // Shows max, min and monthly average, or placeholders while the record permission is missing
    private fun applyLabelRange(
        label: LayoutReportLabelBinding,
        averageText: TextView,
        maxRes: Int,
        minRes: Int,
        info: ReportUiInfo
    ) {
        // While isPermissionMissing is true, real values are hidden even though they were
        // computed. In sample mode it is always false, so sample values are shown.
        if (isPermissionMissing()) {
            label.tvStart.text = "${localizedString(maxRes)}-"
            label.tvEnd.text = "${localizedString(minRes)}-"
            averageText.text = "${localizedString(R.string.App_Month_Average)}-"
        } else {
            label.tvStart.text = "${localizedString(maxRes)}${info.max}"
            label.tvEnd.text = "${localizedString(minRes)}${info.min}"
            averageText.text = "${localizedString(R.string.App_Month_Average)}${info.averge}"
        }
    }


    // Switches the nine overlays and the ten charts together. Mode 0 shows the VIP layout and mode
    // 1 shows the permission layout; in both, the charts are hidden. Any other value removes the
    // overlays and shows the charts. INVISIBLE keeps each chart's space so the overlay has room,
    // while the two time charts use GONE.
    fun applyVipMode(mode: Int) {
        mViewBind.includeQualityVip.let {
            when (mode) {
                // Mode 0: each overlay shows its VIP layout and hides its permission layout.
                0 -> {
                    it.root.visibility = View.VISIBLE
                    it.vipLayout.visibility = View.VISIBLE
                    it.audioPermissionLayout.visibility = View.GONE

                    mViewBind.includeSleepTimeVip.run {
                        root.visibility = View.VISIBLE
                        vipLayout.visibility = View.VISIBLE
                        audioPermissionLayout.visibility = View.GONE
                    }
                    mViewBind.includeSleepInBedVip.run {
                        root.visibility = View.VISIBLE
                        vipLayout.visibility = View.VISIBLE
                        audioPermissionLayout.visibility = View.GONE
                    }
                    mViewBind.includeSleepDurationVip.run {
                        root.visibility = View.VISIBLE
                        vipLayout.visibility = View.VISIBLE
                        audioPermissionLayout.visibility = View.GONE
                    }
                    mViewBind.includeSleepInTimeVip.run {
                        root.visibility = View.VISIBLE
                        vipLayout.visibility = View.VISIBLE
                        audioPermissionLayout.visibility = View.GONE
                    }
                    mViewBind.includeSleepEfficiencyVip.run {
                        root.visibility = View.VISIBLE
                        vipLayout.visibility = View.VISIBLE
                        audioPermissionLayout.visibility = View.GONE
                    }
                    mViewBind.includeSnoreDurationVip.run {
                        root.visibility = View.VISIBLE
                        vipLayout.visibility = View.VISIBLE
                        audioPermissionLayout.visibility = View.GONE
                    }
                    mViewBind.includeSnoreNoiseVip.run {
                        root.visibility = View.VISIBLE
                        vipLayout.visibility = View.VISIBLE
                        audioPermissionLayout.visibility = View.GONE
                    }
                    mViewBind.includeSoundVip.run {
                        root.visibility = View.VISIBLE
                        vipLayout.visibility = View.VISIBLE
                        audioPermissionLayout.visibility = View.GONE
                    }

                    mViewBind.chartQuality.visibility = View.INVISIBLE
                    mViewBind.charSleepTime.visibility = View.GONE
                    mViewBind.charGetupTime.visibility = View.GONE
                    mViewBind.chartSleepInBed.visibility = View.INVISIBLE
                    mViewBind.chartSleepDuration.visibility = View.INVISIBLE
                    mViewBind.chartSleepInTime.visibility = View.INVISIBLE
                    mViewBind.chartSleepEfficiency.visibility = View.INVISIBLE
                    mViewBind.chartSnoreDuration.visibility = View.INVISIBLE
                    mViewBind.chartSnoreNoise.visibility = View.INVISIBLE
                    mViewBind.chartSound.visibility = View.INVISIBLE
                }
                // Mode 1: same as mode 0 but with the inner layouts swapped, so the permission
                // prompt is shown.
                1 -> {
                    it.root.visibility = View.VISIBLE
                    it.vipLayout.visibility = View.GONE
                    it.audioPermissionLayout.visibility = View.VISIBLE

                    mViewBind.includeSleepTimeVip.run {
                        root.visibility = View.VISIBLE
                        vipLayout.visibility = View.GONE
                        audioPermissionLayout.visibility = View.VISIBLE
                    }
                    mViewBind.includeSleepInBedVip.run {
                        root.visibility = View.VISIBLE
                        vipLayout.visibility = View.GONE
                        audioPermissionLayout.visibility = View.VISIBLE
                    }
                    mViewBind.includeSleepDurationVip.run {
                        root.visibility = View.VISIBLE
                        vipLayout.visibility = View.GONE
                        audioPermissionLayout.visibility = View.VISIBLE
                    }
                    mViewBind.includeSleepInTimeVip.run {
                        root.visibility = View.VISIBLE
                        vipLayout.visibility = View.GONE
                        audioPermissionLayout.visibility = View.VISIBLE
                    }
                    mViewBind.includeSleepEfficiencyVip.run {
                        root.visibility = View.VISIBLE
                        vipLayout.visibility = View.GONE
                        audioPermissionLayout.visibility = View.VISIBLE
                    }
                    mViewBind.includeSnoreDurationVip.run {
                        root.visibility = View.VISIBLE
                        vipLayout.visibility = View.GONE
                        audioPermissionLayout.visibility = View.VISIBLE
                    }
                    mViewBind.includeSnoreNoiseVip.run {
                        root.visibility = View.VISIBLE
                        vipLayout.visibility = View.GONE
                        audioPermissionLayout.visibility = View.VISIBLE
                    }
                    mViewBind.includeSoundVip.run {
                        root.visibility = View.VISIBLE
                        vipLayout.visibility = View.GONE
                        audioPermissionLayout.visibility = View.VISIBLE
                    }

                    mViewBind.chartQuality.visibility = View.INVISIBLE
                    mViewBind.charSleepTime.visibility = View.GONE
                    mViewBind.charGetupTime.visibility = View.GONE
                    mViewBind.chartSleepInBed.visibility = View.INVISIBLE
                    mViewBind.chartSleepDuration.visibility = View.INVISIBLE
                    mViewBind.chartSleepInTime.visibility = View.INVISIBLE
                    mViewBind.chartSleepEfficiency.visibility = View.INVISIBLE
                    mViewBind.chartSnoreDuration.visibility = View.INVISIBLE
                    mViewBind.chartSnoreNoise.visibility = View.INVISIBLE
                    mViewBind.chartSound.visibility = View.INVISIBLE
                }
                else -> {
                    // Any other mode: the overlays are removed so the charts underneath can be
                    // seen.
                    it.root.visibility = View.GONE

                    mViewBind.includeSleepTimeVip.root.visibility = View.GONE
                    mViewBind.includeSleepInBedVip.root.visibility = View.GONE
                    mViewBind.includeSleepDurationVip.root.visibility = View.GONE
                    mViewBind.includeSleepInTimeVip.root.visibility = View.GONE
                    mViewBind.includeSleepEfficiencyVip.root.visibility = View.GONE
                    mViewBind.includeSnoreDurationVip.root.visibility = View.GONE
                    mViewBind.includeSnoreNoiseVip.root.visibility = View.GONE
                    mViewBind.includeSoundVip.root.visibility = View.GONE

                    mViewBind.chartQuality.visibility = View.VISIBLE
                    // This mode always shows the sleep-time chart and hides the wake-time chart.
                    // The toggle's selected state is not read here.
                    mViewBind.charSleepTime.visibility = View.VISIBLE
                    mViewBind.charGetupTime.visibility = View.GONE
                    mViewBind.chartSleepInBed.visibility = View.VISIBLE
                    mViewBind.chartSleepDuration.visibility = View.VISIBLE
                    mViewBind.chartSleepInTime.visibility = View.VISIBLE
                    mViewBind.chartSleepEfficiency.visibility = View.VISIBLE
                    mViewBind.chartSnoreDuration.visibility = View.VISIBLE
                    mViewBind.chartSnoreNoise.visibility = View.VISIBLE
                    mViewBind.chartSound.visibility = View.VISIBLE
                }
            }
        }
    }

    // Checks are made in order, and the first match wins. Sample mode gives 2, a missing
    // RECORD_AUDIO permission gives 1, a loaded but empty entity list gives 0, and everything else
    // gives 2. For example, without the permission and outside sample mode, an empty month still
    // gets mode 1.
    fun updateVipState() {
        mViewBind.apply {
            // Sample data is always shown with its charts, whatever the permission state.
            if (viewModel.isMonthSample) {
                applyVipMode(2)
                return
            }

            // Uses the fragment's context, which is null when the fragment is not attached.
            val hasRecordAudioPermission =
                XXPermissions.isGranted(context, Manifest.permission.RECORD_AUDIO)
            if (!hasRecordAudioPermission) {
                applyVipMode(1)
                return
            }
            // A null sleepEntityList means nothing has loaded yet, and it falls through to mode 2
            // rather than the empty mode 0.
            if (viewModel.sleepEntityList != null && viewModel.getSleepEntitys().isEmpty()){
                applyVipMode(0)
                return
            }else {
                applyVipMode(2)
            }
        }
    }

    // Always loads the month containing now. Any month reached with the arrows is dropped.
    override fun setReportVisible(visible: Boolean) {
        loadMonthData(TimeUtils.currentTimeMillis(), visible)
    }

    // True only outside sample mode and without RECORD_AUDIO. applyLabelRange uses it to hide real
    // values.
    fun isPermissionMissing():Boolean{
        return !viewModel.isMonthSample && !XXPermissions.isGranted(context, Manifest.permission.RECORD_AUDIO)
    }


    // Sets the proxy's not-today flag when now lies outside the stored range. For example, with a
    // March range and now in April, current is greater than endTime, so hide is true.
    override fun onConfirm() {
        // A start or end of 0 means no range has been stored yet, and the flag is cleared.
        if (viewModel.startTime != 0L && viewModel.endTime != 0L) {
            val current = TimeUtils.currentTimeMillis()
            // The bounds are inclusive, so a time exactly at startTime or endTime counts as inside
            // the month.
            val hide = current < viewModel.startTime || current > viewModel.endTime

            iReportUIProxy.setNotToday(hide)
        } else {
            iReportUIProxy.setNotToday(false)
        }
    }

    // Stops any sound playing on the shared AudioPlayer whenever this fragment leaves the
    // foreground.
    override fun onPause() {
        super.onPause()
        AudioPlayer.SingletonHolder.instance.stopPlayback()
    }

    // Handles a return from the system permission page, then refreshes the overlays for whatever
    // the permission is now.
    override fun onResume() {
        super.onResume()
        mViewBind.apply {
            // 检查权限请求状态
            if (pendingPermissionRequest) {
                // A grant made in the settings page is announced app-wide. The
                // PermissionGrantedEvent observer in createObserver then reloads this report as
                // well.
                if (XXPermissions.isGranted(context, Manifest.permission.RECORD_AUDIO)) {
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                        .postEvent(PermissionGrantedEvent(), PermissionGrantedEvent::class.java.name)
                    PermissionReportHelper.uploadPermission(requireContext(),true)
                }
            }
            // Cleared whether or not the grant happened, so a later resume does not post the event
            // again.
            pendingPermissionRequest = false
            // Runs on every resume, so granting or revoking the permission outside the app updates
            // the overlays.
            updateVipState()
        }
    }

    /**
     * 请求录音权限
     */
    private fun requestRecordAudioPermission() {
        // Does nothing when RECORD_AUDIO is already granted. Otherwise it logs the click before
        // choosing how to ask.
        if (!XXPermissions.isGranted(context, Manifest.permission.RECORD_AUDIO)) {
            EventReport.reportEventSimple("Report_EnableRecord_Click ")
            // 检查是否需要跳转到系统设置页面
            val never_deny = AppSettings.recordPermissionNeverDenied
            // When AppSettings.recordPermissionNeverDenied is true, the user is sent to the system
            // page and pendingPermissionRequest is set for onResume. Otherwise a normal request is
            // made, and its result goes to ReportMonthPermissionCallback.
            if (never_deny) {
                pendingPermissionRequest = true
                XXPermissions.startPermissionActivity(
                    requireActivity(),
                    *arrayOf(Manifest.permission.RECORD_AUDIO)
                )
            } else {
                // 使用 XXPermissions 请求录音权限
                XXPermissions.with(context)
                    .permission(Manifest.permission.RECORD_AUDIO)
                    .request(ReportMonthPermissionCallback(this@ReportMonthFragment))
            }
        }
    }


    // Registers two LiveData observers scoped to this fragment and six app-wide event observers.
    // All event handlers reload the month containing now.
    override fun createObserver() {
        val uiState = viewModel.uiState
        uiState.monthSleepLiveData.observe(this) {
            // Each emission is a triple: the grouped sleep report and whether earlier or later
            // months exist. These two flags drive the arrow buttons.
            val (sleepReport, hasPrevious, hasNext) = it
            mViewBind.ivArrowLeft.isEnabled = hasPrevious
            mViewBind.ivArrowRight.isEnabled = hasNext

            // In sample mode, the date shown comes from the first entry of the first group, so
            // sleepReport must hold at least one non-empty group; first() throws otherwise. A null
            // sleepStartTime falls back to 0.
            if (viewModel.isMonthSample) {
                updateDateText(sleepReport.first().first().sleepStartTime ?: 0L)
                updateVipState()

                mViewBind.includeFirstEmpty?.root?.visibility = View.VISIBLE
                emptyStateHelper.refresh()
            } else {
                mViewBind.includeFirstEmpty?.root?.visibility = View.GONE
                emptyStateHelper.refresh()

                // An empty non-sample month stops here. Labels show placeholders, the proxy is
                // told there is no data, and the charts keep whatever they last drew.
                if (viewModel.getSleepEntitys().isEmpty()) {
                    resetLabelTexts(this)
                    iReportUIProxy.setHasData(false)
                    return@observe
                }

                updateVipState()
            }
            // Reached both for sample data and for a non-empty month. The time toggles become
            // usable again.
            iReportUIProxy.setHasData(true)
            mViewBind.tvSleepCheck.isEnabled = true
            mViewBind.tvGetupCheck.isEnabled = true

            // 初始化设置图
            val qualityAxes = AxisInfo.convAxisInfo(
                CustomApp.getContextWrapper().resources.getStringArray(R.array.report_sleep_score_y)
            )
            // The last argument chooses the series: 0 feeds the quality chart here and 1 feeds the
            // efficiency chart below. Both use the same score axes.
            val qualityInfo = ReportCharPoint.convSleepEntity2ScorePoint(sleepReport, true, 0)
            mViewBind.chartQuality.setChartData(qualityInfo.points, qualityAxes)
            applyLabelRange(
                mViewBind.labelQuality,
                mViewBind.tvQualityAverage,
                R.string.App_SleepQulity_Max,
                R.string.App_SleepQulity_Min,
                qualityInfo
            )

            // Redraws whichever time chart is selected, so a reload keeps the user's choice.
            updateSleepTimeSection(this, mViewBind.tvSleepCheck.isSelected)

            val inBedAxes = AxisInfo.convAxisInfo(
                CustomApp.getContextWrapper().resources.getStringArray(R.array.report_sleep_duration_time_y),
                CustomApp.getContextWrapper().resources.getIntArray(R.array.report_sleep_duration_time_y_value)
            )
            // The three duration charts use the same axis arrays and differ only in this index: 0
            // for in-bed, 1 for sleep duration, 2 for time to fall asleep.
            val inBedInfo = ReportCharPoint.convSleepDurationPoint(sleepReport, true, 0)
            mViewBind.chartSleepInBed.setChartData(inBedInfo.points, inBedAxes)
            applyLabelRange(
                mViewBind.labelSleepInBed,
                mViewBind.tvSleepInBedAverage,
                R.string.App_Sleep_Duration_Max,
                R.string.App_Sleep_Duration_Min,
                inBedInfo
            )

            val durationAxes = AxisInfo.convAxisInfo(
                CustomApp.getContextWrapper().resources.getStringArray(R.array.report_sleep_duration_time_y),
                CustomApp.getContextWrapper().resources.getIntArray(R.array.report_sleep_duration_time_y_value)
            )
            // Index 1 of the same conversion, for the sleep-duration chart.
            val durationInfo = ReportCharPoint.convSleepDurationPoint(sleepReport, true, 1)
            mViewBind.chartSleepDuration.setChartData(durationInfo.points, durationAxes)
            applyLabelRange(
                mViewBind.labelSleepDuration,
                mViewBind.tvSleepDurationAverage,
                R.string.App_Sleep_Duration_Max,
                R.string.App_Sleep_Duration_Min,
                durationInfo
            )

            val inTimeAxes = AxisInfo.convAxisInfo(
                CustomApp.getContextWrapper().resources.getStringArray(R.array.report_sleep_duration_time_y),
                CustomApp.getContextWrapper().resources.getIntArray(R.array.report_sleep_duration_time_y_value)
            )
            // Index 2 of the same conversion, for the time-to-fall-asleep chart.
            val inTimeInfo = ReportCharPoint.convSleepDurationPoint(sleepReport, true, 2)
            mViewBind.chartSleepInTime.setChartData(inTimeInfo.points, inTimeAxes)
            applyLabelRange(
                mViewBind.labelSleepInTime,
                mViewBind.tvSleepInTimeAverage,
                R.string.App_Sleep_Duration_Max,
                R.string.App_Sleep_Duration_Min,
                inTimeInfo
            )

            val efficiencyAxes = AxisInfo.convAxisInfo(
                CustomApp.getContextWrapper().resources.getStringArray(R.array.report_sleep_score_y)
            )
            // The efficiency labels reuse the duration max/min strings. resetLabelTexts adds a
            // percent sign to its placeholders, but the values here are shown as the conversion
            // returns them.
            val efficiencyInfo = ReportCharPoint.convSleepEntity2ScorePoint(sleepReport, true, 1)
            mViewBind.chartSleepEfficiency.setChartData(efficiencyInfo.points, efficiencyAxes)
            applyLabelRange(
                mViewBind.labelSleepEfficiency,
                mViewBind.tvSleepEfficiencyAverage,
                R.string.App_Sleep_Duration_Max,
                R.string.App_Sleep_Duration_Min,
                efficiencyInfo
            )
        }

        // Draws the snore and sound charts only while the view model holds entries. An emission
        // for an empty month leaves these charts as they were.
        uiState.monthAverageLiveData.observe(this) { list ->
            if (viewModel.getSleepEntitys().isNotEmpty()) {
                val snoreDurationAxes = AxisInfo.convAxisInfo(
                    CustomApp.getContextWrapper().resources.getStringArray(R.array.report_sleep_duration_time_y),
                    CustomApp.getContextWrapper().resources.getIntArray(R.array.report_sleep_duration_time_y_value)
                )
                // list!! throws if a null list is emitted while entries exist. The two dB
                // conversions below reuse the same list.
                val snoreDurationInfo = ReportCharPoint.convSnoreDurationPoint(list!!, true)
                mViewBind.chartSnoreDuration.setChartData(snoreDurationInfo.points, snoreDurationAxes)
                applyLabelRange(
                    mViewBind.labelSnoreDuration,
                    mViewBind.tvSnoreDurationAverage,
                    R.string.App_Sleep_Duration_Max,
                    R.string.App_Sleep_Duration_Min,
                    snoreDurationInfo
                )

                val snoreNoiseAxes = AxisInfo.convAxisInfo(
                    CustomApp.getContextWrapper().resources.getStringArray(R.array.report_sleep_db_y)
                )
                // Both dB charts share one axis array: index 1 feeds the snore-noise chart and
                // index 0 feeds the sound chart.
                val snoreNoiseInfo = ReportCharPoint.convDbEntity2DbPoint(list, true, 1)
                mViewBind.chartSnoreNoise.setChartData(snoreNoiseInfo.points, snoreNoiseAxes)
                applyLabelRange(
                    mViewBind.labelSnoreNoise,
                    mViewBind.tvSnoreNoiseAverage,
                    R.string.App_Sound_Max,
                    R.string.App_Sound_Min,
                    snoreNoiseInfo
                )

                val soundAxes = AxisInfo.convAxisInfo(
                    CustomApp.getContextWrapper().resources.getStringArray(R.array.report_sleep_db_y)
                )
                val soundInfo = ReportCharPoint.convDbEntity2DbPoint(list, true, 0)
                mViewBind.chartSound.setChartData(soundInfo.points, soundAxes)
                applyLabelRange(
                    mViewBind.labelSound,
                    mViewBind.tvSoundAverage,
                    R.string.App_Sound_Max,
                    R.string.App_Sound_Min,
                    soundInfo
                )
            }
        }

        // This observer is tied to the RESUMED state, unlike the five below that use CREATED.
        // Every handler runs on Main.immediate.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this, SleepIdEvent::class.java.name, Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate, false
        ) { _: SleepIdEvent ->
            setReportVisible(true)
        }

        // A VIP change reloads the current month, which runs updateVipState with fresh data.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this, VipStateEvent::class.java.name, Lifecycle.State.CREATED,
            Dispatchers.Main.immediate, false
        ) { _: VipStateEvent ->
            setReportVisible(true)
        }

        // Posted by onResume after a grant made in the settings page, and possibly by other
        // screens. It reloads so the real values replace the placeholders.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this, PermissionGrantedEvent::class.java.name, Lifecycle.State.CREATED,
            Dispatchers.Main.immediate, false
        ) { _: PermissionGrantedEvent ->
            setReportVisible(true)
        }

        // Calls loadMonthData directly with visible set to true, which has the same effect as
        // setReportVisible(true).
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this, SleepIdsEvent::class.java.name, Lifecycle.State.CREATED,
            Dispatchers.Main.immediate, false
        ) { _: SleepIdsEvent ->
            loadMonthData(TimeUtils.currentTimeMillis(), true)
        }

        // A data refresh also jumps back to the month containing now.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this, SleepDataRefreshEvent::class.java.name, Lifecycle.State.CREATED,
            Dispatchers.Main.immediate, false
        ) { _: SleepDataRefreshEvent ->
            loadMonthData(TimeUtils.currentTimeMillis(), true)
        }

        // Reloads the current month when this event arrives, the same way as the handlers above.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this, ShowAlreadyAddDialogEvent::class.java.name, Lifecycle.State.CREATED,
            Dispatchers.Main.immediate, false
        ) { _: ShowAlreadyAddDialogEvent ->
            setReportVisible(true)
        }
    }
}
