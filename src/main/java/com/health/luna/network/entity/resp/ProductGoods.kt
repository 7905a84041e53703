/*
 * Purchasable item decoded from JSON; its kind comes from the period, and its display price
 * prefers a separately assigned formatted string.
 */
package com.health.luna.network.entity.resp

import android.text.TextUtils
import json.JsonFieldName

data class ProductGoods(
    @JsonFieldName("currency")
    var currency: String,
    @JsonFieldName("discount")
    val discount: Int,
    @JsonFieldName("final_price")
    val afterPrice: Float,
    @JsonFieldName("original_price")
    var beforePrice: Float,
    @JsonFieldName("item_name")
    val name: String,
    @JsonFieldName("period")
    val period: Int,
    @JsonFieldName("item_id")
    val productId: String
) {
    var priceAmountMicros = 0L

    // Derived from the period; the stored value is never read back
    var productType: ProductType = ProductType.INAPP
        get() {
            // Period 3 maps to SUBS, 9 to ALL_LIFE, and 0, 7 or 8 to INAPP.
            return when (period) {
                in 1..6 -> ProductType.SUBS
                9 -> ProductType.ALL_LIFE
                else -> ProductType.INAPP
            }
        }

    var supportTypes: List<Int> = emptyList()
        get() = listOf(2, 3, 6, 9)

    var formattedPrice: String = ""

    val price: String
        get() {
            // Without a formatted string, "USD" and 9.9 give "USD9.9"; otherwise every ".00" is
            // stripped, so "$5.00" becomes "$5".
            return if (TextUtils.isEmpty(formattedPrice)) currency + afterPrice else formattedPrice.replace(".00", "")
        }
}
