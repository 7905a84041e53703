package com.health.luna.network.entity.resp

import com.health.luna.network.entity.model.SysSysarioData
import json.JsonFieldName

/**
 * The server's "list" array is exposed here as sysSysarioData.
 */
data class UploadDataResp(
    @JsonFieldName("list")
    var sysSysarioData: List<SysSysarioData>,
)
