package app.callback2

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.view.View

import com.android.billingclient.api.Purchase
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.business.pay.PayUtil
import com.health.luna.business.posts.ui.adapter.CommentAdapter
import com.health.luna.business.posts.viewmodel.CommentModel
import com.jalvator.ads.ad.data.OptAdInfoInner
import com.jalvator.ads.admanager.log.AdLog
import ad.mediation.BaseAdLoader
import com.chad.library.adapter.base.listener.OnItemChildClickListener as ItemChildClickListener
import adload.AdListUtil
import adload.AdLogUtil
import adload.LoadRequester
import app.ads3.GooglePayManager
import app.debug.AdPlatformSettings
import billing.ConsumeCallback
import metrics.MetricsReport

/**
 * Same pattern with four slots: what each slot holds depends on the method that is called.
 */
class ActionCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : EventStore.Function,
    ItemChildClickListener,
    LoadRequester.BidCallback {

    /**
     * Stores query in second, the purchase in third and the callback in fourth. onConsumeResponse
     * reads second and fourth.
     */
    constructor(
        googlePayManager: GooglePayManager,
        purchase: Purchase,
        callback: PayUtil.ConsumeResultCallback,
        query: String
    ) : this(googlePayManager, query, purchase, callback)

    override fun apply(database: Any?): Any? {
        val store = first as EventStore
        val query = second as String
        val window = third as Map<*, *>
        val requestQuery = fourth as MetricsReport.Builder

        database as SQLiteDatabase
        // Runs with no bind arguments and returns whatever withCursor returns.
        val cursor = database.rawQuery(query, emptyArray())
        return EventStore.withCursor(
            cursor,
            androidx.camera.core.processing.j_2(store, window, 4, requestQuery)
        )
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val commentAdapter = first as CommentAdapter
        val model = second as CommentModel.CommentItemData
        val replyAdapter = third as CommentAdapter.ReplyCommentAdapter
        val holder = fourth as BaseViewHolder

        // position must be inside replyAdapter.data, or indexing throws. holder.adapterPosition is
        // the parent comment's row. Other view ids are ignored.
        when (view.id) {
            R.id.llReply -> {
                commentAdapter.replyListener?.onReplyMoreClick(model.ugcComment, replyAdapter.data[position])
            }
            R.id.ivReplyMore -> {
                commentAdapter.replyListener?.onReplyClick(model.ugcComment, replyAdapter.data[position], holder.adapterPosition, position)
            }
        }
    }

    fun onConsumeResponse(billingResult: com.android.billingclient.api.BillingResult) {
        val query = second as String
        val callback = fourth as ConsumeCallback?
        when (billingResult.a) {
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
        val baseAdLoader = first as BaseAdLoader
        val bidSuccessList = second as List<OptAdInfoInner>
        val priceCallback = third as BaseAdLoader.PriceCallback?
        val context = fourth as Context
        AdLog.d("algorithm", "[${baseAdLoader.placementId}] bid分支，bid完成")
        // With no bid winners, every bidding ad (bidType != 0) is dropped and non-bid ads are
        // kept. The price is reported as -1.0 and -1, and the latch is released.
        if (bidSuccessList.isEmpty()) {
            AdLog.d("algorithm", "[${baseAdLoader.placementId}] bid分支，bid完成，加载列表为空")
            synchronized(baseAdLoader.allAds) {
                val iterator = baseAdLoader.allAds.iterator()
                while (iterator.hasNext()) {
                    val ad = iterator.next()
                    if (ad.bidType != 0) {
                        iterator.remove()
                    }
                }
            }

            if (priceCallback != null) {
                priceCallback.onResult(-1.0, -1)
            }
            //释放bid线程
            baseAdLoader.releaseLatch()
        } else {
            // 把列表里的bid广告替换为成功的bid列表广告
            synchronized(baseAdLoader.allAds) {
                val iterator = baseAdLoader.allAds.iterator()
                while (iterator.hasNext()) {
                    val ad = iterator.next()
                    // Keeps non-bid ads and winning bid ads, then adds winners not yet present.
                    // Both contains checks rely on equals, so a duplicate winner is added once.
                    if (ad.bidType != 0 && !bidSuccessList.contains(ad)) {
                        iterator.remove()
                    }
                }
                for (bidAd in bidSuccessList) {
                    if (!baseAdLoader.allAds.contains(bidAd)) {
                        baseAdLoader.allAds.add(bidAd)
                    }
                }
                AdListUtil.sortList(baseAdLoader.allAds, baseAdLoader.isAdmobParallel())
            }
            AdLog.d("algorithm", "[${baseAdLoader.placementId}] Bid 后总列表：${LoadRequester.describe(baseAdLoader.allAds)}")
            AdLog.d("algorithm", "[${baseAdLoader.placementId}] Bid 后Bid列表：${LoadRequester.describe(bidSuccessList)}")
            // The first winner's price is both reported and used as maxPrice.
            priceCallback?.onResult(bidSuccessList[0].weightEcpm, bidSuccessList[0].platformId)

            // 如果本地缓存的数量不够，则进行缓存加载
            val maxPrice = bidSuccessList[0].weightEcpm
            val topPrice = baseAdLoader.allAds[0].weightEcpm
            val cacheList = baseAdLoader.getCacheManager().get(baseAdLoader.placementId)
            // 本地缓存里符合条件ecpm高的数量
            val cacheCount: Int
            synchronized(cacheList) {
                var cnt = 0
                for (ad in cacheList) {
                    if (ad.available && ad.getEcpm() >= maxPrice) {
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
