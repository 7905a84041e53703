/*
 * One snore recording entry within a report; fileMd5 is the only var, so it can be set after
 * construction.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class ReportSnoreInfo (
    val type: Int,
    @field:JsonFieldName("org_type")
    val orgType: Int,
    val duration: Int,
    @field:JsonFieldName("file_md5")
    var fileMd5: String? = null,
    val name: String,
    val path: String
)
