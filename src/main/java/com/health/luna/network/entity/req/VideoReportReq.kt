/*
 * Immutable request pairing a non-null mediaId with an integer type value.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class VideoReportReq(
    @JsonFieldName("media_id")
    val mediaId: String,
    @JsonFieldName("type")
    val type: Int,
)
