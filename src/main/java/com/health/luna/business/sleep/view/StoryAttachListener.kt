/*
 * Marks a story as shown when its row attaches to the RecyclerView window. The story id is added
 * as a string to the cache repository's showed list, and the addition is logged. Detaching a row
 * does nothing.
 */
package com.health.luna.business.sleep.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.health.luna.business.sleep.aids.StoryRepository
import com.health.luna.utils.LogUtil

class StoryAttachListener(
        private val recyclerView: RecyclerView,
        private val storyMixView: StoryMixView
) : RecyclerView.OnChildAttachStateChangeListener {
    override fun onChildViewAttachedToWindow(view: View) {
        val position = recyclerView.getChildAdapterPosition(view)
        val adapter = storyMixView.adapter
        val data = adapter?.data?.get(position) as StoryMixView.StoryItem?
        data?.story?.also {
            val id = it.id.toString()
            val cacheRepository = StoryRepository.cacheRepository
            // An id that is already in the list is skipped, so a row scrolling back into view adds
            // no duplicate. Otherwise a copy of the list with the id appended is saved through
            // setShowedList.
            if (cacheRepository.showedList.indexOf(id) == -1) {
                cacheRepository.setShowedList(ArrayList(cacheRepository.showedList)
                    .apply { add(id) })
                LogUtil.log(LogUtil.LEVEL.I, "CacheRepository", "showed $id")
            }
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {}
}
