/*
 * Wraps the article and topic endpoints: each fetch builds a request, runs it through
 * LunaApiClient.safeApiCall and returns the payload only when the reply's code is ok, otherwise
 * null. The ids of shown articles are loaded from MMKV when the object is first used, replaced and
 * written back by addArticleRed, and sent by the two push requests. prefetchArticle fills the
 * in-memory detail cache that fetchArticleDetail(id) reads before going to the network.
 */
package com.health.luna.repository

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.health.luna.business.BusinessRepository
import com.health.luna.network.entity.model.ArticleInfo
import com.health.luna.network.entity.model.TopicInfo
import com.health.luna.network.entity.req.ArticleCategoryDetailReq
import com.health.luna.network.entity.req.ArticlesAliasDetailReq
import com.health.luna.network.entity.req.ArticlesCategoriesReq
import com.health.luna.network.entity.req.ArticlesDetailReq
import com.health.luna.network.entity.req.ArticlesRecommendReq
import com.health.luna.network.entity.req.ArticlesReq
import com.health.luna.network.entity.req.TopicAliasReq
import com.health.luna.network.entity.req.TopicRecommendReq
import com.health.luna.network.entity.resp.ArticleCategories
import com.health.luna.network.entity.resp.ArticleCategoryDetailResp
import com.health.luna.network.entity.resp.ArticlesDetailResp
import api.LunaApiClient
import json.GsonProvider
import util.MmkvStore

/**
 * Articles and topics from the backend. The ids of the articles already shown (read or pushed) are
 * kept in [articleIds] and sent as the filter of every list request.
 */
object ArticleRepository {

    /**
     * The loader reads the count from this key plus "_array_index" and each id from this key plus
     * its index; MmkvStore.putList must write that layout for ids saved by addArticleRed to load
     * back.
     */
    private const val KEY_ARTICLE_IDS = "ArticleRepository_article_ids"

    /** Details fetched ahead (for a push), by article id. */
    private val detailCache = HashMap<Long, ArticlesDetailResp>()

