/*
 * Request body with one question string; the @field target puts JsonFieldName on the backing
 * field, fixing its serialized name as question.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class AnswerReq(
    @field:JsonFieldName("question")
    val question: String
)
