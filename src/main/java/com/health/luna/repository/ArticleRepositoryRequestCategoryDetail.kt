/*
 * Fetches one category's detail through api.getArticleCategoryDetail, with categoryId required and
 * page, pageSize and authorIds optional in the ArticleCategoryDetailReq.
 */
package com.health.luna.repository

import api.LunaApi
import com.health.luna.network.entity.req.ArticleCategoryDetailReq

suspend fun ArticleRepository.requestCategoryDetail(
    api: LunaApi,
    categoryId: Long,
    page: Int?,
    pageSize: Int?,
    authorIds: List<Long>?,
) = api.getArticleCategoryDetail(
    ArticleCategoryDetailReq(
        categoryId = categoryId,
        page = page,
        pageSize = pageSize,
        authorIds = authorIds
    )
)
