package com.health.luna.ui.news

import api.LunaApi
import com.health.luna.network.news.entity.NewsInfo
import com.health.luna.network.news.entity.NewsInfoReq

/**
 * Fetches detail for one newsId, called as a function taking LunaApi.
 */
class NewsRepositoryRequestDetail2(private val newsId: Long) : suspend (LunaApi) -> LunaApi.LunaApiResp<NewsInfo?> {
    override suspend fun invoke(p1: LunaApi): LunaApi.LunaApiResp<NewsInfo?> {
        return p1.getNewsInfo(NewsInfoReq(newsId))
    }
}
