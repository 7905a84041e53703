package com.health.luna.business.video.model

/**
 * Sent as an ordinal, so reordering entries changes what receivers decode.
 */
enum class VideoType {
    NORMAL, //常规，默认打开0
    MEDIA,//热点视频
    BROWSE,//查看历史视频
    LIKE,//点赞视频
}
