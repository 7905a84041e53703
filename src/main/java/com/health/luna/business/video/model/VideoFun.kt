package com.health.luna.business.video.model

/**
 * Declaration order sets each constant's ordinal, so reordering changes any ordinal-based value.
 */
enum class VideoFun {
    NoInterested, //不感兴趣
    Black, //加入黑名单
    RBlack, //移除黑名单
    Report, //举报
    ReportNick, //举报昵称
    ReportHeader, //举报头像
    Other
}
