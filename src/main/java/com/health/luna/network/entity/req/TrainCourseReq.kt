/*
 * Wraps one required integer sex, with no default and no range check.
 */
package com.health.luna.network.entity.req

data class TrainCourseReq(
    val sex: Int,
)
