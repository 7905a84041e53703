/*
 * Wraps local heart-rate records into an upload request and returns the API response unchanged.
 */
package com.health.luna.ui.viewmodel

import api.LunaApi
import com.health.luna.network.entity.BaseResponse
import com.health.luna.network.entity.resp.UploadHeartRateResp
import com.health.luna.network.entity.model.SysHeartRateData
import com.health.luna.network.entity.req.UploadHeartRateReq

suspend fun LunaApi.uploadHeartRateRecords(dao: List<SysHeartRateData>): BaseResponse<UploadHeartRateResp> {
    // toMutableList copies the list, so the request never shares the caller's list.
    return uploadHeartRate(
        UploadHeartRateReq(
            dao.toMutableList()
        )
    )
}
