package com.health.luna.network.entity.model

import com.health.luna.business.posts.UGCUserRepository
import u5.b_2

/**
 * 基本用户信息，包含用户id, 头像，昵称 等
 */
data class User(
    @b_2("user_id") val userId: Long,
    @b_2("avatar") val userAvatar: String?,
    @b_2("audit_avatar") val auditAvatar: String?,
    @b_2("audit_status") val auditStatus: Int,
    @b_2("nickname") val nickname: String?,
    @b_2("register_time") val registerTime: Long,
    @b_2("type") val type: Int,
) {

    /**
     * 用于展示的用户名
     */
    fun getUserName(): String {
        // The display name is resolved by the repository from id, nickname and type. A null
        // nickname is passed as is, and the last flag is always false here.
        return UGCUserRepository.getDisplayName(userId, nickname, type, false)
    }
}
