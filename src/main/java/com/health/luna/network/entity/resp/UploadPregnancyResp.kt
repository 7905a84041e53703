/*
 * Maps the response's "list" array to pregnancyList of SysPregnancyData entries.
 */
package com.health.luna.network.entity.resp

import com.health.luna.network.entity.model.SysPregnancyData
import json.JsonFieldName

data class UploadPregnancyResp(
    @JsonFieldName("list")
    var pregnancyList: List<SysPregnancyData>,
)
