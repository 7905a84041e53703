/*
 * Request body pairing a token with a user id, sent under user_id; either may be null.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class UGCUserCommentReq(
    @field:JsonFieldName("token") val token: String?,
    @field:JsonFieldName("user_id") val userId: Long?
)
