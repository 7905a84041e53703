package com.health.luna.business.video

import api.LunaApi
import com.health.luna.network.entity.req.VideoMediaFollowListReq

/**
 * 执行获取媒体关注的视频列表
 */
suspend inline fun LunaApi.requestMediaFollowList(
    token: String?
) = videoFollowList(
    VideoMediaFollowListReq(token)
)
