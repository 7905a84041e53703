/*
 * Maps one training course from JSON: its cover image, title, introduction text, time cost, action
 * count, kcal and the number of people who took part.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class TrainCourse(
    @JsonFieldName("id") val id: Long,
    @JsonFieldName("img_url") val imgUrl: String,

    //title 课程名称， content 课程介绍
    @JsonFieldName("title") val title: String,
    @JsonFieldName("content") val content: String,

    @JsonFieldName("cost_time") val costTime: Long,
    @JsonFieldName("action_count") val actionCount: Int,
    @JsonFieldName("kcal") val kcal: Float,
    @JsonFieldName("people_count") val peopleCount: Int
)
