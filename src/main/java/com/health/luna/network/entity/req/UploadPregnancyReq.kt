/*
 * Request body that wraps a mutable list of SysPregnancyData records under the key datas.
 */
package com.health.luna.network.entity.req

import com.health.luna.network.entity.model.SysPregnancyData
import json.JsonFieldName

data class UploadPregnancyReq(
    @field:JsonFieldName("datas") var pregnancyList: MutableList<SysPregnancyData>
)
