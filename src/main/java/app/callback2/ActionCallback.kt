/*
 * Holds four untyped slots and serves two unrelated callbacks: the answer to a purchase consume,
 * and the end of a bid round for an ad loader. Each method casts the slots to its own types, so
 * only the method matching how the object was filled can read them. On a bid result, the loader's
 * ad list is merged with the winning bids under a lock on that list and then sorted. The top bid
 * price goes to the price callback. The code then either starts a load of the bid ads or releases
 * the loader's latch.
 */
package app.callback2

import ad.mediation.BaseAdLoader
import android.content.Context
import app.ads3.GooglePayManager
import app.debug.AdPlatformSettings
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import payment.AckCallback
import com.jalvator.ads.ad.data.OptAdInfoInner
import com.jalvator.ads.admanager.log.AdLog
import adload.AdListUtil
import adload.LoadRequester

/**
 * The bid round's answer for one ad loader: first the loader, second the bid list, third its price
 * callback and fourth the context.
 */
class ActionCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : LoadRequester.BidCallback {

    /**
     * Fills the slots for consume use: first is the pay manager, second the query text, third the
     * purchase and fourth the ack callback, which is the order onConsumeResponse reads them in.
     */
    constructor(
        googlePayManager: GooglePayManager,
        purchase: Purchase,
        callback: AckCallback,
        query: String
    ) : this(googlePayManager, query, purchase, callback)

    fun onConsumeResponse(billingResult: BillingResult) {
        val query = second as String
        val callback = fourth as AckCallback?
        when (billingResult.a) {
            // Only a code of 0 counts as success; every other value, including positive ones,
            // takes the fail branch and logs the code.
            0 -> {
                callback?.onSuccess()
                AdPlatformSettings.log("Google Play ack CONSUME: $query")
            }

            else -> {
                callback?.onFail()
                AdPlatformSettings.log("Google Play ack CONSUME fail: $query, code = ${billingResult.a}")
            }
        }
    }

    override fun onBidResult(list: MutableList<OptAdInfoInner>) {
        // This method reads the bid list from the second slot rather than from its parameter.
        val baseAdLoader = first as BaseAdLoader<*, *>
        @Suppress("UNCHECKED_CAST")
        val bidSuccessList = second as List<OptAdInfoInner>
        val priceCallback = third as BaseAdLoader.PriceCallback?
        val context = fourth as Context
        AdLog.d("algorithm", "[${baseAdLoader.placementId}] bid分支，bid完成")
        // With no winning bid, every ad whose bidType is not 0 is dropped, which leaves only the
        // non-bid ads in the loader's list.
        if (bidSuccessList.isEmpty()) {
            AdLog.d("algorithm", "[${baseAdLoader.placementId}] bid分支，bid完成，加载列表为空")
            synchronized(baseAdLoader.allAds) {
                val iterator = baseAdLoader.allAds.iterator()
                while (iterator.hasNext()) {
                    val ad = iterator.next() as OptAdInfoInner
                    if (ad.bidType != 0) {
                        iterator.remove()
                    }
                }
            }

            if (priceCallback != null) {
                // A price of -1.0 and a platform of -1 tell the callback that no bid was won.
                priceCallback.onResult(-1.0, -1)
            }
            //释放bid线程
            baseAdLoader.releaseLatch()
        } else {
            // 把列表里的bid广告替换为成功的bid列表广告
            synchronized(baseAdLoader.allAds) {
                val iterator = baseAdLoader.allAds.iterator()
                while (iterator.hasNext()) {
                    val ad = iterator.next() as OptAdInfoInner
                    // A bid ad stays only if it won; non-bid ads (bidType 0) are never removed
                    // here.
                    if (ad.bidType != 0 && !bidSuccessList.contains(ad)) {
                        iterator.remove()
                    }
                }
                for (bidAd in bidSuccessList) {
                    // The contains check keeps a winner that is already in the list from being
                    // added twice.
                    if (!baseAdLoader.allAds.contains(bidAd)) {
                        (baseAdLoader.allAds as ArrayList<Any?>).add(bidAd)
                    }
                }
                @Suppress("UNCHECKED_CAST")
                AdListUtil.sortList(baseAdLoader.allAds as List<OptAdInfoInner>, baseAdLoader.isAdmobParallel())
            }
            AdLog.d("algorithm", "[${baseAdLoader.placementId}] Bid 后总列表：${LoadRequester.describe(baseAdLoader.allAds as List<OptAdInfoInner>)}")
            AdLog.d("algorithm", "[${baseAdLoader.placementId}] Bid 后Bid列表：${LoadRequester.describe(bidSuccessList)}")
            // The first entry of the bid list supplies the price that is reported here and is also
            // used as maxPrice below.
            priceCallback?.onResult(bidSuccessList[0].weightEcpm, bidSuccessList[0].platformId)

            // 如果本地缓存的数量不够，则进行缓存加载
            val maxPrice = bidSuccessList[0].weightEcpm
            // Index 0 always exists here, because the non-empty bid list has just been merged into
            // allAds.
            val topPrice = (baseAdLoader.allAds[0] as OptAdInfoInner).weightEcpm
            val cacheList = baseAdLoader.getCache().get(baseAdLoader.placementId)
            // 本地缓存里符合条件ecpm高的数量
            val cacheCount: Int
            synchronized(cacheList) {
                var cnt = 0
                for (ad in cacheList) {
                    // Only ready ads at or above the bid price are counted. For example, cached
                    // ecpms 3.0, 2.5 and 1.0 against a maxPrice of 2.0 give a count of 2.
                    if (ad.isReady && ad.getEcpm() >= maxPrice) {
                        cnt++
                    }
                }
                cacheCount = cnt
            }
            // 当本地缓存里的满足条件的<2x  or  bid的数组里第一个ecpm大于总列表的第一个ecpm，要进行缓存加载
            if (cacheCount < 2.0 || maxPrice > topPrice) {
                AdLog.d("algorithm", "[${baseAdLoader.placementId}] Bid 需要执行Bid类型加载并缓存")
                baseAdLoader.loadAd(context, bidSuccessList, -1.0, false, true)
            } else {
                AdLog.d("algorithm", "[${baseAdLoader.placementId}] Bid 不 需要执行Bid类型加载并缓存 线程结束")
                //释放bid线程
                baseAdLoader.releaseLatch()
            }
        }
    }
}
