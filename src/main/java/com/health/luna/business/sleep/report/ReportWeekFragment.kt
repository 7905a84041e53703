/*
 * Shows a one-week sleep report: the summary charts, each with max, min and week-average labels,
 * plus one overlay per chart that either asks for the microphone permission or shows a VIP layout.
 * `loadWeekData` turns any timestamp into that week's bounds, writes the date range and asks the
 * view model to load. The two view-model LiveData streams then fill the charts and labels.
 * `refreshPermissionView` picks one of three overlay states from the sample flag, the RECORD_AUDIO
 * grant and whether loaded records are empty. Events on the application-scoped bus, and returning
 * from the settings page with the permission granted, reload the current week. `mViewBind` must be
 * inflated, and `iReportUIProxy` assigned, before `initView` runs.
 */
package com.health.luna.business.sleep.report

import app.activity.ActivityStackManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import app.audio.AudioPlayer
import click.bindClick as clickAlphaBg
import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.business.sleep.report.chart.model.AxisInfo
import com.health.luna.business.sleep.report.chart.model.ReportCharPoint
import com.health.luna.business.sleep.report.chart.model.ReportUiInfo
import com.health.luna.databinding.FragmentReportWeekBinding
import com.health.luna.track.custom.PermissionReportHelper
import com.health.luna.ui.base.BaseFragment
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import app.event.SleepDataRefreshEvent
import app.event.PermissionGrantedEvent
import app.event.ShowAlreadyAddDialogEvent
import app.event.SleepIdEvent
import app.event.SleepIdsEvent
import app.event.VipStateEvent
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import app.observer.ReportWeekPermissionCallback
import app.observer.SleepReportListener
import proxy.ReportUiProxy
import app.settings2.AppSettings
import app.time.TimeUtils
import util.DateUtils

/**
 * Implements `SleepReportListener` through `onConfirm` and `setReportVisible`. Apart from the
 * start of `initView`, both are reached from the arrow clicks, the event observers and `onResume`,
 * and both end in a week reload or in a "not this week" flag sent to `iReportUIProxy`.
 */
class ReportWeekFragment : BaseFragment<ReportViewModel>(), SleepReportListener {
    /**
     * Bound once in `initView` to the first-empty placeholder views and the scroll container. Its
     * `refreshPlaceHolder` is called on every week emission, after the placeholder's visibility
     * has been switched.
     */
    val sleepReportHelper = SleepReportHelper()
    /**
     * Set to true only just before the system settings page is opened for RECORD_AUDIO. `onResume`
     * reads it to detect a grant made there, then clears it on every resume.
     */
    var waitingForPermission = false

    /**
     * Not assigned anywhere in this class, so it must be set before `initView`. `initView` calls
     * `loadWeekData(..., true)`, which calls `onConfirm`, and `onConfirm` touches this proxy on
     * both of its branches; otherwise the lateinit access throws.
     */
    lateinit var iReportUIProxy: ReportUiProxy

