/*
 * Request body holding a single required, non-null prompt string.
 */
package com.health.luna.network.entity.req

data class AiDoctorFeedbackReq(
    val prompt: String
)
