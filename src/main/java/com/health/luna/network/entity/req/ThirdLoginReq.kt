/*
 * Holds five annotated fields with snake_case names; accountName and accountEmail may be null,
 * while type, accountId and accessToken are required.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class ThirdLoginReq(
    @JsonFieldName("type")
    val type: Int,
    @JsonFieldName("account_id")
    val accountId: String,
    @JsonFieldName("access_token")
    val accessToken: String,
    @JsonFieldName("account_name")
    val accountName: String?,
    @JsonFieldName("account_email")
    val accountEmail: String?,
)
