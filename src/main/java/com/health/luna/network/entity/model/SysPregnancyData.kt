package com.health.luna.network.entity.model

import u5.b_2

/**
 * 孕期数据
 */
data class SysPregnancyData(
    @b_2("cid") var cid: Long,
    @b_2("id") var sid: Long,
    @b_2("start_time") var startTime: Long,
    @b_2("due_time") var dueTime: Long,
    @b_2("state") var state: Int, //怀孕状态
    @b_2("add_time") var addTime: Long,
    @b_2("end_time") var endTime: Long? = null,
    @b_2("status") var delStatus: Int = 1,
    @b_2("version") var version: Long = 0,
)
