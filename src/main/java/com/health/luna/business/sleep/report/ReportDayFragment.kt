/*
 * Shows one day's sleep report as a pager of per-session part fragments, choosing between real
 * records, a one-page placeholder for an empty day, and a faker sample when the database holds no
 * sleep at all. queryReport reads and annotates rows on the IO dispatcher, then switches to Main
 * to toggle the empty cover and rebuild the pager through setupParts. Date changes come from the
 * week strip, the activity-hosted calendar panel, the host activity and app-wide events, and they
 * go through selectedTime into queryReport. ScrollToCurrentRunnable calls back into
 * scrollToCurrentPart after layout or a page switch so the visible part loads its data.
 */
package com.health.luna.business.sleep.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.callback3.HideCallback
import click.ViewClickBinder
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.sleep.SleepReportActivity
import com.health.luna.business.sleep.dialog.SleepReportCalendarDialog
import com.health.luna.databinding.FragmentReportDayBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.SleepEntity
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.base.BaseViewModel
import ui.pager.dp
import com.health.luna.utils.LogUtil
import ui.pager.dp
import app.event.SleepIdEvent
import app.event.SleepIdsEvent
import event.SleepRefreshEvent
import app.event.SleepShortCompleteEvent
import ui.pager.initFragmentPager
import ui.pager.DensityUtils.setStatusBarColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.observer.ReportDayScrollListener
import app.observer.SleepReportListener
import proxy.ReportDayUIProxy
import proxy.ReportUiProxy
import app.settings2.AppSettings
import app.time.TimeUtils
import util.DateUtils
import util.StatusBarPaddingListener
import util.WindowInsetsHelper
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.max
import kotlin.math.min

/**
 * iReportUIProxy must be assigned before any click or query result reaches it, because lateinit
 * access would otherwise throw; the host calls onConfirm and setReportVisible through
 * SleepReportListener.
 */
class ReportDayFragment : BaseFragment<BaseViewModel>(), SleepReportListener {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var mViewBind: FragmentReportDayBinding

    /**
     * Bound to the empty-cover views in initView; refreshPlaceHolder is called after each change
     * to the cover's visibility.
     */
    private val emptyStateHelper = SleepReportHelper()

    lateinit var iReportUIProxy: ReportUiProxy

    /**
     * 当前选择的时间
     */
    private var selectedTime = 0L

    /**
     * One part per sleep entry, rebuilt by setupParts; a part's list index equals its pager
     * position, which scrollToCurrentPart relies on.
     */
    private val partFragments = ArrayList<ReportDayPartFragment>()

