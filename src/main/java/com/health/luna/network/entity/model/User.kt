/*
 * Carries a user's id, avatar, audited avatar and status, nickname, registration time and type as
 * JSON-mapped fields. The display name is not the raw nickname but comes from a repository lookup.
 */
package com.health.luna.network.entity.model

import com.health.luna.business.posts.UGCUserRepository
import json.JsonFieldName

/**
 * 基本用户信息，包含用户id, 头像，昵称 等
 */
data class User(
    @JsonFieldName("user_id") val userId: Long,
    @JsonFieldName("avatar") val userAvatar: String?,
    @JsonFieldName("audit_avatar") val auditAvatar: String?,
    @JsonFieldName("audit_status") val auditStatus: Int,
    @JsonFieldName("nickname") val nickname: String?,
    @JsonFieldName("register_time") val registerTime: Long,
    @JsonFieldName("type") val type: Int,
) {

    /**
     * 用于展示的用户名
     */
    fun getUserName(): String {
        // Passes the id, nickname and type with false as the last argument, so the shown name
        // depends entirely on that repository call.
        return UGCUserRepository.getDisplayName(userId, nickname, type, false)
    }
}
