/*
 * Filters a recommended-news response down to items that are not marked read in the local news
 * table and are not already in NewsRepository.shownNews. It then hands the converted entities and
 * the response token to the callback.
 */
package com.health.luna.ui.news

import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.NewsEntity
import com.health.luna.network.news.entity.NewsInfoListResp
import kotlinx.coroutines.CoroutineScope

class NewsRepositoryRecommendFilter(private val respData: NewsInfoListResp, private val callback: NewsRepository.NewsListCallback) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resultList = ArrayList<NewsEntity>()
        //  数据库，还没查看，从来没查看
        respData.list.forEach {
            val dbEntity = SQLDatabase.getInstance().newsDao.queryForId(it.newsId)
            // Items with no database row count as unread.
            if (dbEntity == null || dbEntity.isRead != 1) {
                if (NewsRepository.shownNews[it.newsId] == null) {
                    resultList.add(it.convert())
                }
            }
        }
        // The count passed on is the filtered list's size, not a server total.
        callback.onData(resultList, respData.token, resultList.size)
    }

}
