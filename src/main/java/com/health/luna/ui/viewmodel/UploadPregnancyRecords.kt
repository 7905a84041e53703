package com.health.luna.ui.viewmodel

import api.LunaApi
import com.health.luna.network.entity.model.SysPregnancyData
import com.health.luna.network.entity.req.UploadPregnancyReq

/**
 * All records go in one request; an empty list is still sent.
 */
suspend fun LunaApi.uploadPregnancyRecords(records: List<SysPregnancyData>): Any? {
    return uploadPregnancyEvent(
        UploadPregnancyReq(
            events = records
        )
    )
}
