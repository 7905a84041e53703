/*
 * Response wrapper for post tags; the list is null when absent.
 */
package com.health.luna.network.entity.resp

data class TagListResp(
    val list: List<PostTag>?
)
