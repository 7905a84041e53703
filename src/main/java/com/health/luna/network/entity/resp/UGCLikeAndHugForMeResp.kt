/*
 * One page of UGCLikeAndHugForMe items, with a nullable token under the same key the request uses.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class UGCLikeAndHugForMeResp(
    @field:JsonFieldName("list") val likeAndHugForMeList: List<UGCLikeAndHugForMe>,
    @field:JsonFieldName("token") val token: String?
)
