/*
 * Two comment levels, PARENT and CHILD, with no numeric code attached.
 */
package com.health.luna.business.posts.model

enum class CommentLevel {
    PARENT, CHILD
}
