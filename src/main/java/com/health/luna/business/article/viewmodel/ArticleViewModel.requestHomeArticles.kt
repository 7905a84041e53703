/*
 * Loads a page of home feed articles personalised by today's symptom and mood record, then
 * interleaves native ad markers. The markers' positions and numbers carry across pages through the
 * view model's adIndex and nativeAdIndex fields. The finished list is posted to articles.
 */
package com.health.luna.business.article.viewmodel

import com.health.luna.ad.AdControl
import com.health.luna.business.BusinessRepository
import com.health.luna.business.article.model.ArticleAndAdData
import com.health.luna.db.SQLDatabase
import com.health.luna.model.CommonSource
import com.health.luna.model.DataType
import com.health.luna.repository.ArticleRepository
import com.health.luna.utils.LogUtil
import poly.ad.core.ADType
import util.DateUtils
import app.time.TimeUtils
import kotlin.random.Random

suspend fun ArticleViewModel.requestHomeArticles(
        count: Int,
        type: Int,
        cursor: List<Long>,
        adType: Int,
        adDataType: DataType
) {

    // A type of 1 restarts ad counting; other types continue from the previous call.
    if (type == 1) {
        nativeAdIndex = 0
        adIndex = 0
    }

    // Drawn once from 1 to 10000 and reused for every later request while it stays set.
    if (homeFeedId == null) {
        homeFeedId = Random.nextInt(1, 10001)
    }

    val userPeriodStage = BusinessRepository.calTodayStage()

    // 从当天的记录中获取symptoms和mood
    val allArticles = arrayListOf<ArticleAndAdData>()
    // Today's date string keys the record lookup; with no record, symptoms and mood are sent as
    // null.
    val todayTime = DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")
    val allRecords = SQLDatabase.getInstance().getRecordDao()
    val todayRecord = allRecords.queryRecordWithDate(todayTime)
    val articles = ArticleRepository.getArticleList(
            count,
            type,
            null,
            BusinessRepository.getGoal().goal,
            userPeriodStage,
            cursor,
            todayRecord?.symptomsList,
            CommonSource.HomePage.source,
            todayRecord?.moodList,
            homeFeedId
    )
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

    // adIndex spans pages: with adType 0, a page of 4 articles and then 4 more give ads after
    // global indexes 2 and 5, numbered 1 and 2.
    allArticles.forEachIndexed { _, item ->
        list.add(item)
        if (adType == 0) { // 每3条插入原生广告
            if (AdControl.canShowAd(ADType.NATIVE, "Post_List_") && (adIndex + 1) % 3 == 0) {
                nativeAdIndex++
                list.add(ArticleAndAdData(adDataType, null, nativeAdIndex))
            }
        } else if (adType == 1) { // 每6条插入原生广告
            if (AdControl.canShowAd(ADType.NATIVE, "Post_List_") && (adIndex + 1) % 6 == 0) {
                nativeAdIndex++
                list.add(ArticleAndAdData(adDataType, null, nativeAdIndex))
            }
        }
        // Advances for every article, including when adType is neither 0 nor 1 and no ads are
        // inserted.
        adIndex++
    }
    this.articles.postValue(list)
    LogUtil.debugWithTag("=homeArticlesAndAdData=", "FloLog")
}
