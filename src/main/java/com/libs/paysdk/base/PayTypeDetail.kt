package com.libs.paysdk.base

/** How a bought product is confirmed with the store: consumed, acknowledged once, or a subscription. */
enum class PayTypeDetail {
    INAPP_CONSUME,
    INAPP_NON_CONSUME,
    SUBS
}
