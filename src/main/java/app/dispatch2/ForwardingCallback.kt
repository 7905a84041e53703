package app.dispatch2

import ads.AdBridge
import app.ads2.AdConfig2
import adload.LoadRequester
import ads.AdsCallbacks
import app.alarm.AlarmStateHelper
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.i_2
import com.google.firebase.messaging.j_2
import com.google.firebase.messaging.w_2
import com.googlelocator.errors.ErrorCodes
import com.health.luna.business.pay.PayUtil
import com.health.luna.business.sleep.view.MusicAssemblyView
import com.health.luna.network.entity.resp.ProductGoods
import com.health.luna.ui.noise.fragment.NoiseAllFragment
import com.jalvator.ads.ad.data.OptAdInfoInner
import com.jalvator.ads.admanager.log.AdLog
import com.jalvator.ads.optAdApi.helper.AssistCallback
import com.jalvator.ads.optBean.net.AdPlacementData
import com.poly.control.Polymerization
import app.debug.AdPlatformSettings
import geocallback.GeoCallback
import geolocation.GeolocationManager
import app.ads3.GooglePayManager
import app.ads3.RepairRestoreCallback
import guard.FirebaseMessagingCallback
import ad.mediation.CacheAdLoader
import ad.mediation.PlacementRuleLoadTask2
import ad.mediation.WaterfallAdLoader
import ad.mediation.PlacementRuleTask
import order.OrderInfo
import order.PayTask
import order.QueryParams
import order.QueryTask
import order.RestoreCallback
import purchase.PurchaseCallback
import sku.ProductDetailsHolder
import sku.ReInitCallback
import tasks.TaskUtils
import executor.TaskExecutor
import transport.RequestContext
import transport.RequestMeta

/**
 * Each callback reads its inputs from first, second and third by casting, so the slots must hold
 * the types that callback expects or it throws ClassCastException. kind only selects a branch in
 * onAdsLoaded (9 or not) and onItemChildClick (5 or not).
 */
