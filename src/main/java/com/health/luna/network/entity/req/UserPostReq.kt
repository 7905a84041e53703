/*
 * A plain class rather than a data class, so it gets no generated equals or copy; both fields
 * default to null.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

class UserPostReq(
    val token: String? = null,
    @field:JsonFieldName("user_id")
    val userId: Long? = null
)
