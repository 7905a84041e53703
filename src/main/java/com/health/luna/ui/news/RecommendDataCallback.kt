/*
 * Buffers recommended news and passes it on to the wrapped callback in pages of at most ten items.
 * While the buffer holds ten or fewer and a category id is present, it requests more
 * recommendations from NewsRepository, using the callback held in callbackRef. Once the buffer
 * exceeds ten, only the first ten are delivered, and the rest stay buffered for the next loadMore.
 */
package com.health.luna.ui.news

import android.text.TextUtils
import com.health.luna.db.table.NewsEntity
import com.health.luna.model.NewsShowSource
import kotlin.jvm.internal.Ref

class RecommendDataCallback(
    private val list: ArrayList<NewsEntity>,
    private val callback: NewsRepository.NewsListCallback,
    private val source: NewsShowSource,
    private val callbackRef: Ref.ObjectRef<NewsRepository.NewsListCallback>,
) :
    NewsRepository.NewsListCallback {
    private val pageSize = 10
    override suspend fun loadMore(nextPage: Int) {
        // Leftovers are delivered first; the empty category id stops onData from requesting a
        // refill.
        if (list.isNotEmpty()) callback.onData(list, "", 0) else callback.loadMore(nextPage)
    }

    override suspend fun onData(
        lists: ArrayList<NewsEntity>,
        categoryId: String,
        nextPage: Int,
    ) {
        list.addAll(lists)
        if (list.size <= pageSize && !TextUtils.isEmpty(categoryId)) {
            NewsRepository.requestRecommendNews(source, categoryId, callbackRef.element!!)
            return
        }
        if (list.size > pageSize) {
            // Copy before clearing, because clearing the sublist removes those ten items from the
            // buffer itself.
            val l = ArrayList(list.subList(0, pageSize))
            list.subList(0, pageSize).clear()
            callback.onData(l, categoryId, nextPage)
        } else {
            callback.onData(list, categoryId, nextPage)
        }
    }
}
