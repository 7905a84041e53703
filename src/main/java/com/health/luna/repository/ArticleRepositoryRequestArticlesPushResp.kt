/*
 * Asks api.recommendArticlesForDailyPush for daily-push recommendations, building an ArticlesReq
 * whose page and categoryId are always 0 and sending userId separately.
 */
package com.health.luna.repository

import api.LunaApi
import com.health.luna.network.entity.req.ArticlesReq

/**
 * Here tags may be null and no limit is passed, so ArticlesReq's own default applies.
 */
suspend fun ArticleRepository.requestArticlesPushResp(
    api: LunaApi,
    articleIds: List<Long>?,
    startTime: Int?,
    endTime: Int?,
    excludeIds: List<Long>?,
    tags: List<Int>?,
    userId: String?
) = api.recommendArticlesForDailyPush(
    ArticlesReq(
        page = 0,
        categoryId = 0,
        ids = articleIds,
        startTime = startTime,
        endTime = endTime,
        excludeIds = excludeIds,
        tags = tags
    ),
    userId = userId
)
