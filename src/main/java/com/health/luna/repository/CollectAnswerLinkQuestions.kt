/*
 * Wraps each link-question text from the answer in an FAQ entity, then pads or trims the list to
 * three. Any padding comes from loadLinkQuestions, which runs on the IO dispatcher.
 */
package com.health.luna.repository

import com.health.luna.db.table.AiDoctorFaqEntity
import com.health.luna.network.entity.resp.AiDoctorAnswerResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 从AI医生回答中提取关联问题列表
 *
 * @param answer AI医生的回答对象
 * @return 关联问题列表，不足3个时从题库补足，超过3个时只取前3个
 */
internal suspend fun collectAnswerLinkQuestions(
    answer: AiDoctorAnswerResp,
    repository: AiDoctorChatRepository
):MutableList<AiDoctorFaqEntity>?{
    // Each text becomes a placeholder entity with fixed default fields, and a null linkQuestions
    // stays null.
    val linkQuestions:MutableList<AiDoctorFaqEntity>? = answer.linkQuestions
        ?.map { questionText ->
            AiDoctorFaqEntity(
                "",null,null, questionText, null, -1, -1
            )
        }?.toMutableList()

    if (linkQuestions.isNullOrEmpty()) {
        val defaultLinkQuestion = withContext(Dispatchers.IO) {
            loadLinkQuestions(null, 3, repository = repository)
        }?.toMutableList()
        return defaultLinkQuestion
    } else if (linkQuestions.size < 3) {
        // For example, one link question asks the bank for 3 - 1 = 2 more, and if none come back
        // the shorter list is returned.
        val lastQuestionsNeeded = 3 - linkQuestions.size
        val lastQuestions = withContext(Dispatchers.IO) {
            loadLinkQuestions(null, lastQuestionsNeeded, repository = repository)
        }
        if (!lastQuestions.isNullOrEmpty()) {
            linkQuestions.addAll(lastQuestions)
        }
    } else if (linkQuestions.size > 3) {
        return linkQuestions.take(3).toMutableList()
    }
    return linkQuestions
}
