/*
 * Request body with a nullable token and an optional list_all number that defaults to null.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class UGCUserBlackReq(
    @field:JsonFieldName("token") val token: String?,
    @field:JsonFieldName("list_all") val listAll: Int? = null
)
