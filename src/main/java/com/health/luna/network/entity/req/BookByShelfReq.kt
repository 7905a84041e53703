/*
 * Request data holding only a nullable token, tagged with the field name token.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

class BookByShelfReq(
    @JsonFieldName("token")
    val token: String?
)
