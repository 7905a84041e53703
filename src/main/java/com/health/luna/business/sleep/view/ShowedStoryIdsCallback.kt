/*
 * Saves the stories that have been shown. It receives item positions, turns them into story ids
 * and appends the ids to the repository's saved showed list.
 */
package com.health.luna.business.sleep.view

import com.health.luna.repository.MusicRepository

internal class ShowedStoryIdsCallback(private val adapter: StoryMixView.StoryAdapter) :
    (List<Int>) -> Unit {
    override fun invoke(items: List<Int>) {
        // An empty list saves nothing. Negative positions and items without a story add no id.
        if (items.isNotEmpty()) {
            val storyIds = items.mapNotNull {
                if (it >= 0) {
                    val data = adapter.getItem(it) as StoryMixView.StoryItem
                    data.story?.id
                } else {
                    null
                }
            }

            val list = arrayListOf<Int>()
            // Existing ids are kept and new ones are appended after them, so an id shown twice is
            // stored twice.
            list.addAll(MusicRepository.showedList)
            list.addAll(storyIds)
            MusicRepository.saveShowedList(list)
        }
    }
}
