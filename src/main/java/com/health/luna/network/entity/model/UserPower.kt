/*
 * Holds membership data parsed from JSON: level, expiry timestamp, period code and latest item id.
 * The raw period code is mapped to a PeriodType.
 */
package com.health.luna.network.entity.model

import com.health.luna.network.entity.resp.PeriodType
import json.JsonFieldName

/**
 * 会员信息
 */
data class UserPower(
    @JsonFieldName("level") val isVip: Int,
    @JsonFieldName("expire_time") val expireTime: Long,//过期时间时间戳
    @JsonFieldName("period") val period: Int,//周期
    @JsonFieldName("last_item_id") val itemId: String?//最新的套餐id
) {
    /**
     * Recomputed on every read by scanning the enum values, and any period code that no entry
     * matches yields PeriodType.NO.
     */
    val periodType: PeriodType
        get() = PeriodType.values().find { it.type == period } ?: PeriodType.NO
}
