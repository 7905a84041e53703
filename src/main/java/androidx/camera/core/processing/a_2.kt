/*
 * Reacts to three kinds of callback through one object: a news row click opens the item's link in
 * NewsOriginalActivity, a scroll change shows or hides the floating top view of
 * AiDoctorHomeActivity, and a subscriptions query result is recorded in a shared map before an
 * in-app query starts. Each callback casts target and argument to its own types, so the
 * constructor values must match the callback that will fire. The purchase path hands its list and
 * map on to ForwardingCallback.
 */
package androidx.camera.core.processing

import android.graphics.Rect
import android.view.View

import androidx.core.util.Pair
import androidx.core.widget.NestedScrollView

import app.ads3.GooglePayManager
import app.debug.AdPlatformSettings
import app.dispatch2.ForwardingCallback

import billing.PurchaseQueryParams
import billing.PurchasesQueryListener

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.health.luna.model.DataType
import com.health.luna.ui.aidoctor.AiDoctorHomeActivity
import com.health.luna.ui.news.NewsOriginalActivity
import com.health.luna.ui.news.ReadNewsActivity
import com.health.luna.ui.news.ReadNewsAdapter

import kotlin.jvm.internal.Ref

/**
 * One listener object serves several callback interfaces. kind picks the branch inside each callback,
 * and target and argument are cast to the types that branch expects. Pairing a kind with the wrong
 * objects throws ClassCastException. The tree makes kinds 19 (scroll), 24 (news row) and 28
 * (subscriptions query).
 */
class a_2(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : OnItemChildClickListener, NestedScrollView.OnScrollChangeListener, PurchasesQueryListener {

    override fun onItemChildClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        val adapter = target as ReadNewsAdapter
        val activity = argument as ReadNewsActivity
        val item = adapter.getItem(i)
        // clickPosition is set before the type check, so the activity keeps the tapped row even
        // when neither branch matches and nothing opens.
        activity.clickPosition = i
        // Falls back to newsEntity when info is null; if both are null, the non-null assertions
        // below throw.
        val info = item.info ?: item.newsEntity
        if (item.type == DataType.Data_Recommend.ordinal) {
            val image = view.findViewById<View>(R.id.iv_image)
            val rect = Rect()
            image.getLocalVisibleRect(rect)
            if (rect.height() == image.height) {
                val pair = Pair<View, String>(image, "transitionName" + info?.newsId)
                NewsOriginalActivity.start(activity, info!!.linkUrl ?: "")
            } else {
                NewsOriginalActivity.start(activity, info!!.linkUrl ?: "")
            }
        } else if (item.type == DataType.Data_Recommend_NoImage.ordinal) {
            // Rebinds the tapped row before the article opens.
            adapter.notifyItemChanged(i)
            NewsOriginalActivity.start(activity, info!!.linkUrl ?: "")
        }
    }

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val scrollHeight = target as Ref.FloatRef
        val activity = argument as AiDoctorHomeActivity
        val height = scrollHeight.element
        // Example: a height of 200 and scrollY of 150 give 50 and a ratio of 0.25, so flyTop
        // shows. A scrollY of 250 would go negative and is clamped to 0.
        val scrollValue = (height - scrollY).let { if (it < 0) 0f else it }
        // A height of 0 gives 0/0, which is NaN; NaN fails the comparison below, so flyTop is
        // hidden.
        val alphaRatio = scrollValue / height
        val flyTop = activity.binding.flyTop
        // Shown once less than 30% of the header height is left above the scroll position
        flyTop.visibility = if (alphaRatio < 0.3) View.VISIBLE else View.GONE
    }

    override fun onPurchasesQueried(
        billingResult: BillingResult,
        subPurchases: List<Purchase>
    ) {
        val controller = this.target as GooglePayManager
        @Suppress("UNCHECKED_CAST")
        val subQueryToIds = this.argument as MutableMap<String, String>

        val purchases = ArrayList<Purchase>()

        AdPlatformSettings.log("queryPurchasesAsync(BillingClient.ProductType.SUBS) billingResult.getResponseCode(${billingResult.a})")
        // Only response code 0 copies the subscriptions. Any other code leaves the list empty, yet
        // the in-app query below still runs.
        if (billingResult.a == 0) {
            if (subPurchases.isEmpty()) {
                AdPlatformSettings.log("No sub list[repairOnStart]!")
            } else {
                purchases.addAll(subPurchases)
            }
        }
        try {
            // Keys on the first element of d(), so a repeated key just overwrites "subs" with
            // "subs". An exception here or in the query is only printed, and no in-app query is
            // made.
            purchases.forEach { purchase ->
                subQueryToIds[purchase.d()[0]] = "subs"
            }
            val inAppParams = PurchaseQueryParams.Builder().apply {
                productType = "inapp"
            }.build()

            // Passes the controller, the subscription list and the same map to ForwardingCallback,
            // which receives the in-app result.
            controller.billingClient.queryPurchases(
                inAppParams,
                ForwardingCallback(
                    controller,
                    purchases,
                    7,
                    subQueryToIds
                )
            )
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }
}
