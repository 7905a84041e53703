package com.health.luna.network.entity.req

import u5.b_2

/**
 * Only l, p and topicIds must be passed; article_count defaults to 1, and seed carries no b_2 tag.
 */
data class ArticlesReq(
    @b_2("l")
    val l: Int,
    @b_2("p")
    val p: Int,
    @b_2("topic_ids")
    val topicIds: List<Long>?,
    @b_2("goal")
    val goal: Int? = null,
    @b_2("period")
    val period: Int? = null,
    @b_2("filter_article_ids")
    val filterArticleIds: List<Long>? = null,
    @b_2("symptom")
    val symptoms: List<Int>? = null,
    @b_2("mood")
    val moods: List<Int>? = null,
    @b_2("article_count")
    val article_count: Int = 1,
    val seed: Int? = null
)
