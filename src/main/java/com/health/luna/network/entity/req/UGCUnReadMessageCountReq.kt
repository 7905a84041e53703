/*
 * Request body of two Long times, one for likes and hugs, one for comments.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class UGCUnReadMessageCountReq(
    @field:JsonFieldName("last_like_hug_time") val lastLikeHugInfoTime: Long,
    @field:JsonFieldName("last_comment_time") val lastCommentInfoTime: Long
)
