package com.health.luna.network.entity.req

import json.JsonFieldName

/**
 * Only l, p and topicIds must be passed; article_count defaults to 1, and seed carries no JsonFieldName tag.
 */
data class ArticlesReq(
    @JsonFieldName("l")
    val l: Int,
    @JsonFieldName("p")
    val p: Int,
    @JsonFieldName("topic_ids")
    val topicIds: List<Long>?,
    @JsonFieldName("goal")
    val goal: Int? = null,
    @JsonFieldName("period")
    val period: Int? = null,
    @JsonFieldName("filter_article_ids")
    val filterArticleIds: List<Long>? = null,
    @JsonFieldName("symptom")
    val symptoms: List<Int>? = null,
    @JsonFieldName("mood")
    val moods: List<Int>? = null,
    @JsonFieldName("article_count")
    val article_count: Int = 1,
    val seed: Int? = null
)
