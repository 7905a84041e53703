package com.health.luna.network.entity.req

import u5.b_2

/**
 * commentId is nullable, while token is required and carries no b_2 tag.
 */
data class CommentReq(
    @b_2("comment_id")
    val commentId: Int?,
    @b_2("comment_level")
    val commentLevel: Int,
    @b_2("post_id")
    val postId: Int,
    @b_2("sort_type")
    val sortType: Int,
    val token: String
)
