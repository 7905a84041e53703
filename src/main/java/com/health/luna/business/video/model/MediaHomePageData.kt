/*
 * Groups an optional media profile, its optional video items and a has-more flag.
 */
package com.health.luna.business.video.model

data class MediaHomePageData(
    val mediaInfo: MediaInfo?,
    val hasMore: Boolean,
    val videoItemData: List<VideoItemData>?
)
