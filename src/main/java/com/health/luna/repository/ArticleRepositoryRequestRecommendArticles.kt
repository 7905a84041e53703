/*
 * Gets recommended articles from api.recommendArticles by copying its arguments into an
 * ArticlesRecommendReq; no userId is sent.
 */
package com.health.luna.repository

import api.LunaApi
import com.health.luna.network.entity.req.ArticlesRecommendReq

/**
 * Only limit is non-null; articleId and articleIds stay separate, with the list landing in the ids
 * field.
 */
suspend fun ArticleRepository.requestRecommendArticles(
    api: LunaApi,
    articleId: Long?,
    articleIds: List<Long>?,
    startTime: Int?,
    endTime: Int?,
    excludeIds: List<Long>?,
    tags: List<Int>?,
    authorIds: List<Long>?,
    limit: Int
) = api.recommendArticles(
    ArticlesRecommendReq(
        articleId = articleId,
        ids = articleIds,
        startTime = startTime,
        endTime = endTime,
        tags = tags,
        excludeIds = excludeIds,
        authorIds = authorIds,
        limit = limit
    )
)
