/*
 * Runs in-app purchases and checks them with the server. startPay builds a PayCall with a listener
 * and runs it on a background executor. After the store confirms the purchase, payVerifyNow polls
 * the user's power until the server reports VIP for the bought SKU, then consumes or acknowledges
 * the purchase with the billing client. doRepairTask queries existing subscription purchases and
 * sends each one it gets back through the same verification. getGoods loads the goods list once
 * into goodsList and filters it for the current user, and queryProduct copies store prices from
 * productDetailsCache onto the goods. Both fields live on the object and are shared by every
 * caller.
 */
package com.health.luna.business.pay

import android.app.Activity
import android.os.SystemClock
import android.text.TextUtils
import api.LunaApiClient
import billing.AckRequest
import billing.BillingLog
import billing.ConsumeRequest
import billing.ConsumeTask
import billing.ConsumeTimeoutTask
import billing.ProductInfo
import billing.PurchaseQueryParams
import app.callback2.ActionCallback
import app.callback2.DispatchCallback
import com.android.billingclient.api.Purchase
import com.health.luna.ad.AdControl
import com.health.luna.network.UserControl
import com.health.luna.network.entity.model.UserPower
import com.health.luna.network.entity.resp.PeriodType
import com.health.luna.network.entity.resp.ProductGoods
import com.health.luna.network.entity.resp.ProductType
import com.health.luna.utils.LogUtil
import com.libs.paysdk.base.PayTypeDetail
import com.libs.paysdk.core.model.GoogleAckModel
import com.libs.paysdk.core.model.PayCenterData
import com.libs.paysdk.core.model.RepairData
import device.DeviceIds
import app.ads3.AckInappListener
import app.ads3.AckSubsListener
import app.ads3.SubsQueryListener
import java.util.TreeMap
import json.GsonProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import payment.AckCallback
import paycall.PayCall
import paycall.PayExtra
import order.PayListener
import order.PayParams
import order.ProductQuery
import order.QueryTask
import paydata.PayUserInfo
import paydata.RepairListener
import app.debug.AdPlatformSettings
import paysdk.PaySdk
import app.pay.types.MainHandlerHolder
import app.pay.types.ProductPeriodComparator
import paytasks.PayCallTask
import scope.ApplicationScope
import executor.TaskExecutor

object PayUtil {

    /**
     * Product details keyed by productId. queryProduct only reads this map: if any goods id is
     * absent from it, queryProduct starts a product-details query before filling prices.
     */
    @JvmField
    val productDetailsCache: TreeMap<String, ProductInfo> = TreeMap()
    /**
     * Stays null until getGoods gets its first successful response. After that, getGoods reuses
     * this list and makes no further network call.
     */
    var goodsList: ArrayList<ProductGoods>? = null

    /**
     * onPurchased fires as soon as the store reports a purchase, before server verification.
     * onPaySuccess fires only once verification sees VIP for the SKU. onPayFailed gets the SDK
     * result code, -100 when there is no pay client, or -1 when confirmation or verification
     * fails.
     */
    interface PayCallback {
        fun onPaySuccess()
        fun onPayFailed(code: Int)
        fun onPurchased()
    }

