/*
 * Holds a JSON "list" of UGCComment items, a nullable token and a count.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class UGCCommentResp(
    @JsonFieldName("list")
    val commentList: List<UGCComment>,
    val token: String?,
    val count: Int
)
