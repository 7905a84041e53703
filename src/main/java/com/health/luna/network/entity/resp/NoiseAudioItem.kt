/*
 * Describes one audio entry by name, two icon URLs, URL and duration.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class NoiseAudioItem(
    val name: String,
    @JsonFieldName("icon_url")
    val iconUrl: String,
    @JsonFieldName("icon_url2")
    val iconUrl2: String,
    val url: String,
    val duration: Int,

    )
