package com.health.luna.business.video

import api.LunaApi
import com.health.luna.network.entity.req.VideoLikeReq

/**
 * 执行视频点赞
 * @param videoId String
 * @param likeVal Int
 */
suspend fun LunaApi.requestVideoLike(
    videoId: String,
    likeVal: Int
) = videoDoLike(
    VideoLikeReq(videoId, likeVal)
)
