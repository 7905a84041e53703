package com.health.luna.ui.viewmodel

import api.LunaApi
import com.health.luna.network.entity.model.SysSysarioData
import com.health.luna.network.entity.req.UploadDataReq

/**
 * All records go in one request; an empty list is still sent.
 */
suspend fun LunaApi.uploadSysarioRecords(dao: List<SysSysarioData>): Any? {
    return uploadSysarioEvent(
        UploadDataReq(
            events = dao
        )
    )
}
