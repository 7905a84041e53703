/*
 * Sends a follow or unfollow request for one video, choosing the endpoint by isFollow.
 */
package com.health.luna.business.video

import api.LunaApi
import com.health.luna.network.entity.BaseResponse
import com.health.luna.network.entity.req.VideoFollowReq

/**
 * 执行关注或取消关注
 * @param videoId String
 * @param isFollow Boolean
 */
suspend fun LunaApi.requestVideoFollow(
    videoId: String, isFollow: Boolean
) = if (isFollow) {
    // Both branches send the same VideoFollowReq built from videoId.
    videoFollow(VideoFollowReq(videoId))
} else {
    videoUnfollow(VideoFollowReq(videoId))
} as BaseResponse<*>
