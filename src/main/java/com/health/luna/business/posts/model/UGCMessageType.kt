/*
 * Message kinds with integer codes: COMMENT is 1 and LIKE is 2.
 */
package com.health.luna.business.posts.model

enum class UGCMessageType(var type: Int) {
    COMMENT(1),    // 评论消息
    LIKE(2),    // 点赞消息
}
