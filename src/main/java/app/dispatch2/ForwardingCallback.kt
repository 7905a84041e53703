package app.dispatch2

import ads.AdBridge
import app.ads2.AdConfig2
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
 * the types that callback expects or it throws ClassCastException. The tree makes kind 7 (the in-app
 * purchases query after the subscriptions one) and kind 11 (the ad SDK's re-init request).
 */
class ForwardingCallback(
    val first: Any?,
    val second: Any?,
    val kind: Int,
    val third: Any?
) : PurchasesQueryListener, AssistCallback {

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

    override fun reInitSdk() {
        val application = first as Application
        val config = second as AdConfig2
        val bridge = third as AdBridge
        Polymerization.init(application, config, bridge)
    }
}
