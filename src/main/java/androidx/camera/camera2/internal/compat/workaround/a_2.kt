package androidx.camera.camera2.internal.compat.workaround

import account.AccountIds
import admob.AdMobAd
import admob.AdValueConverter
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.camera2.interop.f
import androidx.camera.core.processing.j_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Supplier
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentKt
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import billing.BillingCallback
import billing.BillingManager
import callback.PurchaseQueryCallback
import com.android.billingclient.api.Purchase
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FeatureManager
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.ump.ConsentInformation
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.health.luna.business.breath.BreathRepository
import com.health.luna.business.breath.ui.BreatheIntroductionDetailActivity
import com.health.luna.business.breath.ui.BreatheReadyActivity
import com.health.luna.business.posts.ui.UserCommentFragment
import com.health.luna.business.sleep.record.BreatheFragment
import com.health.luna.business.video.model.VideoInfo
import com.health.luna.business.video.model.VideoItemData
import com.health.luna.business.video.model.VideoPageDefaultData
import com.health.luna.business.video.model.VideoType
import com.health.luna.business.video.ui.VideoActivity
import com.health.luna.databinding.ActivityRecordHomeBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.history.SysarioHistoryDetailActivity
import com.health.luna.ui.main.box.view.BoxVideoView
import com.health.luna.ui.main.calendar.CalendarFragment
import com.health.luna.ui.record.RecordHomeActivity
import com.health.luna.ui.temperature.TemperatureReportActivity
import com.health.luna.ui.weight.WeightReportActivity
import com.health.luna.ui.weight.WeightSettingActivity
import com.jalvator.ads.admanager.log.AdLog
import com.google.android.ump.FormError
import app.fensatix.FensaTix
import download.FileDownloadTask
import errorreport.ErrorReport
import handler.EventHandler
import handler.EventHandlerSource
import handler.PlaceholderEventHandlerSource
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.concurrent.CountDownLatch
import json.GsonProvider
import lifecycle.ActivityTracker
import listener.OnAdapterItemClickListener
import location.LocationHelper
import logging.Logger
import model.Model
import model.ModelUtils
import model.Tensor
import org.json.JSONObject
import proxy.EventHandlerProxy
import storage.ReportFiles

/**
 * One class serves many unrelated callbacks. u_3 is the captured target, and each method casts it
 * to the type that method expects. Invoking a method on an instance built for another role throws
 * ClassCastException. Where a method reads n, n picks the branch.
 */