    fun startPay(activity: Activity, goodsBean: ProductGoods, str: String?, callback: PayCallback) {
        val uuid = UserControl.getUserId().toString()
        val productId = goodsBean.productId
        val payUserInfo = PayUserInfo.instance
        payUserInfo.appUid = uuid
        val payParam = PayParams.Builder().apply {
            // Any product type other than SUBS is sent as "inapp".
            payType = if (goodsBean.productType == ProductType.SUBS) "subs" else "inapp"
            this.productId = productId
        }.build()


        // A null or empty str means no extra is attached to the PayCall.
        val extBuilder = if (!TextUtils.isEmpty(str)) {
            PayExtra().apply {
                googlePayObfuscated = 1
                googleObfuscatedAccountId = str
            }
        } else {
            null
        }

        // For user id 12345 this yields "app,v1,12345", which passes the prefix check and splits
        // into exactly three parts below.
        val accountId = "app,v1,$uuid"

        val builder = PayCall.Builder()
        builder.extra = extBuilder
        builder.payParam = payParam
        if (TextUtils.isEmpty(accountId)) {
            throw IllegalArgumentException("accountId can't be empty!")
        }
        builder.accountId = accountId
        builder.payListener = object : PayListener {
            override fun onAcknowledged(
                payParam2: PayParams?,
                isConfirmed: Boolean,
                model: PayCenterData?,
                ackModel: GoogleAckModel
            ) {
                LogUtil.debugWithTag("pay CenterConfirmed $isConfirmed", "PayUtil")
                // If the purchase was not confirmed, verification is skipped and the caller gets
                // -1.
                if (isConfirmed) {
                    payVerifyNow(ackModel, {
                        callback.onPaySuccess()
                    }, {
                        callback.onPayFailed(-1)
                    })
                } else {
                    callback.onPayFailed(-1)
                }
            }

            // This marks the store purchase only. Server verification follows in onAcknowledged.
            override fun onPurchase(payParam2: PayParams?, purchase: Purchase?) {
                LogUtil.debugWithTag("pay success $productId", "PayUtil")
                callback.onPurchased()
            }

            override fun onPayFail(payParam2: PayParams?, fromCode: Int, resultCode: Int, msg: String?) {
                LogUtil.debugWithTag(
                    "pay fail $productId  payStateCode:$fromCode detailCode:$resultCode msg:$msg",
                    "PayUtil"
                )
                // Only resultCode reaches the caller. fromCode is written to the log only.
                callback.onPayFailed(resultCode)
            }

        }
        builder.activity = activity
        builder.uidBusiness = uuid.toString()
        // A null device id is sent as an empty string.
        builder.devicesId = DeviceIds.getDeviceId(activity) ?: ""
        // These checks run before the PayCall is built, so a missing field throws here and no
        // payment request is started.
        if (builder.payParam == null) {
            throw RuntimeException("PaySDK [PayCall] payParam not be null")
        }
        if (builder.activity == null) {
            throw RuntimeException("PaySDK[PayCall] activity not be null")
        }
        if (builder.uidBusiness == null) {
            throw RuntimeException("PaySDK [PayCall] uidBusiness not be null")
        }
        // the account id has the form "app,v1,<appUid>"
        val startsWith = builder.accountId.startsWith("app,v1,")
        // Worked case: if the user id renders as "null", parts[2] is "null" and the method throws.
        // A user id that contains a comma produces more than three parts and also throws.
        val parts = builder.accountId.split(",")
        if (!startsWith || parts.size != 3) {
            throw RuntimeException("PaySDK PayCall, accoundId illegal")
        }
        val appUid = parts[2]
        if ("null" == appUid || "0" == appUid) {
            throw RuntimeException("PaySDK appUid not be null or 0")
        }
        // toLong() throws NumberFormatException on a non-numeric id. The round trip also
        // normalises the text, so "007" becomes "7".
        payUserInfo.appUid = appUid.toLong().toString()
        val payCall = PayCall(builder)
        // Without a pay client, the failure is reported on the caller's thread through the same
        // listener, so callback.onPayFailed(-100) runs before startPay returns.
        if (payCall.payClient == null) {
            AdPlatformSettings.log("payClient is null, not init")
            payCall.payListener?.onPayFail(payCall.payParam, -100, -100, "payClient is null, not init")
        } else {
            AdPlatformSettings.log("call pay")
            // The payment flow itself runs on the background executor. Its listener callbacks
            // arrive later.
            TaskExecutor.execute(PayCallTask(payCall, 2), TaskExecutor.background)
        }
    }


