/*
 * Holds the single result string of a video feedback response.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class VideoFeedbackResp(@JsonFieldName("result") val result: String)
