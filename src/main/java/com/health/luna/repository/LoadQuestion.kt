/*
 * Picks up to limit random FAQ questions for a category and tags and sets their already-show
 * status. When the first query returns none or fewer than limit, it clears that status on every
 * question and queries again.
 */
package com.health.luna.repository

import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.AiDoctorFaqEntity
import com.health.luna.utils.LogUtil

internal suspend fun loadQuestion(
    repository: AiDoctorChatRepository,
    tags: List<String>?,
    category: Int?,
    limit: Int
): MutableList<AiDoctorFaqEntity>? {
    val tagFaq = repository.findLinkQuestionsByTags(category, tags, null)

    if (tagFaq.isNullOrEmpty()) {
        // 没有可用问题时重置展示状态后重新查询
        val defaultFaqDao = SQLDatabase.getInstance().getAIDoctorFaqDao()
        defaultFaqDao.updateAllAlreadyShowStatus(false)
        val defaultFaq = repository.findLinkQuestionsByTags(category, tags, null)
        // If the second query is also empty, the first empty or null result is returned, and the
        // questions taken here are not marked as shown.
        return defaultFaq?.shuffled()?.take(limit)?.toMutableList() ?: tagFaq?.toMutableList()
    } else if (tagFaq.size >= limit) {
        val questions = tagFaq.shuffled().take(limit).toMutableList()
        LogUtil.debugWithTag("loadLinkQuestions>>>aiDoctorFaqEntities.size222>>>${questions.size}","debugtag")
        questions.forEach {
            SQLDatabase.getInstance().getAIDoctorFaqDao().updateAlreadyShowStatus(it.i18nId,true)
        }
        return questions
    }

    val faqDao = SQLDatabase.getInstance().getAIDoctorFaqDao()
    faqDao.updateAllAlreadyShowStatus(false)

    // Passing tagFaq as existedQuestions excludes the questions already held, so a limit of 3 with
    // 1 held adds up to 2 others.
    val defaultFaq = repository.findLinkQuestionsByTags(category, tags, tagFaq)
    val questions = tagFaq.toMutableList()
    defaultFaq?.let {
        questions.addAll(it.shuffled().take(limit - questions.size))
    }
    questions.forEach {
        faqDao.updateAlreadyShowStatus(it.i18nId,true)
    }
    return questions
}
