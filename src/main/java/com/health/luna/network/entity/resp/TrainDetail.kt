/*
 * Holds one training step parsed from JSON, with each property bound to the key in its annotation;
 * content is a var, so it can be replaced after construction.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class TrainDetail(
        @JsonFieldName("url")
        val url: String,

        @JsonFieldName("content")
        var content: String,

        @JsonFieldName("icon_url")
        val iconUrl: String,

        @JsonFieldName("name")
        val name: String,

        @JsonFieldName("duration")
        val duration: Int,

        @JsonFieldName("step")
        val step: Int,

        @JsonFieldName("id")
        val id: Long
)
