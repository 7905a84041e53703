package androidx.camera.camera2.interop

import app.activity.ActivityStackManager
import ads.admob.wrap.AdPaidUtils
import ads.admob.wrap.InterstitialAdImpl
import android.content.Intent
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.camera.core.impl.Config
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import billing.PurchasesQueryListener
import billing.SkuInfo
import co.ceryle.segmentedbutton.SegmentedButtonGroup
import com.android.billingclient.api.Purchase
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.appevents.ml.ModelManager
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.health.luna.CustomApp
import com.health.luna.business.posts.delegate.PostImageAdapter
import com.health.luna.business.posts.fragment.UserHomePostFragment
import com.health.luna.business.posts.ui.topic.TopicDetailActivity
import com.health.luna.business.posts.ui.topic.TopicDetailItemFragment
import com.health.luna.business.recipe.ui.RecipeActivity
import com.health.luna.business.reminder.ui.RemindTimeSetActivity
import com.health.luna.business.reminder.ui.RemindTimeSetDialog
import com.health.luna.business.sleep.dialog.SleepMusicPlaylistBottomDialog
import com.health.luna.business.sleep.report.SleepSingleFeedbackAssemblyView
import com.health.luna.business.water.ui.WaterSettingActivity
import com.health.luna.business.weather.WeatherParticularsActivity
import com.health.luna.databinding.ActivityRecipeBinding
import com.health.luna.databinding.DialogRecordHeightBinding
import com.health.luna.databinding.FragmentPostsRecommendBinding
import com.health.luna.db.table.DispatchRunnable
import com.health.luna.db.table.SnoreLabelEntity
import com.health.luna.model.RemindClockItem
import com.health.luna.network.entity.resp.PostEntity
import com.health.luna.network.entity.resp.PostTag
import com.health.luna.network.news.entity.WeatherInfo
import com.health.luna.ui.dialog.HeightDialog
import com.health.luna.ui.meditation.dialog.MusicPlaylistBottomDialog
import com.health.luna.ui.preview.ImgPreviewListActivity
import com.health.luna.ui.weight.WeightSettingActivity
import com.health.luna.utils.LogUtil2
import com.health.luna.utils.UpdateManagetUtil
import com.jalvator.ads.admanager.log.AdLog
import deferred.AnalyticsDeferredProvider
import deferred.AnalyticsInteropRegistry
import download.RuleDownloadTask
import kotlin.jvm.internal.Ref
import com.chad.library.adapter.base.listener.OnItemChildClickListener as ItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import ml.ModelRuleSet
import app.ads3.AckInappListener
import app.ads3.GooglePayManager
import app.debug.AdPlatformSettings
import poly.ad.core.NativeType
import query.ProductQuery
import app.adconfig.RemoteConfigHelper
import scheduling.EventScheduler
import sync.SynchronizationGuard
import transport.TransportContext
import app.ui.widget.UnitConverter
import java.io.File
import java.math.BigDecimal
import java.util.Date

/**
 * A single callback object that implements many interfaces. n chooses the branch in methods that
 * switch on it, and u and v hold the two captured values that each method casts to its own types.
 * If a cast does not match the method being invoked, it throws ClassCastException.
 */
