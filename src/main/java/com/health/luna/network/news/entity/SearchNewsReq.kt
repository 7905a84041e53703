/*
 * Bundles a nullable top category id, keyword and token into one value for a news search.
 */
package com.health.luna.network.news.entity

data class SearchNewsReq(
    val top_category_id: Int?,
    val key_word: String?,
    val token: String?
)
