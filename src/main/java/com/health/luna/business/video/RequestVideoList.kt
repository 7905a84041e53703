package com.health.luna.business.video

import api.LunaApi
import com.health.luna.network.entity.req.VideoListReq

/**
 * 执行获取视频列表
 * @param page Int?
 * @param tagIdList List<String>?
 * @param keyword String?
 */
suspend fun LunaApi.requestVideoList(
    page: Int?,
    tagIdList: List<String>?,
    keyword: String?
) = getVideoFeedList(
    VideoListReq(page, tagIdList, keyword)
)
