package com.health.luna.network.entity.req

import u5.b_2

/**
 * Both fields default to null, so ArticlesCategoriesReq() builds with no arguments.
 */
data class ArticlesCategoriesReq(
    @field:b_2("goal")
    val goal: Int? = null,
    @field:b_2("period")
    val period: Int? = null
)
