/*
 * Wraps a required List<Long> of ids, and nothing here rejects an empty list.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class TopicIdsReq(
    @JsonFieldName("ids")
    val ids: List<Long>,
)
