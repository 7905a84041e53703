package com.health.luna.business.posts.model

/**
 * Codes run 1 to 4 without gaps, so each code equals ordinal plus one.
 */
enum class SubmitEventType (var type: Int) {
    Like(1),    // 点赞
    Hug(2),    // 抱一抱
    Share(3),    // 分享
    Black(4)    // 拉黑用户
}
