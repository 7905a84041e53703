/*
 * Request body that wraps a mutable list of SysHeartRateData records under the key datas.
 */
package com.health.luna.network.entity.req

import com.health.luna.network.entity.model.SysHeartRateData
import json.JsonFieldName

data class UploadHeartRateReq(
    @field:JsonFieldName("datas") var sysHeartData: MutableList<SysHeartRateData>
)