    /**
     * Assigned in `createContentView`; every other method reads it, so none may run before the
     * content view is created.
     */
    lateinit var mViewBind: FragmentReportWeekBinding

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // The passed `inflater` and `parent` are not used. The binding is inflated with the
        // fragment's own `layoutInflater` and no parent, and its root is returned unattached.
        mViewBind = FragmentReportWeekBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    /**
     * 在子类实现初始化视图逻辑
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Runs before any view below is configured. It writes the date texts for the week
        // containing now, starts the view-model load and, because the refresh flag is true, calls
        // `onConfirm`.
        loadWeekData(TimeUtils.currentTimeMillis(), true)
        // ===== 顶部 =====
        mViewBind.apply {
            includeTop.root.visibility = View.VISIBLE
            llPushTitle.visibility = View.GONE
            tvDate.visibility = View.VISIBLE
            // `tvDate` was made visible on the line above, so this always makes `tvYear` visible
            // as well.
            tvYear.visibility = if (tvDate.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            // Hands the placeholder root, its music space, its start text and the scroll view to
            // the helper, which the week observer later refreshes.
            sleepReportHelper.bindViews(
                this@ReportWeekFragment,
                includeFirstEmpty.root as ViewGroup,
                includeFirstEmpty.musicPlaceholderSpace,
                includeFirstEmpty.tvStart,
                nsvContent
            )
        }
        mViewBind.apply {
            // Only the sleep-time overlay uses the `_6` background; the other eight overlays share
            // the `_4` one.
            includeQualityVip?.vipBgImage?.setBackgroundResource(R.mipmap.bg_report_vip_bg_4)
            includeSleepTimeVip?.vipBgImage?.setBackgroundResource(R.mipmap.bg_report_vip_bg_6)
            includeSleepInBedVip?.vipBgImage?.setBackgroundResource(R.mipmap.bg_report_vip_bg_4)
            includeSleepDurationVip?.vipBgImage?.setBackgroundResource(R.mipmap.bg_report_vip_bg_4)
            includeSleepInTimeVip?.vipBgImage?.setBackgroundResource(R.mipmap.bg_report_vip_bg_4)
            includeSleepEfficiencyVip?.vipBgImage?.setBackgroundResource(R.mipmap.bg_report_vip_bg_4)
            includeSnoreDurationVip?.vipBgImage?.setBackgroundResource(R.mipmap.bg_report_vip_bg_4)
            includeSnoreNoiseVip?.vipBgImage?.setBackgroundResource(R.mipmap.bg_report_vip_bg_4)
            includeSoundVip?.vipBgImage?.setBackgroundResource(R.mipmap.bg_report_vip_bg_4)
        }
        // Chooses the overlay state before any data has arrived. At this point `sleepEntityList`
        // may still be null, which falls through to the normal state; the week observer calls this
        // again once data is known.
        refreshPermissionView()
        // Every overlay click leads to `requestRecordPermission`. That method does nothing once
        // RECORD_AUDIO is granted, and state 0 is only reached with the permission granted, so
        // these clicks only act while the permission overlay (state 1) is shown.
        mViewBind.includeQualityVip?.root?.clickAlphaBg {
            requestRecordPermission()
        }
        mViewBind.includeSleepTimeVip?.root?.clickAlphaBg {
            requestRecordPermission()
        }
        mViewBind.includeSleepInBedVip?.root?.clickAlphaBg {
            requestRecordPermission()
        }
        mViewBind.includeSleepDurationVip?.root?.clickAlphaBg {
            requestRecordPermission()
        }
        mViewBind.includeSleepInTimeVip?.root?.clickAlphaBg {
            requestRecordPermission()
        }
        mViewBind.includeSleepEfficiencyVip?.root?.clickAlphaBg {
            requestRecordPermission()
        }
        mViewBind.includeSnoreDurationVip?.root?.clickAlphaBg {
            requestRecordPermission()
        }
        mViewBind.includeSnoreNoiseVip?.root?.clickAlphaBg {
            requestRecordPermission()
        }
        mViewBind.includeSoundVip?.root?.clickAlphaBg {
            requestRecordPermission()
        }

        mViewBind.apply {
            // Marks the week tab as current. The three tab clicks pass index 0, 1 or 2 to the
            // proxy, which does the switching.
            includeTop.tvWeekSelect.isSelected = true
            includeTop.tvDaySelect.clickAlphaBg { iReportUIProxy.switchTab(0) }
            includeTop.tvWeekSelect.clickAlphaBg { iReportUIProxy.switchTab(1) }
            includeTop.tvMonthSelect.clickAlphaBg { iReportUIProxy.switchTab(2) }

            // Starts with the bedtime toggle selected. The normal branch of `updateVipState` reads
            // this flag to choose between the bedtime and get-up charts.
            tvSleepCheck.isSelected = true

            // 图例圆点
            ContextCompat.getDrawable(
                labelSnoreNoise.tvStart.context,
                R.drawable.shape_bg_oval_size8_fe6c62
            )?.let {
                // `setCompoundDrawables` draws nothing for a drawable without bounds, so the
                // intrinsic size is applied first. The same step is repeated for each legend dot
                // below.
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                labelSnoreNoise.tvStart.setCompoundDrawables(it, null, null, null)
            }
            ContextCompat.getDrawable(
                labelSnoreNoise.tvEnd.context,
                R.drawable.shape_bg_oval_size8_3bd5c2
            )?.let {
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                labelSnoreNoise.tvEnd.setCompoundDrawables(it, null, null, null)
            }
            ContextCompat.getDrawable(
                labelSound.tvStart.context,
                R.drawable.shape_bg_oval_size8_fe6c62
            )?.let {
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                labelSound.tvStart.setCompoundDrawables(it, null, null, null)
            }
            ContextCompat.getDrawable(
                labelSound.tvEnd.context,
                R.drawable.shape_bg_oval_size8_3bd5c2
            )?.let {
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                labelSound.tvEnd.setCompoundDrawables(it, null, null, null)
            }

            // 周报表 左右日历箭头
            ivArrowLeft.clickAlphaBg {
                // Shifts one WEEK_OF_YEAR starting from the week's start. `loadWeekData` passes
                // the result through `DateUtils.getWeekMillis`, so only the week it falls in
                // matters. Whether the arrow is clickable is set from `prevWeek` in the week
                // observer.
                val curStartMill = DateUtils.shiftCalendarField(
                    Calendar.WEEK_OF_YEAR, viewModel.weekStartMillis, true
                )
                loadWeekData(curStartMill, true)
            }

            ivArrowRight.clickAlphaBg {
                // Shifts from `latestSleepMillis` rather than from the week start, with the
                // opposite flag. `nextWeek` from the week observer enables or disables this arrow.
                val curStartMill = DateUtils.shiftCalendarField(
                    Calendar.WEEK_OF_YEAR, viewModel.latestSleepMillis, false
                )
                loadWeekData(curStartMill, true)
            }

            // Each toggle both switches the visible chart and recomputes its points and labels
            // through `updateSleepTimeVisibility`.
            tvSleepCheck.clickAlphaBg { updateSleepTimeVisibility(true) }
            tvGetupCheck.clickAlphaBg { updateSleepTimeVisibility(false) }
        }
    }

    /**
     * Checks in priority order. A sample week gives state 2, so charts show sample data. Without
     * RECORD_AUDIO it gives state 1. If records were loaded but the entity list is empty it gives
     * state 0. Anything else gives state 2. Example: permission granted and `sleepEntityList`
     * still null means state 2.
     */
    fun refreshPermissionView() {
        mViewBind.run {
            if (viewModel.isWeekSample) {
                updateVipState(2)
                // This `return` leaves `refreshPermissionView` itself, because `run` is inline, so
                // later checks are skipped.
                return
            }
            if (!XXPermissions.isGranted(context, Permission.RECORD_AUDIO)) {
                updateVipState(1)
                return
            }
            // A null `sleepEntityList` means nothing has loaded yet, which is kept apart from a
            // loaded but empty result. Only the latter leads to the VIP overlay.
            val isHasRecord = viewModel.sleepEntityList != null
            if (isHasRecord && viewModel.getSleepEntitys().isEmpty()) {
                updateVipState(0)
                return
            }
            updateVipState(2)
        }
    }

