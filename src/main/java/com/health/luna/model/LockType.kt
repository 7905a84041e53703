package com.health.luna.model

import com.appsky.calendar.periodtracker.R

/**
 * 内容的类型
 * [SKIP] == 跳过
 * [AD] == 需要激励广告
 * [VIP] == 需要会员
 */

enum class LockType(val resId: Int, val background: Int? = null) {
    /**
     * SKIP carries 0 as resId, meaning no icon, so check for 0 before loading a drawable.
     */
    SKIP(0),
    VIP(R.drawable.vip),
    AD(R.drawable.svg_icon_lock)
}
