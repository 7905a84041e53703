package com.health.luna.network.entity.resp

import json.JsonFieldName

/**
 * Audio entry with a nullable duration string, a nullable "sound_effect_url" and an integer type.
 */
data class BreatheAudios(
    val duration: String?,

    @JsonFieldName("sound_effect_url")
    val soundEffectUrl: String?,

    val type: Int,
)
