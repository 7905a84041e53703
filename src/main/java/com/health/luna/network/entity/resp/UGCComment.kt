/*
 * Models a post comment with its author, reply target, likes and nested replies; properties in the
 * class body add local display state and checks for whether a user is the anonymous post author.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class UGCComment(
    /**
     * 主评论相关
     */
    @JsonFieldName("comment_id")
    val commentId: Long,

    val content: String?,

    @JsonFieldName("publish_time")
    val publishTime: Long,

    @JsonFieldName("user_status")
    val userStatus: Int,

    @JsonFieldName("after_days")
    val afterDays: Int,

    @JsonFieldName("like_count")
    var likeCount: Int,

    @JsonFieldName("post_user_id")
    val postUserId: Long?,

    @JsonFieldName("is_post_anonymous")
    val isPostAnonymous: Int?,

    @JsonFieldName("post")
    val simplePost: SimplePost?,

    var replies: Replies?,

    /**
     * 回复相关
     */
    @JsonFieldName("reply_user_id")
    val replyUserId: Long?,

    @JsonFieldName("reply_user_name")
    val replyUserName: String?,

    @JsonFieldName("reply_user_type")
    val replyUserType: Int?,

    @JsonFieldName("user_avatar")
    val userAvatar: String?,

    @JsonFieldName("user_id")
    val userId: Long,

    @JsonFieldName("user_name")
    val userName: String?,

    @JsonFieldName("user_type")
    val userType: Int,

    @JsonFieldName("has_like")
    var hasLike: Int,
) {
    /**
     * This property and the next two are declared in the body, so equals, hashCode, copy and
     * toString leave them out.
     */
    var childCommentCount: Int = 0

    var contentExpand: Boolean = false

    var cutOffText: String? = null

    /**
     * True only when isPostAnonymous is exactly 1 and the reply target is the post author; two
     * null ids also count as equal.
     */
    val isReplyUserAnonymous: Boolean get() = isPostAnonymous == 1 && (replyUserId == postUserId)

    /**
     * Example: isPostAnonymous 1, userId 7 and postUserId 7 give true, while a null postUserId
     * never matches the non-null userId.
     */
    val isUserAnonymous: Boolean get() = isPostAnonymous == 1 && (userId == postUserId)
}
