/*
 * Queries FAQ questions for a category, narrowed by tags when any are given, then drops those
 * whose i18nId is already in existedQuestions.
 */
package com.health.luna.repository

import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.AiDoctorFaqEntity

internal suspend fun AiDoctorChatRepository.findLinkQuestionsByTags(
    category: Int?,
    tags: List<String>?,
    existedQuestions: List<AiDoctorFaqEntity>?
): List<AiDoctorFaqEntity>? {
    // A null category returns null without any query, and an empty or null tag list selects every
    // FAQ of the category.
    val filteredQuestions = if (category == null) null else if (tags.isNullOrEmpty()) {
        SQLDatabase.getInstance().getAIDoctorFaqDao().getAllFaqByCategory(category)
    } else {
        SQLDatabase.getInstance().getAIDoctorFaqDao().getFaqByTagWithStage(category, tags)
    }

    return if (existedQuestions.isNullOrEmpty()) filteredQuestions else {
        filteredQuestions?.let {
            val questionsToRemove = existedQuestions.map { it.i18nId }.toSet()
            it.filter { it.i18nId !in questionsToRemove }
        }
    }
}
