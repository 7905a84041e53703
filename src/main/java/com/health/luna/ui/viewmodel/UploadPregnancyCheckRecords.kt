/*
 * Sends pregnancy-check records to the server in one upload request and hands back the response
 * without inspecting it.
 */
package com.health.luna.ui.viewmodel

import api.LunaApi
import com.health.luna.network.entity.BaseResponse
import com.health.luna.network.entity.resp.UploadPregnancyCheckResp
import com.health.luna.network.entity.model.SysPregnancyCheckData
import com.health.luna.network.entity.req.UploadPregnancyCheckReq

suspend fun LunaApi.uploadPregnancyCheckRecords(records: List<SysPregnancyCheckData>): BaseResponse<UploadPregnancyCheckResp> {
    // An empty list still produces a request; no size check happens here.
    return uploadPregnancyCheckUpEvent(
        UploadPregnancyCheckReq(
            records.toMutableList()
        )
    )
}
