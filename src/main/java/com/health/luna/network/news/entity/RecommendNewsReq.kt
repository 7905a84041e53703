/*
 * Recommended-news request; both category IDs default to null unless a subscribed category is
 * sent.
 */
package com.health.luna.network.news.entity

data class RecommendNewsReq(
    val token: String?,
    val type: Int,
    val top_category_id: Int? = null,//订阅分类的传：该订阅的分类ID
    val category_id: Int? = null//订阅分类的传：该订阅的分类ID下的一级分类ID(可以不传)
)
