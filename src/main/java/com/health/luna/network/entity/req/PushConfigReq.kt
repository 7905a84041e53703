/*
 * Push configuration request with goal and period; as a plain class, it has no generated equals,
 * hashCode or copy.
 */
package com.health.luna.network.entity.req

class PushConfigReq(
    val goal: Int,
    val period: Int
)
