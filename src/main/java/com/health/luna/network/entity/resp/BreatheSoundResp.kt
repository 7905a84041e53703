/*
 * Wraps the "contents" array as BreatheSound items; the whole list may be null.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class BreatheSoundResp(
    @JsonFieldName("contents")
    val breatheSoundList: List<BreatheSound>?,
)
