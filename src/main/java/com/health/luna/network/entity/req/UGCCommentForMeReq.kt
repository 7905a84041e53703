/*
 * Wraps a nullable token with no default, so it must be passed even when null.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class UGCCommentForMeReq(
    @JsonFieldName("token")
    val token: String?,
)