class ForwardingCallback(
    val first: Any?,
    val second: Any?,
    val kind: Int,
    val third: Any?
) : AdsCallbacks.AdsListener, ListenerSet.Event<Any>, SuccessContinuation<Any, Any>,
    GeoCallback,
    FirebaseMessagingCallback,
    ReInitCallback,
    PurchaseCallback,
    LoadRequester.Callback,
    AssistCallback {

    override fun onError(code: ErrorCodes?) {
        val mgr = first as GeolocationManager
        val repliedFlag = second as BooleanArray
        val consumer = third as GeoCallback
        Log.i(
            "Geolocator",
            "CityOrient geolocationManager.startPositionUpdates >> ErrorCodes "
        )
        // The shared one-element array makes sure the error reaches the consumer at most once,
        // even if several errors arrive.
        if (repliedFlag[0]) {
            Log.i(
                "Geolocator",
                "CityOrient geolocationManager.startPositionUpdates >> ErrorCodes replySubmitted[0]"
            )
        } else {
            // The flag is set before updates are stopped, so an error raised while stopping is not
            // forwarded a second time.
            repliedFlag[0] = true
            mgr.stopPositionUpdates()
            Log.i(
                "Geolocator",
                "CityOrient geolocationManager.startPositionUpdates >> errorCallback.onError(errorCode)"
            )
            consumer.onError(code)
        }
    }

    override fun onOrderIdResolved(resolvedOrderIdBox: String?) {
        val stateManager = first as GooglePayManager.GooglePayStateManager
        val payTask = second as PayTask
        val callback = third as RestoreCallback?
        val purchaseParams: OrderInfo = payTask.orderInfo
        // A restore order (type 1) cannot go on without an id. It fails with code -101 and the
        // connection is retried.
        if (purchaseParams.orderType == 1 && TextUtils.isEmpty(resolvedOrderIdBox)) {
            callback?.onPayFailed(purchaseParams, -101, 0, "restore order id not found")
            stateManager.connectWithRetry("addPayTask - 1")
        } else {
            val t: String? = purchaseParams.productType
            val productType = AlarmStateHelper.toProductType(t)
            val consumer = stateManager.outer
            // The cache key pairs the mapped type with the resolved id, for example type X and id
            // p1 give "skuType=X,sku=p1".
            val cacheKey = "skuType=" + productType + ",sku=" + resolvedOrderIdBox
            val cachedProduct = consumer.productDetailsCache.get(cacheKey) as ProductDetailsHolder?
            if (cachedProduct == null) {
                val query = ArrayList<String?>()
                query.add(resolvedOrderIdBox)
                val builder = QueryParams.Builder()
                if (t != null) {
                    builder.productType = t
                }
                builder.setProductIds(query)
                val builtParams = builder.build()
                val openedBox = QueryTask.Builder()
                openedBox.params = builtParams
                val resolvedTask = openedBox.build()
                // Connect first, then query at once if connected. Otherwise queue the query,
                // skipping a task already in the queue by equals.
                stateManager.connectWithRetry("addQueryTask")
                if (stateManager.connected) {
                    stateManager.queryDetails(resolvedTask)
                } else {
                    val pendingList = stateManager.pendingTasks
                    if (!pendingList.contains(resolvedTask)) {
                        pendingList.add(resolvedTask)
                    }
                }
                // The pay task stays waiting while its product details are fetched.
                stateManager.waitingTask = payTask
            } else if (stateManager.connected) {
                GooglePayManager.launchPurchaseFlow(consumer, payTask, cachedProduct)
                stateManager.waitingTask = null
            } else {
                stateManager.waitingTask = payTask
                stateManager.connectWithRetry("addPayTask - 2")
            }
        }
    }

    override fun onAdsLoaded(loadedAds: List<OptAdInfoInner>?) {
        when (kind) {
            9 -> {
                val loader = first as CacheAdLoader
                val context = second as Context
                val rule = third as AdPlacementData.AdPlacementRule?
                synchronized(loader.pendingAds) {
                    loader.pendingAds.clear()
                    loader.pendingAds.addAll(loadedAds!!)
                    AdLog.d(
                        "algorithm",
                        "[" + loader.adUnitId + "] \u5b8c\u6574\u52a0\u8f7d\uff0c\u83b7\u53d6\u52a0\u8f7d\u5217\u8868\u6210\u529f"
                    )
                    if (loader.pendingAds.isEmpty()) {
                        AdLog.d(
                            "algorithm",
                            "[" + loader.adUnitId + "] \u5b8c\u6574\u52a0\u8f7d\uff0c\u52a0\u8f7d\u5217\u8868\u4e3a\u7a7a"
                        )
                        // An empty list ends the load at once, and lastLoadTime is not set.
                        loader.endFlow(true, false)
                        return
                    }
                    loader.categorizeAds()
                }
                loader.lastLoadTime = System.currentTimeMillis()
                // Off the main thread the load starts right away, on it the load is handed to the executor.
                if (Looper.getMainLooper().thread !== Thread.currentThread()) {
                    loader.runLoadFlow(context, rule)
                } else {
                    TaskExecutor.execute(PlacementRuleLoadTask2(loader, context, rule))
                }
            }

            else -> {
                val loader = first as WaterfallAdLoader
                val context = second as Context
                val rule = third as AdPlacementData.AdPlacementRule?
                synchronized(loader.loadedAds) {
                    // The ready list is cleared under the same lock, so results from a previous
                    // round cannot mix with the new list.
                    loader.allAdList.clear()
                    loader.loadedAds.clear()
                    loader.loadedAds.addAll(loadedAds!!)
                    AdLog.d(
                        "algorithm",
                        "[" + loader.placementId + "] \u5b8c\u6574\u52a0\u8f7d\uff0c\u83b7\u53d6\u52a0\u8f7d\u5217\u8868\u6210\u529f"
                    )
                    if (loader.loadedAds.isEmpty()) {
                        AdLog.d(
                            "algorithm",
                            "[" + loader.placementId + "] \u5b8c\u6574\u52a0\u8f7d\uff0c\u52a0\u8f7d\u5217\u8868\u4e3a\u7a7a"
                        )
                        loader.finishFlow(true, false)
                        return
                    }
                    // Ads are numbered 0..n-1 in list order before splitGroups runs.
                    var index = 0
                    for (inner in loader.loadedAds) {
                        inner.setIndex(index)
                        index++
                    }
                    loader.splitGroups(rule!!)
                }
                loader.startTime = System.currentTimeMillis()
                // Off the main thread the load starts right away, on it the load is handed to the executor.
                if (Looper.getMainLooper().thread !== Thread.currentThread()) {
                    loader.loadGlobal(context, rule)
                } else {
                    TaskExecutor.execute(PlacementRuleTask(loader, context, rule))
                }
            }
        }
    }

    override fun onPurchasesQueried(
        billingResult: BillingResult,
        purchases: List<Purchase>
    ) {
        @Suppress("UNCHECKED_CAST")
        val queried = second as List<Purchase?>
        @Suppress("UNCHECKED_CAST")
        val productTypes = third as MutableMap<String, String>
        val inappPurchases = ArrayList<Purchase>()
        AdPlatformSettings.log(
            "queryPurchasesAsync(BillingClient.ProductType.INAPP) billingResult.getResponseCode(" +
                billingResult.responseCode + ")"
        )
        // 0 is the billing library's OK response. On any other code only the earlier queried
        // purchases are used.
        if (billingResult.responseCode == 0) {
            if (purchases.isEmpty()) {
                AdPlatformSettings.log("No inapp list[repairOnStart]!")
            } else {
                inappPurchases.addAll(purchases)
            }
        }
        // Earlier results come first and may hold nulls, which the filter below skips.
        val mergedPurchases = ArrayList<Purchase?>(queried)
        for (purchase in inappPurchases) {
            // Only the first product id of each in-app purchase is marked "inapp". A purchase with
            // an empty product list would throw here.
            val purchaseOrderId = purchase.products[0] as String
            productTypes.put(purchaseOrderId, "inapp")
        }
        mergedPurchases.addAll(inappPurchases)
        if (mergedPurchases.isNotEmpty()) {
            val filteredPurchases = ArrayList<Purchase>()
            for (purchase in mergedPurchases) {
                if (purchase != null) {
                    // State 1 is PURCHASED. Only purchases not yet acknowledged are restored.
                    if (purchase.purchaseState == 1 && !purchase.isAcknowledged) {
                        filteredPurchases.add(purchase)
                    }
                }
            }
            AdPlatformSettings.log("restore orders count: " + filteredPurchases.size)
            val restoreTasks = ArrayList<TaskUtils<*>>()
            for (purchase in filteredPurchases) {
                // Each purchase is restored in its own task on TaskUtils.executor. Combining them
                // means RepairRestoreCallback runs once, after all of them.
                val task = TaskUtils.supply(
                    i_2(1, purchase, productTypes),
                    TaskUtils.executor
                )
                restoreTasks.add(task)
            }
            TaskUtils.all(restoreTasks).continueWith(RepairRestoreCallback())
        }
    }

    fun onPurchasesChecked(activeSubscriptions: List<Purchase>?) {
        val activity = first as Activity
        val product = second as ProductGoods
        val purchaseCallback = third as PayUtil.PayCallback
        // With no active subscriptions the purchase starts with an empty old token. The same
        // happens when none of them renews automatically, or the first renewing one has no token.
        val needRepurchase = activeSubscriptions != null && activeSubscriptions.isNotEmpty()
        if (needRepurchase) {
            val autoRenewals = ArrayList<Purchase>()
            for (subscription in activeSubscriptions!!) {
                if (subscription.isAutoRenewing) {
                    autoRenewals.add(subscription)
                }
            }
            val renewalPurchase = autoRenewals.firstOrNull()
            var oldToken = ""
            if (renewalPurchase != null) {
                val token: String? = renewalPurchase.purchaseToken
                if (token != null) {
                    oldToken = token
                }
            }
            PayUtil.startPay(activity, product, oldToken, purchaseCallback)
        } else {
            PayUtil.startPay(activity, product, "", purchaseCallback)
        }
    }

    override fun execute(): Any? {
        val transport = first as EventScheduler
        val event = second as RequestMeta
        val callback = third as RequestContext
        // The event is stored before the scheduler records it.
        transport.eventStore.submit(event, callback)
        transport.workScheduler.record(event, 1)
        return null
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        click: View,
        position: Int
    ) {
        when (kind) {
            5 -> MusicAssemblyView.handleItemClick(
                first as MusicAssemblyView,
                second as MusicAssemblyView.MusicAdapter,
                third as Context,
                adapter,
                click,
                position
            )

            else -> NoiseAllFragment.onItemClick(
                first as NoiseAllFragment,
                second as NoiseAllFragment.RvAdapter,
                third as RecyclerView,
                adapter,
                click,
                position
            )
        }
    }

    override fun invoke(listener: Any?) {
        DefaultAnalyticsCollector.F(
            first as AnalyticsListener.EventTime,
            second as Format,
            third as DecoderReuseEvaluation,
            listener as AnalyticsListener
        )
    }

    override fun reInitSdk() {
        val application = first as Application
        val config = second as AdConfig2
        val bridge = third as AdBridge
        Polymerization.init(application, config, bridge)
    }

    override fun then(o: Any?): Task<Any> {
        val firebaseMessaging = first as FirebaseMessaging
        val documentId = second as String
        val cachedToken = third as w_2.a_2?
        val token = o as String
        val context = firebaseMessaging.d
        // The shared store is created lazily under the class lock, so all instances use one store.
        val store = synchronized(FirebaseMessaging::class.java) {
            if (FirebaseMessaging.n == null) {
                FirebaseMessaging.n = w_2(context)
            }
            FirebaseMessaging.n
        }
        val app = firebaseMessaging.a
        app.checkNotDeleted()
        // The default app writes its keys with no prefix. Other apps prefix them with their
        // persistence key.
        val persistenceKey = if ("[DEFAULT]" == app.name) "" else app.persistenceKey()
        val metadata = firebaseMessaging.k
        // The version is computed at most once and read under the metadata lock.
        val appVersion = synchronized(metadata) {
            if (metadata.b == null) {
                metadata.d()
            }
            metadata.b
        }
        // The write runs under the store lock and commits synchronously. For key k and document d
        // the entry is "k|T|d|*". If the encoder returns null, nothing is written.
        synchronized(store) {
            val encoded = w_2.a_2.a(System.currentTimeMillis(), token, appVersion)
            if (encoded != null) {
                val editor = store.a.edit()
                editor.putString(persistenceKey + "|T|" + documentId + "|*", encoded)
                editor.commit()
            }
        }
        // The new-token broadcast goes out only when the token is new or changed, and only for the
        // default app.
        if (cachedToken == null || token != cachedToken.a) {
            val defaultApp = firebaseMessaging.a
            defaultApp.checkNotDeleted()
            if ("[DEFAULT]" == defaultApp.name) {
                // Level 3 is Log.DEBUG.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    defaultApp.checkNotDeleted()
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + defaultApp.name)
                }
                val intent = Intent("com.google.firebase.messaging.NEW_TOKEN")
                intent.putExtra("token", token)
                j_2(firebaseMessaging.d).b(intent)
            }
        }
        // The token is returned whether or not it was stored or broadcast.
        return Tasks.forResult(token)
    }
}
