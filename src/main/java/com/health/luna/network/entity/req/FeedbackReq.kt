/*
 * Holds the feedback content and an email, both required non-null strings.
 */
package com.health.luna.network.entity.req

data class FeedbackReq(
    val content: String,
    val email: String
)
