/*
 * Pairs a Long sequence, named curr_version in JSON, with a String max_id.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class DownDataReq(
    @JsonFieldName("curr_version")
    val sequence: Long,
    @JsonFieldName("max_id")
    val maxId: String
)
