package com.health.luna.business.video.model

/**
 * 媒体列表页面数据
 */
data class MediaPageData(
    val isRefresh: Boolean,
    val hasMore: Boolean,
    val videoMediaItemData: List<VideoMediaItemData>?
)
