/*
 * Restores saved search texts from MmkvStore once, when the object is first used, and fetches
 * article lists through LunaApiClient for hot and keyword searches. Both requests send the current
 * goal and pass the page as period, then reduce the call result to the article list or null.
 */
package com.health.luna.business.search

import api.LunaApiClient
import com.google.gson.reflect.TypeToken
import com.health.luna.business.BusinessRepository
import com.health.luna.network.entity.model.ArticleInfo
import com.health.luna.network.entity.req.HotArticlesReq
import com.health.luna.network.entity.req.SearchArticlesReq
import json.GsonProvider
import util.MmkvStore

object SearchRepository {

    /**
     * Restored texts keep their stored index order.
     */
    var searchTexts: MutableList<String> = mutableListOf()

    // Restores the saved search texts, stored as one JSON entry per index.
    init {
        try {
            val count = MmkvStore.getInt("KEY_SEARCH_TEXT_LIST_array_index", true)
            // A count of zero restores nothing, and skipped empty entries can leave fewer texts
            // than count.
            for (i in 0 until count) {
                val json = MmkvStore.getString("KEY_SEARCH_TEXT_LIST" + i, true)
                if (!json.isNullOrEmpty()) {
                    val text = GsonProvider.getGson().fromJson<String>(json, object : TypeToken<String>() {}.type)
                    searchTexts.add(text)
                }
            }
        } catch (e: Exception) {
            // An exception stops the restore, but texts added before it stay in the list.
            e.printStackTrace()
        }
    }

    suspend fun requestHotArticles(page: Int?): List<ArticleInfo>? {
        val ret = LunaApiClient.safeApiCall {
            getHotArticles(
                HotArticlesReq(
                    goal = BusinessRepository.getGoal().goal,
                    period = page,
                )
            )
        }
        val response = ret.data
        // Null covers both a failed call and a missing response body.
        if (ret.error == null && response != null) {
            return response.data?.articles
        }
        return null
    }

    suspend fun requestSearchArticles(
        query: String,
        page: Int?,
    ): List<ArticleInfo>? {
        val ret = LunaApiClient.safeApiCall {
            searchArticles(
                SearchArticlesReq(
                    keyword = query,
                    goal = BusinessRepository.getGoal().goal,
                    period = page,
                )
            )
        }
        val response = ret.data
        // Same result rules as requestHotArticles.
        if (ret.error == null && response != null) {
            return response.data?.articles
        }
        return null
    }
}
