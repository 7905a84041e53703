/*
 * Builds an ArticlesDetailReq from a single article id and returns the result of
 * api.getArticleDetail unchanged.
 */
package com.health.luna.repository

import api.LunaApi
import com.health.luna.network.entity.req.ArticlesDetailReq

suspend fun ArticleRepository.requestArticleDetail(
    api: LunaApi,
    articleId: Long
) = api.getArticleDetail(
    ArticlesDetailReq(
        articleId = articleId
    )
)
