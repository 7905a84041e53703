/*
 * Wraps one news-detail request as a suspend function of LunaApi; invoking it sends a NewsInfoReq
 * built from the stored news id.
 */
package com.health.luna.ui.news

import api.LunaApi
import com.health.luna.network.entity.BaseResponse
import com.health.luna.network.news.entity.NewsInfoResp
import com.health.luna.network.news.entity.NewsInfoReq

class NewsRepositoryRequestDetail(private val newsId: Long) : suspend (LunaApi) -> BaseResponse<NewsInfoResp> {
    override suspend fun invoke(lunaApi: LunaApi): BaseResponse<NewsInfoResp> {
        return lunaApi.newsInfo(NewsInfoReq(newsId))
    }
}
