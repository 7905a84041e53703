package com.health.luna.network.entity.model

import json.JsonFieldName

/**
 * 后台使用的数据类
 */
data class SysSysarioData(
    @JsonFieldName("cid")
    var cid: Long,

    @JsonFieldName("id")
    var sid: Long,

    // 月经大姨妈实际日
    @JsonFieldName("sysario_time")
    var time: Long,

    // 添加时刻
    @JsonFieldName("add_time")
    var addTime: Long,

    @JsonFieldName("status")
    var delStatus: Int,

    // 月经流量
    @JsonFieldName("flow_level")
    var flowLevel: Int,

    // 版本号
    @JsonFieldName("version")
    var version: Long = 0L
)
