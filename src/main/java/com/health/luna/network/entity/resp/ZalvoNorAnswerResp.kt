/*
 * Holds an answer with its context, timestamp and msg_id; linkQuestions, unlike msgId, has no
 * JsonFieldName annotation.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class ZalvoNorAnswerResp (
    val answer: String,
    val context: String,
    val timestamp: Long,
    @JsonFieldName("msg_id")
    val msgId: Long,
    val linkQuestions: List<String>? = null,
)
