/*
 * Fetches one page of articles through api.listArticlesByPage, packing page, category and the
 * filter arguments into an ArticlesReq while userId travels beside the request.
 */
package com.health.luna.repository

import api.LunaApi
import com.health.luna.network.entity.req.ArticlesReq

/**
 * Nullable filters pass through untouched, articleIds lands in the ids field, and limit is never
 * set, so ArticlesReq's default applies.
 */
suspend fun ArticleRepository.requestArticles(
    api: LunaApi,
    page: Int,
    categoryId: Int,
    articleIds: List<Long>?,
    minId: Int?,
    startTime: Int?,
    endTime: Int?,
    tags: List<Int>?,
    excludeTags: List<Int>?,
    excludeIds: List<Long>?,
    userId: String?
) = api.listArticlesByPage(
    ArticlesReq(
        page = page,
        categoryId = categoryId,
        ids = articleIds,
        minId = minId,
        startTime = startTime,
        endTime = endTime,
        excludeIds = excludeIds,
        tags = tags,
        excludeTags = excludeTags
    ),
    userId = userId
)
