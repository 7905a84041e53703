package com.health.luna.network.entity.resp

import com.appsky.calendar.periodtracker.R

/**
 * 会员周期: type is the period the server sends for an item (months: 1, 12); weekly and lifetime
 * items, which have no whole number of months, send -2 and -1, and 0 means no membership.
 * strId is the title the app shows for the period.
 */
enum class PeriodType(val type: Int, val strId: Int) {
    NO(0, R.string.App_subscribe_text7),
    WEEX(-2, R.string.App_Pro_31),
    MONTH(1, R.string.App_Pro_32),
    YEAR(12, R.string.App_Pro_33),
    ALL_LIFE(-1, R.string.App_subscribe_text2),
}
