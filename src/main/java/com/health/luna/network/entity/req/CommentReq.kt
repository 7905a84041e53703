package com.health.luna.network.entity.req

import json.JsonFieldName

/**
 * commentId is nullable, while token is required and carries no JsonFieldName tag.
 */
data class CommentReq(
    @JsonFieldName("comment_id")
    val commentId: Int?,
    @JsonFieldName("comment_level")
    val commentLevel: Int,
    @JsonFieldName("post_id")
    val postId: Int,
    @JsonFieldName("sort_type")
    val sortType: Int,
    val token: String
)
