/*
 * Report request in which userId is the only non-null field; violationDsc is sent under
 * violation_desc, and isAnonymous defaults to null so callers may omit it.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class UGCUserReportReq(
    @field:JsonFieldName("user_id") val userId: Long,
    @field:JsonFieldName("block_user") val blockUser: Int?,
    @field:JsonFieldName("violation_desc") val violationDsc: String?,
    @field:JsonFieldName("violation_type") val violationType: Int?,
    @field:JsonFieldName("is_anonymous") val isAnonymous: Int? = null
)
