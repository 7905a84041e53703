package com.health.luna.network.entity.resp

import u5.b_2

/**
 * count is stored apart from commentList, and nothing here ties it to commentList.size.
 */
data class UGCCommentResp(
    @b_2("list")
    val commentList: List<UGCComment>,
    val token: String?,
    val count: Int
)
