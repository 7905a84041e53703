/*
 * Maps the JSON contents field to a nullable list of music data.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class SoundEffectResp(
    @JsonFieldName("contents")
    val list: List<MusicData>?
)
