/*
 * Request body whose two fields default to 1000 and 1, so AiDoctorFaqReq() needs no arguments.
 */
package com.health.luna.network.entity.req

data class AiDoctorFaqReq(
    val l: Int = 1000,
    val p: Int = 1,
)
