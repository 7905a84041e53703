/*
 * Lists article categories through api.listArticleCategories, putting parentId and level, either
 * of which may be null, into an ArticlesCategoriesReq.
 */
package com.health.luna.repository

import api.LunaApi
import com.health.luna.network.entity.req.ArticlesCategoriesReq

suspend fun ArticleRepository.requestCategories(
    api: LunaApi,
    parentId: Int?,
    level: Int?,
) = api.listArticleCategories(
    ArticlesCategoriesReq(
        parentId = parentId,
        level = level
    )
)
