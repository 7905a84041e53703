/*
 * Avatar and nickname are both nullable with no default, so callers pass null explicitly.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class EditUserInfoReq(
    @JsonFieldName("avatar")
    val avatar: String?,
    @JsonFieldName("nickname")
    val nickname: String?
)
