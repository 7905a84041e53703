/*
 * Search request parameters; category_id defaults to null, so callers may leave it out.
 */
package com.health.luna.network.news.entity

data class SearchNewsInfo(
    val top_category_id: Int?,
    val keyword: String?,
    val token: String?,
    val category_id: Int? = null
)
