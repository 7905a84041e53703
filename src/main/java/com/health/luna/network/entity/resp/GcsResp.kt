/*
 * Pairs the server's file entries with one TokenInfo.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class GcsResp(
    @field:JsonFieldName("files")
    val files: List<GcsFileInfo>,
    val token: TokenInfo,
)
