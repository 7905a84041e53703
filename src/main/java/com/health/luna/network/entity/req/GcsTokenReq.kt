/*
 * Lists the files as GcsUploadFileInfo entries; apply_token defaults to 1 when omitted.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class GcsTokenReq(
    @JsonFieldName("apply_token")
    val applyToken: Int = 1,
    @JsonFieldName("files")
    val fileInfo: List<GcsUploadFileInfo>
)
