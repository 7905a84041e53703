package com.health.luna.network.entity.req

import json.JsonFieldName

/** A new comment: on the post rootId, or a reply to commentId / parentId. */
data class UGCCommentPublishReq(
    @field:JsonFieldName("content") val content: String,
    @field:JsonFieldName("goal") val goal: Int,
    @field:JsonFieldName("type") val type: Int,
    @field:JsonFieldName("post_id") val rootId: Long,
    @field:JsonFieldName("comment_id") val commentId: Long? = null,
    @field:JsonFieldName("parent_id") val parentId: Long? = null,
    @field:JsonFieldName("sub_id") val subId: Long? = null
)
