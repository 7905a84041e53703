package com.health.luna.network.entity.req

import json.JsonFieldName

/**
 * fileType defaults to 3 when omitted; name and filePath carry no JsonFieldName key, unlike fileKey and
 * fileType.
 */
data class GcsUploadLocalFileInfo(
    /**
     * 文件key
     */
    @JsonFieldName("file_key")
    val fileKey: String,
    /**
     * 上传的文件名
     */
    val name: String,
    @JsonFieldName("file_type")
    val fileType: Int = 3,
    /**
     *文件的路径
     */
    val filePath: String
)
