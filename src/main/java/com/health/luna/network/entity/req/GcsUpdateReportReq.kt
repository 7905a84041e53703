/*
 * Same hash and suffix pair as GcsUploadFileInfo; fileKey is named hash in JSON.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class GcsUpdateReportReq(
    @JsonFieldName("hash")
    val fileKey: String,
    val suffix: String
)
