/*
 * Maps the expire_time and file_token JSON fields into a file token record.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class TokenInfo(
    @JsonFieldName(value = "expire_time") val expireTime: Long,
    @JsonFieldName(value = "file_token") val fileToken: String
)
