/*
 * platform defaults to 0 when only the token is passed.
 */
package com.health.luna.network.entity.req

data class FCMReq(
    val platform: Int = 0,
    val token: String
)
