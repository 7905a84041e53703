/*
 * Holds answer content plus optional related questions, which default to null.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class AiDoctorAnswerResp (
    val content: String,
    // 相关问题
    @JsonFieldName("link_questions")
    val linkQuestions: List<String>? = null,
)