    /**
     * Polls the server until the purchase shows up as VIP or 60 seconds have passed since
     * startTime. startTime is fixed by payVerifyNow and passed unchanged to every retry, so the
     * window covers all attempts. Each retry launches a new coroutine.
     */
    private fun payVerify(
        model: GoogleAckModel, callback: ((card: UserPower) -> Unit)?,
        onError: (() -> Unit)?,
        startTime: Long,
        isRepeat: Boolean
    ) {
        // (a merged task on model was posted here; no file of the tree holds its body)

        ApplicationScope.launch {

            // The first attempt runs at once and each retry waits 3 s first. With fast responses
            // that is about twenty retries before the 60 s limit.
            if (isRepeat)
                delay(3000)
            // If the refresh request itself fails, onError runs at once and there is no retry.
            // Only a successful refresh that does not yet show the purchase is retried.
            UserControl.refreshUserPower(
                onSuccess = {
                    if (it.isVip == 1 && model.sku == it.itemId) {
                        // Success needs both isVip == 1 and an itemId equal to the purchased sku.
                        // A VIP user whose power still shows an older item keeps polling.
                        AdControl.resetState()
                        callback?.invoke(it)
                        // A lifetime period is consumed as a one-time purchase. Every other period
                        // is acknowledged as a subscription.
                        if (it.period == PeriodType.ALL_LIFE.type) {
                            //内购
                            consumePurchase(model, PayTypeDetail.INAPP_CONSUME)
                        } else {
                            consumePurchase(model, PayTypeDetail.SUBS)
                        }

                    } else {
                        val currentTime = SystemClock.elapsedRealtime()
                        LogUtil.debug("PayUtil========$currentTime===$startTime===${SystemClock.elapsedRealtime() - startTime}")
                        // elapsedRealtime is monotonic, so changes to the wall clock do not
                        // stretch or shorten the 60 s window. For example, a mismatch seen at 58 s
                        // schedules another attempt, while one seen at 61 s ends with onError.
                        if (SystemClock.elapsedRealtime() - startTime < 60_000) {
                            LogUtil.debugWithTag(
                                "PayUtil=================小于一分钟", "FloLog"
                            )
                            payVerify(model, callback, onError, startTime, true)
                        } else {
                            LogUtil.debugWithTag(
                                "PayUtil=================大于一分钟", "FloLog"
                            )
                            onError?.invoke()
                        }
                    }
                },
                onError = {
                    onError?.invoke()
                }
            )
        }
    }

    /**
     * Starts the verification window now and checks once with no delay. Either callback may be
     * null.
     */
    fun payVerifyNow(model: GoogleAckModel, callback: ((card: UserPower) -> Unit)?, onError: (() -> Unit)?) {
        payVerify(model, callback, onError, SystemClock.elapsedRealtime(), false)
    }

