/*
 * Request body for article categories, with goal and period null by default.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class ArticlesCategoriesReq(
    @field:JsonFieldName("goal")
    val goal: Int? = null,
    @field:JsonFieldName("period")
    val period: Int? = null
)
