/*
 * Gathers inputs for today's article recommendation and hands the result to showRecommendDialogs.
 * The inputs are today's record (date formatted yyyy-MM-dd), the last cycle duration, the user's
 * goal and the ids of articles already shown.
 */
package com.health.luna.ui.main.home.delegate

import com.health.luna.business.BusinessRepository
import com.health.luna.db.SQLDatabase
import com.health.luna.repository.ArticleRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.time.TimeUtils
import util.DateUtils

internal suspend fun ScrollBusiness.showArticleRecommend(showNotice: Boolean,showAiDoctor: Boolean) {
    val formatDate = DateUtils.format(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")
    val db = SQLDatabase.getInstance()
    // A missing record for today gives null symptoms to the query.
    val currentDayRecord = db.recordDao.queryRecordWithDate(formatDate)
    val cycleDays = BusinessRepository.lastCycleDuration()

    val articles = ArticleRepository.queryRecommendArticles(
        goal = BusinessRepository.getUserConfig().goal,
        lastCycleDurations = cycleDays,
        excludeIds = ArticleRepository.shownArticleIds,
        symptoms = currentDayRecord?.symptomsList
    )

    // The dialogs are shown on the main thread. A null result becomes an empty list, which leads
    // to the notice or AI doctor branches.
    withContext(Dispatchers.Main){
        showRecommendDialogs(articles ?: arrayListOf(), this@showArticleRecommend, showNotice, showAiDoctor)
    }
}
