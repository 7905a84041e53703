/*
 * Carries a single required integer, serialized under the key type.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class MeditationReq(
    @JsonFieldName("type")
    val type: Int
)
