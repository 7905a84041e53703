/*
 * Holds the single string read from the "user_id" key, though the property is named user.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class FCMTokenResp (
    @JsonFieldName("user_id") var user:String
)
