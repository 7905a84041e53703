/*
 * Request body holding one nullable id, sent under the JSON key id.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class UGCUserInfoReq(
    @field:JsonFieldName("id") val id: Long?
)
