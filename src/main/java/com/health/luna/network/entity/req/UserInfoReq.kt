/*
 * Request body carrying one required, non-null user_id, with no key annotation.
 */
package com.health.luna.network.entity.req

data class UserInfoReq(
    val user_id: Long
)
