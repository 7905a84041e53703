package com.health.luna.business.video

import api.LunaApi
import com.health.luna.network.entity.req.VideoReportReq

/**
 * 执行提交视频举报
 * @param videoId String
 * @param type VideoRepository.ReportType
 */
suspend fun LunaApi.requestVideoReport(
    videoId: String,
    type: VideoRepository.ReportType
) = videoMediaReport(
    VideoReportReq(videoId, type.value)
)
