package com.health.luna.business.sleep

import api.LunaApiClient
import app.callback3.SleepArticleListType
import com.health.luna.network.entity.req.SleepArticleListReq
import com.health.luna.network.entity.resp.SleepArticles
import com.tencent.mmkv.MMKV
import json.GsonProvider

/** Sleep FAQ (type 1) and sleep article (type 2) lists: fetched from the server, kept for offline use. */
class SleepArticlesRepository {

    /**
     * The list of one kind without the article [excludeId], at most [limit] entries (null: all),
     * skipping the ids in [excludeIds]. first is true when the list came from the server, false
     * when the stored copy was used.
     */
    suspend fun getRecommendList(
        excludeId: Int,
        isFaq: Boolean,
        limit: Int?,
        excludeIds: Collection<String>?
    ): Pair<Boolean, List<SleepArticles>> {
        val type = if (isFaq) 1 else 2
        val key = KEY_LIST + type
        var fromServer = false
        val list = try {
            LunaApiClient.api.getSleepArticleList(SleepArticleListReq(type)).data?.list
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }?.also {
            fromServer = true
            MMKV.defaultMMKV().encode(key, GsonProvider.getGson().toJson(it))
        } ?: MMKV.defaultMMKV().decodeString(key)?.let {
            GsonProvider.getGson().fromJson<ArrayList<SleepArticles>>(it, SleepArticleListType().type)
        } ?: emptyList()
        val result = list.filter { it.id != excludeId && excludeIds?.contains("${it.id}") != true }
        return fromServer to if (limit == null) result else result.take(limit)
    }

    companion object {
        private const val KEY_LIST = "sleep_articles_list_"
        private const val KEY_READED_IDS = "sleep_articles_readed_ids"

        val instance by lazy { SleepArticlesRepository() }

        /** Ids of the articles the user has opened; the setter persists the list. */
        var readedIds: MutableList<String> = MMKV.defaultMMKV().decodeString(KEY_READED_IDS)
            ?.split(",")?.filter { it.isNotEmpty() }?.toMutableList() ?: ArrayList()
            set(value) {
                field = value
                MMKV.defaultMMKV().encode(KEY_READED_IDS, value.joinToString(","))
            }
    }
}
