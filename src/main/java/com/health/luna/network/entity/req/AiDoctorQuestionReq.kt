/*
 * Request body holding a single prompt which, unlike the feedback request, may be null.
 */
package com.health.luna.network.entity.req

data class AiDoctorQuestionReq(
    val prompt: String?
)
