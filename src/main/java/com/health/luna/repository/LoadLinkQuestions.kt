/*
 * Calls loadQuestion at most twice, first with today's stage as the category, then with a null
 * category for any shortfall.
 */
package com.health.luna.repository

import com.health.luna.business.BusinessRepository
import com.health.luna.db.table.AiDoctorFaqEntity

/**
 * 先按当天阶段加载关联问题，数量不足 limit 时再不限阶段补足
 */
internal suspend fun loadLinkQuestions(
    tags: List<String>?,
    limit: Int,
    repository: AiDoctorChatRepository
): MutableList<AiDoctorFaqEntity>? {
    val category = BusinessRepository.calTodayStage()
    val questions = loadQuestion(repository,tags, category, limit)

    if (!questions.isNullOrEmpty() && questions.size >= limit) {
        return questions
    } else {
        val addQuestions = questions ?: mutableListOf()
        // For example, a limit of 3 with two staged questions asks for 1 more, while a null first
        // result asks for all 3.
        loadQuestion(repository,tags, null, limit - addQuestions.size)?.let {
            addQuestions.addAll(it)
        }
        return addQuestions
    }
}
