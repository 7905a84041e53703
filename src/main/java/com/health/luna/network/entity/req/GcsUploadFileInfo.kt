/*
 * One file entry in GcsTokenReq's list: fileKey is named hash in JSON, plus its suffix.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class GcsUploadFileInfo(
    @JsonFieldName("hash")
    val fileKey: String,
    val suffix: String
)
