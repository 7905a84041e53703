/*
 * Updates the pay button text whenever a goods item is selected. The label is the product price, a
 * slash, and a localized suffix chosen by comparing the product's period with the PeriodType
 * types.
 */
package com.health.luna.business.pay.ui

import com.appsky.calendar.periodtracker.R
import com.health.luna.network.entity.resp.PeriodType
import com.health.luna.network.entity.resp.ProductGoods

class GoodsPriceListener(val activity: SubscribeActivity) :
    SubscribeActivity.GoodsAdapter.OnGoodsSelectedListener {
    override fun onGoodsSelected(productGoods: ProductGoods) {
        // Example: a price of "9.99" with the ALL_LIFE period shows "9.99/" followed by the
        // App_subscribe_text2 string.
        if (productGoods.period == PeriodType.ALL_LIFE.type) {
            activity.binding.tvPay.text =
                "${productGoods.price}/${activity.resources.getString(R.string.App_subscribe_text2)}"
        } else if (productGoods.period == PeriodType.WEEX.type) {
            activity.binding.tvPay.text =
                "${productGoods.price}/${activity.resources.getString(R.string.App_Pro_31)}"
        } else if (productGoods.period == PeriodType.MONTH.type) {
            activity.binding.tvPay.text =
                "${productGoods.price}/${activity.resources.getString(R.string.App_Pro_32)}"
        } else {
            activity.binding.tvPay.text =
                "${productGoods.price}/${activity.resources.getString(R.string.App_Pro_33)}"
        }
    }
}
