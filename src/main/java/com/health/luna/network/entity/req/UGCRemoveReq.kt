/*
 * Remove request body; all three fields are non-null, under keys named as the fields.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class UGCRemoveReq(
    @field:JsonFieldName("type") val type: Int,
    @field:JsonFieldName("id") val id: Long,
    @field:JsonFieldName("remove") val remove: Long
)
