/*
 * Request data holding one required tag name, tagged with the field name tag_name.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class CreateTagReq(
    @JsonFieldName("tag_name")
    val tagName: String
)
