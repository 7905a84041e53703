/*
 * Same fields as DownHeartRateReq: sequence is named curr_version and maxId max_id.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class DownPregnancyCheckReq(
    @JsonFieldName("curr_version")
    val sequence: Long,
    @JsonFieldName("max_id")
    val maxId: String
)
