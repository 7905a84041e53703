package com.health.luna.business.posts.model

/**
 * @param isAnonymous 0-否 1-是
 */
data class ReportData(
    val userId: Long,
    val userName: String?,
    val commentId: Long,
    val position: Int,
    val childPosition: Int,
    val postId: Long, // 帖子ID
    val isChildComment: Boolean,
    val delCommentCount: Int,
    val isAnonymous: Int? = null,
)
