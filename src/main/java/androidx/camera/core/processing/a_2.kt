package androidx.camera.core.processing

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Rect
import android.location.Location
import android.util.Size
import android.view.MenuItem
import android.view.View

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.Pair
import androidx.core.widget.NestedScrollView
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.activity.ActivityStackManager

import appevents.EventSetupManager
import appevents.FeatureCheck

import billing.PurchaseQuery
import billing.PurchasesListener

import callbacks.CriticalSection
import com.chad.library.adapter.base.listener.OnItemChildClickListener

import city.CityCallback

import com.android.billingclient.api.Purchase
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.internal.g_2
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationView
import com.haibin.calendarview.CalendarView
import com.health.luna.CustomApp
import com.health.luna.business.breath.BreathRepository
import com.health.luna.business.breath.ui.BreatheIntroductionActivity
import com.health.luna.business.breath.ui.BreatheIntroductionDetailActivity
import com.health.luna.business.breath.ui.BreatheReadyActivity
import com.health.luna.business.medicine.CreateTreatmentActivity
import com.health.luna.business.posts.fragment.PostsRecommendFragment
import com.health.luna.business.reminder.ui.RemindTimeSetDialog
import com.health.luna.business.sleep.SleepFaqFragment
import com.health.luna.business.sleep.alarm.SleepClockSettingActivity
import com.health.luna.business.sleep.report.SleepMyRecordFragment
import com.health.luna.business.sleep.report.SnoreLabelAdapter2
import com.health.luna.business.water.ui.WaterSettingActivity
import com.health.luna.business.weather.location.CityOrient
import com.health.luna.databinding.FragmentCalendarBinding
import com.health.luna.databinding.FragmentNewsBinding
import com.health.luna.databinding.FragmentPostsRecommendBinding
import com.health.luna.db.table.MedicationTimeEntity
import com.health.luna.model.DataType
import com.health.luna.repository.ReminderRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.aidoctor.AiDoctorHomeActivity
import com.health.luna.ui.history.SysarioHistoryActivity
import com.health.luna.ui.history.viewmodel.SysarioHistoryViewModel
import com.health.luna.ui.main.calendar.CalendarFragment
import com.health.luna.ui.news.NewsFragment
import com.health.luna.ui.news.NewsOriginalActivity
import com.health.luna.ui.news.ReadNewsActivity
import com.health.luna.ui.news.ReadNewsAdapter
import com.health.luna.ui.noise.fragment.NoiseMixesFragment
import com.health.luna.ui.temperature.TemperatureSettingActivity
import com.health.luna.ui.weight.WeightSettingActivity
import com.health.luna.utils.LogUtil2
import com.library.picker.number.NumberPicker

import debug.DebugLog

import kotlin.jvm.internal.Ref

import listener.OnItemClickListener

import locating.LocationTracker

import pay.BillingManager

import app.dispatch2.ForwardingCallback

import runtime.EventContext

import sdk.SdkCore
import sdk.SettingsManager

import shield.CrashGuard

import store.EventStore

import upload.Uploader

/**
 * One listener object serves many callback interfaces. kind picks the branch inside each callback,
 * and target and argument are cast to the types that branch expects. Pairing a kind with the wrong
 * objects throws ClassCastException.
 */
