package com.health.luna.business.posts.model

/**
 * BLACK and R_BLACK reuse the UGCBlackType codes 1 and 0, while report codes start at 31.
 */
enum class UGCReportType(val type: Int) {
    REPORT_NICK(31), // 违规内容举报上报诱导别人点赞昵称
    REPORT_HEADER(32), // 违规内容举报上报诱导别人点赞头像
    OTHER(33), // 违规内容举报上报其它
    BLACK(1), // 拉黑
    R_BLACK(0) // 取消拉黑
}
