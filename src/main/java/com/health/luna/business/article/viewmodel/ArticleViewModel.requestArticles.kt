/*
 * Loads one page of a topic's articles, wraps each as a Data item, inserts a Native2 ad marker
 * after every third article while native ads may be shown, and posts the result to articles.
 */
package com.health.luna.business.article.viewmodel

import com.health.luna.ad.AdControl
import com.health.luna.business.BusinessRepository
import com.health.luna.business.article.model.ArticleAndAdData
import com.health.luna.model.CommonSource
import com.health.luna.model.DataType
import com.health.luna.repository.ArticleRepository
import poly.ad.core.ADType

suspend fun ArticleViewModel.requestArticles(
        topicId: Long,
        type: Int,
        count: Int,
        cursor: List<Long>
) {

    val userPeriodStage = BusinessRepository.calTodayStage()

    val allArticles = arrayListOf<ArticleAndAdData>()
    // The topic id is sent as a one-element list, and the slot that the home feed fills with
    // today's symptoms is null here.
    val articles = ArticleRepository.getArticleList(
            type,
            count,
            arrayListOf(topicId),
            BusinessRepository.getGoal().goal,
            userPeriodStage,
            cursor,
            null,
            CommonSource.TopicPage.source
    )
    // A null response leaves allArticles empty, so an empty list is still posted.
    articles?.let {
        it.forEach { item ->
            allArticles.add(
                    ArticleAndAdData(
                            DataType.Data,
                            item,
                            it.size
                    )
            )
        }
    }

    // 是否展示原生广告
    val list = arrayListOf<ArticleAndAdData>()

    var nativeIndex = 0
    allArticles.forEachIndexed { index, model ->
        list.add(model)
        // Ad numbering restarts on each call: 7 articles give markers 1 and 2, after the third and
        // the sixth article.
        if (AdControl.canShowAd(ADType.NATIVE, "Post_List_") && (index + 1) % 3 == 0) {
            nativeIndex++
            list.add(ArticleAndAdData(DataType.Native2, null, nativeIndex))
        }
    }

    this.articles.postValue(list)
}