    /**
     * Handed to every part so parts can reach the shared scroll view, the cover and pager
     * navigation.
     */
    private val uiProxy: ReportDayUIProxy = object : ReportDayUIProxy {

        override fun getScrollView(): NestedScrollView {
            return mViewBind.contentScrollView
        }

        override fun getCoverView(): View {
            return mViewBind.firstEmptyBinding.root
        }

        override fun switchReport(moveToPrev: Boolean) {
            // The new position is clamped to 0..size-1, so with 3 parts at item 2, moving forward
            // stays at 2.
            mViewBind.reportPager.currentItem = if (moveToPrev) {
                max(mViewBind.reportPager.currentItem - 1, 0)
            } else {
                min(mViewBind.reportPager.currentItem + 1, partFragments.size - 1)
            }
            // The 500 ms delay lets the page change settle before the now-visible part is asked to
            // load its data.
            mViewBind.root?.postDelayed(ScrollToCurrentRunnable(mViewBind.root, this@ReportDayFragment), 500)
        }
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        mViewBind = FragmentReportDayBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The query starts first, but its UI work is resumed on Main only after initView returns,
        // so it lands after the bindings below.
        queryReport()

        emptyStateHelper.bindViews(
            this,
            mViewBind.firstEmptyBinding.root as ViewGroup,
            mViewBind.firstEmptyBinding.musicPlaceholderSpace,
            mViewBind.firstEmptyBinding.tvStart,
            mViewBind.contentScrollView
        )

        mViewBind.topBinding?.apply {
            // Tabs map to switchTab indices 0, 1 and 2; the day tab starts selected.
            tvDaySelect.isSelected = true
            ViewClickBinder.bind(tvDaySelect) {
                iReportUIProxy.switchTab(0)
            }

            ViewClickBinder.bind(tvWeekSelect) {
                iReportUIProxy.switchTab(1)
            }

            ViewClickBinder.bind(tvMonthSelect) {
                iReportUIProxy.switchTab(2)
            }
        }

        // Tapping the date text reuses the calendar button's click handler.
        mViewBind.tvDay?.also {
            ViewClickBinder.bind(it) {
                mViewBind.ivSelectDate?.performClick()
            }
        }

        mViewBind.ivSelectDate?.also {
            ViewClickBinder.bind(it) {
                // The tag is true while the calendar panel is open and is cleared by dismiss.
                mViewBind.ivSelectDate?.tag = true

                val activity = (requireActivity() as SleepReportActivity)

                val dismiss: () -> Unit = {
                    mViewBind.ivSelectDate?.tag = null
                }
                // Stores the picked date, updates the not-today flag, scrolls the week strip to
                // the same day (Calendar.MONTH is zero-based, hence +1) and reloads that day's
                // report.
                val confirm: (Long) -> Unit = { time ->
                    selectedTime = time
                    iReportUIProxy.setNotToday(!DateUtils.isSameDay(TimeUtils.currentTimeMillis(), selectedTime))
                    mViewBind.weekView?.also { weekView ->
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = selectedTime
                        weekView.binding.calendarView.scrollToCalendar(
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH) + 1,
                            calendar.get(Calendar.DAY_OF_MONTH),
                            true
                        )
                    }
                    queryReport(selectedTime)
                }

                // Snapshot passed to show so the calendar opens on the current date; this local
                // shadows the field, which only confirm writes.
                val selectedTime = this.selectedTime
                // First open builds the dialog, stores it on the activity so later taps reuse it,
                // and adds its root into flCalendar.
                if (null == activity.calendarDialog) {
                    with(activity.viewBinding.flCalendar) {
                        visibility = View.VISIBLE
                    }
                    // 还未初始化
                    activity.calendarDialog = SleepReportCalendarDialog(
                        activity,
                        HideCallback(activity, dismiss, confirm)
                    )
                    activity.apply {
                        activity.viewBinding.flCalendar.also {
                            // Status bar padding is applied now if the container is attached,
                            // otherwise deferred to attach time through StatusBarPaddingListener.
                            if (it.isAttachedToWindow) {
                                val statusBarHeight =
                                    WindowInsetsHelper.getStatusBarHeight(it.context)
                                val topMargin = statusBarHeight + 0.dp.toInt()
                                it.setPadding(
                                    it.paddingLeft,
                                    topMargin,
                                    it.paddingRight,
                                    it.paddingBottom
                                )
                            } else {
                                it.addOnAttachStateChangeListener(
                                    StatusBarPaddingListener(
                                        it,
                                        0,
                                        it
                                    )
                                )
                            }
                            activity.calendarDialog!!.also { dialog ->
                                it.addView(dialog.binding.root)
                            }
                            activity.calendarDialog!!.show(selectedTime)
                        }
                    }
                } else {
                    // An existing dialog is shown again only if its container is hidden; a tap
                    // while it is visible just recolors the status bar.
                    if (activity.viewBinding.flCalendar.visibility != View.VISIBLE) {
                        activity.apply {
                            viewBinding.flCalendar.visibility = View.VISIBLE
                            calendarDialog!!.show(selectedTime)
                        }
                    }
                }
                setStatusBarColor(
                    activity,
                    ContextCompat.getColor(Utils.getApp().applicationContext, R.color.sleep_c1)
                )
            }
        }

        mViewBind.weekView?.also {
            // The week strip loads its own summary; its date callback repeats the confirm path
            // except the strip scroll, since the strip already moved.
            it.queryWeekReport(lifecycleScope)
            it.calendarSelectCallback = { time ->
                selectedTime = time
                iReportUIProxy.setNotToday(!DateUtils.isSameDay(TimeUtils.currentTimeMillis(), time))
                queryReport(time)
            }
        }

