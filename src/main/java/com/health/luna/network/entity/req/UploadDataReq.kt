/*
 * Request body that wraps a mutable list of SysSysarioData records under the key datas.
 */
package com.health.luna.network.entity.req

import com.health.luna.network.entity.model.SysSysarioData
import json.JsonFieldName

/**
 * The property is a var, so the whole list can be replaced after construction.
 */
data class UploadDataReq(
    @field:JsonFieldName("datas") var sysSysarioData: MutableList<SysSysarioData>
)
