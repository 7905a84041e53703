package com.health.luna.network.entity.req

import u5.b_2

/**
 * topicIds alone must be passed, even as null. articleCount defaults to 1. symptoms and moods use
 * the singular b_2 keys.
 */
data class ArticlesRecommendReq(
    @field:b_2("curr_article_id")
    val currArticleId: Long? = null,
    @field:b_2("topic_ids")
    val topicIds: List<Long>?,
    @field:b_2("goal")
    val goal: Int? = null,
    @field:b_2("period")
    val period: Int? = null,
    @field:b_2("filter_article_ids")
    val filterArticleIds: List<Long>? = null,
    @field:b_2("category_ids")
    val categoryIds: List<Long>? = null,
    @field:b_2("symptom")
    val symptoms: List<Int>? = null,
    @field:b_2("mood")
    val moods: List<Int>? = null,
    @field:b_2("article_count")
    val articleCount: Int = 1
)