    /**
     * State 0 shows every overlay with its VIP layout, state 1 shows every overlay with its
     * permission layout, and any other value hides all overlays and shows the charts. In the
     * hidden states the charts become INVISIBLE and keep their layout space, while the two time
     * charts become GONE.
     */
    fun updateVipState(state: Int) = mViewBind.run {
        when (state) {
            // 显示vip
            0 -> {
                includeQualityVip.root.visibility = View.VISIBLE
                includeQualityVip.vipLayout.visibility = View.VISIBLE
                includeQualityVip.audioPermissionLayout.visibility = View.GONE
                includeSleepTimeVip.root.visibility = View.VISIBLE
                includeSleepTimeVip.vipLayout.visibility = View.VISIBLE
                includeSleepTimeVip.audioPermissionLayout.visibility = View.GONE
                includeSleepInBedVip.root.visibility = View.VISIBLE
                includeSleepInBedVip.vipLayout.visibility = View.VISIBLE
                includeSleepInBedVip.audioPermissionLayout.visibility = View.GONE
                includeSleepDurationVip.root.visibility = View.VISIBLE
                includeSleepDurationVip.vipLayout.visibility = View.VISIBLE
                includeSleepDurationVip.audioPermissionLayout.visibility = View.GONE
                includeSleepInTimeVip.root.visibility = View.VISIBLE
                includeSleepInTimeVip.vipLayout.visibility = View.VISIBLE
                includeSleepInTimeVip.audioPermissionLayout.visibility = View.GONE
                includeSleepEfficiencyVip.root.visibility = View.VISIBLE
                includeSleepEfficiencyVip.vipLayout.visibility = View.VISIBLE
                includeSleepEfficiencyVip.audioPermissionLayout.visibility = View.GONE
                includeSnoreDurationVip.root.visibility = View.VISIBLE
                includeSnoreDurationVip.vipLayout.visibility = View.VISIBLE
                includeSnoreDurationVip.audioPermissionLayout.visibility = View.GONE
                includeSnoreNoiseVip.root.visibility = View.VISIBLE
                includeSnoreNoiseVip.vipLayout.visibility = View.VISIBLE
                includeSnoreNoiseVip.audioPermissionLayout.visibility = View.GONE
                includeSoundVip.root.visibility = View.VISIBLE
                includeSoundVip.vipLayout.visibility = View.VISIBLE
                includeSoundVip.audioPermissionLayout.visibility = View.GONE
                chartQuality.visibility = View.INVISIBLE
                charSleepTime.visibility = View.GONE
                charGetupTime.visibility = View.GONE
                chartSleepInBed.visibility = View.INVISIBLE
                chartSleepDuration.visibility = View.INVISIBLE
                chartSleepInTime.visibility = View.INVISIBLE
                chartSleepEfficiency.visibility = View.INVISIBLE
                chartSnoreDuration.visibility = View.INVISIBLE
                chartSnoreNoise.visibility = View.INVISIBLE
                chartSound.visibility = View.INVISIBLE
            }

            // permission
            1 -> {
                includeQualityVip.root.visibility = View.VISIBLE
                includeQualityVip.vipLayout.visibility = View.GONE
                includeQualityVip.audioPermissionLayout.visibility = View.VISIBLE
                includeSleepTimeVip.root.visibility = View.VISIBLE
                includeSleepTimeVip.vipLayout.visibility = View.GONE
                includeSleepTimeVip.audioPermissionLayout.visibility = View.VISIBLE
                includeSleepInBedVip.root.visibility = View.VISIBLE
                includeSleepInBedVip.vipLayout.visibility = View.GONE
                includeSleepInBedVip.audioPermissionLayout.visibility = View.VISIBLE
                includeSleepDurationVip.root.visibility = View.VISIBLE
                includeSleepDurationVip.vipLayout.visibility = View.GONE
                includeSleepDurationVip.audioPermissionLayout.visibility = View.VISIBLE
                includeSleepInTimeVip.root.visibility = View.VISIBLE
                includeSleepInTimeVip.vipLayout.visibility = View.GONE
                includeSleepInTimeVip.audioPermissionLayout.visibility = View.VISIBLE
                includeSleepEfficiencyVip.root.visibility = View.VISIBLE
                includeSleepEfficiencyVip.vipLayout.visibility = View.GONE
                includeSleepEfficiencyVip.audioPermissionLayout.visibility = View.VISIBLE
                includeSnoreDurationVip.root.visibility = View.VISIBLE
                includeSnoreDurationVip.vipLayout.visibility = View.GONE
                includeSnoreDurationVip.audioPermissionLayout.visibility = View.VISIBLE
                includeSnoreNoiseVip.root.visibility = View.VISIBLE
                includeSnoreNoiseVip.vipLayout.visibility = View.GONE
                includeSnoreNoiseVip.audioPermissionLayout.visibility = View.VISIBLE
                includeSoundVip.root.visibility = View.VISIBLE
                includeSoundVip.vipLayout.visibility = View.GONE
                includeSoundVip.audioPermissionLayout.visibility = View.VISIBLE
                chartQuality.visibility = View.INVISIBLE
                charSleepTime.visibility = View.GONE
                charGetupTime.visibility = View.GONE
                chartSleepInBed.visibility = View.INVISIBLE
                chartSleepDuration.visibility = View.INVISIBLE
                chartSleepInTime.visibility = View.INVISIBLE
                chartSleepEfficiency.visibility = View.INVISIBLE
                chartSnoreDuration.visibility = View.INVISIBLE
                chartSnoreNoise.visibility = View.INVISIBLE
                chartSound.visibility = View.INVISIBLE
            }

            // normal
            else -> {
                includeQualityVip.root.visibility = View.GONE
                includeSleepTimeVip.root.visibility = View.GONE
                includeSleepInBedVip.root.visibility = View.GONE
                includeSleepDurationVip.root.visibility = View.GONE
                includeSleepInTimeVip.root.visibility = View.GONE
                includeSleepEfficiencyVip.root.visibility = View.GONE
                includeSnoreDurationVip.root.visibility = View.GONE
                includeSnoreNoiseVip.root.visibility = View.GONE
                includeSoundVip.root.visibility = View.GONE
                chartQuality.visibility = View.VISIBLE
                // Only one time chart is shown in the normal state, chosen by the bedtime toggle's
                // selection, the same rule `updateSleepTimeVisibility` applies.
                charSleepTime.visibility =
                    if (tvSleepCheck.isSelected) View.VISIBLE else View.GONE
                charGetupTime.visibility =
                    if (!tvSleepCheck.isSelected) View.VISIBLE else View.GONE
                chartSleepInBed.visibility = View.VISIBLE
                chartSleepDuration.visibility = View.VISIBLE
                chartSleepInTime.visibility = View.VISIBLE
                chartSleepEfficiency.visibility = View.VISIBLE
                chartSnoreDuration.visibility = View.VISIBLE
                chartSnoreNoise.visibility = View.VISIBLE
                chartSound.visibility = View.VISIBLE
            }
        }
    }


