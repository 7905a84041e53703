package com.health.luna.ui.news

import com.health.luna.db.table.NewsEntity
import com.health.luna.model.NewsShowSource
import api.LunaApiClient
import com.health.luna.db.SQLDatabase
import kotlinx.coroutines.coroutineScope

/**
 * News lists, one news item's text and the recommendations. The requests are the classes
 * NewsRepositoryRequest* beside this file; lists page on the token the server sends back.
 */
object NewsRepository {

    const val TAG = "NewsRepository"

    /** News categories; typeId is the server's top category (null: all, newest first). */
    enum class NewsType(val typeId: Int?) {
        Newest(null),
        Health(13)
    }

    interface NewsListCallback {
        suspend fun onData(list: ArrayList<NewsEntity>, nextToken: String, page: Int)
        suspend fun onFail(code: Int) {}
        suspend fun loadPage(page: Int) {}
        suspend fun loadMore(nextPage: Int) {}
    }

    interface NewsDetailCallback {
        fun onData(data: NewsEntity)
        fun onComplete()
    }

    /** News ids already shown in a list, so recommendations leave them out. */
    val shownNews = HashMap<Long, Long>()

    suspend fun requestNewsList(typeId: Int?, keyword: String?, token: String?, callback: NewsListCallback) {
        val resp = LunaApiClient.safeApiCall { NewsRepositoryRequestList(typeId, keyword, token).invoke(it) }
        val body = resp.data
        val data = body?.data
        if (body == null || !body.isCodeOk() || data == null) {
            callback.onFail(body?.code ?: -1)
            return
        }
        val list = ArrayList(data.list.map { it.convert() })
        // stored first (rows already there keep their read mark): the callback reads the rows back by id
        SQLDatabase.getInstance().newsDao.insert(*list.toTypedArray())
        callback.onData(list, data.token, data.list.size)
    }

    suspend fun requestRecommendNews(source: NewsShowSource, token: String, callback: NewsListCallback) {
        val resp = LunaApiClient.safeApiCall { NewsRepositoryRequestRecommend(source, token).invoke(it) }
        val body = resp.data
        val data = body?.data
        if (body == null || !body.isCodeOk() || data == null) {
            callback.onFail(body?.code ?: -1)
            return
        }
        coroutineScope { NewsRepositoryRecommendFilter(data, callback).invoke(this) }
    }

    suspend fun getNewsDetail(newsId: Long, callback: NewsDetailCallback) {
        val resp = LunaApiClient.safeApiCall { NewsRepositoryRequestDetail(newsId).invoke(it) }
        resp.data?.takeIf { it.isCodeOk() }?.data?.newsInfo?.let { callback.onData(it.convert()) }
        callback.onComplete()
    }

    /**
     * Up to count recommended news of the source that were not shown yet; markShown records them
     * as shown.
     */
    suspend fun getNewsList(source: NewsShowSource, count: Int, markShown: Boolean = false): List<NewsEntity> {
        val resp = LunaApiClient.safeApiCall { NewsRepositoryRequestRecommend(source, "").invoke(it) }
        val list = resp.data?.takeIf { it.isCodeOk() }?.data?.list
            ?.filter { shownNews[it.newsId] == null }
            ?.take(count)
            ?.map { it.convert() } ?: return emptyList()
        if (markShown) {
            list.forEach { shownNews[it.newsId] = it.newsId }
        }
        return list
    }

    suspend fun getNewsById(source: NewsShowSource, newsId: Long): NewsEntity? {
        val resp = LunaApiClient.safeApiCall { NewsRepositoryRequestDetail(newsId).invoke(it) }
        return resp.data?.takeIf { it.isCodeOk() }?.data?.newsInfo?.convert()
    }
}
