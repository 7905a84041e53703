package com.health.luna.network.entity.req

import json.JsonFieldName

/** A like or hug (op: on or off) on the content subId. */
data class UGCSubmitReq(
    @field:JsonFieldName("id") val subId: Long?,
    @field:JsonFieldName("type") val type: Int,
    @field:JsonFieldName("event_type") val eventType: Int,
    @field:JsonFieldName("op") val op: Int,
    @field:JsonFieldName("extra") val extra: Long?
)
