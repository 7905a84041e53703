/*
 * Uploads pregnancy records as a single batch request and returns the server response for the
 * caller to handle.
 */
package com.health.luna.ui.viewmodel

import api.LunaApi
import com.health.luna.network.entity.BaseResponse
import com.health.luna.network.entity.resp.UploadPregnancyResp
import com.health.luna.network.entity.model.SysPregnancyData
import com.health.luna.network.entity.req.UploadPregnancyReq

suspend fun LunaApi.uploadPregnancyRecords(records: List<SysPregnancyData>): BaseResponse<UploadPregnancyResp> {
    // The records are copied into a new mutable list before being wrapped.
    return uploadPregnancyEvent(
        UploadPregnancyReq(
            records.toMutableList()
        )
    )
}
