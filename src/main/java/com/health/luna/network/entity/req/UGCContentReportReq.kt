/*
 * Body of a report request: contentType and reportType are plain Ints, while the targets
 * contentId, toUser and toComment are nullable Longs.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class UGCContentReportReq(
    @field:JsonFieldName("content_type") val contentType: Int,
    @field:JsonFieldName("content_id") val contentId: Long?,
    @field:JsonFieldName("to_user") val toUser: Long?,
    @field:JsonFieldName("to_comment") val toComment: Long?,
    @field:JsonFieldName("report_type") val reportType: Int
)