    /**
     * Built once on first access: each stored entry is a JSON string parsed by Gson into a Long,
     * and empty entries are skipped. An exception ends the loop but keeps the ids read so far.
     */
    var articleIds: ArrayList<Long> = ArrayList<Long>().also { list ->
        try {
            val size = MmkvStore.getInt(KEY_ARTICLE_IDS + "_array_index", true)
            for (i in 0 until size) {
                val value = MmkvStore.getString(KEY_ARTICLE_IDS + i, true)
                if (!TextUtils.isEmpty(value)) {
                    list.add(GsonProvider.getGson().fromJson(value, object : TypeToken<Long>() {}.type))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Content blocks of an article by their tag; viewType picks the row layout. */
    enum class ArticleContentType(val tag: String, val viewType: Int) {
        P("p", 1),
        IMG("img", 2),
        H1("h1", 3),
        H2("h2", 4),
        H3("h3", 5),
        H4("h4", 6),
        H5("h5", 7),
        LI("li", 8);

        companion object {
            /**
             * Case-insensitive match on tag; null or an unknown tag falls back to P, e.g. "H2"
             * gives H2 and "table" gives P.
             */
            fun fromTag(tag: String?): ArticleContentType =
                values().firstOrNull { it.tag.equals(tag, true) } ?: P
        }
    }

    /** Marks an article as shown, so later lists leave it out. */
    fun addArticleRed(id: Long) {
        // A known id returns early, so each id is stored once.
        if (articleIds.contains(id)) return
        // A copy is built and assigned instead of changing the list in place, so anyone holding
        // the previous list sees it unchanged.
        val list = ArrayList(articleIds)
        list.add(id)
        articleIds = list
        // The whole list is rewritten on each add.
        MmkvStore.putList(KEY_ARTICLE_IDS, list, true)
    }

    /** One page of articles: l per page, page p. */
    suspend fun getArticleList(
        l: Int,
        p: Int,
        topicIds: List<Long>? = null,
        goal: Int? = null,
        period: Int? = null,
        filterArticleIds: List<Long>? = null,
        symptoms: List<Int>? = null,
        source: String? = null,
        moods: List<Int>? = null,
        seed: Int? = null
    ): List<ArticleInfo>? {
        // Null comes back when the reply has no data, its code is not ok, or it has no articles;
        // source goes as a separate argument, not inside the body.
        val resp = LunaApiClient.safeApiCall {
            it.getArticleList(ArticlesReq(l, p, topicIds, goal, period, filterArticleIds, symptoms, moods, seed = seed), source)
        }
        return resp.data?.takeIf { it.isCodeOk() }?.data?.articles
    }

    /** The daily push list: count articles of the given topics. */
    suspend fun fetchArticles(count: Int, topicIds: List<Long>?): List<ArticlesDetailResp>? {
        val resp = LunaApiClient.safeApiCall {
            // Page size count on page 1, with the current goal, today's stage, and articleIds as
            // the filter of shown articles.
            it.getClientNewsDailyPush(
                ArticlesReq(count, 1, topicIds, BusinessRepository.getGoal().goal, BusinessRepository.calTodayStage(), articleIds),
                "push"
            )
        }
        // An empty list becomes null, so callers handle a single no-result case.
        return resp.data?.takeIf { it.isCodeOk() }?.data?.list?.takeIf { it.isNotEmpty() }
    }

    /** The article of the daily push for the given topics. */
    suspend fun getPushArticle(topicIds: List<Long>?): ArticlesDetailResp? {
        val resp = LunaApiClient.safeApiCall {
            // The same request as fetchArticles for one article, on a different endpoint that
            // returns a single detail.
            it.getClientDailyPush(
                ArticlesReq(1, 1, topicIds, BusinessRepository.getGoal().goal, BusinessRepository.calTodayStage(), articleIds),
                "push"
            )
        }
        return resp.data?.takeIf { it.isCodeOk() }?.data
    }

    /** Articles recommended after [articleId] (or for the day when null). */
    suspend fun fetchRecommendArticles(
        goal: Int?,
        stage: Int?,
        filterArticleIds: List<Long>?,
        articleId: Long? = null,
        symptoms: List<Int>? = null
    ): List<ArticlesDetailResp>? {
        val resp = LunaApiClient.safeApiCall {
            // The request's second field is always null here.
            it.getRecommendArticles(
                ArticlesRecommendReq(articleId, null, goal, stage, filterArticleIds, symptoms = symptoms)
            )
        }
        return resp.data?.takeIf { it.isCodeOk() }?.data?.articlesDetails
    }

    suspend fun fetchArticleDetail(id: Long): ArticlesDetailResp? {
        // A prefetched detail returns without a network call; results fetched below are not added
        // to the cache, and only prefetchArticle stores them.
        detailCache[id]?.let { return it }
        val resp = LunaApiClient.safeApiCall { it.getArticleDetail(ArticlesDetailReq(id)) }
        return resp.data?.takeIf { it.isCodeOk() }?.data
    }

    suspend fun fetchArticleDetail(alias: String): ArticlesDetailResp? {
        // Alias lookups never read or fill detailCache.
        val resp = LunaApiClient.safeApiCall { it.getArticleDetailByAlias(ArticlesAliasDetailReq(alias)) }
        return resp.data?.takeIf { it.isCodeOk() }?.data
    }

    /** Fetches an article ahead, so it opens without waiting when its push is tapped. */
    suspend fun prefetchArticle(id: Long) {
        // A cached id skips the fetch; a failed fetch stores nothing, so a later call tries again.
        if (detailCache.containsKey(id)) return
        fetchArticleDetail(id)?.let { detailCache[id] = it }
    }

    suspend fun getArticleCategories(goal: Int?, stage: Int?): List<ArticleCategories>? {
        // goal and stage may be null and go into the request as given.
        val resp = LunaApiClient.safeApiCall { it.getArticleCategories(ArticlesCategoriesReq(goal, stage)) }
        return resp.data?.takeIf { it.isCodeOk() }?.data?.categories
    }

    suspend fun getCategoryDetail(
        categoryId: Long,
        goal: Int?,
        stage: Int?,
        filterArticleIds: List<Long>?
    ): ArticleCategoryDetailResp? {
        val resp = LunaApiClient.safeApiCall {
            // filterArticleIds is passed as given; this call doesn't add articleIds.
            it.getArticleCategoryDetail(ArticleCategoryDetailReq(categoryId, goal, stage, filterArticleIds))
        }
        return resp.data?.takeIf { it.isCodeOk() }?.data
    }

    suspend fun getTopicByAlias(alias: String): TopicInfo? {
        val resp = LunaApiClient.safeApiCall { it.getTopicByAlias(TopicAliasReq(alias)) }
        return resp.data?.takeIf { it.isCodeOk() }?.data
    }

    suspend fun getRecommendTopics(goal: Int?, stage: Int?, moods: List<Int>?, symptoms: List<Int>?): List<TopicInfo>? {
        // Null when the reply is missing, not ok, or has no topics.
        val resp = LunaApiClient.safeApiCall { it.searchTopics(TopicRecommendReq(goal, stage, moods, symptoms)) }
        return resp.data?.takeIf { it.isCodeOk() }?.data?.topics
    }
}
