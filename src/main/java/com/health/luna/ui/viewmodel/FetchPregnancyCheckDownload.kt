/*
 * Pulls pregnancy-check records by pairing the locally stored pregnancy-check version with the
 * caller's sync token, and returns the API response unchanged.
 */
package com.health.luna.ui.viewmodel

import api.LunaApi
import com.health.luna.network.entity.BaseResponse
import com.health.luna.network.entity.resp.DownPregnancyCheckResp
import com.health.luna.network.entity.req.DownPregnancyCheckReq
import util.MmkvStore

suspend fun LunaApi.fetchPregnancyCheckDownload(syncToken: String): BaseResponse<DownPregnancyCheckResp> {
    // Request only what changed since the last synced version
    val lastVersion = MmkvStore.getLong(0L, "KEY_LAST_SYN_PREGNANCY_CHECK_VERSION", false)
    // The sync token goes in maxId and the stored version in sequence; neither is validated here.
    return pullPregnancyCheckEvent(
        DownPregnancyCheckReq(
            sequence = lastVersion,
            maxId = syncToken
        )
    )
}
