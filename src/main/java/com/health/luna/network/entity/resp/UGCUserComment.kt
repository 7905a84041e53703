/*
 * Models one user comment parsed from JSON, with its reply and parent comments, the post replied
 * to, the commenter's profile and counts, and a derived anonymity flag.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

/**
 * Only replyComment, parentComment and hasLike are var, so they alone can be reassigned after
 * parsing.
 */
data class UGCUserComment(
    @JsonFieldName("comment_id") val commentId: Long,
    @JsonFieldName("publish_time") val publicTime: Long,
    @JsonFieldName("comment_level") val commentLevel: Int,
    val content: String?,
    @JsonFieldName("reply_comment") var replyComment: UGCComment?,
    @JsonFieldName("post_user_id") val postUserId: Long?,
    @JsonFieldName("is_post_anonymous") val isPostAnonymous: Int?,
    @JsonFieldName("reply_post") val replyPost: SimplePost?,
    @JsonFieldName("user_avatar") val userAvatar: String?,
    @JsonFieldName("user_id") val userId: Long,
    @JsonFieldName("user_name") val nickname: String?,
    @JsonFieldName("user_type") val userType: Int,
    @JsonFieldName("parent_comment") var parentComment: UGCComment?,
    @JsonFieldName("like_count") val likeCount: Int,
    @JsonFieldName("comment_count") val commentCount: Int,
    @JsonFieldName("user_status") val userStatus: Int,
    @JsonFieldName("after_days") val afterDays: Int,
    @JsonFieldName("has_like") var hasLike: Int
) {
    // The commenter is anonymous when the post is anonymous and the commenter wrote the post
    val isUserAnonymous: Boolean
        get() = when {
            // Only the value 1 marks the post anonymous; null or any other value gives false.
            isPostAnonymous != 1 -> false
            // With no post author there is nothing to match; for an anonymous post by user 42,
            // userId 42 gives true and userId 7 gives false.
            postUserId == null -> false
            else -> userId == postUserId
        }
}
