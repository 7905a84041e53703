/*
 * Maps one post's JSON fields onto read-only properties, while tags has no field-name annotation
 * and so binds under its own name.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class SimplePost(
    @JsonFieldName("post_id")
    val postId: Long,
    @JsonFieldName("author_id")
    val authorId: Long,
    @JsonFieldName("author_name")
    val authorName: String?,
    @JsonFieldName("content")
    val content: String?,
    @JsonFieldName("images")
    val images: List<String>?,
    @JsonFieldName("is_anonymous")
    val isAnonymous:Int, //1 匿名 0 非匿名
    @JsonFieldName("publish_time")
    val publishTime: Long,
    val tags: List<PostTag>?
)
