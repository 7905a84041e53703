package com.health.luna.network.entity.resp

import u5.b_2

/**
 * id is a String here, unlike the Long ids elsewhere. comment and post may be null, userList may
 * not, and comment can be reassigned.
 */
data class UGCLikeAndHugForMe(
    @b_2("comment")
    var comment: UGCComment?,
    @b_2("create_time")
    val createTime: Long,
    @b_2("event_level")
    val eventLevel: Int,
    @b_2("event_type")
    val eventType: Int,
    @b_2("id")
    val id: String,
    @b_2("last_message_time")
    val lastMessageTime: Long,
    @b_2("message_count")
    val messageCount: Int,
    @b_2("post")
    val post: SimplePost?,
    @b_2("source_users")
    val userList: List<UGCUserInfo>
)