    /**
     * Returns silently when the model or its purchaseToken is null. The branch is chosen by
     * identity comparison on type. The results of both ack listeners are ignored here.
     */
    private fun consumePurchase(ackModel: GoogleAckModel?, type: PayTypeDetail) {
        if (ackModel == null) {
            return
        }
        // The branches below read the token from ackModel.purchase instead, and throw
        // IllegalArgumentException if that token is null.
        ackModel.purchaseToken ?: return

        LogUtil.debugWithTag("向谷歌确认消耗", "PayUtil")
        val googlePayManage = PaySdk.instance.payClient

        val ackListener = object : AckCallback {
            override fun onSuccess() {
                // (a merged task on ackModel was posted here; no file of the tree holds its body)
            }

            override fun onFail() {

            }

        }

        AdPlatformSettings.log("4.bussiss confirm")
        val purchase = ackModel.purchase
        val skuType = ackModel.skuType
        val purchaseToken = purchase.purchaseToken
        // Lifetime purchases go through consume. The request is submitted to the billing client
        // with a 30 s timeout task.
        if (type === PayTypeDetail.INAPP_CONSUME) {
            AdPlatformSettings.log("INAPP_CONSUME: $skuType acking ...")
            if (purchaseToken == null) {
                throw IllegalArgumentException("Purchase token must be set")
            }
            val consumeParams = ConsumeRequest().also {
                it.purchaseToken = purchaseToken
            }
            val billingClient = googlePayManage.billingClient
            val consumeCallback = ActionCallback(googlePayManage, purchase, ackListener, skuType)
            // When the client is not ready, a result is logged and passed straight to
            // consumeCallback. The callback still gets a response even though no request was sent.
            if (!billingClient.isReady()) {
                val result = com.android.billingclient.api.b_2.j
                billingClient.logResult(BillingLog.entry(2, 4, result))
                consumeCallback.onConsumeResponse(result)
            } else if (billingClient.submit(
                    ConsumeTask(billingClient, consumeParams, consumeCallback, 0),
                    30000L,
                    ConsumeTimeoutTask(billingClient, consumeCallback, consumeParams),
                    billingClient.resultHandler()
                ) == null
            ) {
                // A null return from submit means the consume task was not scheduled. The callback
                // then receives the client's connection-state result.
                val result = billingClient.connectionStateResult()
                billingClient.logResult(BillingLog.entry(25, 4, result))
                consumeCallback.onConsumeResponse(result)
            }
        } else if (type === PayTypeDetail.INAPP_NON_CONSUME) {
            AdPlatformSettings.log("INAPP_NON_CONSUME: $skuType acking...")
            AckRequest.Builder()
            if (purchaseToken == null) {
                throw IllegalArgumentException("Purchase token must be set")
            }
            val acknowledgePurchaseParams = AckRequest().also {
                it.purchaseToken = purchaseToken
            }
            // Acknowledges an in-app purchase that is not consumed, reporting through
            // AckInappListener.
            googlePayManage.billingClient.acknowledge(
                acknowledgePurchaseParams,
                AckInappListener(googlePayManage, purchase, ackListener, skuType)
            )
        } else if (type === PayTypeDetail.SUBS) {
            AdPlatformSettings.log("SUBS $skuType acking ...")
            AckRequest.Builder()
            if (purchaseToken == null) {
                throw IllegalArgumentException("Purchase token must be set")
            }
            val acknowledgePurchaseParams = AckRequest().also {
                it.purchaseToken = purchaseToken
            }
            // Subscriptions are acknowledged, not consumed, so the purchase stays owned.
            googlePayManage.billingClient.acknowledge(
                acknowledgePurchaseParams,
                AckSubsListener(googlePayManage, purchase, ackListener, skuType)
            )
        }
    }

    /**
     * A logged-out user gets onRepairFailed at once. Only "subs" purchases are queried. isSubs is
     * passed negated to SubsQueryListener. The callback can fire more than once, because every
     * verification reports its own outcome.
     */
    fun doRepairTask(callback: RepairCallback?, isSubs: Boolean) {
        if (!UserControl.isLogin()) {
            callback?.onRepairFailed()
            return
        }

        PayUserInfo.instance.appUid = UserControl.getUserId().toString()

        val repairTaskCallback = object : RepairListener {
            override fun onGetRepairData(repairData: RepairData) {

                repairData.repairDataItems?.let {
                    it.forEach {
                        LogUtil.debugWithTag(
                            "PayUtil=================doRepairTask=onRestoreParams", "FloLog"
                        )
                        // The purchase is attached to the ack model before verification, because
                        // consumePurchase later reads the token from model.purchase.
                        repairData.repairDataItems?.forEach { item ->
                            item.googleAckModel.purchase = item.purchase
                            val model = item.googleAckModel
                            payVerifyNow(model, {
                                LogUtil.debugWithTag(
                                    "PayUtil=================payVerify=onSuccess", "FloLog"
                                )
                                callback?.onRepairSuccess()
                            }, {
                                LogUtil.debugWithTag(
                                    "PayUtil=================payVerify=onFail", "FloLog"
                                )
                                callback?.onRepairFailed()
                            })

                        }
                    }
                }
            }

            // Forwarded unchanged when the query reports there are no orders.
            override fun onNoOrder() {
                LogUtil.debugWithTag("PayUtil=================doRepairTask=onNoOrder", "FloLog")
                callback?.onNoOrder()
            }

            override fun onFailure(code: Int) {
                LogUtil.debugWithTag(
                    "PayUtil=================doRepairTask=onFailure", "FloLog"
                )
                // Failure code 2000 is reported to the caller as "no order", not as a repair
                // failure.
                if (2000 == code) {
                    callback?.onNoOrder()
                } else {
                    callback?.onRepairFailed()
                }
            }

        }

        val googlePayManage = PaySdk.instance.payClient
        // An empty map handed to the query listener, which may fill it.
        val resultMap: HashMap<String, Any> = HashMap()
        val queryPurchasesParams = PurchaseQueryParams.Builder().apply {
            productType = "subs"
        }.build()

        googlePayManage.billingClient.queryPurchases(
            queryPurchasesParams, SubsQueryListener(
                googlePayManage, repairTaskCallback, resultMap, !isSubs
            )
        )

    }

