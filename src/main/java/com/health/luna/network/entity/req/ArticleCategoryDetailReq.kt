package com.health.luna.network.entity.req

import u5.b_2

/**
 * Only categoryId is required; goal, period and filterArticleIds default to null.
 */
data class ArticleCategoryDetailReq(
    @field:b_2("id")
    val categoryId: Long,
    @field:b_2("goal")
    val goal: Int? = null,
    @field:b_2("period")
    val period: Int? = null,
    @field:b_2("filter_article_ids")
    val filterArticleIds: List<Long>? = null
)
