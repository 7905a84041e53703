package com.health.luna.business.article.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.health.luna.db.SQLDatabase
import com.health.luna.network.entity.model.ArticleInfo
import com.health.luna.network.entity.model.TopicInfo
import com.health.luna.ui.base.BaseViewModel
import api.LunaApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The bookmarks page: the collected topics first, then the collected articles, a page at a time.
 * The ids come from the local tables; the topics and articles themselves from the server.
 */
class CollectModel : BaseViewModel() {

    enum class CollectType(val viewType: Int) {
        TopicTitle(0),
        TopicData(1),
        ArticleTitle(2),
        ArticleData(3)
    }

    class CollectItem(val type: CollectType, val data: Any? = null) {
        val topic: TopicInfo? get() = data as? TopicInfo
        val article: ArticleInfo? get() = data as? ArticleInfo
    }

    class CollectResult(val items: MutableList<CollectItem>, val refresh: Boolean, var hasMore: Boolean = true)

    val result = MutableLiveData<CollectResult>()

    var mNeedsInit = true
    val mPageSize = 12
    var mCollectionPage = 1
    var mLoading = false

    /** refresh starts again from the first topic page. */
    fun fetchData(refresh: Boolean) {
        if (mLoading) return
        mLoading = true
        if (refresh) {
            mNeedsInit = true
            mCollectionPage = 1
        }
        viewModelScope.launch(Dispatchers.IO) {
            val items = mutableListOf<CollectItem>()
            requestCollectData(items, CollectResult(items, refresh))
        }
    }

    /** One page of collected topics: the number of local rows read, and the topics found. */
    suspend fun requestTopics(pageSize: Int, offset: Int): Pair<Int, List<TopicInfo>?> {
        val entities = SQLDatabase.getInstance().topicCollectDao().queryTopicsByPage(pageSize, offset)
        if (entities.isEmpty()) return Pair(0, null)
        val resp = LunaApiClient.safeApiCall { it.requestTopicsRet(entities) }
        return Pair(entities.size, resp.data?.takeIf { it.isCodeOk() }?.data?.topics)
    }

    /** One page of collected articles, then posts the result. */
    suspend fun startArticles(resultList: MutableList<CollectItem>, remoteResultObj: CollectResult) {
        val entities = SQLDatabase.getInstance().getArticleCollectDao()
            .queryArticlesByPage(mPageSize, (mCollectionPage - 1) * mPageSize)
        if (entities.isNotEmpty()) {
            val resp = LunaApiClient.safeApiCall { it.requestArticlesRet(entities) }
            val articles = resp.data?.takeIf { it.isCodeOk() }?.data?.articles
            if (!articles.isNullOrEmpty()) {
                if (mCollectionPage == 1) {
                    resultList.add(CollectItem(CollectType.ArticleTitle))
                }
                articles.forEach { resultList.add(CollectItem(CollectType.ArticleData, data = it)) }
                mCollectionPage++
            }
        }
        remoteResultObj.hasMore = entities.size >= mPageSize
        mLoading = false
        result.postValue(remoteResultObj)
    }
}
