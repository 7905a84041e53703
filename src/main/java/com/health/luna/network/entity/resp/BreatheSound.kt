/*
 * Sound entry with a "sound_effect_url", an integer duration and an integer type, none of them
 * nullable.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class BreatheSound(
    @JsonFieldName("sound_effect_url")
    val soundEffectUrl: String,
    val duration: Int,
    val type: Int,
)
