package com.health.luna.network.entity.req

import serialization.JsonFieldName

data class AnswerReq(
    @field:JsonFieldName("question")
    val question: String
)
