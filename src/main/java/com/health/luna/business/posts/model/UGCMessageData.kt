/*
 * Read-only fields for one UGC message, where eventType uses UGCMessageType's codes; as a plain
 * class, it compares by reference, not by value.
 */
package com.health.luna.business.posts.model

class UGCMessageData(val eventType: Int, // 1-评论、2-点赞
                     val userName: String?,
                     val userId: Long,
                     val userType: Int,
                     val userAvatar: String?,
                     val postImage: String?,
                     val commentContent: String?)
