/*
 * Fetches the user's comment messages, like-and-hug messages and unread-message count from the API
 * through LunaApiClient.safeApiCall. Each method returns the inner data only when the call had no
 * error and both the response and its data are non-null; otherwise it returns null. The unread
 * count first seeds two stored timestamps, then sends them with the request.
 */
package com.health.luna.business.posts

import app.time.TimeUtils
import api.LunaApiClient
import com.health.luna.network.entity.req.UGCCommentForMeReq
import com.health.luna.network.entity.req.UGCLikeAndHugForMeReq
import com.health.luna.network.entity.req.UGCUnReadMessageCountReq
import com.health.luna.network.entity.resp.UGCCommentForMeResp
import com.health.luna.network.entity.resp.UGCLikeAndHugForMeResp
import com.health.luna.network.entity.resp.UGCUnReadMessageCountResp
import com.tencent.mmkv.MMKV
import util.MmkvStore

object UGCMessageRepository {
    /**
     * lastTime is sent in the request's token field, and a null value is passed through unchanged.
     */
    suspend fun requestCommentMessage(lastTime: String?): UGCCommentForMeResp? {
        val ret = LunaApiClient.safeApiCall {
            getCommentForMeList(
                UGCCommentForMeReq(
                    token = lastTime
                )
            )
        }
        val response = ret.data
        // An error, a missing response and a missing payload all end in the same null, so callers
        // cannot tell them apart.
        if (ret.error == null && response != null) {
            val data = response.data
            if (data != null) {
                return data
            }
        }
        return null
    }

    /**
     * Unlike the comment request, lastTime goes into the request's own lastTime field here.
     */
    suspend fun requestLikeAndHugMessage(lastTime: String?): UGCLikeAndHugForMeResp? {
        val ret = LunaApiClient.safeApiCall {
            getLikeAndHugList(
                UGCLikeAndHugForMeReq(
                    lastTime = lastTime
                )
            )
        }
        val response = ret.data
        if (ret.error == null && response != null) {
            val data = response.data
            if (data != null) {
                return data
            }
        }
        return null
    }

    suspend fun requestUnReadMessageCount(): UGCUnReadMessageCountResp? {
        // A stored 0L is treated as unset. The key gets the current time, so the first count
        // request sends now instead of 0. If the write throws, the exception is only printed and
        // the request goes ahead anyway.
        if (MmkvStore.getLong(0L, "KEY_MESSAGE_LIKE_ASK_TIME", false) == 0L) {
            val serverTime = TimeUtils.currentTimeMillis()
            try {
                val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                mmkv.encode("KEY_MESSAGE_LIKE_ASK_TIME", serverTime)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (MmkvStore.getLong(0L, "KEY_MESSAGE_COMMENT_ASK_TIME", false) == 0L) {
            val serverTime = TimeUtils.currentTimeMillis()
            try {
                val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                mmkv.encode("KEY_MESSAGE_COMMENT_ASK_TIME", serverTime)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val ret = LunaApiClient.safeApiCall {
            getUnReadMessageCount(
                UGCUnReadMessageCountReq(
                    lastLikeHugInfoTime = MmkvStore.getLong(0L, "KEY_MESSAGE_LIKE_ASK_TIME", false),
                    lastCommentInfoTime = MmkvStore.getLong(0L, "KEY_MESSAGE_COMMENT_ASK_TIME", false)
                )
            )
        }
        val response = ret.data
        if (ret.error == null && response != null) {
            val data = response.data
            if (data != null) {
                return data
            }
        }
        return null
    }
}
