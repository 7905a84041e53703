/*
 * Wraps a single DreamDetail, read from the response's "dream_analysis" key.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class DreamDetailResponse(
    @JsonFieldName("dream_analysis") var dreamDetail: DreamDetail,
)