public class a_2 public constructor(@JvmField public val u_3: Any?, @JvmField public val n: Int) : CallbackToFutureAdapter.Resolver<Void>, Supplier<Any?>, InputConnectionCompat.OnCommitContentListener, FragmentResultListener, FeatureManager.a_2, FileDownloadTask.Callback, AccessibilityViewCommand, EventHandlerSource, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, OnSuccessListener<Any?>, ActivityResultCallback<Any?>, SwipeRefreshLayout.OnRefreshListener, OnAdapterItemClickListener, CalendarView.OnWeekChangeListener, OnPaidEventListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public override fun then(task: Task<Any?>): Any? {
        // With n == 11, u_3 is a latch that is released whatever the task outcome. Otherwise u_3
        // is a completion source that mirrors the task.
        if (n != 11) {
            @Suppress("UNCHECKED_CAST")
            val taskCompletionSource: TaskCompletionSource<Any?> = u_3 as TaskCompletionSource<Any?>
            if (task.isSuccessful()) {
                taskCompletionSource.setResult(task.getResult())
            } else if (task.getException() != null) {
                taskCompletionSource.setException(task.getException()!!)
            }
            return null
        }
        val countDownLatch: CountDownLatch = u_3 as CountDownLatch
        countDownLatch.countDown()
        return null
    }

    /**
     * The incoming result is ignored. The returned task is always already completed with u_3.
     */
    public override fun then(result: Any?): Task<Any?> {
        val response: com.google.firebase.remoteconfig.internal.b_2.a_2 = u_3 as com.google.firebase.remoteconfig.internal.b_2.a_2
        val forResult: Task<Any?> = Tasks.forResult<Any?>(response)
        return forResult
    }

    public override fun a(handler: EventHandler) {
        val proxy: EventHandlerProxy = u_3 as EventHandlerProxy
        // Holding the proxy's lock keeps the placeholder check and the add atomic with respect to
        // other holders of that lock.
        synchronized(proxy) {
            // While the source is a placeholder, the handler is recorded in pendingHandlers and is
            // still passed to the placeholder.
            if (proxy.source is PlaceholderEventHandlerSource) {
                proxy.pendingHandlers.add(handler)
            }
            proxy.source.a(handler)
        }
    }

    public override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any? {
        return WaitForRepeatingRequestStart.a(u_3 as WaitForRepeatingRequestStart, completer)
    }

    public override fun b(file: File) {
        val slaves: List<*> = u_3 as List<*>
        var map: HashMap<String, Tensor>? = null
        if (!FensaTix.isTracked(ModelUtils::class.java)) {
            try {
                try {
                    // Layout: 4-byte little-endian header length, JSON header of tensor shapes, then float data.
                    val stream: InputStream = FileInputStream(file)
                    // available() is taken as the file size, and the whole file is read into
                    // memory at once.
                    val available: Int = stream.available()
                    val dataInputStream = DataInputStream(stream)
                    val bytes = ByteArray(available)
                    dataInputStream.readFully(bytes)
                    dataInputStream.close()
                    // A file shorter than the 4-byte length prefix yields no map and so no model.
                    if (available >= 4) {
                        val header = ByteBuffer.wrap(bytes, 0, 4)
                        header.order(ByteOrder.LITTLE_ENDIAN)
                        val headerLength: Int = header.int
                        // Float data starts right after the header. For example, a header length
                        // of 20 puts the first tensor at byte 24.
                        var offset: Int = headerLength + 4
                        if (available >= offset) {
                            val jsonObject = JSONObject(String(bytes, 4, headerLength, Charsets.UTF_8))
                            val names = jsonObject.names()!!
                            val length: Int = names.length()
                            val keys = arrayOfNulls<String>(length)
                            for (index in 0 until length) {
                                keys[index] = names.getString(index)
                            }
                            // Keys are sorted, so tensors are read in name order. The float
                            // section of the file must be laid out in that same order.
                            if (length > 1) {
                                Arrays.sort(keys)
                            }
                            val parsed = HashMap<String, Tensor>()
                            var complete = true
                            for (key in keys) {
                                if (key == null) {
                                    continue
                                }
                                val shapeArray = jsonObject.getJSONArray(key)
                                val shape = IntArray(shapeArray.length())
                                // The element count is the product of the shape. For example,
                                // shape [3, 4] gives 12 floats, or 48 bytes. An empty shape counts
                                // as one element.
                                var count: Int = 1
                                for (index in shape.indices) {
                                    shape[index] = shapeArray.getInt(index)
                                    count *= shape[index]
                                }
                                val byteCount: Int = count * 4
                                val end: Int = offset + byteCount
                                // If any tensor would run past the end of the file, the whole set
                                // is dropped rather than kept in part.
                                if (end > available) {
                                    complete = false
                                    break
                                }
                                val data = ByteBuffer.wrap(bytes, offset, byteCount)
                                data.order(ByteOrder.LITTLE_ENDIAN)
                                val tensor = Tensor(shape)
                                data.asFloatBuffer().get(tensor.data, 0, count)
                                parsed.put(key, tensor)
                                offset = end
                            }
                            if (complete) {
                                map = parsed
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            } catch (th: Throwable) {
                FensaTix.handleThrowable(ModelUtils::class.java, th)
            }
        }
        var renamed: HashMap<String, Tensor>? = null
        if (map != null) {
            val mapping: Map<String, String?>? = if (!FensaTix.isTracked(Model::class.java)) {
                try {
                    Model.keyMapping
                } catch (th: Throwable) {
                    FensaTix.handleThrowable(Model::class.java, th)
                    null
                }
            } else {
                null
            }
            val result = HashMap<String, Tensor>()
            var valid = true
            for ((name, tensor) in map) {
                var key: String = name
                // Names found in the mapping are renamed and other names keep their own. A name
                // mapped to null rejects the whole set.
                if (mapping!!.containsKey(name)) {
                    val mapped: String? = mapping[name]
                    if (mapped == null) {
                        valid = false
                        break
                    }
                    key = mapped
                }
                result.put(key, tensor)
            }
            if (valid) {
                renamed = result
            }
        }
        var model: Model? = null
        if (renamed != null) {
            // If construction fails, there is no model and none of the slaves are processed.
            model = try {
                Model(renamed)
            } catch (e: Exception) {
                null
            }
        }
        if (model != null) {
            for (item in slaves) {
                val slave = item as ModelManager.a_2
                val fileName: String = android.support.v4.media.d_2.n(StringBuilder().append(slave.a).append('_'), slave.d, "_rule")
                val callback = f(1, slave, model)
                val ruleFile = File(ModelUtils.getModelDirectory(), fileName)
                val url: String? = slave.c
                // A download starts only when a URL is given and the rule file is not already on
                // disk. Otherwise the callback gets the local file directly.
                if (url != null && !ruleFile.exists()) {
                    FileDownloadTask(url, ruleFile, callback).execute()
                    continue
                }
                callback.b(ruleFile)
            }
        }
    }

    public override fun c(enabled: Boolean) {
        val str: String = u_3 as String
        var flag: Boolean = false
        if (enabled) {
            try {
                val report = ErrorReport(str)
                // A report is written only when it has both a message and a timestamp. Nothing is
                // written while disabled.
                if (report.message != null && report.timestamp != null) {
                    flag = true
                }
                if (flag) {
                    ReportFiles.writeFile(report.fileName, report.toString())
                }
            } catch (e: Exception) {
                // Saving the report is best effort.
            }
        }
    }

    public fun d(billingResult: com.android.billingclient.api.BillingResult, purchases: List<*>?) {
        val manager: BillingManager = u_3 as BillingManager
        val code: Int = billingResult.a
        if (code == 0 && purchases != null) {
            for (item in purchases) {
                val purchase = item as Purchase
                // Only the first SKU of each purchase is matched, so a purchase with an empty SKU
                // list throws here.
                val sku = purchase.d()[0]
                val skuGroups = manager.skuGroups
                var groupKey: String? = null
                // This walks a snapshot of the group keys. The first non-empty key whose set
                // contains the SKU wins, so the map's iteration order decides ties.
                val iterator = ArrayList(skuGroups.keys).iterator()
                while (iterator.hasNext()) {
                    val key = iterator.next() as String
                    if (TextUtils.isEmpty(key)) {
                        continue
                    }
                    val skus = skuGroups[key] as Set<*>?
                    if (skus != null && skus.contains(sku)) {
                        groupKey = key
                        break
                    }
                }
                val purchaseState: Int = purchase.b()
                if (purchaseState == 1) {
                    // A purchase outside every group is not handled here. It may trigger both a
                    // subs and an inapp lookup, depending on the account check.
                    if (TextUtils.isEmpty(groupKey)) {
                        val identifiers: AccountIds? = purchase.a()
                        if (com.vungle.warren.utility.e.S(if (identifiers != null) identifiers.accountId else "")) {
                            BillingManager.queryProduct("subs", sku, PurchaseQueryCallback(10, manager, purchase))
                            BillingManager.queryProduct("inapp", sku, BillingCallback(0, manager, purchase))
                        }
                        continue
                    }
                    manager.handlePurchase(purchase, groupKey!!, true, false)
                } else if (purchaseState == 2) {
                    Logger.log("purchasesUpdated sku: " + sku + " PENDING")
                    // A pending purchase is reported as error -103, carrying the original response
                    // code alongside.
                    manager.notifyError(null, -103, code, billingResult.b)
                }
            }
        } else {
            val retry: Boolean = manager.retryOnOwned
            Logger.log("purchasesUpdated: " + retry + "; code = " + code)
            // Only code 7 with retryOnOwned set triggers a restore of the last requested SKU.
            // Every other failure is reported with the code passed twice.
            if (code == 7 && retry) {
                manager.restorePurchases(manager.lastRequestSku, manager.lastRequestCallback, true)
            } else {
                manager.notifyError(null, code, code, billingResult.b)
            }
        }
    }

    public override fun g(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // With n == 18, u_3 is a BreatheFragment. Otherwise it is the box video adapter.
        if (n != 18) {
            val videoAdapter: BoxVideoView.VideoAdapter = u_3 as BoxVideoView.VideoAdapter
            val activity = ActivityTracker.getCurrentActivity()
            // Clicks are ignored unless the current activity is an AppCompatActivity.
            if (activity is AppCompatActivity) {
                val items: List<*>? = videoAdapter.b
                val videos: ArrayList<VideoInfo>
                if (items != null) {
                    val withVideo = ArrayList<VideoItemData>()
                    for (item in items) {
                        val videoItemData = item as VideoItemData
                        // Items without a videoBean are left out of the list handed to the video
                        // page.
                        if (videoItemData.videoBean != null) {
                            withVideo.add(videoItemData)
                        }
                    }
                    videos = ArrayList<VideoInfo>(withVideo.size)
                    for (videoItemData in withVideo) {
                        videos.add(videoItemData.videoBean!!)
                    }
                } else {
                    videos = ArrayList<VideoInfo>()
                }
                VideoActivity.start(activity, VideoType.NORMAL, null, VideoPageDefaultData(videos, i, true, null), 20)
                EventReport.reportEventSimple("Box_Video_Click")
            }
            return
        }
        val breatheFragment: BreatheFragment = target(BreatheFragment::class.java)
        val breatheAdapter = breatheFragment.breatheAdapter!!
        val type = (breatheAdapter.b.get(i) as BreatheFragment.BreatheItem).type
        // An item with no type ignores the click.
        if (type != null) {
            BreathRepository.setSelectedType(type)
            // The introduction is marked as shown before it is opened. The ready screen opens
            // instead whenever shouldShowIntroduction returns false.
            if (BreathRepository.shouldShowIntroduction(BreathRepository.getSelectedType())) {
                BreathRepository.markIntroductionShown(BreathRepository.getSelectedType())
                val requireActivity = breatheFragment.requireActivity()
                BreatheIntroductionDetailActivity.start(requireActivity, type, true)
            } else {
                val requireActivity = breatheFragment.requireActivity()
                BreatheReadyActivity.start(requireActivity, null, 6)
            }
        }
    }

    public override fun get(): Any? {
        val viewConfiguration: ViewConfiguration = u_3 as ViewConfiguration
        // Boxed so the Supplier can return the velocity as an object.
        return Integer.valueOf(viewConfiguration.getScaledMinimumFlingVelocity())
    }

    public override fun onActivityResult(result: Any?) {
        var intExtra: Int = 0
        // n picks the expected type of u_3. Any value not listed falls to the
        // WeightSettingActivity branch.
        when (n) {
            16 -> {
                val activity = u_3 as BreatheReadyActivity
                val activityResult = result as ActivityResult
                // -1 is Activity.RESULT_OK. Every other result code is ignored.
                if (activityResult.resultCode == -1) {
                    val intent = activityResult.data
                    if (intent != null) {
                        intExtra = intent.getIntExtra("KEY_FINISH", 0)
                    }
                    // Only a KEY_FINISH extra of 1001 counts as a finished session. A missing
                    // intent leaves it at 0.
                    if (1001 == intExtra) {
                        activity.onBreatheFinished()
                    }
                }
            }
            19 -> {
                val activity = u_3 as SysarioHistoryDetailActivity
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == -1) {
                    activity.finish()
                }
            }
            21 -> {
                val fragment = u_3 as CalendarFragment
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == -1) {
                    val intent = activityResult.data
                    if (intent != null) {
                        intExtra = intent.getIntExtra("extraIsChange", 0)
                    }
                    // The calendar scrolls back only when extraIsChange is 1. A missing binding
                    // skips this quietly.
                    if (1 == intExtra) {
                        fragment.binding?.calendarView?.scrollToCurrent()
                    }
                }
            }
            22 -> {
                val activity = u_3 as RecordHomeActivity
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == -1) {
                    val intent = activityResult.data
                    if (intent != null) {
                        intExtra = intent.getIntExtra("keyAdapterType", 0)
                    }
                    val stringExtra: String? = intent?.getStringExtra("keyData")
                    // Without keyData nothing changes. Adapter types other than 0, 4 and 5 are
                    // ignored.
                    if (stringExtra != null) {
                        when (intExtra) {
                            0 -> {
                                val list = GsonProvider.fromJson(stringExtra, RecordHomeActivity.SexualListToken().type) as ArrayList<*>
                                // The parsed list replaces the record's list and is saved before
                                // the adapter shows it, so the screen and the stored record hold
                                // the same list.
                                activity.viewModel().record().sexualList = unchecked(list)
                                activity.viewModel().saveRecord()
                                activity.recordAdapter.setList(unchecked(list))
                            }
                            4 -> {
                                val list = GsonProvider.getGson().fromJson(stringExtra, RecordHomeActivity.PregnancyListToken().type) as ArrayList<*>
                                activity.viewModel().record().pregnancyList = unchecked(list)
                                activity.viewModel().saveRecord()
                                activity.recordAdapter.setList(unchecked(list))
                            }
                            5 -> {
                                val list = GsonProvider.getGson().fromJson(stringExtra, RecordHomeActivity.OvulationTestListToken().type) as ArrayList<*>
                                activity.viewModel().record().ovulationTestList = unchecked(list)
                                activity.viewModel().saveRecord()
                                activity.recordAdapter.setList(unchecked(list))
                            }
                        }
                    }
                }
            }
            24 -> {
                val activity = u_3 as TemperatureReportActivity
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == -1) {
                    // The adapter is refreshed before the view model reloads its data.
                    activity.reportAdapter.refresh()
                    activity.viewModel().loadData()
                }
            }
            25 -> {
                val activity = u_3 as WeightReportActivity
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == -1) {
                    activity.reportAdapter.refresh()
                    activity.viewModel().loadData()
                }
            }
            else -> {
                val activity = u_3 as WeightSettingActivity
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == -1) {
                    // Only a RESULT_OK return marks the settings as changed.
                    activity.changed = true
                }
            }
        }
    }

    public override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        val view: View = u_3 as View
        return InputConnectionCompat.a(view, inputContentInfo, flags, opts)
    }

    public override fun onConsentInfoUpdateFailure(error: FormError) {
        (u_3 as j_2).a(error)
    }

    public override fun onFragmentResult(requestKey: String, result: Bundle) {
        @Suppress("UNCHECKED_CAST")
        FragmentKt.a(u_3 as (String, Bundle) -> Unit, requestKey, result)
    }

    public override fun onPaidEvent(value: AdValue) {
        val adMobAd: AdMobAd = (u_3 as AdMobAd.LoadListener).`val$c`
        AdLog.d(adMobAd.tag, "The ad was onPaidEvent.")
        adMobAd.googleAd.getResponseInfo()
        val paid = AdValueConverter.toAdPaid(5, value)
        // The same paid value goes first to onPaid and then to reportPaid.
        adMobAd.onPaid(paid)
        adMobAd.reportPaid(paid)
    }

    public override fun onRefresh() {
        val userCommentFragment: UserCommentFragment = u_3 as UserCommentFragment
        userCommentFragment.viewModel().loadComments(userCommentFragment.userId(), true)
    }

    public override fun onSuccess(result: Any?) {
        val locationHelper: LocationHelper = u_3 as LocationHelper
        val locationRequest: LocationRequest = LocationRequest()
        val mainLooper: Looper = Looper.getMainLooper()
        // Passing the main looper means location callbacks are delivered on the main thread. A
        // default LocationRequest is used.
        locationHelper.locationClient.requestLocationUpdates(locationRequest, locationHelper.locationCallback, mainLooper)
    }

    public override fun onWeekChange(weekCalendars: MutableList<Calendar>?) {
        val binding: ActivityRecordHomeBinding = u_3 as ActivityRecordHomeBinding
        // weekCalendars must not be null. The today button is shown only when the displayed week
        // does not contain the current day.
        val today: Calendar? = weekCalendars!!.firstOrNull { it == binding.calendarView.currentDay }
        val tvToday: View = binding.tvToday
        // GONE rather than INVISIBLE, so the hidden button takes up no layout space.
        tvToday.visibility = if (today == null) View.VISIBLE else View.GONE
    }

    public override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val bottomSheetDragHandleView: BottomSheetDragHandleView = u_3 as BottomSheetDragHandleView
        return BottomSheetDragHandleView.a(bottomSheetDragHandleView, view, arguments)
    }

    /**
     * Class.cast throws ClassCastException when u_3 is not of the requested type.
     */
    private fun <T> target(type: Class<T>): T = type.cast(u_3)

    // Lets a parsed list be handed to typed setters whose element types are declared elsewhere.
    @Suppress("UNCHECKED_CAST")
    private fun <T> unchecked(value: Any?): T = value as T
}
