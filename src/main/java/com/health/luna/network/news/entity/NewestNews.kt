/*
 * Holds one nullable token value, with data-class equality and copy.
 */
package com.health.luna.network.news.entity

data class NewestNews(
    val token: String?
)
