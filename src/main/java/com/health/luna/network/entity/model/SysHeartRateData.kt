/*
 * Holds one heart-rate record decoded from JSON, keyed by cid and sid. The JSON keys id and status
 * fill sid and delStatus, and remarks, hrv and version have constructor defaults.
 */
package com.health.luna.network.entity.model

import json.JsonFieldName

data class SysHeartRateData(@JsonFieldName("cid") var cid: Long,
                            @JsonFieldName("id") var sid: Long,
                            @JsonFieldName("add_time") var addTimeStamp: Long,
                            @JsonFieldName("remarks") var remarks: String = "",
                            @JsonFieldName("bmp_value") var bmpValue: Int,
                            @JsonFieldName("bmp_status") var bmpStatus: Int,
                            @JsonFieldName("hrv") var hrv: Double = 0.0,
                            @JsonFieldName("status") var delStatus: Int,
                            @JsonFieldName("version") var version: Long = 0)
