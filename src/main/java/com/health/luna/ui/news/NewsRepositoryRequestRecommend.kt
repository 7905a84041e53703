/*
 * Wraps a recommended-news request as a suspend function of LunaApi, with the request parameters
 * chosen by the display source.
 */
package com.health.luna.ui.news

import api.LunaApi
import com.health.luna.network.entity.BaseResponse
import com.health.luna.model.NewsShowSource
import com.health.luna.network.news.entity.NewsInfoListResp
import com.health.luna.network.news.entity.RecommendNewsReq

class NewsRepositoryRequestRecommend(private val source: NewsShowSource, private val newsToken: String) : suspend (LunaApi) -> BaseResponse<NewsInfoListResp> {
    override suspend fun invoke(lunaApi: LunaApi): BaseResponse<NewsInfoListResp> {
        return lunaApi.recommendNews(when (source) {
            // Health sends 1 and 13 after the token; every other source sends only 3.
            NewsShowSource.Health -> RecommendNewsReq(newsToken, 1, 13)
            else -> RecommendNewsReq(newsToken, 3)
        })
    }

}
