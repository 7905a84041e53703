/*
 * Request for one page of UGCLikeAndHugForMe items; lastTime is sent under the JSON key token.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class UGCLikeAndHugForMeReq(
    @field:JsonFieldName("token") val lastTime: String?
)
