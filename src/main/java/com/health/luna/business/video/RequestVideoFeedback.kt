package com.health.luna.business.video

import api.LunaApi
import com.health.luna.network.entity.req.VideoFeedbackReq

/**
 * 执行提交视频反馈
 * @param videoId String
 * @param text String
 */
suspend fun LunaApi.requestVideoFeedback(
    videoId: String,
    text: String
) = videoFeedback(
    VideoFeedbackReq(videoId, text)
)
