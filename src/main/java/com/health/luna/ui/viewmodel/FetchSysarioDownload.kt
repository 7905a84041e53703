package com.health.luna.ui.viewmodel

import api.LunaApi
import com.health.luna.network.entity.BaseResponse
import com.health.luna.network.entity.resp.DownDataResp
import com.health.luna.network.entity.req.DownDataReq
import util.MmkvStore

/**
 * Sends the stored sysario version with syncToken; version 0 is sent until one is stored.
 */
suspend fun LunaApi.fetchSysarioDownload(syncToken: String): BaseResponse<DownDataResp> {
    // Request only what changed since the last synced version
    val lastVersion = MmkvStore.getLong(0L, "KEY_LAST_SYN_DATA_VERSION", false)
    return getSysarioData(
        DownDataReq(
            sequence = lastVersion,
            maxId = syncToken
        )
    )
}
