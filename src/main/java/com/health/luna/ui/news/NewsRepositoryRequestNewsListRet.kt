package com.health.luna.ui.news

import api.LunaApi
import com.health.luna.network.entity.BaseResponse
import com.health.luna.network.news.entity.NewsInfoListResp
import com.health.luna.network.news.entity.SearchNewsInfo

/**
 * Same request as NewsRepositoryRequestList, except page is required here and cannot be null.
 */
class NewsRepositoryRequestNewsListRet(private val page: Int, private val keyword: String?, private val token: String?) :
    suspend (LunaApi) -> BaseResponse<NewsInfoListResp> {
    override suspend fun invoke(lunaApi: LunaApi): BaseResponse<NewsInfoListResp> {
        return lunaApi.queryNewsPage(SearchNewsInfo(page, keyword, token))
    }

}
