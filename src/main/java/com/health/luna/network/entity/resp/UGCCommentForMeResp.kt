/*
 * Holds a JSON "list" of UGCCommentForMe entries plus an optional token.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class UGCCommentForMeResp(
    @JsonFieldName("list")
    val commentForMeList: List<UGCCommentForMe>,
    val token: String?,
)
