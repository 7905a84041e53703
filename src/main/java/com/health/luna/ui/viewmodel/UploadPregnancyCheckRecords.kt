package com.health.luna.ui.viewmodel

import api.LunaApi
import com.health.luna.network.entity.model.SysPregnancyCheckData
import com.health.luna.network.entity.req.UploadPregnancyCheckReq

/**
 * All records go in one single request; an empty list is still sent.
 */
suspend fun LunaApi.uploadPregnancyCheckRecords(records: List<SysPregnancyCheckData>): Any? {
    return uploadPregnancyCheckEvent(
        UploadPregnancyCheckReq(
            events = records
        )
    )
}
