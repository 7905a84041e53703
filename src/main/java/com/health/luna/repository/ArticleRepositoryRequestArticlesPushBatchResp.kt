/*
 * Requests a batch of daily-push article recommendations via api.recommendArticleListForDailyPush,
 * sending an ArticlesReq whose page and categoryId are fixed at 0, with userId passed alongside
 * it.
 */
package com.health.luna.repository

import api.LunaApi
import com.health.luna.network.entity.req.ArticlesReq

/**
 * Unlike requestArticlesPushResp, tags must be non-null and limit is forwarded; minId and
 * excludeTags are left at their defaults.
 */
suspend fun ArticleRepository.requestArticlesPushBatchResp(
    api: LunaApi,
    articleIds: List<Long>?,
    startTime: Int?,
    endTime: Int?,
    excludeIds: List<Long>?,
    tags: List<Int>,
    limit: Int,
    userId: String?
) = api.recommendArticleListForDailyPush(
    ArticlesReq(
        page = 0,
        categoryId = 0,
        ids = articleIds,
        startTime = startTime,
        endTime = endTime,
        excludeIds = excludeIds,
        tags = tags,
        limit = limit
    ),
    userId = userId
)