class a_2(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : CallbackToFutureAdapter.Resolver<Any?>, NavigationView.OnNavigationItemSelectedListener,
    FeatureCheck.Callback, LocationTracker.Listener, EventStore.Function<Any?, Any?>, ListenerSet.Event<Any?>,
    Continuation<Any?, Any?>, CriticalSection<Any?>,
    SwipeRefreshLayout.OnRefreshListener,
    OnItemChildClickListener, NumberPicker.OnDisplayedValueSelectedListener, OnItemClickListener,
    NestedScrollView.OnScrollChangeListener,
    CalendarView.OnYearViewChangeListener,
    PurchasesListener {

    override fun onCompleted() {
        val settings = target as g_2?
        val appId = argument as String
        // Every stage is guarded by CrashGuard, and any Throwable is passed to its handler rather
        // than reaching the caller.
        if (!CrashGuard.isBlocked(EventSetupManager::class.java)) {
            try {
                var autoLogEnabled = false
                // A null settings object counts as disabled rather than failing the cast or the
                // read.
                val featureEnabled = settings != null && settings.g
                if (!CrashGuard.isBlocked(SettingsManager::class.java)) {
                    try {
                        SettingsManager.ensureLoaded()
                        // autoLogEnabled stays false when SettingsManager is blocked or throws, so
                        // no setup is scheduled in those cases.
                        autoLogEnabled = SettingsManager.autoLogging.isEnabled()
                    } catch (e: Throwable) {
                        CrashGuard.handle(SettingsManager::class.java, e)
                    }
                }
                if (featureEnabled && autoLogEnabled) {
                    val manager = EventSetupManager
                    if (!CrashGuard.isBlocked(manager)) {
                        try {
                            // The setup task is scheduled only once
                            if (!EventSetupManager.started) {
                                // started is set before the task is submitted, so if execute
                                // throws, the flag stays set and the setup is not scheduled again.
                                EventSetupManager.started = true
                                SdkCore.getExecutor().execute(androidx.activity.a_2(appId, 17))
                            }
                        } catch (e: Throwable) {
                            CrashGuard.handle(manager, e)
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashGuard.handle(EventSetupManager::class.java, e)
            }
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? =
        when (kind) {
            // Kind 0 goes to DefaultSurfaceProcessor; every other kind goes to SettableSurface.
            0 -> DefaultSurfaceProcessor.b(target as DefaultSurfaceProcessor, argument as ShaderProvider, completer)
            else -> SettableSurface.f(target as SettableSurface, argument as Size, completer)
        }

    override fun onNavigationItemSelected(item: MenuItem): Boolean =
        NavigationUI.b(target as NavController, argument as NavigationView, item)

    override fun invoke(o: Any?) {
        val time = this.target as AnalyticsListener.EventTime
        // Kinds 4 to 7 each forward one event type. Any other kind treats argument as a list.
        when (kind) {
            4 -> {
                DefaultAnalyticsCollector.m(time, argument as DeviceInfo, o as AnalyticsListener)
            }

            5 -> {
                DefaultAnalyticsCollector.g(
                    time,
                    argument as TrackSelectionParameters,
                    o as AnalyticsListener
                )
            }

            6 -> {
                DefaultAnalyticsCollector.h(time, argument as VideoSize, o as AnalyticsListener)
            }

            7 -> {
                DefaultAnalyticsCollector.N(time, argument as CueGroup, o as AnalyticsListener)
            }

            else -> {
                DefaultAnalyticsCollector.s(time, argument as List<*>, o as AnalyticsListener)
            }
        }
    }

    override fun execute(): Any? {
        val tracker = target as Uploader
        @Suppress("UNCHECKED_CAST")
        val reasons = argument as Map<String, Int>
        // Each transport's count is recorded as dropped with reason INVALID_PAYLOD. An empty map
        // records nothing.
        reasons.forEach { (transportName, count) ->
            tracker.metricsStore.recordDropped(
                count.toLong(),
                LogEventDropped.Reason.INVALID_PAYLOD,
                transportName
            )
        }
        // The critical section produces no value.
        return null
    }

    override fun apply(obj: Any?): Any? {
        val repository = target as EventStore
        val context = argument as EventContext
        val db = obj as SQLiteDatabase
        val contextId = EventStore.findContextId(db, context)
        // With no stored id for the context there can be no matching events, so the query is
        // skipped.
        return if (contextId == null) {
            false
        } else {
            // LIMIT 1 stops at the first matching row, because only existence matters.
            val cursor = repository.getDatabase().rawQuery(
                "SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                arrayOf(contextId.toString())
            )
            EventStore.withCursor(cursor, androidx.constraintlayout.core.state.b_2(14)) as Boolean
        }
    }

    override fun onDisplayedValueSelected(index: Int) {
        val activity = this.target as SleepClockSettingActivity
        @Suppress("UNCHECKED_CAST")
        val displayedStrings = this.argument as Array<String>
        // index must lie within displayedStrings, or the array access throws.
        activity.selectedValue = displayedStrings[index]
    }

    override fun then(task: Task<Any?>): Any? {
        val fetchHandler = target as com.google.firebase.remoteconfig.internal.b_2
        @Suppress("UNCHECKED_CAST")
        val headers = argument as Map<String, String>
        // The task and headers are passed through unchanged, with 0L as the first argument.
        return fetchHandler.b(0L, task, headers)
    }

    override fun onItemClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        when (kind) {
            13 -> {
                val adapter = target as WaterSettingActivity.RemindTimeAdapter
                val dialog = argument as RemindTimeSetDialog
                val item = adapter.b[i]
                item.isOpen = !item.isOpen
                // Opening any slot forces the reminder on. This check runs before the all-closed
                // check, so one toggle never turns the reminder both on and off.
                if (item.isOpen && !dialog.isRemindOn()) {
                    dialog.setRemindOn(true)
                    // The switch is set from the value read back, so it reflects the stored state
                    // rather than the requested one.
                    dialog.binding.switchRemind.isChecked = dialog.isRemindOn()
                }
                if (adapter.isAllClosed() && dialog.isRemindOn()) {
                    dialog.setRemindOn(false)
                    dialog.binding.switchRemind.isChecked = dialog.isRemindOn()
                }
                // The whole list is refreshed, not just the row at i.
                baseQuickAdapter.notifyDataSetChanged()
            }

            16 -> {
                SleepMyRecordFragment.onSnoreLabelClick(
                    target as SleepMyRecordFragment,
                    argument as SnoreLabelAdapter2,
                    baseQuickAdapter,
                    view,
                    i
                )
            }

            17 -> {
                val adapter = target as WaterSettingActivity.RemindTimeAdapter
                val activity = argument as WaterSettingActivity
                val item = adapter.b[i]
                item.isOpen = !item.isOpen
                // Same rule as kind 13, but the state is kept in ReminderRepository instead of the
                // dialog.
                if (item.isOpen && !ReminderRepository.isWaterRemindOn()) {
                    ReminderRepository.setWaterRemindOn(true)
                    activity.binding.switchRemind.isChecked = ReminderRepository.isWaterRemindOn()
                }
                if (adapter.isAllClosed() && ReminderRepository.isWaterRemindOn()) {
                    ReminderRepository.setWaterRemindOn(false)
                    activity.binding.switchRemind.isChecked = ReminderRepository.isWaterRemindOn()
                }
                baseQuickAdapter.notifyDataSetChanged()
            }

            24 -> {
                val adapter = target as ReadNewsAdapter
                val activity = argument as ReadNewsActivity
                val item = adapter.getItem(i)
                // clickPosition is recorded for every row type, even those that open nothing.
                activity.clickPosition = i
                // info falls back to newsEntity. If both are null, the !! on the opening lines
                // throws.
                val info = item.info ?: item.newsEntity
                if (item.type == DataType.Data_Recommend.ordinal) {
                    val image = view.findViewById<View>(R.id.iv_image)
                    val rect = Rect()
                    image.getLocalVisibleRect(rect)
                    if (rect.height() == image.height) {
                        val pair = Pair<View, String>(image, "transitionName" + info?.newsId)
                        NewsOriginalActivity.open(activity, info!!.linkUrl ?: "")
                    } else {
                        NewsOriginalActivity.open(activity, info!!.linkUrl ?: "")
                    }
                } else if (item.type == DataType.Data_Recommend_NoImage.ordinal) {
                    // The row is redrawn before leaving the list.
                    adapter.notifyItemChanged(i)
                    NewsOriginalActivity.open(activity, info!!.linkUrl ?: "")
                }
            }

            else -> {
                val adapter = target as WeightSettingActivity.RemindTimeAdapter
                val activity = argument as WeightSettingActivity
                val item = adapter.b[i]
                item.isOpen = !item.isOpen
                if (item.isOpen && !ReminderRepository.isWeightRemindOn()) {
                    ReminderRepository.setWeightRemindOn(true)
                    activity.mViewBind.switchRemind.isChecked = ReminderRepository.isWeightRemindOn()
                }
                // Turns the reminder off once no time slot is open any more
                if (adapter.b.firstOrNull { it.isOpen } == null && ReminderRepository.isWeightRemindOn()) {
                    ReminderRepository.setWeightRemindOn(false)
                    activity.mViewBind.switchRemind.isChecked = ReminderRepository.isWeightRemindOn()
                }
                baseQuickAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onItemChildClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        when (kind) {
            10 -> {
                val adapter = target as BreatheIntroductionActivity.RvAdapter
                val activity = argument as BreatheIntroductionActivity
                // A row with no breatherType ignores the tap.
                if (adapter.b[i].breatherType != null) {
                    val breatherType = adapter.b[i].breatherType!!
                    BreathRepository.select(breatherType)
                    if (BreathRepository.needsIntroduction(BreathRepository.selectedType())) {
                        // The type is marked as introduced before the detail screen opens, so the
                        // next tap goes straight to the ready screen.
                        BreathRepository.markIntroduced(BreathRepository.selectedType())
                        val intent = Intent(activity, BreatheIntroductionDetailActivity::class.java)
                        intent.putExtra("breatheType", breatherType)
                        intent.putExtra("fromList", true)
                        activity.startActivity(intent)
                    } else {
                        // shouldRefresh is cleared before leaving, so returning from the ready
                        // screen skips the refresh.
                        activity.shouldRefresh = false
                        BreatheReadyActivity.start(activity, breatherType)
                    }
                }
            }

            11 -> {
                val adapter = target as CreateTreatmentActivity.MedicationTimeAdapter
                val activity = argument as CreateTreatmentActivity
                // The element at i must be a MedicationTimeEntity, or the cast throws.
                val medicationTimeEntity = adapter.b[i] as MedicationTimeEntity
                activity.editMedicationTime(medicationTimeEntity, i)
            }

            20 -> {
                val adapter = target as SysarioHistoryActivity.SysarioSelectDateAdapter
                val activity = argument as SysarioHistoryActivity
                // This gives single selection: only the tapped row stays selected.
                adapter.b.forEachIndexed { index, selectDate ->
                    selectDate.isSelect = index == i
                }
                adapter.notifyDataSetChanged()
                val date = adapter.b[i]
                var value: Int? = null
                // Type 0 passes a null value, so the full history is loaded. Every other type
                // passes the row's value.
                if (date.type != 0) {
                    value = date.value
                }
                if (date.type == 0) {
                    EventReport.reportEventSimple("CycleHistory_All_Click")
                } else if (date.type == 1) {
                    val textValue = date.textValue
                    // Falls back to the application context when no activity is on the stack.
                    val context: Context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                    val lastThree = context.getString(R.string.App_Cycle_Recenter_Three)
                    // The row's text is compared with the localized label. Any type-1 text that
                    // does not match is logged as the six-cycle choice.
                    if (textValue == lastThree) {
                        EventReport.reportEventSimple("CycleHistory_Last3Cycle_Click")
                    } else {
                        EventReport.reportEventSimple("CycleHistory_Last6Cycle_Click")
                    }
                }
                (activity.requireViewModel() as SysarioHistoryViewModel).loadCycles(date.type, value)
            }

            25 -> {
                NoiseMixesFragment.onMixItemClick(
                    target as NoiseMixesFragment.RvAdapter,
                    argument as NoiseMixesFragment,
                    baseQuickAdapter,
                    view,
                    i
                )
            }

            else -> {
                TemperatureSettingActivity.onRemindItemClick(
                    target as TemperatureSettingActivity.RemindTimeAdapter,
                    argument as TemperatureSettingActivity,
                    baseQuickAdapter,
                    view,
                    i
                )
            }
        }
    }

    override fun onRefresh() {
        when (kind) {
            12 -> {
                val binding = target as FragmentPostsRecommendBinding
                val fragment = argument as PostsRecommendFragment
                // Each refresh scrolls to the top before reloading, so new items appear from the
                // first position.
                binding.recyclerView.scrollToPosition(0)
                fragment.requireViewModel().loadData(fragment.currentTopic(), true)
            }

            14 -> {
                val recommendRv = this.target as RecyclerView
                val fragment = this.argument as SleepFaqFragment
                recommendRv.scrollToPosition(0)
                fragment.refreshData()
            }

            else -> {
                val fragment = target as NewsFragment
                val binding = argument as FragmentNewsBinding
                binding.recyclerView.scrollToPosition(0)
                fragment.requireViewModel().loadData(fragment.newsCategory, true, 0)
            }
        }
    }

    override fun onPositionChanged(location: Location?) {
        val orient = this.target as CityOrient
        val listener = this.argument as CityCallback
        LogUtil2.debug("CityOrient onPositionChanged Location = $location", CityOrient.TAG)
        // A null location throws here instead of being passed on.
        orient.resolveCity(location!!, listener)
    }

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val scrollHeight = target as Ref.FloatRef
        val activity = argument as AiDoctorHomeActivity
        val height = scrollHeight.element
        // height and scrollY are Floats after the subtraction; the clamp keeps scrollValue at 0
        // once the view has scrolled past the header height.
        val scrollValue = (height - scrollY).let { if (it < 0) 0f else it }
        // Worked numbers: height 200 and scrollY 150 give 50 / 200 = 0.25, so the button shows;
        // scrollY 100 gives 0.5, so it hides. A height of 0 gives 0 / 0 = NaN, which fails the
        // comparison below, so the button stays GONE.
        val alphaRatio = scrollValue / height
        val flyTop = activity.mViewBind.flyTop
        // Shown once less than 30% of the header height is left above the scroll position
        flyTop.visibility = if (alphaRatio < 0.3) View.VISIBLE else View.GONE
    }

    override fun onSubscriptionsQueried(
        billingResult: com.android.billingclient.api.BillingResult,
        subPurchases: List<Purchase>
    ) {
        val controller = this.target as BillingManager
        @Suppress("UNCHECKED_CAST")
        val subQueryToIds = this.argument as MutableMap<String, String>

        val purchases = ArrayList<Purchase>()

        DebugLog.log("queryPurchasesAsync(BillingClient.ProductType.SUBS) billingResult.getResponseCode(${billingResult.a})")
        // Only response code 0 adds subscriptions; any other code still goes on to the in-app
        // query with an empty list.
        if (billingResult.a == 0) {
            if (subPurchases.isEmpty()) {
                DebugLog.log("No sub list[repairOnStart]!")
            } else {
                purchases.addAll(subPurchases)
            }
        }
        try {
            // Each subscription is keyed by the first element of d(). An empty d() throws, the
            // catch below swallows it, and the in-app query is then never issued.
            purchases.forEach { purchase ->
                subQueryToIds[purchase.d()[0]] = "subs"
            }
            val inAppParams = PurchaseQuery.Builder().apply {
                productType = "inapp"
            }.build()

            // The same purchases list and map are passed on, so the in-app result is collected
            // together with the subscriptions found here.
            controller.billingClient.queryPurchasesAsync(
                inAppParams,
                ForwardingCallback(
                    controller,
                    purchases,
                    7,
                    subQueryToIds
                )
            )
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    override fun onYearViewChange(isClick: Boolean) {
        val binding = this.target as FragmentCalendarBinding
        val fragment = this.argument as CalendarFragment
        with(binding) {
            // The two branches mirror each other: a click highlights the month label, otherwise
            // the year label is highlighted.
            if (isClick) {
                monthText.setBackgroundResource(R.drawable.shape_bg_c1_y27)
                val transparent = fragment.resources.getColor(R.color.transparent)
                yearText.setBackgroundColor(transparent)
                monthText.setTextColor(fragment.resources.getColor(R.color.t1))
                yearText.setTextColor(fragment.resources.getColor(R.color.t2))
                monthText.typeface = ResourcesCompat.getFont(fragment.currentContext(), R.font.rubik_semibold)
                yearText.typeface = ResourcesCompat.getFont(fragment.currentContext(), R.font.rubik_regular)
            } else {
                yearText.setBackgroundResource(R.drawable.shape_bg_c1_y27)
                val transparent = fragment.resources.getColor(R.color.transparent)
                monthText.setBackgroundColor(transparent)
                yearText.setTextColor(fragment.resources.getColor(R.color.t1))
                monthText.setTextColor(fragment.resources.getColor(R.color.t2))
                yearText.typeface = ResourcesCompat.getFont(fragment.currentContext(), R.font.rubik_semibold)
                monthText.typeface = ResourcesCompat.getFont(fragment.currentContext(), R.font.rubik_regular)
            }
        }
    }
}
