/*
 * Uploads sysario records in one batch and returns the API response unchanged.
 */
package com.health.luna.ui.viewmodel

import api.LunaApi
import com.health.luna.network.entity.BaseResponse
import com.health.luna.network.entity.resp.UploadDataResp
import com.health.luna.network.entity.model.SysSysarioData
import com.health.luna.network.entity.req.UploadDataReq

suspend fun LunaApi.uploadSysarioRecords(dao: List<SysSysarioData>): BaseResponse<UploadDataResp> {
    // toMutableList makes a fresh copy, so later changes to the caller's list don't reach the
    // request.
    return uploadSysarioData(
        UploadDataReq(
            dao.toMutableList()
        )
    )
}
