/*
 * Response carrying a sign key and encrypted buffer, both nullable JSON fields.
 */
package com.health.luna.network.news.entity

import json.JsonFieldName

data class CryptResp(@JsonFieldName("sign_key")
                     val sign_key: String?,  @JsonFieldName("encryp_buffer")
                     val encryp_buffer: String?)
