/*
 * Fetches the chapters of a collected story and, when some come back, hands the story and chapters
 * to the fragment to play on the main thread.
 */
package com.health.luna.business.sleep.mymusic

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.health.luna.business.sleep.aids.MyMusicRepository
import com.health.luna.business.sleep.aids.StoryRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun loadStoryAndShow(
    coroutineScope: CoroutineScope,
    combine: MyMusicRepository.MyCollectCombine,
    it: MyMusicCollectFragment,
    binding: RecyclerView
) {
    // Without a story entity, nothing is fetched or shown.
    val storyEntity = combine.storyEntity ?: return
    // A missing collect record falls back to id 0.
    val id: Int = combine.myCollect?.id ?: 0
    // Only the second element of the returned pair is used, and a null value skips playback.
    StoryRepository.getChapters(id).second?.let { info ->
        with(it) {
            // Show the loaded list on the main thread, bound to the fragment's lifecycle
            lifecycleScope.launch(Dispatchers.Main) {
                it.playStoryChapters(storyEntity, info, binding)
            }
        }
    }
}
