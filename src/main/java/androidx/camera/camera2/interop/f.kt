/*
 * Routes callbacks from billing, a post's image grid, a remote-config fetch and an interstitial ad
 * into handlers, using only the two values captured in u and v. Each override casts u and v to the
 * types its event needs, then passes the work on. Purchase results go to an AckInappListener.
 * Product details fill GooglePayManager caches before a waiting task and a QueryTask listener run.
 * Clicks open an image preview, fetch failures post a runnable to a handler, and ad revenue is
 * reported twice.
 */
package androidx.camera.camera2.interop

import ads.admob.wrap.AdPaidUtils
import ads.admob.wrap.InterstitialLoadCallback
import android.view.View
import app.activity.ActivityStackManager
import app.adconfig.RemoteConfigHelper
import app.ads3.AckInappListener
import app.ads3.GooglePayManager
import app.debug.AdPlatformSettings
import billing.PurchasesQueryListener
import billing.ProductInfo
import com.android.billingclient.api.Purchase
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.tasks.OnFailureListener
import com.health.luna.CustomApp
import com.health.luna.business.posts.delegate.PostImageAdapter
import com.health.luna.db.table.DispatchRunnable
import com.health.luna.network.entity.resp.PostEntity
import com.health.luna.ui.preview.ImgPreviewListActivity
import com.health.luna.utils.LogUtil
import com.jalvator.ads.admanager.log.AdLog
import kotlin.jvm.internal.Ref
import order.QueryTask

/**
 * A single callback object that implements several interfaces. n chooses the branch, and u and v
 * hold the two captured values that each method casts to its own types. If a cast does not match
 * the method being invoked, it throws ClassCastException. The tree makes kinds 12 (a post's
 * picture), 22 (the remote-config fetch failure), 26 (the owned purchases query), 27 (the product
 * details query) and 28 (an interstitial's paid event).
 */
class f(
    val n: Int,
    val u: Any?,
    val v: Any?
) : ItemClickListener, OnFailureListener, PurchasesQueryListener, OnPaidEventListener {

    /**
     * Every path calls onBidListLoaded exactly once with the list from v. For a non-zero code that
     * list passes through unchanged.
     */
    override fun onPurchasesQueried(
        billingResult: com.android.billingclient.api.BillingResult,
        list: List<Purchase>
    ) {
        val gzPurchasesListener = u as AckInappListener
        val arrayList = v as ArrayList<String>
        if (billingResult.a == 0) {
            if (list.isEmpty()) {
                AdPlatformSettings.log("No Purchase list[from cache]!")
                gzPurchasesListener.onBidListLoaded(arrayList)
            } else {
                // Appends to the caller's list from v in place. A purchase adds element 0 of d()
                // only when b() returns 1 and its c JSON has autoRenewing true. For example, of
                // two purchases where only one has b() equal to 1 and autoRenewing true, one id is
                // added.
                for (purchase in list) {
                    if (purchase.b() == 1 && purchase.c.optBoolean("autoRenewing")) {
                        arrayList.add(purchase.d()[0] as String)
                    }
                }
                gzPurchasesListener.onBidListLoaded(arrayList)
            }
        } else {
            gzPurchasesListener.onBidListLoaded(arrayList)
        }
    }

    /**
     * Opens the preview at the tapped index i over all of the post's images. An anonymous post
     * (isAnonymous 1) passes an empty author name. Otherwise a null authorName falls back to a
     * string resource, read from the current activity or, if there is none, the app context
     * wrapper.
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        val postImageAdapter = u as PostImageAdapter
        val postEntity = v as PostEntity
        val context = postImageAdapter.context
        val postImgs = postEntity.images
        val isAnonymous = postEntity.isAnonymous
        val authorName =
            if (isAnonymous == 1) "" else (postEntity.authorName
                ?: (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                    .getString(R.string.App_ugc_text44))
        ImgPreviewListActivity.ActivityLauncher.start(
            context,
            3,
            null,
            postImgs,
            i,
            authorName,
            false
        )
    }

    /**
     * For code 0, caches each product under a key built from its type and id, then records the id
     * in a per-type set. A product of type "subs" with id "x" gets key "skuType=subs,sku=x" and
     * adds "x" to the "subs" set.
     */
    fun f(
        billingResult: com.android.billingclient.api.BillingResult,
        list: ArrayList<*>
    ) {
        val stateManager = u as GooglePayManager.GooglePayStateManager
        val task = v as QueryTask
        val code = billingResult.a
        val message = billingResult.b
        AdPlatformSettings.log("google payquery sku result, code\uff1a" + code + ", msg: " + message)
        val payManager = stateManager.manager
        var success = false
        // Success requires that billingResult.a is 0 and that the list is non-empty.
        // processWaitingTask still runs for a 0 code with an empty list.
        if (code == 0) {
            if (list.size > 0) {
                success = true
            }
            for (skuInfo in list as ArrayList<ProductInfo?>) {
                if (skuInfo != null) {
                    payManager.productDetailsCache["skuType=" + skuInfo.productType + ",sku=" + skuInfo.productId] = skuInfo
                }
                @Suppress("UNCHECKED_CAST")
                var set = payManager.productTypeSets[skuInfo!!.productType] as MutableSet<String>?
                if (set == null) {
                    // Created on first use so that all ids of one type share one set, where
                    // repeated ids collapse.
                    set = HashSet()
                    payManager.productTypeSets[skuInfo.productType] = set
                }
                set.add(skuInfo.productId)
            }
            stateManager.processWaitingTask()
        }
        // A non-zero code or an empty list reports -102 as both codes to onPayFail, before the
        // task listener hears the result. The listener receives the raw list either way.
        if (!success) {
            payManager.onPayFail(null, -102, -102, message)
        }
        task.listener?.onResult(success, list)
        AdPlatformSettings.log("google pay query product result = " + success + ", type = " + task.query.productType)
    }

    /**
     * The BooleanRef from u travels inside a DispatchRunnable posted to mainHandler, so that work
     * runs later on the handler's thread rather than inside this failure callback.
     */
    override fun onFailure(exc: Exception) {
        val booleanRef = u as Ref.BooleanRef

        LogUtil.debug("fetchAndActivate fail :" + exc.message)
        RemoteConfigHelper.mainHandler.post(
            DispatchRunnable(
                1,
                booleanRef,
                null
            )
        )
    }

    override fun onPaidEvent(adValue: AdValue) {
        val interstitialAdImpl = (u as InterstitialLoadCallback).owner
        val interstitialAd = v as AdManagerInterstitialAd
        AdLog.d(interstitialAdImpl.logTag, "The ad was onPaidEvent.")
        interstitialAd.responseInfo
        // Converts once with kind 2 and hands the same result to both report calls.
        val paid = AdPaidUtils.convertPaid(2, adValue)
        interstitialAdImpl.reportPaidInfo(paid)
        interstitialAdImpl.reportPaid(paid)
    }
}
