/*
 * Request asking for a single news item by its numeric id.
 */
package com.health.luna.network.news.entity

data class NewsInfoReq(val news_id: Long)