class f(
    val n: Int,
    val u: Any?,
    val v: Any?
) :
    Config.OptionMatcher, RuleDownloadTask.Callback, SynchronizationGuard.CriticalSection<Any?>, ListenerSet.Event<Any?>, ListenerSet.IterationFinishedEvent<Any?>, DefaultTrackSelector.TrackInfo.Factory<DefaultTrackSelector.TrackInfo>, AnalyticsInteropRegistry.AnalyticsInteropListener, Continuation<Any?, Any?>, ItemClickListener, SwipeRefreshLayout.OnRefreshListener, ItemChildClickListener, NestedScrollView.OnScrollChangeListener, OnFailureListener, SegmentedButtonGroup.d_2, PurchasesQueryListener, OnPaidEventListener,
    OnCompleteListener<Any?> {

    override fun a(unitType: Int) {
        val recordHeightDialog = u as HeightDialog
        val binding = v as DialogRecordHeightBinding
        // Choosing the unit that is already active does nothing. The value is not converted twice.
        if (unitType != recordHeightDialog.unitType) {
            recordHeightDialog.unitType = unitType
            // The value is rebuilt from the float's printed decimal rather than from a binary
            // double, so the BigDecimal holds the short rounded digits.
            recordHeightDialog.value = if (unitType == 0) BigDecimal(
                UnitConverter.convertLength(1, recordHeightDialog.value.toFloat(), 0, 5).toString()
            ) else BigDecimal(
                UnitConverter.convertLength(0, recordHeightDialog.value.toFloat(), 1, 5).toString()
            )
            // The three watchers are detached while the texts are refreshed and then re-attached.
            // Otherwise the programmatic text changes would run them as if the user had typed.
            var textWatcher = recordHeightDialog.inchesWatcher
            var textWatcher2 = recordHeightDialog.feetWatcher
            var textWatcher3 = recordHeightDialog.metricWatcher
            val oldBinding = recordHeightDialog.binding
            if (oldBinding != null) {
                oldBinding.etMetric.removeTextChangedListener(textWatcher3)
                oldBinding.etFt.removeTextChangedListener(textWatcher2)
                oldBinding.etIn.removeTextChangedListener(textWatcher)
            }
            recordHeightDialog.refreshFieldTexts()
            val newBinding = recordHeightDialog.binding
            if (newBinding != null) {
                newBinding.etMetric.addTextChangedListener(textWatcher3)
                newBinding.etFt.addTextChangedListener(textWatcher2)
                newBinding.etIn.addTextChangedListener(textWatcher)
            }
            if (recordHeightDialog.unitType == 0) {
                recordHeightDialog.requestFieldFocus(binding.etMetric)
                recordHeightDialog.setFocusedField(1)
                binding
                    .etMetric
                    .setVisibility(View.VISIBLE)
                binding.groupFt.visibility = View.GONE
            } else {
                // In imperial mode, focus goes to feet when the metric text is empty and to inches
                // otherwise.
                val text: CharSequence? = binding.etMetric.text
                if (text == null || text.length == 0) {
                    recordHeightDialog.requestFieldFocus(binding.etFt)
                    recordHeightDialog.setFocusedField(2)
                } else {
                    recordHeightDialog.requestFieldFocus(binding.etIn)
                    recordHeightDialog.setFocusedField(3)
                }
                binding
                    .etMetric
                    .setVisibility(View.GONE)
                binding.groupFt.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * The rule set and file are stored before h runs, so h sees both. Nothing runs when h is null.
     */
    override fun onModelFileReady(file: File) {
        val taskHandler = u as ModelManager.a_2
        val ruleSet = v as ModelRuleSet
        taskHandler.g = ruleSet
        taskHandler.f = file
        taskHandler.h?.run()
    }

    /**
     * Forwards to both listeners, u first and then v.
     */
    override fun onProviderAvailable(analyticsDeferredProvider: AnalyticsDeferredProvider?) {
        (u as AnalyticsInteropRegistry.AnalyticsInteropListener).onProviderAvailable(analyticsDeferredProvider)
        (v as AnalyticsInteropRegistry.AnalyticsInteropListener).onProviderAvailable(analyticsDeferredProvider)
    }

    override fun create(
        i: Int,
        trackGroup: TrackGroup,
        iArr: IntArray
    ): List<DefaultTrackSelector.TrackInfo> {
        val parameters = u as DefaultTrackSelector.Parameters
        val trackInfos =
            DefaultTrackSelector.d(
                parameters,
                v as String,
                i,
                trackGroup,
                iArr
            )
        return trackInfos
    }

    override fun onPurchasesQueried(
        billingResult: com.android.billingclient.api.BillingResult,
        list: List<*>
    ) {
        val gzPurchasesListener = u as AckInappListener
        val arrayList = v as ArrayList<String>
        // The listener is called exactly once on every path. When the query did not return 0 or
        // the list is empty, it receives arrayList without new entries.
        if (billingResult.a == 0) {
            if (list.isEmpty()) {
                AdPlatformSettings.log("No Purchase list[from cache]!")
                gzPurchasesListener.onBidListLoaded(arrayList)
            } else {
                for (purchase in list as List<Purchase?>) {
                    // Only purchases whose b() is 1 and that are marked autoRenewing have their
                    // first d() entry appended to the caller's list.
                    if (purchase != null && purchase.b() == 1 && purchase.c.optBoolean("autoRenewing")) {
                        arrayList.add(purchase.d()[0] as String)
                    }
                }
                gzPurchasesListener.onBidListLoaded(arrayList)
            }
        } else {
            gzPurchasesListener.onBidListLoaded(arrayList)
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        when (n) {

            12 -> {
                val postImageAdapter = u as PostImageAdapter
                val postEntity = v as PostEntity
                val context = postImageAdapter.m()
                val postImgs = postEntity.getImages()
                val isAnonymous = postEntity.isAnonymous()
                // Anonymous posts pass an empty author name. A missing name falls back to a string
                // resource, taken from the current activity or else the app context.
                val authorName =
                    if (isAnonymous == 1) "" else (postEntity.getAuthorName()
                        ?: (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                            .getString(R.string.App_ugc_text44))
                ImgPreviewListActivity.ActivityLauncher.start(
                    context,
                    3,
                    null,
                    postImgs,
                    i,
                    authorName,
                    false,
                    12
                )
            }

            14 -> {
                val topicDetailItemFragment = u as TopicDetailItemFragment
                val postTagsAdapter = v as TopicDetailItemFragment.RvPostTagsAdapter
                TopicDetailActivity.ActivityLauncher.start(
                    topicDetailItemFragment.requireActivity(),
                    postTagsAdapter.b[i] as PostTag
                )
            }

            16 -> {
                val remindTimeAdapter = u as WaterSettingActivity.RemindTimeAdapter

                val activity = v as RemindTimeSetActivity

                val item = remindTimeAdapter.b[i] as RemindClockItem

                // Toggling one reminder keeps the master switch consistent: opening any reminder
                // turns the switch on, and closing the last open one turns it off.
                item.isOpen = !item.isOpen

                if (item.isOpen && !activity.isRemindOn()) {
                    activity.setRemindOn(true)
                    // The switch is set from isRemindOn() rather than from a literal, so it always
                    // shows the stored state.
                    activity.binding.switchRemind.setChecked(activity.isRemindOn())
                }
                if (remindTimeAdapter.isAllClosed() && activity.isRemindOn()) {
                    activity.setRemindOn(false)
                    activity.binding.switchRemind.setChecked(activity.isRemindOn())
                }

                adapter.notifyDataSetChanged()
            }

            else -> {
                val sleepFeedbackLabelAdapter = u as SleepSingleFeedbackAssemblyView.RvLabelAdapter
                val sleepSingleFeedbackAssemblyView = v as
                        SleepSingleFeedbackAssemblyView
                val item = sleepFeedbackLabelAdapter.b[i] as SnoreLabelEntity
                // Single selection: clicking the label that is already selected changes nothing.
                // Otherwise only the clicked label becomes selected, and its type is copied to the
                // file entity.
                if (!item.isSelect) {
                    sleepFeedbackLabelAdapter.b.forEachIndexed { index, label ->
                        val entity = label as SnoreLabelEntity
                        entity.isSelect = index == i
                        if (entity.isSelect) {
                            sleepSingleFeedbackAssemblyView.fileEntity.snoreType = entity.type
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Runs inside the guard's critical section, so the event load is made under that guard.
     */
    override fun execute(): Any? {
        val scheduler = u as EventScheduler
        val transportContext = v as TransportContext
        val result = scheduler.eventStore.loadEvents(transportContext)
        return result
    }

    fun f(
        billingResult: com.android.billingclient.api.BillingResult,
        list: ArrayList<*>
    ) {
        val stateManager = u as GooglePayManager.GooglePayStateManager
        val productQuery = v as ProductQuery
        val code = billingResult.a
        val message = billingResult.b
        AdPlatformSettings.log("google payquery sku result, code\uff1a" + code + ", msg: " + message)
        val payManager = stateManager.payManager
        var success = false
        // Success requires that billingResult.a is 0 and that the list is non-empty.
        // onSkuDetailsLoaded still runs for a 0 code with an empty list.
        if (code == 0) {
            if (list.size > 0) {
                success = true
            }
            for (skuInfo in list as ArrayList<SkuInfo?>) {
                if (skuInfo != null) {
                    // The key combines type and id, for example "skuType=subs,sku=premium", so the
                    // same id under two types is stored twice.
                    payManager.skuDetailsMap["skuType=" + skuInfo.skuType + ",sku=" + skuInfo.sku] = skuInfo
                }
                // skuTypeMap groups sku ids by type and creates each set the first time its type
                // appears. Because it is a set, duplicate ids collapse.
                var set = payManager.skuTypeMap[skuInfo!!.skuType] as MutableSet<String>?
                if (set == null) {
                    set = HashSet()
                    payManager.skuTypeMap[skuInfo.skuType] = set
                }
                set.add(skuInfo.sku)
            }
            stateManager.onSkuDetailsLoaded()
        }
        // Any non-success reports -102 for both codes together with the billing message.
        if (!success) {
            payManager.onQueryFailed(null, -102, -102, message)
        }
        // The callback runs on every path, with the raw list even when the query failed.
        productQuery.callback?.onProductsQueried(success, list)
        AdPlatformSettings.log("google pay query product result = " + success + ", type = " + productQuery.params.type)
    }

    /**
     * Dispatches on n. Any value not listed is handled as the weight reminder list.
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        when (n) {
            17 -> {
                val remindTimeAdapter = u as WaterSettingActivity.RemindTimeAdapter
                val remindTimeSetDialog = v as RemindTimeSetDialog
                remindTimeSetDialog.showTimePicker(remindTimeAdapter.b[i] as RemindClockItem, i)
            }

            18 -> {
                SleepMusicPlaylistBottomDialog.onPlaylistItemChildClick(
                    u as SleepMusicPlaylistBottomDialog.PlaylistAdapter,
                    v as SleepMusicPlaylistBottomDialog,
                    adapter,
                    view,
                    i
                )
            }

            20 -> {
                WaterSettingActivity.onRemindItemChildClick(
                    u as WaterSettingActivity.RemindTimeAdapter,
                    v as WaterSettingActivity,
                    adapter,
                    view,
                    i
                )
            }

            24 -> {
                MusicPlaylistBottomDialog.onPlaylistItemChildClick(
                    u as MusicPlaylistBottomDialog.PlaylistAdapter,
                    v as MusicPlaylistBottomDialog,
                    adapter,
                    view,
                    i
                )
            }

            else -> {
                WeightSettingActivity.onRemindItemChildClick(
                    u as WeightSettingActivity.RemindTimeAdapter,
                    v as WeightSettingActivity,
                    adapter,
                    view,
                    i
                )
            }
        }
    }

    /**
     * obj is each registered AnalyticsListener in turn, and n selects which captured payload in v
     * is delivered to it. Any n not listed falls through to the available-commands event.
     */
    override fun invoke(obj: Any?) {
        when (n) {
            3 -> {
                val eventTime = u as AnalyticsListener.EventTime
                val metadata = v as Metadata
                val listener = obj as AnalyticsListener
                DefaultAnalyticsCollector.D(eventTime, metadata, listener)
            }
            4 -> {
                val eventTime = u as AnalyticsListener.EventTime
                val playbackException = v as PlaybackException
                val listener = obj as AnalyticsListener
                DefaultAnalyticsCollector.r0(eventTime, playbackException, listener)
            }
            6 -> {
                val eventTime = u as AnalyticsListener.EventTime
                val audioAttributes = v as AudioAttributes
                val listener = obj as AnalyticsListener
                DefaultAnalyticsCollector.L(eventTime, audioAttributes, listener)
            }
            7 -> {
                val eventTime = u as AnalyticsListener.EventTime
                val mediaLoadData = v as MediaLoadData
                val listener = obj as AnalyticsListener
                DefaultAnalyticsCollector.C(eventTime, mediaLoadData, listener)
            }
            else -> {
                val eventTime = u as AnalyticsListener.EventTime
                val availableCommands = v as Player.Commands
                val listener = obj as AnalyticsListener
                DefaultAnalyticsCollector.S(eventTime, availableCommands, listener)
            }
        }
    }

    /**
     * Runs after one pass over the listeners, with the combined event flags for that pass.
     */
    override fun invoke(obj: Any?, flagSet: FlagSet) {
        val analyticsCollector = u as DefaultAnalyticsCollector
        val player = v as Player
        val listener = obj as AnalyticsListener
        DefaultAnalyticsCollector.h0(analyticsCollector, player, listener, flagSet)
    }

    /**
     * n 0 goes to the messaging handler with the captured intent. Every other n goes to the update
     * handler.
     */
    override fun onComplete(task: Task<Any?>) {
        when (n) {
            0 -> {
                com.google.firebase.messaging.h_2.a(
                    u as com.google.firebase.messaging.h_2,
                    v as Intent,
                    task
                )
            }

            else -> {
                val booleanRef = u as Ref.BooleanRef
                val updateUtil = v as UpdateManagetUtil
                UpdateManagetUtil.onTaskComplete(booleanRef, updateUtil, task)
            }
        }
    }

    override fun onFailure(exc: Exception) {
        val booleanRef = u as Ref.BooleanRef
        android.support.v4.media.d_2.z(v)

        LogUtil2.debug("fetchAndActivate fail :" + exc.message)
        // The follow-up is posted to the main handler, so it runs on the main thread whichever
        // thread reported the failure.
        RemoteConfigHelper.mainHandler.post(
            DispatchRunnable(
                1,
                booleanRef,
                null
            )
        )
    }

    override fun onOptionMatched(option: Config.Option<*>): Boolean {
        return CaptureRequestOptions.Builder.a(
            u as CaptureRequestOptions.Builder,
            v as Config,
            option
        )
    }

    override fun onPaidEvent(adValue: AdValue) {
        val interstitialAdImpl = (u as InterstitialAdImpl.InterstitialLoadCallback).impl
        val interstitialAd = v as AdManagerInterstitialAd
        AdLog.d(interstitialAdImpl.logTag, "The ad was onPaidEvent.")
        interstitialAd.responseInfo
        // The same converted value is passed first to onAdPaid and then to reportAdPaid.
        val paid = AdPaidUtils.convertPaid(2, adValue)
        interstitialAdImpl.onAdPaid(paid)
        interstitialAdImpl.reportAdPaid(paid)
    }

    override fun onRefresh() {
        when (n) {
            13 -> {
                val recommendBinding = u as FragmentPostsRecommendBinding
                val userPostFragment = v as UserHomePostFragment
                // Jumps to the top before reloading, so the refreshed first page is what the user
                // sees.
                recommendBinding.recyclerView.scrollToPosition(0)
                userPostFragment.viewModel.loadPosts(
                    userPostFragment.getPageType(),
                    userPostFragment.getUserId(),
                    true,
                    userPostFragment.getUgcUserModel()
                )
            }

            else -> {
                val recipe_Binding = u as ActivityRecipeBinding
                val recipeActivity = v as RecipeActivity
                recipe_Binding.rvData.scrollToPosition(0)
                // isRefresh is set before loadData starts, so the load already runs in refresh
                // mode.
                recipeActivity.isRefresh = true
                recipeActivity.viewModel.loadData(
                    true,
                    NativeType.Native4
                )
            }
        }
    }

    override fun onScrollChange(
        nestedScrollView: NestedScrollView,
        i: Int,
        i2: Int,
        i3: Int,
        i4: Int
    ) {
        val weatherParticularsActivity = u as WeatherParticularsActivity

        val screenHeight = v as Ref.FloatRef
        val data: WeatherInfo? = weatherParticularsActivity.currentWeather
        if (data != null) {
            val height = screenHeight.element
            // i2 is the new vertical scroll offset. The fraction is 1 at the top and falls to 0
            // once the scroll reaches the stored height, and it stays at 0 beyond that. For
            // example, a height of 2000 with a scroll of 500 gives (2000 - 500) / 2000 = 0.75.
            val fraction: Float = Math.max(0f, height - i2) / height
            weatherParticularsActivity.viewModel
            // Blend the weather background colour channel by channel toward transparent as the page scrolls.
            val startColor = android.support.v4.media.c_2.c(data.bgColorId)
            val endColor = android.support.v4.media.c_2.c(R.color.transparent)
            // Each channel is masked to 0..255 before blending, so the sign bit of a high alpha
            // cannot leak into the arithmetic.
            val startAlpha = startColor shr 24 and 0xff
            val startRed = startColor shr 16 and 0xff
            val startGreen = startColor shr 8 and 0xff
            val startBlue = startColor and 0xff
            // Each channel is interpolated on its own and shifted back into place, so no channel
            // can carry into its neighbour. Because the weight is the fraction, the colour equals
            // endColor at scroll 0 and startColor once the fraction reaches 0. For example, a red
            // of 200 blending toward 0 at 0.75 gives 200 + (-150) = 50.
            val color = (startBlue + (fraction * ((endColor and 0xff) - startBlue)).toInt()) or
                    ((startAlpha + (((endColor shr 24 and 0xff) - startAlpha) * fraction).toInt()) shl 24) or
                    ((startRed + (((endColor shr 16 and 0xff) - startRed) * fraction).toInt()) shl 16) or
                    ((startGreen + (((endColor shr 8 and 0xff) - startGreen) * fraction).toInt()) shl 8)
            weatherParticularsActivity.binding.topBar.setBackgroundColor(color)
            val window: Window = weatherParticularsActivity.window
            // The status bar colour only takes effect when the window is not translucent and is
            // allowed to draw the system bar backgrounds, so both flags are set before the colour.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = color
        }
        val lineChartView = weatherParticularsActivity.binding.lineChart
        // Any scroll clears the chart selection (-1 means none), and the chart is redrawn only
        // when a selection was actually cleared.
        if (lineChartView.selectedIndex != -1) {
            lineChartView.selectedIndex = -1
            lineChartView.postInvalidate()
        }
        // Runs on every scroll event, whether or not weather data is present.
        weatherParticularsActivity.checkShowNative()
    }

    /**
     * Records the fetch outcome and returns the same task, so the chain continues with the
     * original result. Status -1 marks success together with the fetch time, 2 marks throttling
     * and 1 marks any other failure. A failed task with no exception writes nothing.
     */
    override fun then(task: Task<Any?>): Any? {
        val fetchHandler = u as com.google.firebase.remoteconfig.internal.b_2
        val date = v as Date
        if (task.isSuccessful) {
            val metadata = fetchHandler.h
            // Writes are made under the lock held in metadata.b, so concurrent status updates do
            // not interleave. apply() persists the edit asynchronously.
            synchronized(metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", date.time).apply()
            }
        } else {
            val exception = task.exception
            if (exception != null) {
                if (exception is FirebaseRemoteConfigFetchThrottledException) {
                    val metadata = fetchHandler.h
                    synchronized(metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 2).apply()
                    }
                } else {
                    val metadata = fetchHandler.h
                    synchronized(metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 1).apply()
                    }
                }
            }
        }
        return task
    }
}
