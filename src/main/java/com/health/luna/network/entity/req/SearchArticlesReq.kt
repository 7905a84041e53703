/*
 * Carries a required keyword, while goal and period are optional and default to null.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class SearchArticlesReq(
    @JsonFieldName("keyword")
    val keyword: String,
    @JsonFieldName("goal")
    val goal: Int? = null,
    @JsonFieldName("period")
    val period: Int? = null,
)
