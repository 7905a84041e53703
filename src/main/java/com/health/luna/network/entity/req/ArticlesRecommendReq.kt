package com.health.luna.network.entity.req

import json.JsonFieldName

/**
 * topicIds alone must be passed, even as null. articleCount defaults to 1. symptoms and moods use
 * the singular JsonFieldName keys.
 */
data class ArticlesRecommendReq(
    @field:JsonFieldName("curr_article_id")
    val currArticleId: Long? = null,
    @field:JsonFieldName("topic_ids")
    val topicIds: List<Long>?,
    @field:JsonFieldName("goal")
    val goal: Int? = null,
    @field:JsonFieldName("period")
    val period: Int? = null,
    @field:JsonFieldName("filter_article_ids")
    val filterArticleIds: List<Long>? = null,
    @field:JsonFieldName("category_ids")
    val categoryIds: List<Long>? = null,
    @field:JsonFieldName("symptom")
    val symptoms: List<Int>? = null,
    @field:JsonFieldName("mood")
    val moods: List<Int>? = null,
    @field:JsonFieldName("article_count")
    val articleCount: Int = 1
)