    /**
     * A sample week never counts as missing the permission, so its values are shown. Otherwise the
     * result is true exactly when RECORD_AUDIO is not granted. Every label block checks this and
     * writes "-" in place of the number.
     */
    fun isPermissionMissing(): Boolean {
        if (viewModel.isWeekSample)
            return false
        return !XXPermissions.isGranted(context, Permission.RECORD_AUDIO)
    }

    // 加载指定时间所在周的数据
    fun loadWeekData(startCurMillis: Long, isRefresh: Boolean) {
        val list = DateUtils.getWeekMillis(startCurMillis)
        updateDateRange(list.first(), list.last())
        viewModel.loadWeekData(list.first(), list.last())
        if (isRefresh) onConfirm()
    }

    /**
     * The year comes from `firstMill` alone. A week running from 29 December to 4 January
     * therefore shows the December year next to both month-day dates.
     */
    fun updateDateRange(firstMill: Long, lastMill: Long) {
        val startDate = DateUtils.formatMillisWith(firstMill, DateUtils.monthDayPattern)
        val cal = Calendar.getInstance().apply { timeInMillis = firstMill }
        val year = cal[Calendar.YEAR].toString()
        val endDate = DateUtils.formatMillisWith(lastMill, DateUtils.monthDayPattern)
        mViewBind.apply {
            // The same range text goes to both date views.
            tvDate.text = "$startDate - $endDate"
            tvDate2.text = "$startDate - $endDate"
            tvYear.text = year
        }
    }

    /**
     * If either the week start or `latestSleepMillis` is still 0, the proxy is told "not other
     * week" and nothing more is checked. Otherwise now counts as another week when it lies before
     * the start or after `latestSleepMillis`. Example: a start one week in the future gives `today
     * < weekStartMillis`, so true is sent.
     */
    override fun onConfirm() {
        if (viewModel.weekStartMillis == 0L || viewModel.latestSleepMillis == 0L) {
            iReportUIProxy.setNotToday(false)
            return
        }
        val today = TimeUtils.currentTimeMillis()
        // 当前时间是否不在所选周范围内
        val isOtherWeek =
            today < viewModel.weekStartMillis || today > viewModel.latestSleepMillis
        iReportUIProxy.setNotToday(isOtherWeek)
    }

    override fun setReportVisible(y: Boolean) {
        // Always reloads the week containing now, not the week on screen; `y` only chooses whether
        // `onConfirm` runs.
        loadWeekData(TimeUtils.currentTimeMillis(), y)
    }

    override fun onPause() {
        super.onPause()
        // Stops any report audio played through the singleton player once the fragment is no
        // longer in the foreground.
        AudioPlayer.SingletonHolder.instance.stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        mViewBind.apply {
            // True only after `requestRecordPermission` sent the user to settings and the grant
            // happened there.
            if (waitingForPermission && XXPermissions.isGranted(
                    context,
                    Permission.RECORD_AUDIO
                )
            ) {
                // The fragment also observes this event in `createObserver`, so posting it leads
                // back to a reload of the current week.
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                    .postEvent(
                        PermissionGrantedEvent(),
                        PermissionGrantedEvent::class.java.name
                    )
                PermissionReportHelper.uploadPermission(requireContext(), true)
            }
        }
        // Cleared on every resume, so a return from settings without a grant is not picked up by a
        // later resume.
        waitingForPermission = false
        // Also runs after a return without a grant, so the overlays follow the permission as it is
        // now, including when it was revoked in settings.
        refreshPermissionView()
    }

