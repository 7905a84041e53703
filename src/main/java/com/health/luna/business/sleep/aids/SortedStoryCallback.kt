/*
 * Passes each story list through transform to callback; with a null callback, transform is skipped
 * too.
 */
package com.health.luna.business.sleep.aids

import com.health.luna.network.entity.resp.StoryEntity

class SortedStoryCallback(
    private val callback: ((List<StoryEntity>) -> Unit)?,
    private val transform: (List<StoryEntity>) -> ArrayList<StoryEntity>
) : (List<StoryEntity>) -> Unit {
    override fun invoke(stories: List<StoryEntity>) {
        callback?.invoke(transform(stories))
    }
}
