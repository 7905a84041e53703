package com.health.luna.network.entity.req

import json.JsonFieldName

/** One page of comments; nextId is the page token the last page gave back. */
data class UGCCommentReq(
    @field:JsonFieldName("comment_id") val commentId: Long?,
    @field:JsonFieldName("reply_id") val replyId: Long?,
    @field:JsonFieldName("token") val nextId: String?,
    @field:JsonFieldName("sort_type") val sortType: Int,
    @field:JsonFieldName("child_id") val childId: Long?
)
