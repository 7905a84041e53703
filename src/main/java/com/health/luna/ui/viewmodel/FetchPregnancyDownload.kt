/*
 * Pulls pregnancy records using their own stored version key, which is separate from the
 * pregnancy-check key, plus the caller's sync token.
 */
package com.health.luna.ui.viewmodel

import api.LunaApi
import com.health.luna.network.entity.BaseResponse
import com.health.luna.network.entity.resp.DownPregnancyResp
import com.health.luna.network.entity.req.DownPregnancyReq
import util.MmkvStore

suspend fun LunaApi.fetchPregnancyDownload(syncToken: String): BaseResponse<DownPregnancyResp> {
    // Request only what changed since the last synced version
    val lastVersion = MmkvStore.getLong(0L, "KEY_LAST_SYN_PREGNANCY_VERSION", false)
    // The response is returned as is, so error handling falls to the caller.
    return pullPregnancyEvent(
        DownPregnancyReq(
            sequence = lastVersion,
            maxId = syncToken
        )
    )
}
