/*
 * Serves four unrelated callbacks through one object with three untyped slots and a kind number.
 * Each method casts the slots to what it expects. A SKU answer is looked up in the pay manager's
 * cache, and a fresh ad list is rebuilt, indexed and grouped under a lock before a parallel load
 * starts. A products answer is cached and then chains one more in-app query before handing the
 * whole cache to the callback. A book row click reports an event and opens the reader.
 */
package app.callback2

import android.content.Context
import android.os.Looper
import com.chad.library.adapter.base.BaseQuickAdapter
import android.view.View
import app.ads3.GooglePayManager
import app.callback.CallbackHandler
import app.result.ResultCallback
import billing.ProductInfo
import skudetails.SkuDetailsListener
import com.health.luna.business.book.read.ui.ReadActivity
import com.health.luna.business.pay.PayUtil
import com.health.luna.business.sleep.view.BookView
import com.health.luna.track.EventReport
import com.jalvator.ads.ad.data.OptAdInfoInner
import com.jalvator.ads.admanager.log.AdLog
import com.jalvator.ads.optBean.net.AdPlacementData
import ad.mediation.BaseAdLoader
import ad.mediation.PlacementRuleLoadTask
import executor.TaskExecutor
import order.ProductQuery
import order.QueryTask

/**
 * One callback object for several uses. What first, second and third hold depends on which method
 * is called, and each method casts them to its own types. The tree makes kind 6 (the products
 * query of PayUtil), kind 9 (a book row of BookView), kind 12 (the pay manager's waiting task) and
 * kind 13 (the ad list of BaseAdLoader).
 */
class DispatchCallback(
    val first: Any?,
    val second: Any?,
    val kind: Int,
    val third: Any?
) : ResultCallback, SkuDetailsListener {

    /**
     * Puts the product type in the second slot and the handler in the third, matching the casts in
     * onSkuDetailsResult.
     */
    constructor(
        googlePayManager: GooglePayManager,
        callbackHandler: CallbackHandler,
        productType: String
    ) : this(googlePayManager, productType, 12, callbackHandler)

    override fun onSkuDetailsResult(sku: String?) {
        val googlePayManager = first as GooglePayManager
        val callbackHandler = third as CallbackHandler
        val productType = second as String
        // The key pairs type and SKU, so the same SKU under another product type is a different
        // entry. A key with no entry hands the handler null.
        val key = "skuType=$productType,sku=$sku"
        callbackHandler.onSkuReady(googlePayManager.productDetailsCache[key] as ProductInfo?)
    }

    fun onAdListLoaded(list: List<OptAdInfoInner>) {
        val baseAdLoader = first as BaseAdLoader<*, *>
        val context = second as Context
        val ruleContext = third as AdPlacementData.AdPlacementRule
        synchronized(baseAdLoader.allAds) {
            // 清空本地所有加载列表
            baseAdLoader.failedAds.clear()
            baseAdLoader.allAds.clear()
            baseAdLoader.allAds.addAll(list)
            AdLog.d("algorithm", "[${baseAdLoader.placementId}] 完整加载，获取加载列表成功")
            if (baseAdLoader.allAds.isEmpty()) {
                AdLog.d("algorithm", "[${baseAdLoader.placementId}] 完整加载，加载列表为空")
                // Returning here inside the lock ends the method, so no load time is stamped and
                // no load starts for an empty list.
                baseAdLoader.finishAlgorithm(true, false)
                return
            }
            var idx = 0
            // Indexes run 0 to n-1 in list order, and they are set before the load groups are
            // built from the list.
            for (ad in baseAdLoader.allAds) {
                (ad as OptAdInfoInner).setIndex(idx)
                idx++
            }
            baseAdLoader.buildLoadGroups()
            if (baseAdLoader.isAdmobParallel()) {
                baseAdLoader.checkNeedDynamicTest()
            }
        }

        // Stamped only after a non-empty list has been set up.
        baseAdLoader.lastLocalLoadTime = System.currentTimeMillis()
        // Off the main thread the load starts directly, on it the load is handed to the executor
        if (Looper.getMainLooper().thread != Thread.currentThread()) {
            baseAdLoader.startParallelLoad(context, ruleContext)
        } else {
            TaskExecutor.execute(PlacementRuleLoadTask(baseAdLoader, context, ruleContext))
        }
    }

    override fun onResult(
        success: Boolean,
        products: ArrayList<*>,
    ) {
        val oneList = first as ArrayList<*>
        val callback = third as ((Any?) -> Any?)?
        val productDetailsCache = PayUtil.productDetailsCache
        // On failure nothing is cached, but the chain below still runs.
        if (success) {
            products.iterator().forEach { details ->
                val productDetails = details as ProductInfo
                productDetails.productId.also {
                    productDetailsCache[it] = productDetails
                }
            }
        }
        if (oneList.isNotEmpty()) {
            // The follow-up answer comes back to a callback with nothing left to query, which caches
            // the in-app products and then hands the whole cache to the callback.
            QueryTask.Builder().apply {
                query = ProductQuery.Builder().apply {
                    productType = "inapp"
                    @Suppress("UNCHECKED_CAST")
                    setProductIds(oneList as List<String>)
                }.build()
                // The next callback gets an empty first list, so its answer ends in the else
                // branch, and it keeps the same callback in its third slot.
                listener = DispatchCallback(ArrayList<String>(), oneList, 6, callback)
            }.build().start()
        } else {
            callback?.invoke(productDetailsCache)
        }
    }

    fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val bookViewAdapter = first as BookView.BookViewAdapter
        val bookView = second as BookView
        val context = third as Context

        // getOrNull makes a position outside the data a no-op.
        bookViewAdapter.data.getOrNull(position)?.let {
            when (it.type) {
                BookView.BookViewAdapter.ChildType.Data -> {
                    // Only data rows that carry a book react, and any other row type is ignored.
                    it.book?.let { book ->
                        val source = bookView.source
                        // The event is reported only for the Home and REMIND_SLEEP sources, but
                        // the reader opens for every source.
                        if (source == BookView.Source.Home) {
                            EventReport.reportEventSimple("Home_Novels_Click")
                        } else if (source == BookView.Source.REMIND_SLEEP) {
                            EventReport.reportEventSimple("SleepLanding_Novel_Click")
                        }
                        ReadActivity.Launcher.start(context, book)
                    }
                }

                else -> {}
            }
        }
    }
}
