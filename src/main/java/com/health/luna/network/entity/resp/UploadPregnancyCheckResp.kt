/*
 * Maps the response's "list" array to pregnancyCheckList, a list of SysPregnancyCheckData entries.
 */
package com.health.luna.network.entity.resp

import com.health.luna.network.entity.model.SysPregnancyCheckData
import json.JsonFieldName

data class UploadPregnancyCheckResp(
    @JsonFieldName("list")
    var pregnancyCheckList: List<SysPregnancyCheckData>,
)
