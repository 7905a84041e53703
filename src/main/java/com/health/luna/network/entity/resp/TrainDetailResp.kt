/*
 * Pairs a training course with its list of steps, which may be null.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class TrainDetailResp(
    @JsonFieldName("list")
    val trainDetailList: ArrayList<TrainDetail>?,

    @JsonFieldName("course")
    val trainCourse: TrainCourse
)
