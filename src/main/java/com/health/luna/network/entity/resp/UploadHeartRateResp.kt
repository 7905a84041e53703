/*
 * Maps the response's "list" array to a list of SysHeartRateData records.
 */
package com.health.luna.network.entity.resp

import com.health.luna.network.entity.model.SysHeartRateData
import json.JsonFieldName

data class UploadHeartRateResp(
    @JsonFieldName("list")
    var sysHeartRateData: List<SysHeartRateData>,
)
