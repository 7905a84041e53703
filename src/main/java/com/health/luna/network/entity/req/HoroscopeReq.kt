/*
 * Request body with one required integer constellation and no JsonFieldName key.
 */
package com.health.luna.network.entity.req

data class HoroscopeReq(
    val constellation: Int,
)
