/*
 * Immutable request whose category, filterList and token may each be null, so none is required.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class VideoListReq(
    @JsonFieldName("category")
    val category: Int?,
    @JsonFieldName("filter_list")
    val filterList:List<String>?,
    @JsonFieldName("token")
    val token: String?
)
