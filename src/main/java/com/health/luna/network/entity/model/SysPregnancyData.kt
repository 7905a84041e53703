package com.health.luna.network.entity.model

import json.JsonFieldName

/**
 * 孕期数据
 */
data class SysPregnancyData(
    @JsonFieldName("cid") var cid: Long,
    @JsonFieldName("id") var sid: Long,
    @JsonFieldName("start_time") var startTime: Long,
    @JsonFieldName("due_time") var dueTime: Long,
    @JsonFieldName("state") var state: Int, //怀孕状态
    @JsonFieldName("add_time") var addTime: Long,
    @JsonFieldName("end_time") var endTime: Long? = null,
    @JsonFieldName("status") var delStatus: Int = 1,
    @JsonFieldName("version") var version: Long = 0,
)