        mViewBind.contentScrollView?.also {
            it.setOnScrollChangeListener(ReportDayScrollListener(this@ReportDayFragment))
            // Runs scrollToCurrentPart once, before the first draw after layout, then the listener
            // removes itself.
            OneShotPreDrawListener.add(it, ScrollToCurrentRunnable(it, this))
        }
    }

    /**
     *  滚动到当前位置
     */
    fun scrollToCurrentPart() {
        // Before the first query result the list is empty and indexing by currentItem would throw.
        if (partFragments.isEmpty()) {
            return
        }
        // currentItem can index partFragments directly because setupParts builds the pager from a
        // copy of this same list.
        partFragments[mViewBind.reportPager.currentItem].onInitData()
    }

    private fun queryReport(dateTime: Long? = null) {
        lifecycleScope.launch(Dispatchers.IO) {
            val currentTime = dateTime ?: TimeUtils.currentTimeMillis()
            val sleepDao = SQLDatabase.getInstance().sleepDao
            // Only the default today path checks the total count, so an explicit date with no rows
            // falls through to showDateEmpty instead of the faker sample.
            if (null == dateTime) {
                val sleepSize = sleepDao.loadCountAll()
                if (sleepSize <= 0) {
                    // 没有任何睡眠数据，显示faker数据
                    this@ReportDayFragment.showFakerEmpty()
                    return@launch
                }
            }
            // The day containing currentTime is the query window.
            val startTime = DateUtils.getStartOfDay(currentTime)
            val endTime = DateUtils.getEndOfDay(currentTime)


            var longestSleepId = 0L
            var maxDuration = 0L
            // Int.MAX_VALUE as the limit fetches every row in the window. Short sessions are
            // always kept; others only if they have classify events, and only those can be
            // longest. Example: a 7 h session with events, an 8 h one without and a 1 h short one
            // keep 7 h and 1 h, with 7 h marked longest. The strict greater-than means a tie keeps
            // the first seen.
            val sleepList = sleepDao.queryLatestSleepDataByEndTimeWithoutShort(
                startTime,
                endTime,
                Int.MAX_VALUE
            ).filter {
                if (!it.isShort) {
                    val sleepEventList =
                        sleepDao.querySleepClassifyEvent(it.id)
                    val isValid = sleepEventList.isNotEmpty()
                    if (isValid && (it.endTime - it.startTime) > maxDuration) {
                        maxDuration = it.endTime - it.startTime
                        longestSleepId = it.id
                    }
                    isValid
                } else {
                    true
                }
            }

            // partIndex counts down, so rows 0, 1, 2 of three get 3, 2, 1; row 0 has no next and
            // the last row has no previous, so a single row gets both false.
            sleepList.forEachIndexed { index, sleepEntity ->
                sleepEntity.partIndex = sleepList.size - index
                if (sleepEntity.id == longestSleepId) {
                    sleepEntity.isLongest = true
                }
                if (index == 0) {
                    sleepEntity.hasNext = false
                }
                if (index == sleepList.size - 1) {
                    sleepEntity.hasPre = false
                }
            }

            // View updates must run on Main; the IO work above has finished by here.
            withContext(Dispatchers.Main) {
                if (sleepList.isNotEmpty()) {
                    refreshTitle()
                    // Real data hides the faker cover.
                    mViewBind.firstEmptyBinding?.root?.visibility = View.GONE
                    iReportUIProxy.setHasData(true)
                    emptyStateHelper.refreshPlaceHolder()
                    setupParts(sleepList, currentTime)
                } else {
                    // 当前日期没有睡眠数据，显示默认的无数据内容
                    this@ReportDayFragment.showDateEmpty()
                }
            }
        }
    }

    private fun refreshTitle() {
        // The title follows the week strip's selection, not selectedTime, and falls back to 0 when
        // there is no week view.
        val selectedTime = mViewBind.weekView?.currentSelectTime ?: 0L
        val title = DateUtils.formatMillisWith(selectedTime, DateUtils.dotDatePattern)
        mViewBind.tvDay?.text = title
    }

    override fun onConfirm() {
        // selectedTime of 0 means no date was chosen, which counts as today.
        if (selectedTime == 0L) {
            // 没有选择时间，代表选择今天
            iReportUIProxy.setNotToday(false)
        } else {
            val isNotToday = !DateUtils.isSameDay(TimeUtils.currentTimeMillis(), selectedTime)
            iReportUIProxy.setNotToday(isNotToday)
        }
    }

    override fun setReportVisible(isVisible: Boolean) {
        if (isVisible) {
            // Becoming visible resets to today; in both cases the week strip and the report are
            // re-queried.
            selectedTime = 0L
            onConfirm()
        }
        mViewBind.weekView?.queryWeekReport(lifecycleScope)
        queryReport()
    }

    override fun createObserver() {
        // A SleepIdEvent resets the report to today through setReportVisible(true).
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            SleepIdEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: SleepIdEvent ->
            setReportVisible(true)
        }

        // Observed only from STARTED, while the other events are observed from CREATED.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            SleepShortCompleteEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: SleepShortCompleteEvent ->
            LogUtil.debugWithTag("=SleepShortComplete=2", "FloLog")
            // takeIf turns 0 into null so today's reload takes the path with the all-rows count
            // check.
            queryReport(selectedTime.takeIf { it != 0L })
        }

        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            SleepIdsEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: SleepIdsEvent ->
            queryReport(selectedTime.takeIf { it != 0L })
        }

        // The branches match the takeIf form above: an explicit date, or the today path.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            SleepRefreshEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: SleepRefreshEvent ->
            if (selectedTime != 0L) {
                queryReport(selectedTime)
            } else {
                queryReport()
            }
        }
    }

    private suspend fun showDateEmpty() {
        // Called from inside queryReport's Main context; immediate avoids a second dispatch.
        withContext(Dispatchers.Main.immediate) {
            mViewBind.firstEmptyBinding?.root?.visibility = View.GONE
            emptyStateHelper.refreshPlaceHolder()
            refreshTitle()
            // A single placeholder entity, not marked faker, so the pager still has exactly one
            // page for scrollToCurrentPart to index.
            val emptySleepEvent = SleepEntity(0L, 0L, true, -1L)
            emptySleepEvent.apply {
                partIndex = 1
                isLongest = false
                hasPre = false
                hasNext = false
                isFaker = false
            }
            val sleepList = listOf(emptySleepEvent)

            setupParts(sleepList, mViewBind.weekView?.currentSelectTime ?: 0L)
            // The host is told there is no data only after the placeholder page is in place.
            iReportUIProxy.setHasData(false)
        }
    }

    private suspend fun showFakerEmpty() {
        // Called from the IO coroutine, so it has to switch to Main itself.
        withContext(Dispatchers.Main) {
            refreshTitle()
            // Fixed sample start and end times; the sample entity is marked faker and longest.
            val fakerStartTime = 1699885592000
            val fouseStartTime = 1699918572000
            val emptySleepEvent = SleepEntity(
                fakerStartTime, fouseStartTime,
                false,
                Long.MAX_VALUE
            )
            emptySleepEvent.apply {
                partIndex = 1
                isLongest = true
                hasPre = false
                hasNext = false
                isFaker = true
            }

            val sleepList = listOf(emptySleepEvent)
            setupParts(sleepList, TimeUtils.currentTimeMillis())

            // The cover button's text depends on whether sleep monitoring is already running.
            if (AppSettings.sleepMonitorRunning) {
                mViewBind.firstEmptyBinding?.tvStart?.text = getString(R.string.App_Sleep_Content16)
            } else {
                mViewBind.firstEmptyBinding?.tvStart?.text = getString(R.string.App_Action)
            }

            // The cover is shown only in the faker case; both other paths hide it.
            mViewBind.firstEmptyBinding?.root?.visibility = View.VISIBLE
            emptyStateHelper.refreshPlaceHolder()
        }
    }

    // 根据睡眠记录重新创建分段页面
    private fun setupParts(
        sleepList: List<SleepEntity>?,
        selectedTime: Long
    ) {
        // Parts are rebuilt from scratch on every query; a null list leaves an empty pager.
        partFragments.clear()
        if (null != sleepList) {
            sleepList.forEach {
                partFragments.add(
                    ReportDayPartFragment().also { part ->
                        part.iReportDayUIProxy = uiProxy
                        val bundle = Bundle()
                        // Each part receives its entity and the selected day through its
                        // arguments.
                        bundle.putParcelable(
                            "key_sleep_entity",
                            it
                        )
                        bundle.putLong("key_select_time", selectedTime)
                        part.arguments = bundle
                    }
                )
            }
        }
        mViewBind.reportPager.also {
            // The old adapter is detached before initFragmentPager installs one built from a copy
            // of partFragments.
            it.adapter = null
            it.offscreenPageLimit = 1
            it.initFragmentPager(
                mActivity,
                ArrayList(partFragments),
                true
            )
            // Swiping is off, so pages change only through switchReport.
            it.isUserInputEnabled = false
        }
    }
}
