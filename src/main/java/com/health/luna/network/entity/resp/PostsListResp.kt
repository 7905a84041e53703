/*
 * Response carrying a nullable list of posts and a nullable token.
 */
package com.health.luna.network.entity.resp

data class PostsListResp(
    val list: List<PostEntity>?,
    val token: String?
)
