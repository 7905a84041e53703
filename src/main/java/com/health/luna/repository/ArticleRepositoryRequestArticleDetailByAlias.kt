/*
 * Looks up an article by alias: the string goes into an ArticlesAliasDetailReq, which is handed to
 * api.getArticleDetailByAlias, and that call's result is returned as is.
 */
package com.health.luna.repository

import api.LunaApi
import com.health.luna.network.entity.req.ArticlesAliasDetailReq

suspend fun ArticleRepository.requestArticleDetailByAlias(
    api: LunaApi,
    alias: String
) = api.getArticleDetailByAlias(
    ArticlesAliasDetailReq(
        alias = alias
    )
)
