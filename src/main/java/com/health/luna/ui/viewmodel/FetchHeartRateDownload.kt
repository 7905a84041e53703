/*
 * Builds a heart-rate download request from a locally stored version and the caller's sync token,
 * and returns the API response as is.
 */
package com.health.luna.ui.viewmodel

import api.LunaApi
import com.health.luna.network.entity.BaseResponse
import com.health.luna.network.entity.resp.DownHeartRateResp
import com.health.luna.network.entity.req.DownHeartRateReq
import util.MmkvStore

suspend fun LunaApi.fetchHeartRateDownload(syncToken: String): BaseResponse<DownHeartRateResp> {
    // Request only what changed since the last synced version
    val lastVersion = MmkvStore.getLong(0L, "KEY_LAST_SYN_HEART_VERSION", false)
    // Only reads the stored version; nothing here writes it back.
    return downHeartRate(
        DownHeartRateReq(
            sequence = lastVersion,
            maxId = syncToken
        )
    )
}
