/*
 * Wraps the non-null list of sleep articles from a listing response.
 */
package com.health.luna.network.entity.resp

data class SleepArticleListResp(
    val list: List<SleepArticles>
)
