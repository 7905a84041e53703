/*
 * Wraps another news-list callback. Each received page is stored as per-source rows, and the
 * matching rows read back from the news table are forwarded. An empty request token marks a first
 * page, which replaces the source's stored list; a non-empty token adds to it and forwards only
 * news new to that source. The database work runs in a coroutine launched in ApplicationScope, so
 * onData returns before the wrapped callback is called.
 */
package com.health.luna.ui.news

import android.text.TextUtils
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.NewsEntity
import com.health.luna.model.NewsShowSource
import com.health.luna.utils.LogUtil
import scope.ApplicationScope
import kotlinx.coroutines.launch

class NewsRepositoryRequestDataCallback(private val callback: NewsRepository.NewsListCallback, private val newsToken: String, private val source: NewsShowSource) : NewsRepository.NewsListCallback {

    override suspend fun loadPage(page: Int) {
        callback.loadPage(page)
    }

    override suspend fun onData(list: ArrayList<NewsEntity>, nextToken: String, totalCount: Int) {
        ApplicationScope.launch {
            LogUtil.debugWithTag("requestMain 请求到条数：${list.size}", NewsRepository.TAG)
            // This branch forwards the server's totalCount, while the other branch forwards the
            // deduplicated count.
            if (TextUtils.isEmpty(newsToken)) {
                // 清理这个来源
                SQLDatabase.getInstance().newsSourceDao.clearList(source.id)
                val ids = mutableListOf<Long>()
                val newsSourceList = list.map {
                    it.convert(source).also { _ ->
                        ids.add(it.newsId)
                    }
                }
                SQLDatabase.getInstance().newsSourceDao.insertOrUpdate(*newsSourceList.toTypedArray())
                val dbNewsList = SQLDatabase.getInstance().newsDao.queryForIds(ids)
                callback.onData(ArrayList(dbNewsList), nextToken, totalCount)
            } else {
                val ids = mutableListOf<Long>()
                list.forEach {
                    it.convert(source).also { entity ->
                        val dbEntity = SQLDatabase.getInstance().newsSourceDao.query(it.newsId, source.id)
                        // only news not yet stored for this source is kept
                        if (dbEntity == null) {
                            ids.add(it.newsId)
                        }
                        // The row is inserted even when it already existed, so the existence check
                        // above must run before this insert.
                        SQLDatabase.getInstance().newsSourceDao.insert(entity)
                    }
                }
                val dbNewsList = SQLDatabase.getInstance().newsDao.queryForIds(ids)
                LogUtil.debugWithTag("requestMain 去重后条数：${dbNewsList.size}", NewsRepository.TAG)
                callback.onData(ArrayList(dbNewsList), nextToken, dbNewsList.size)
            }
        }

    }

}
