/*
 * Immutable request holding two integers, user_status and after_days, with no JsonFieldName
 * annotations.
 */
package com.health.luna.network.entity.req

data class UserStatsFeq(
    val user_status: Int,
    val after_days: Int
)
