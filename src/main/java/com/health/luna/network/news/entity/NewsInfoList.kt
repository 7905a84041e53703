/*
 * Request for a news list, identified by a nullable token.
 */
package com.health.luna.network.news.entity

data class NewsInfoList(val token: String?)
