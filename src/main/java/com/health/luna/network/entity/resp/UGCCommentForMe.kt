package com.health.luna.network.entity.resp

import u5.b_2

/**
 * replyComment, parentComment and hasLike are var, so they can be reassigned after parsing, and
 * any change alters this data class's equals and hashCode.
 */
data class UGCCommentForMe(
    @b_2("comment_id")
    val commentId: Long,
    @b_2("publish_time")
    val publicTime: Long,
    @b_2("comment_level")
    val commentLevel: Int,
    val content: String?,
    @b_2("reply_comment")
    var replyComment: UGCComment?,
    @b_2("post_user_id")
    val postUserId: Long?,
    @b_2("is_post_anonymous")
    val isPostAnonymous: Int?,
    @b_2("reply_post")
    val replyPost: SimplePost?,
    @b_2("user_avatar")
    val userAvatar: String?,
    @b_2("user_id")
    val userId: Long,
    @b_2("user_name")
    val userName: String?,
    @b_2("user_type")
    val userType: Int,
    @b_2("parent_comment")
    var parentComment: UGCComment?,
    @b_2("like_count")
    val likeCount: Int,
    @b_2("comment_count")
    val commentCount: Int,
    @b_2("user_status")
    val userStatus: Int,
    @b_2("after_days")
    val afterDays: Int,
    @b_2("has_like")
    var hasLike: Int
) {
    /**
     * True only when isPostAnonymous is exactly 1 and userId equals postUserId; a null in either
     * field gives false. Example: 1, 42, 42 gives true.
     */
    fun isUserAnonymous(): Boolean {
        return isPostAnonymous == 1 && userId == postUserId
    }

}
