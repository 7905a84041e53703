package app.dispatch2

import ad.mediation.CacheAdLoader
import ad.mediation.CachePlacementRuleLoadTask
import ad.mediation.PlacementRuleTask
import ad.mediation.WaterfallAdLoader
import adload.LoadRequester
import android.content.Context
import android.os.Looper
import com.jalvator.ads.ad.data.OptAdInfoInner
import com.jalvator.ads.admanager.log.AdLog
import com.jalvator.ads.optBean.net.AdPlacementData
import executor.TaskExecutor
import ads.AdBridge
import app.ads2.AdConfig
import android.app.Application
import app.ads3.GooglePayManager
import app.ads3.RepairItemCallable
import app.ads3.RepairRestoreCallback
import app.debug.AdPlatformSettings
import billing.PurchasesQueryListener
import bolts.Continuation
import bolts.Task
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.jalvator.ads.optAdApi.helper.AssistCallback
import com.libs.paysdk.core.model.RepairDataItem
import com.poly.control.Polymerization

/**
 * Each callback reads its inputs from first, second and third by casting, so the slots must hold
 * the types that callback expects or it throws ClassCastException. The tree makes kind 7 (the in-app
 * purchases query after the subscriptions one), kinds 9 and 10 (the load list of a cache loader and of a
 * waterfall loader) and kind 11 (the ad SDK's re-init request).
 */
class ForwardingCallback(
    val first: Any?,
    val second: Any?,
    val kind: Int,
    val third: Any?
) : PurchasesQueryListener, AssistCallback, LoadRequester.Callback {

    override fun onPurchasesQueried(
        billingResult: BillingResult,
        purchases: List<Purchase>
    ) {
        val manager = first as GooglePayManager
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
            val purchaseOrderId = purchase.d()[0]
            productTypes.put(purchaseOrderId, "inapp")
        }
        mergedPurchases.addAll(inappPurchases)
        if (mergedPurchases.isNotEmpty()) {
            val filteredPurchases = ArrayList<Purchase>()
            for (purchase in mergedPurchases) {
                if (purchase != null) {
                    // State 1 is PURCHASED. Only purchases not yet acknowledged are restored.
                    if (purchase.b() == 1 && !purchase.c.optBoolean("acknowledged", true)) {
                        filteredPurchases.add(purchase)
                    }
                }
            }
            AdPlatformSettings.log("restore orders count: " + filteredPurchases.size)
            val restoreTasks = ArrayList<Task<RepairDataItem?>>()
            for (purchase in filteredPurchases) {
                // Each purchase is checked with the pay center in its own background task. Combining
                // them means RepairRestoreCallback runs once, after all of them.
                @Suppress("UNCHECKED_CAST")
                val task = Task.call(
                    RepairItemCallable(manager, purchase, true, productTypes, null),
                    Task.BACKGROUND_EXECUTOR
                ) as Task<RepairDataItem?>
                restoreTasks.add(task)
            }
            @Suppress("UNCHECKED_CAST")
            Task.whenAllResult(restoreTasks)
                .continueWith(RepairRestoreCallback() as Continuation<List<RepairDataItem?>, Any?>)
        }
    }

    override fun onAdsLoaded(loadedAds: List<OptAdInfoInner>) {
        when (kind) {
            9 -> {
                val loader = first as CacheAdLoader<*, *>
                val context = second as Context
                val rule = third as AdPlacementData.AdPlacementRule?
                @Suppress("UNCHECKED_CAST")
                val pending = loader.pendingAds as ArrayList<OptAdInfoInner>
                synchronized(pending) {
                    pending.clear()
                    pending.addAll(loadedAds)
                    AdLog.d(
                        "algorithm",
                        "[" + loader.adUnitId + "] \u5b8c\u6574\u52a0\u8f7d\uff0c\u83b7\u53d6\u52a0\u8f7d\u5217\u8868\u6210\u529f"
                    )
                    if (pending.isEmpty()) {
                        AdLog.d(
                            "algorithm",
                            "[" + loader.adUnitId + "] \u5b8c\u6574\u52a0\u8f7d\uff0c\u52a0\u8f7d\u5217\u8868\u4e3a\u7a7a"
                        )
                        // An empty list ends the load at once, and the load time is not set.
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
                    TaskExecutor.execute(CachePlacementRuleLoadTask(loader, context, rule))
                }
            }

            else -> {
                val loader = first as WaterfallAdLoader<*, *>
                val context = second as Context
                val rule = third as AdPlacementData.AdPlacementRule
                synchronized(loader.loadedAds) {
                    // The failed list is cleared under the same lock, so results from a previous
                    // round cannot mix with the new list.
                    loader.failedAds.clear()
                    loader.loadedAds.clear()
                    loader.loadedAds.addAll(loadedAds)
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
                    // Ads are numbered 0..n-1 in list order before the groups are split.
                    var index = 0
                    for (inner in loader.loadedAds) {
                        inner.setIndex(index)
                        index++
                    }
                    loader.splitGroups(rule)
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

    override fun reInitSdk() {
        val application = first as Application
        val config = second as AdConfig
        val bridge = third as AdBridge
        Polymerization.init(application, config, bridge)
    }
}
