/*
 * Request body wrapping a list of ZalvoNorUploadDaMsg records so several go in one request.
 */
package com.health.luna.network.entity.req

data class ZalvoNorUploadDaMsgReq(
    val msg_list: List<ZalvoNorUploadDaMsg>
)
