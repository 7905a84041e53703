package com.health.luna.ui.viewmodel

import api.LunaApi
import com.health.luna.network.entity.model.SysHeartRateData
import com.health.luna.network.entity.req.UploadHeartRateReq

/**
 * All records go in one request; an empty list is still sent.
 */
suspend fun LunaApi.uploadHeartRateRecords(dao: List<SysHeartRateData>): Any? {
    return uploadHeartRateEvent(
        UploadHeartRateReq(
            events = dao
        )
    )
}
