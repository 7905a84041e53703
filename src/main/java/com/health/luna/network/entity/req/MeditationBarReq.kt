/*
 * Names one meditation by a required integer, serialized under meditation_id.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class MeditationBarReq(
    @JsonFieldName("meditation_id")
    val meditationId: Int
)
