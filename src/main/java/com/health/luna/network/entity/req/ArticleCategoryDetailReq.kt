/*
 * Request body asking for one article category, keyed "id" by categoryId.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

/**
 * Goal, period and the filtered article ids default to null.
 */
data class ArticleCategoryDetailReq(
    @field:JsonFieldName("id")
    val categoryId: Long,
    @field:JsonFieldName("goal")
    val goal: Int? = null,
    @field:JsonFieldName("period")
    val period: Int? = null,
    @field:JsonFieldName("filter_article_ids")
    val filterArticleIds: List<Long>? = null
)
