/*
 * Models a community user's profile parsed from JSON: avatar and its audit state, status, counts
 * and block status. The display name is not stored but built by UGCUserRepository on each read.
 */
package com.health.luna.network.entity.resp

import com.health.luna.business.posts.UGCUserRepository
import json.JsonFieldName

// 社区用户信息
data class UGCUserInfo(
    @JsonFieldName("avatar") val userAvatar: String?,
    @JsonFieldName("audit_avatar") val auditAvatar: String?,
    @JsonFieldName("audit_status") val auditStatus: Int,
    @JsonFieldName("user_id") val userId: Long,
    @JsonFieldName("nickname") val nickname: String?,
    @JsonFieldName("user_type") val userType: Int,
    @JsonFieldName("user_status") val userStatus: Int?, // 用户状态
    @JsonFieldName("after_days") val afterDays: Int?, // 剩余天数
    @JsonFieldName("hug_count") val hugCount: Int?, // 获赞数
    @JsonFieldName("like_count") val likeCount: Int?, // 喜欢数
    @JsonFieldName("comment_count") val commentCount: Int?, // 评论数
    @JsonFieldName("block_status") var blockStatus: Int // 拉黑状态
) {
    /**
     * Recomputed on every access from userId, nickname and userType with false as the last
     * argument, so a null nickname still yields a non-null String.
     */
    val userName: String
        get() = UGCUserRepository.getDisplayName(
            userId,
            nickname,
            userType,
            false
        )
}