    /**
     * Does nothing when RECORD_AUDIO is already granted. When
     * `AppSettings.recordPermissionNeverDenied` is true it opens the settings page and relies on
     * `onResume` for the result. Otherwise it makes a runtime request whose result goes to a
     * callback built around this fragment.
     */
    fun requestRecordPermission() {
        if (!XXPermissions.isGranted(context, Permission.RECORD_AUDIO)) {
            if (AppSettings.recordPermissionNeverDenied) {
                waitingForPermission = true
                XXPermissions.startPermissionActivity(requireActivity(), Permission.RECORD_AUDIO)
            } else {
                XXPermissions.with(context).permission(Permission.RECORD_AUDIO)
                    .request(ReportWeekPermissionCallback(this))
            }
        }
    }

    override fun createObserver() {
        viewModel.uiState.apply {
            // Each emission is destructured into the week's records and two flags that enable the
            // previous-week and next-week arrows.
            weekSleepLiveData.observe(this@ReportWeekFragment) { (weekList, prevWeek, nextWeek) ->
                mViewBind.run {
                    ivArrowLeft.isEnabled = prevWeek
                    ivArrowRight.isEnabled = nextWeek
                }
                // The sample path takes its date range from the `sleepStartTime` of the first and
                // last records in the first inner list; a null time becomes 0. It also shows the
                // first-empty placeholder. `weekList` must not be empty here, or `first()` throws.
                if (viewModel.isWeekSample) {
                    updateDateRange(
                        weekList.first().first().sleepStartTime ?: 0L,
                        weekList.first().last().sleepStartTime ?: 0L
                    )
                    refreshPermissionView()
                    mViewBind.includeFirstEmpty?.root?.visibility = View.VISIBLE
                    sleepReportHelper.refreshPlaceHolder()
                } else {
                    // Real data hides the placeholder. An empty entity list dashes every label,
                    // reports no data to the proxy and returns before any chart is filled.
                    mViewBind.includeFirstEmpty?.root?.visibility = View.GONE
                    sleepReportHelper.refreshPlaceHolder()
                    if (viewModel.getSleepEntitys().isEmpty()) {
                        updateAverageLabels()
                        iReportUIProxy.setHasData(false)
                        return@observe
                    }
                    // Runs only after the empty case has returned, and the entity list is
                    // non-empty, so this lands in state 1 or the normal state.
                    refreshPermissionView()
                }
                // Both the sample path and a non-empty real week reach this point. The time
                // toggles are re-enabled here after `updateAverageLabels` disabled them.
                iReportUIProxy.setHasData(true)
                mViewBind.tvSleepCheck.isEnabled = true
                mViewBind.tvGetupCheck.isEnabled = true
                // 周报表睡眠质量
                val scoreAxisInfo =
                    AxisInfo.convAxisInfo(R.array.report_sleep_score_y.resStringArray())
                // Quality points come from `weekList` with mode 0 and use the score axis. The
                // efficiency chart below uses the same converter with mode 1.
                val scoredPoints = ReportCharPoint.convSleepEntity2ScorePoint(weekList, false, 0)
                mViewBind.apply {
                    chartQuality.setChartData(
                        scoredPoints.points,
                        scoreAxisInfo
                    )
                    // The chart still gets its data when the permission is missing; only the label
                    // numbers become "-". The chart itself is kept INVISIBLE by state 1.
                    if (isPermissionMissing()) {
                        labelQuality.tvStart.text =
                            R.string.App_SleepQulity_Max.resString() + "-"
                        labelQuality.tvEnd.text =
                            R.string.App_SleepQulity_Min.resString() + "-"
                        tvQualityAverage.text =
                            R.string.App_Week_Average.resString() + "-"

                    } else {
                        labelQuality.tvStart.text =
                            R.string.App_SleepQulity_Max.resString() + scoredPoints.max
                        labelQuality.tvEnd.text =
                            R.string.App_SleepQulity_Min.resString() + scoredPoints.min
                        tvQualityAverage.text =
                            R.string.App_Week_Average.resString() + scoredPoints.averge
                    }
                }
                // Redraws the time chart for the current toggle. That method reads
                // `viewModel.getSleepEntitys()`, not `weekList`.
                updateSleepTimeVisibility(mViewBind.tvSleepCheck?.isSelected == true)
                // 周报表在床时长
                val sleepDurationScoreAxisInfo = AxisInfo.convAxisInfo(
                    R.array.report_sleep_duration_time_y.resStringArray(),
                    R.array.report_sleep_duration_time_y_value.resIntArray()
                )
                // The in-bed, sleep-duration and sleep-in-time charts all use this converter with
                // index 0, 1 and 2 and share the same duration axis arrays.
                val sleepTimePoints = ReportCharPoint.convSleepDurationPoint(weekList, false, 0)
                mViewBind.apply {
                    chartSleepInBed.setChartData(
                        sleepTimePoints.points,
                        sleepDurationScoreAxisInfo
                    )
                    if (isPermissionMissing()) {
                        labelSleepInBed.tvStart.text =
                            R.string.App_Sleep_Duration_Max.resString() + "-"
                        labelSleepInBed.tvEnd.text =
                            R.string.App_Sleep_Duration_Min.resString() + "-"
                        tvSleepInBedAverage.text =
                            R.string.App_Week_Average.resString() + "-"

                    } else {
                        labelSleepInBed.tvStart.text =
                            R.string.App_Sleep_Duration_Max.resString() + sleepTimePoints.max
                        labelSleepInBed.tvEnd.text =
                            R.string.App_Sleep_Duration_Min.resString() + sleepTimePoints.min
                        tvSleepInBedAverage.text =
                            R.string.App_Week_Average.resString() + sleepTimePoints.averge
                    }
                }
                // 周报表睡眠时长
                val sleepDurationAxisInfo = AxisInfo.convAxisInfo(
                    R.array.report_sleep_duration_time_y.resStringArray(),
                    R.array.report_sleep_duration_time_y_value.resIntArray()
                )
                val sleepDurationPoints = ReportCharPoint.convSleepDurationPoint(weekList, false, 1)
                mViewBind.apply {
                    chartSleepDuration.setChartData(
                        sleepDurationPoints.points,
                        sleepDurationAxisInfo
                    )
                    if (isPermissionMissing()) {
                        labelSleepDuration.tvStart.text =
                            R.string.App_Sleep_Duration_Max.resString() + "-"
                        labelSleepDuration.tvEnd.text =
                            R.string.App_Sleep_Duration_Min.resString() + "-"
                        tvSleepDurationAverage.text =
                            R.string.App_Week_Average.resString() + "-"
                    } else {
                        labelSleepDuration.tvStart.text =
                            R.string.App_Sleep_Duration_Max.resString() + sleepDurationPoints.max
                        labelSleepDuration.tvEnd.text =
                            R.string.App_Sleep_Duration_Min.resString() + sleepDurationPoints.min
                        tvSleepDurationAverage.text =
                            R.string.App_Week_Average.resString() + sleepDurationPoints.averge
                    }
                }
                val sleepInTimeAxisInfo = AxisInfo.convAxisInfo(
                    R.array.report_sleep_duration_time_y.resStringArray(),
                    R.array.report_sleep_duration_time_y_value.resIntArray()
                )
                val sleepInTimePoints = ReportCharPoint.convSleepDurationPoint(weekList, false, 2)
                mViewBind.apply {
                    chartSleepInTime.setChartData(
                        sleepInTimePoints.points,
                        sleepInTimeAxisInfo
                    )
                    if (isPermissionMissing()) {
                        labelSleepInTime.tvStart.text =
                            R.string.App_Sleep_Duration_Max.resString() + "-"
                        labelSleepInTime.tvEnd.text =
                            R.string.App_Sleep_Duration_Min.resString() + "-"
                        tvSleepInTimeAverage.text =
                            R.string.App_Week_Average.resString() + "-"
                    } else {
                        labelSleepInTime.tvStart.text =
                            R.string.App_Sleep_Duration_Max.resString() + sleepInTimePoints.max
                        labelSleepInTime.tvEnd.text =
                            R.string.App_Sleep_Duration_Min.resString() + sleepInTimePoints.min
                        tvSleepInTimeAverage.text =
                            R.string.App_Week_Average.resString() + sleepInTimePoints.averge
                    }
                }
                // 周报表睡眠效率
                val sleepEfficiencyAxisInfo =
                    AxisInfo.convAxisInfo(R.array.report_sleep_score_y.resStringArray())
                // Uses the score axis and score converter with mode 1, while its labels reuse the
                // duration max and min strings.
                val sleepEfficiencyPoints =
                    ReportCharPoint.convSleepEntity2ScorePoint(weekList, false, 1)
                mViewBind.apply {
                    chartSleepEfficiency.setChartData(
                        sleepEfficiencyPoints.points,
                        sleepEfficiencyAxisInfo
                    )
                    if (isPermissionMissing()) {
                        labelSleepEfficiency.tvStart.text =
                            R.string.App_Sleep_Duration_Max.resString() + "-"
                        labelSleepEfficiency.tvEnd.text =
                            R.string.App_Sleep_Duration_Min.resString() + "-"
                        tvSleepEfficiencyAverage.text =
                            R.string.App_Week_Average.resString() + "-"
                    } else {
                        labelSleepEfficiency.tvStart.text =
                            R.string.App_Sleep_Duration_Max.resString() + sleepEfficiencyPoints.max
                        labelSleepEfficiency.tvEnd.text =
                            R.string.App_Sleep_Duration_Min.resString() + sleepEfficiencyPoints.min
                        tvSleepEfficiencyAverage.text =
                            R.string.App_Week_Average.resString() + sleepEfficiencyPoints.averge
                    }
                }
            }
            // Skips the update when the entity list is empty, leaving these three charts and their
            // labels untouched. A null emission otherwise throws at `list!!`.
            weekAverageLiveData.observe(this@ReportWeekFragment) { list ->
                if (viewModel.getSleepEntitys().isEmpty())
                    return@observe
                // 周报表打鼾时长
                val sleepSleepTimeAverageAxisInfo = AxisInfo.convAxisInfo(
                    R.array.report_sleep_duration_time_y.resStringArray(),
                    R.array.report_sleep_duration_time_y_value.resIntArray()
                )
                // Snore duration points come from the average list and use the duration axis
                // arrays.
                val sleepSleepTimeAveragePoint =
                    ReportCharPoint.convSnoreDurationPoint(list!!, false)
                mViewBind.apply {
                    chartSnoreDuration.setChartData(
                        sleepSleepTimeAveragePoint.points,
                        sleepSleepTimeAverageAxisInfo
                    )
                    if (isPermissionMissing()) {
                        labelSnoreDuration.tvStart.text =
                            R.string.App_Sleep_Duration_Max.resString() + "-"
                        labelSnoreDuration.tvEnd.text =
                            R.string.App_Sleep_Duration_Min.resString() + "-"
                        tvSnoreDurationAverage.text =
                            R.string.App_Week_Average.resString() + "-"
                    } else {
                        labelSnoreDuration.tvStart.text =
                            R.string.App_Sleep_Duration_Max.resString() + sleepSleepTimeAveragePoint.max
                        labelSnoreDuration.tvEnd.text =
                            R.string.App_Sleep_Duration_Min.resString() + sleepSleepTimeAveragePoint.min
                        tvSnoreDurationAverage.text =
                            R.string.App_Week_Average.resString() + sleepSleepTimeAveragePoint.averge
                    }
                }
                // 周报表鼾声分贝
                val sleepWakeTimeAverageAxisInfo =
                    AxisInfo.convAxisInfo(R.array.report_sleep_db_y.resStringArray())
                // The snore-noise and sound charts share one converter and the dB axis, using
                // index 1 and 0 respectively.
                val sleepWakeTimeAveragePoint =
                    ReportCharPoint.convDbEntity2DbPoint(list, false, 1)
                mViewBind.apply {
                    chartSnoreNoise.setChartData(
                        sleepWakeTimeAveragePoint.points,
                        sleepWakeTimeAverageAxisInfo
                    )
                    if (isPermissionMissing()) {
                        labelSnoreNoise.tvStart.text =
                            R.string.App_Sound_Max.resString() + "-"
                        labelSnoreNoise.tvEnd.text =
                            R.string.App_Sound_Min.resString() + "-"
                        tvSnoreNoiseAverage.text =
                            R.string.App_Week_Average.resString() + "-"
                    } else {
                        labelSnoreNoise.tvStart.text =
                            R.string.App_Sound_Max.resString() + sleepWakeTimeAveragePoint.max
                        labelSnoreNoise.tvEnd.text =
                            R.string.App_Sound_Min.resString() + sleepWakeTimeAveragePoint.min
                        tvSnoreNoiseAverage.text =
                            R.string.App_Week_Average.resString() + sleepWakeTimeAveragePoint.averge
                    }
                }
                // 周报表声音分贝
                val sleepTimeAverageAxisInfo =
                    AxisInfo.convAxisInfo(R.array.report_sleep_db_y.resStringArray())
                val sleepTimePoint =
                    ReportCharPoint.convDbEntity2DbPoint(list, false, 0)
                mViewBind.apply {
                    chartSound.setChartData(sleepTimePoint.points, sleepTimeAverageAxisInfo)
                    if (isPermissionMissing()) {
                        labelSound.tvStart.text =
                            R.string.App_Sound_Max.resString() + "-"
                        labelSound.tvEnd.text =
                            R.string.App_Sound_Min.resString() + "-"
                        tvSoundAverage.text =
                            R.string.App_Week_Average.resString() + "-"
                    } else {
                        labelSound.tvStart.text =
                            R.string.App_Sound_Max.resString() + sleepTimePoint.max
                        labelSound.tvEnd.text =
                            R.string.App_Sound_Min.resString() + sleepTimePoint.min
                        tvSoundAverage.text =
                            R.string.App_Week_Average.resString() + sleepTimePoint.averge
                    }
                }
            }
        }
        // 相关事件触发时刷新报表
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            VipStateEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false
        ) { _: VipStateEvent ->
            setReportVisible(true)
        }
        // Of the event observers in this method, only VipStateEvent waits for RESUMED; these
        // others are handled from CREATED. Each one reloads the week containing now, not the week
        // on screen.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            SleepIdEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: SleepIdEvent ->
            setReportVisible(true)
        }
        // Posted by `onResume` after a grant made in settings, and possibly by other senders.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            PermissionGrantedEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: PermissionGrantedEvent ->
            setReportVisible(true)
        }
        // Calling `loadWeekData` with now and true has the same effect as
        // `setReportVisible(true)`, which the other observers use.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            SleepIdsEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: SleepIdsEvent ->
            loadWeekData(TimeUtils.currentTimeMillis(), true)
        }
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            SleepDataRefreshEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: SleepDataRefreshEvent ->
            loadWeekData(TimeUtils.currentTimeMillis(), true)
        }
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            ShowAlreadyAddDialogEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: ShowAlreadyAddDialogEvent ->
            setReportVisible(true)
        }
    }

    /**
     * The empty-week path: it picks the overlay state, disables both time toggles and puts "-" in
     * every max, min and average label, including the sleep-time ones. The week observer turns the
     * toggles back on when data arrives.
     */
    fun updateAverageLabels() {
        mViewBind.apply {
            refreshPermissionView()
            tvSleepCheck.isEnabled = false
            tvGetupCheck.isEnabled = false
            labelQuality.tvStart.text = R.string.App_SleepQulity_Max.resString() + "-"
            labelQuality.tvEnd.text = R.string.App_SleepQulity_Min.resString() + "-"
            tvQualityAverage.text =
                R.string.App_Week_Average.resString() + "-"
            labelSleepInBed.tvStart.text = R.string.App_Sleep_Duration_Max.resString() + "-"
            labelSleepInBed.tvEnd.text = R.string.App_Sleep_Duration_Min.resString() + "-"
            tvSleepInBedAverage.text =
                R.string.App_Week_Average.resString() + "-"
            labelSleepDuration.tvStart.text = R.string.App_Sleep_Duration_Max.resString() + "-"
            labelSleepDuration.tvEnd.text = R.string.App_Sleep_Duration_Min.resString() + "-"
            tvSleepDurationAverage.text =
                R.string.App_Week_Average.resString() + "-"
            labelSleepInTime.tvStart.text = R.string.App_Sleep_Duration_Max.resString() + "-"
            labelSleepInTime.tvEnd.text = R.string.App_Sleep_Duration_Min.resString() + "-"
            tvSleepInTimeAverage.text =
                R.string.App_Week_Average.resString() + "-"
            // The efficiency dashes carry a "%" that the dash labels written by the week observer
            // do not.
            labelSleepEfficiency.tvStart.text = R.string.App_Sleep_Duration_Max.resString() + "-%"
            labelSleepEfficiency.tvEnd.text = R.string.App_Sleep_Duration_Min.resString() + "-%"
            tvSleepEfficiencyAverage.text =
                R.string.App_Week_Average.resString() + "-%"
            labelSnoreDuration.tvStart.text = R.string.App_Sleep_Duration_Max.resString() + "-"
            labelSnoreDuration.tvEnd.text = R.string.App_Sleep_Duration_Min.resString() + "-"
            tvSnoreDurationAverage.text =
                R.string.App_Week_Average.resString() + "-"
            labelSnoreNoise.tvStart.text = R.string.App_Sound_Max.resString() + "-"
            labelSnoreNoise.tvEnd.text = R.string.App_Sound_Min.resString() + "-"
            tvSnoreNoiseAverage.text =
                R.string.App_Week_Average.resString() + "-"
            labelSound.tvStart.text = R.string.App_Sound_Max.resString() + "-"
            labelSound.tvEnd.text = R.string.App_Sound_Min.resString() + "-"
            tvSoundAverage.text =
                R.string.App_Week_Average.resString() + "-"
            labelSleepTime.tvStart.text = R.string.App_SleepTime_Max.resString() + "-"
            labelSleepTime.tvEnd.text = R.string.App_SleepTime_Min.resString() + "-"
            tvSleepTimeAverage.text =
                R.string.App_Week_Average.resString() + "-"
        }
    }

    // 切换入睡/起床时间图表并刷新数据
    fun updateSleepTimeVisibility(visible: Boolean) {
        mViewBind.apply {
            tvSleepCheck.isSelected = visible
            charSleepTime.visibility = if (visible) View.VISIBLE else View.GONE
            tvGetupCheck.isSelected = !visible
            charGetupTime.visibility = if (!visible) View.VISIBLE else View.GONE
            val axisLabels = if (AppSettings.getTimeUnit() == 0) {
                R.array.report_sleep_time_y_12format.resStringArray()
            } else {
                R.array.report_sleep_time_y.resStringArray()
            }
            // Declared without a value and assigned in exactly one branch, so it is definitely set
            // for the label code below.
            val info: ReportUiInfo
            if (visible) {
                info = ReportCharPoint.convSleepEntity2TimePoint(
                    viewModel.getSleepEntitys(), true, false
                )
                // Laying out the chart is posted to the view's message queue instead of being done
                // at once. The label texts below are therefore updated before the chart redraws.
                charSleepTime.post {
                    charSleepTime.averageLayer.layoutChart(info.points, AxisInfo.convAxisInfo(axisLabels))
                }
            } else {
                info = ReportCharPoint.convSleepEntity2TimePoint(
                    viewModel.getSleepEntitys(), false, false
                )
                mViewBind.charGetupTime?.post {
                    charGetupTime.averageLayer.layoutChart(info.points, AxisInfo.convAxisInfo(axisLabels))
                }
            }
            // Uses the same "-" rule as the other charts: the numbers are hidden while the
            // permission is missing, even though the points were already computed.
            if (isPermissionMissing()) {
                labelSleepTime.tvStart.text = R.string.App_SleepTime_Max.resString() + "-"
                labelSleepTime.tvEnd.text = R.string.App_SleepTime_Min.resString() + "-"
                tvSleepTimeAverage.text =
                    R.string.App_Week_Average.resString() + "-"
            } else {
                labelSleepTime.tvStart.text = R.string.App_SleepTime_Max.resString() + info.max
                labelSleepTime.tvEnd.text = R.string.App_SleepTime_Min.resString() + info.min
                tvSleepTimeAverage.text =
                    R.string.App_Week_Average.resString() + info.averge
            }
        }
    }
}

// 优先使用当前界面上下文取字符串，取不到时使用应用上下文
private fun Int.resString(): String =
    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(this)

private fun Int.resStringArray(): Array<String> =
    CustomApp.getContextWrapper().resources.getStringArray(this)

private fun Int.resIntArray(): IntArray =
    CustomApp.getContextWrapper().resources.getIntArray(this)
