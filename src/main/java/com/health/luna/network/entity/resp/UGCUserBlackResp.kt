/*
 * One page of UGCUserInfo entries with a nullable token.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class UGCUserBlackResp(
    @field:JsonFieldName("list") val ugcUserList: List<UGCUserInfo>,
    @field:JsonFieldName("token") val token: String?
)
