/*
 * Describes one event record parsed from JSON, linking an optional comment and optional post to
 * the users listed under "source_users".
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

/**
 * Only comment is var, so it alone can be reassigned after parsing; userList is non-null.
 */
data class UGCLikeAndHugForMe(
    @JsonFieldName("comment")
    var comment: UGCComment?,
    @JsonFieldName("create_time")
    val createTime: Long,
    @JsonFieldName("event_level")
    val eventLevel: Int,
    @JsonFieldName("event_type")
    val eventType: Int,
    @JsonFieldName("id")
    val id: String,
    @JsonFieldName("last_message_time")
    val lastMessageTime: Long,
    @JsonFieldName("message_count")
    val messageCount: Int,
    @JsonFieldName("post")
    val post: SimplePost?,
    @JsonFieldName("source_users")
    val userList: List<UGCUserInfo>
)
