/*
 * Carries a nullable list of reply comments, an optional token, and a count that can be changed
 * after parsing.
 */
package com.health.luna.network.entity.resp

data class Replies(
    val list: List<UGCRepliesComment>?,
    val token: String?,
    var count: Int
)
