/*
 * Request body that wraps a mutable list of SysPregnancyCheckData records under the key datas.
 */
package com.health.luna.network.entity.req

import com.health.luna.network.entity.model.SysPregnancyCheckData
import json.JsonFieldName

data class UploadPregnancyCheckReq(
    @field:JsonFieldName("datas") var pregnancyCheckList: MutableList<SysPregnancyCheckData>
)
