/*
 * Request body for listing posts; sortType takes one of the companion constants, and tagId
 * optionally narrows the results.
 */
package com.health.luna.network.entity.req

import json.JsonFieldName

data class PostsListReq(
    @field:JsonFieldName("sort_type")
    val sortType: Int,
    @field:JsonFieldName("tag_id")
    val tagId: String? = null,
    val token: String?
) {
    companion object {
        const val SORT_TYPE_NEWEST = 1
        const val SORT_TYPE_HOT = 2
    }
}
