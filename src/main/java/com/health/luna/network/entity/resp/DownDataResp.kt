/*
 * Maps a JSON download response: the max_id string, the has_more integer and a list of
 * SysSysarioData records.
 */
package com.health.luna.network.entity.resp

import com.health.luna.network.entity.model.SysSysarioData
import json.JsonFieldName

data class DownDataResp(
    @JsonFieldName("max_id")
    var maxId: String,
    @JsonFieldName("has_more")
    var more: Int,
    @JsonFieldName("datas")
    var sysSysarioData: List<SysSysarioData>,
    )
