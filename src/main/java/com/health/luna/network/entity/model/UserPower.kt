package com.health.luna.network.entity.model

import com.health.luna.network.entity.resp.PeriodType
import u5.b_2

/**
 * 会员信息
 */
data class UserPower(
    @b_2("level") val isVip: Int,
    @b_2("expire_time") val expireTime: Long,//过期时间时间戳
    @b_2("period") val period: Int,//周期
    @b_2("last_item_id") val itemId: String?//最新的套餐id
) {
    /**
     * A period that matches no PeriodType.type falls back to PeriodType.NO instead of failing.
     */
    val periodType: PeriodType
        get() = PeriodType.values().find { it.type == period } ?: PeriodType.NO
}
