/*
 * The two unread counts, for likes and hugs and for comments, both non-null Ints.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class UGCUnReadMessageCountResp(
    @field:JsonFieldName("like_hug_count") val likeHugCount: Int,
    @field:JsonFieldName("comment_count") val commentCount: Int
)
