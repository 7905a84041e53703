/*
 * Fetches articles for the given collected entities by sending only their ids to listByIds.
 */
package com.health.luna.business.article.viewmodel

import api.LunaApi
import com.health.luna.db.table.ArticleCollectEntity
import com.health.luna.network.entity.req.ArticleIdsReq

suspend fun LunaApi.requestArticlesRet(list: List<ArticleCollectEntity>) =
    listByIds(ArticleIdsReq(list.map { it.id }))
