/*
 * Describes one comment record parsed from JSON, with each property bound to its snake_case key
 * through JsonFieldName and nested UGCComment and SimplePost objects for the reply and post. Only
 * replyComment, parentComment and hasLike are var, so they can be reassigned after parsing.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

/**
 * Nullable properties may be absent in the payload; the non-null Long and Int fields are expected
 * to be present.
 */
data class UGCCommentForMe(
    @JsonFieldName("comment_id")
    val commentId: Long,
    @JsonFieldName("publish_time")
    val publicTime: Long,
    @JsonFieldName("comment_level")
    val commentLevel: Int,
    val content: String?,
    @JsonFieldName("reply_comment")
    var replyComment: UGCComment?,
    @JsonFieldName("post_user_id")
    val postUserId: Long?,
    @JsonFieldName("is_post_anonymous")
    val isPostAnonymous: Int?,
    @JsonFieldName("reply_post")
    val replyPost: SimplePost?,
    @JsonFieldName("user_avatar")
    val userAvatar: String?,
    @JsonFieldName("user_id")
    val userId: Long,
    @JsonFieldName("user_name")
    val userName: String?,
    @JsonFieldName("user_type")
    val userType: Int,
    @JsonFieldName("parent_comment")
    var parentComment: UGCComment?,
    @JsonFieldName("like_count")
    val likeCount: Int,
    @JsonFieldName("comment_count")
    val commentCount: Int,
    @JsonFieldName("user_status")
    val userStatus: Int,
    @JsonFieldName("after_days")
    val afterDays: Int,
    @JsonFieldName("has_like")
    var hasLike: Int
) {
    /**
     * True only when isPostAnonymous equals 1 and userId matches postUserId; for example 1, 5 and
     * 5 gives true, while a null postUserId or isPostAnonymous gives false.
     */
    val isUserAnonymous: Boolean
        get() = isPostAnonymous == 1 && userId == postUserId

}
