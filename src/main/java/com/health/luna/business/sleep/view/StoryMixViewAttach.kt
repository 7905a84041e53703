/*
 * Fills a StoryMixView with stories. The stories are fetched, and for the player source the story
 * just played is filtered out. The view's count is set to 1, and each story is wrapped as an item
 * while the view is updated. On the main thread the items are then given to the adapter, and the
 * view's visibility is set.
 */
package com.health.luna.business.sleep.view

import android.view.View
import com.health.luna.business.sleep.aids.StoryRepository
import com.health.luna.business.video.model.VideoInfo
import com.health.luna.model.DataType
import com.health.luna.player.PlayerManager
import app.adconfig.RemoteConfigHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.max

internal suspend fun loadStories(
    source: StoryMixView.Source,
    view: StoryMixView
) {
    val items = arrayListOf<StoryMixView.StoryItem>()
    val (_, data) = StoryRepository.getList(false, null) {
    }
    val stories = data.let {
        // For the Player source, the story whose id equals PlayerManager.lastAlbumId is dropped.
        // If there is no last album id, every story is kept.
        if (source == StoryMixView.Source.Player) {
            it.filter {
                val lastAlbumId = PlayerManager.lastAlbumId
                lastAlbumId == null || it.id != lastAlbumId
            }
        } else it
    }
    val videos = arrayListOf<VideoInfo>()
    /**
     * 保证所有story视频交叉排序 视频与音频交叉排序
     */
    val maxSize = max(stories.size, videos.size)
    view.setCount(1)
    for (index in 0 until maxSize) {
        if (index < stories.size) {
            items.add(StoryMixView.StoryItem(DataType.Music_List, stories[index], 0, 12))
            StoryMixView.updateItems(view, items)
        }
        if (index < videos.size) {
            items.add(StoryMixView.StoryItem(DataType.Video_List, null, 0, 10))
            StoryMixView.updateItems(view, items)
        }
    }
    withContext(Dispatchers.Main) {
        view.adapter?.setList(items)
        // The view is hidden when there are no items or when the remote config flag
        // isStoryLanguageEnabled is off.
        view.visibility = if (items.isEmpty() || RemoteConfigHelper.isStoryLanguageEnabled.not()) View.GONE else View.VISIBLE
    }
}
