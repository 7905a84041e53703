package com.health.luna.business.video

import api.LunaApi
import com.health.luna.network.entity.req.VideoMediaBlackListReq

/**
 * 执行获取媒体黑名单列表
 */
suspend inline fun LunaApi.requestMediaBlackList(
    token: String?
) = videoBlackList(
    VideoMediaBlackListReq(token)
)
