/*
 * Holds the user, their UserPower from "user_right", and a token string, each mapped from JSON
 * keys by JsonFieldName.
 */
package com.health.luna.network.entity.resp

import com.health.luna.network.entity.model.User
import com.health.luna.network.entity.model.UserPower
import json.JsonFieldName

data class AuthResp(
    @JsonFieldName("user")
    var user: User,
    @JsonFieldName("user_right")
    var userPower: UserPower,
    @JsonFieldName("token")
    var token: String
)
