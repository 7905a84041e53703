/*
 * Builds the category detail feed from the category's non-empty topics as Data items. It then adds
 * a video strip at index 2 and a health news list at index 3 or at the end, and posts the list to
 * categoryDetailLiveData.
 */
package com.health.luna.business.article.viewmodel

import com.health.luna.model.NewsShowSource
import com.health.luna.business.BusinessRepository
import com.health.luna.business.video.VideoRepository
import com.health.luna.business.video.model.VideoPageDefaultData
import com.health.luna.model.DataType
import com.health.luna.repository.ArticleRepository
import com.health.luna.ui.news.NewsRepository

suspend fun ArticleViewModel.requestCategoryDetail(categoryId: Long) {

    val list = arrayListOf<ArticleViewModel.CategoryDetailItem>()

    val userPeriodStage = BusinessRepository.calTodayStage()

    val resp = ArticleRepository.getCategoryDetail(
            categoryId,
            BusinessRepository.getGoal().goal,
            userPeriodStage,
            ArticleRepository.articleIds
    )
    resp?.let {
        // Topics whose articles are null or empty are dropped; a null response or null topics
        // leaves the list empty.
        it.topics?.filter { item -> !item.articles.isNullOrEmpty() }?.let { topics ->
            topics.forEach { topic ->
                list.add(ArticleViewModel.CategoryDetailItem(DataType.Data, topic))
            }
        }
    }

    // With fewer than two topics, video and news are not fetched; this check also keeps index 2
    // valid for the insert below.
    if (list.size < 2) {
        categoryDetailLiveData.postValue(list)
        return
    }

    // 插入视频列表
    val videoResp = VideoRepository.getVideoList(null, VideoRepository.disinterestVideoList)
    videoResp?.let {
        if (!it.list.isNullOrEmpty()) {
            list.add(
                    2,
                    ArticleViewModel.CategoryDetailItem(
                            DataType.Video_List,
                            videoPageData = VideoPageDefaultData(
                                    it.list!!,
                                    0,
                                    it.token != null,
                                    it.token
                            )
                    )
            )
        }
    }

    // 插入资讯列表
    val newsData = NewsRepository.getNewsList(NewsShowSource.Health, 13)
    if (newsData.isNotEmpty()) {
        // minOf keeps the index in range: two topics plus video (size 3) put the news at index 3,
        // after the video, while two topics without video (size 2) append it at index 2.
        list.add(minOf(3, list.size), ArticleViewModel.CategoryDetailItem(DataType.News_List, null, newsList = newsData))
    }

    categoryDetailLiveData.postValue(list)
}
