/*
 * Payment states FREE, VIP and AD with integer codes 0, 1 and 2.
 */
package com.health.luna.business.book.read.model

enum class PayStatus(val status: Int) {
    FREE(0),
    VIP(1),
    AD(2),
}