    /**
     * An empty list returns without running runnable, so a caller waiting on it gets nothing back.
     * The list is sorted in place. getGoods passes a copy, so the list it hands to its own
     * callback keeps the server's order but shares the same ProductGoods objects, which now carry
     * the prices.
     */
    fun queryProduct(goodsList: ArrayList<ProductGoods>, runnable: Runnable) {
        if (goodsList.isEmpty()) {
            return
        }
        var hasNull = false
        for (temp in goodsList) {
            // One missing id is enough to send every goods item through the query path.
            if (productDetailsCache[temp.productId] == null) {
                hasNull = true
            }
        }
        if (goodsList.size > 1) {
            goodsList.sortWith(ProductPeriodComparator<ProductGoods>())
        }
        if (hasNull) {
            // The map argument is ignored and the prices are read from productDetailsCache.
            // Subscriptions take the first pricing phase of the first offer, and their currency
            // falls back to "US$". One-time products keep their current currency when there is no
            // offer. Worked case: priceAmountMicros 4990000 stands for 4.99, and a missing offer
            // stores an empty price and 0.
            val onDetails: (TreeMap<String, ProductInfo>) -> Unit = { _ ->
                for (temp in goodsList) {
                    val cacheGood = productDetailsCache[temp.productId]
                    cacheGood?.let {
                        var priceStr: String
                        var priceLong: Long = 0
                        if (it.productType == "subs") {
                            val subsPriceInfo = cacheGood.subscriptionOffers?.firstOrNull()
                            val oneReq =
                                subsPriceInfo?.pricing?.phases?.firstOrNull()
                            LogUtil.debug("googleGood=========" + GsonProvider.toJson(oneReq))
                            temp.currency = oneReq?.currencyCode ?: "US$"
                            priceStr = oneReq?.formattedPrice ?: ""
                            priceLong = oneReq?.priceAmountMicros ?: 0L
                        } else {
                            val subDetails = cacheGood.oneTimeOffer()
                            LogUtil.debug("googleGood=========" + GsonProvider.toJson(subDetails))
                            temp.currency = subDetails?.currencyCode ?: temp.currency
                            priceStr = subDetails?.formattedPrice ?: ""
                            priceLong = subDetails?.priceAmountMicros ?: 0L
                        }
                        temp.formattedPrice = priceStr
                        temp.priceAmountMicros = priceLong
                    }
                    // This call sits inside the loop, so runnable runs once for each goods item.
                    runnable.run()
                }
            }
            val inAppList = ArrayList<String>()
            val noInAppList = ArrayList<String>()
            // Lifetime goods go to the in-app list and every other period goes to the subscription
            // list.
            for (temp in goodsList) {
                if (temp.period != PeriodType.ALL_LIFE.type) noInAppList.add(temp.productId) else inAppList.add(
                    temp.productId
                )
            }
            // When there are any subscription ids, only the subscription query runs. The in-app
            // ids are passed to DispatchCallback together with onDetails.
            if (noInAppList.isNotEmpty()) {
                val queryProductDetailsParams = QueryTask.Builder().apply {
                    query = ProductQuery.Builder().apply {
                        productType = "subs"
                        setProductIds(noInAppList)
                    }.build()
                    listener = DispatchCallback(inAppList, noInAppList, 6, onDetails)
                }.build()
                queryProductDetailsParams.start()
            } else if (inAppList.isNotEmpty()) {
                // This query runs only when there are no subscription ids.
                val queryProductDetailsParams = QueryTask.Builder().apply {
                    query = ProductQuery.Builder().apply {
                        productType = "inapp"
                        setProductIds(inAppList)
                    }.build()
                    listener = android.support.v4.media.b_2
                }.build()
                queryProductDetailsParams.start()
            } else {
                onDetails(productDetailsCache)
            }
        } else {
            // Every price is already cached, so prices are filled synchronously and runnable runs
            // on the caller's thread, once per item.
            for (temp in goodsList) {
                val cacheGood = productDetailsCache[temp.productId]
                cacheGood?.let {
                    var priceStr: String
                    var priceLong: Long = 0
                    if (it.productType == "subs") {
                        val subsPriceInfo = cacheGood.subscriptionOffers?.firstOrNull()
                        val oneReq =
                            subsPriceInfo?.pricing?.phases?.firstOrNull()
                        LogUtil.debug("googleGood=========" + GsonProvider.toJson(oneReq))
                        temp.currency = oneReq?.currencyCode ?: "US$"
                        priceStr = oneReq?.formattedPrice ?: ""
                        priceLong = oneReq?.priceAmountMicros ?: 0L
                    } else {
                        val subDetails = cacheGood.oneTimeOffer()
                        LogUtil.debug("googleGood=========" + GsonProvider.toJson(subDetails))
                        temp.currency = subDetails?.currencyCode ?: temp.currency
                        priceStr = subDetails?.formattedPrice ?: ""
                        priceLong = subDetails?.priceAmountMicros ?: 0L
                    }
                    temp.formattedPrice = priceStr
                    temp.priceAmountMicros = priceLong
                }
                runnable.run()
            }
        }

    }

