/*
 * Maps a heart-rate download response: the max_id string, the has_more integer and the datas list
 * of SysHeartRateData.
 */
package com.health.luna.network.entity.resp

import com.health.luna.network.entity.model.SysHeartRateData
import json.JsonFieldName

data class DownHeartRateResp(
    @JsonFieldName("max_id")
    var maxId: String,
    @JsonFieldName("has_more")
    var more: Int,
    @JsonFieldName("datas")
    var sysHeartData: List<SysHeartRateData>,
    )
