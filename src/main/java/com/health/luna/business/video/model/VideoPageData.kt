/*
 * One page of video rows; the row list and selectPos may be null.
 */
package com.health.luna.business.video.model

data class VideoPageData(
    val isRefresh: Boolean,
    val hasMore: Boolean,
    val videoPageData: List<VideoItemData>?,
    val selectPos: Int?
)