    /**
     * Uses the cached list when it exists, otherwise fetches it once. VIP users are offered only
     * goods with a longer period than their current one. Example: with a current period of 3,
     * goods with periods 1 and 3 are dropped and 12 is kept. Goods are also dropped if their
     * supportTypes does not contain their own period.
     */
    suspend fun getGoods(callback: ((List<ProductGoods>?) -> Unit)?) {
        if (!goodsList.isNullOrEmpty()) {
            // singleOrNull returns null when none or several goods match the user's itemId. The
            // period threshold then falls back to 0, so every goods item with a positive period is
            // kept.
            val currentGoods = goodsList!!.filter {
                it.productId == UserControl.getUserPower()?.itemId
            }.singleOrNull()
            // VIP users only see goods with a longer period than their current one
            val showGoods = if (UserControl.isVip()) {
                ArrayList(goodsList!!.filter { it.period > (currentGoods?.period ?: 0) })
            } else {
                goodsList!!
            }
            val supportGoods = showGoods.filter { it.supportTypes.contains(it.period) }
            queryProduct(ArrayList(supportGoods), Runnable { callback?.invoke(supportGoods) })
            return
        }
        // A network error returns null to the callback. A successful response with null data calls
        // back nothing at all.
        val result = LunaApiClient.safeApiCall { querySubscriptionItems() }
        if (result.error == null) {
            val resp = result.data
            if (resp?.data != null) {
                val goods = resp.data.goods
                // The full server list is cached before any filtering, so later calls filter it
                // again for the user's state at that time.
                goodsList = goods
                // goods!! throws if the response data carries no goods list.
                val currentGoods = goods!!.filter {
                    it.productId == UserControl.getUserPower()?.itemId
                }.singleOrNull()
                val showGoods = if (UserControl.isVip()) {
                    ArrayList(goodsList!!.filter { it.period > (currentGoods?.period ?: 0) })
                } else {
                    goodsList!!
                }
                val supportGoods = showGoods.filter { it.supportTypes.contains(it.period) }
                queryProduct(ArrayList(supportGoods), Runnable { callback?.invoke(supportGoods) })
            }
        }
        if (result.error != null) {
            callback?.invoke(null)
        }
    }

    /**
     * onNoOrder covers both the no-order result and failure code 2000. The other two methods can
     * each run once per verified purchase.
     */
    interface RepairCallback {
        fun onRepairFailed()
        fun onRepairSuccess()
        fun onNoOrder()
    }

}
