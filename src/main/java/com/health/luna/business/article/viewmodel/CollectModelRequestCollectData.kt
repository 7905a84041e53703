/*
 * Appends a page of collected topics to resultList, with a title row on page 1, and advances
 * mCollectionPage only when topics came back. mNeedsInit marks the topic phase; when it ends, the
 * flag and page reset so startArticles begins from page 1.
 */
package com.health.luna.business.article.viewmodel

import com.health.luna.business.article.viewmodel.CollectModel.CollectItem
import com.health.luna.business.article.viewmodel.CollectModel.CollectResult
import com.health.luna.business.article.viewmodel.CollectModel.CollectType
import com.health.luna.network.entity.model.TopicInfo

/**
 * 拉取收藏的文章数据
 */
suspend fun CollectModel.requestCollectData(
    resultList: MutableList<CollectItem>,
    remoteResultObj: CollectResult
) {
    if (!mNeedsInit) {
        startArticles(resultList, remoteResultObj)
        return
    }

    (requestTopics(mPageSize, (mCollectionPage - 1) * mPageSize)).let {
        val topics = it.second as MutableList<TopicInfo>?

        if ((topics?.size ?: 0) > 0) {
            if (mCollectionPage == 1) {
                // 第一页增加标题
                resultList.add(CollectItem(CollectType.TopicTitle))
            }

            topics?.let {
                for (topic in it) {
                    resultList.add(CollectItem(CollectType.TopicData, data = topic))
                }
            }
            mCollectionPage++
        }

        // A first value of 12 or more posts the list now and keeps the topic phase for the next
        // call.
        if (it.first >= 12) {
            mLoading = false
            result.postValue(remoteResultObj)
            return
        }

        mNeedsInit = false
        mCollectionPage = 1
        startArticles(resultList, remoteResultObj)
    }
}
