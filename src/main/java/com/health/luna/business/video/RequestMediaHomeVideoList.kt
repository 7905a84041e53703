package com.health.luna.business.video

import api.LunaApi
import com.health.luna.network.entity.req.VideoMediaHomeReq

/**
 * 执行获取首页视频
 */
suspend inline fun LunaApi.requestMediaHomeVideoList(
    mediaId: String,
    token: String?
) = videoMediaHome(
    VideoMediaHomeReq(mediaId, token)
)
