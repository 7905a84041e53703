/*
 * Holds one optional goal, which is null when the caller leaves it out.
 */
package com.health.luna.network.entity.req

data class NoiseMixedReq(
    val goal: Int?=null,
)
