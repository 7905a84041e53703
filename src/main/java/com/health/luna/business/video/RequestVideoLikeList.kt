package com.health.luna.business.video

import api.LunaApi
import com.health.luna.network.entity.req.VideoLikeListReq

// 获取喜欢的列表
suspend fun LunaApi.requestVideoLikeList(
    cursor: String?
) = videoLikeList(
    VideoLikeListReq(cursor)
)
