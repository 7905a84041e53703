/*
 * Reacts to payment outcomes from PayUtil.PayCallback by updating a subscribe screen on the main
 * thread. onPurchased shows a loading popup and stores it in the shared loadingRef. onPaySuccess
 * and onPayFailed later dismiss it, or skip dismissal through ?. if none was stored. On success, a
 * lifetime product refreshes VIP state and passes the order info to the activity, while any other
 * period closes the screen.
 */
package com.health.luna.business.pay.ui

import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.business.pay.PayUtil
import com.health.luna.network.entity.resp.PeriodType
import com.health.luna.network.entity.resp.ProductGoods
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * loadingRef is a mutable holder shared with the caller, so the popup created in onPurchased can
 * be reached by later callbacks.
 */
class DoPayCallback(
    private val activity: SubscribeActivity,
    private val loadingRef: Ref.ObjectRef<LoadingPopupView?>,
    private val goods: ProductGoods,
    private val orderInfo1: String,
    private val orderInfo2: String,
    private val orderInfo3: String,
    private val orderInfo4: String,
    private val orderInfo5: String
) : PayUtil.PayCallback {

    override fun onPaySuccess() {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            loadingRef.element?.dismiss()
            ToastUtils.showShort(R.string.App_subscribe_text23)
            // Only goods whose period equals the ALL_LIFE type keep the activity open.
            if (goods.period == PeriodType.ALL_LIFE.type) {
                activity.apply {
                    refreshVipState()
                    // Posting to tvPay runs handleAdAfterPay in a later UI-thread pass, after
                    // refreshVipState has returned.
                    binding.tvPay.post { handleAdAfterPay(orderInfo1, orderInfo2, orderInfo3, orderInfo4, orderInfo5) }
                }
            } else {
                activity.finish()
            }
        }
    }

    override fun onPayFailed(errorCode: Int) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            loadingRef.element?.dismiss()
            // Error code 1 shows no toast, and every other code shows the reward toast.
            if (errorCode != 1) {
                ToastUtils.showShort(R.string.App_Reward_Toast)
            }
        }
    }

    override fun onPurchased() {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // The popup is stored in loadingRef before show(), so a success or failure callback
            // arriving afterwards can dismiss it.
            XPopup.Builder(activity)
                .asLoading(activity.resources.getString(R.string.App_subscribe_text22))
                .apply { loadingRef.element = this }
                .show()
        }
    }
}
