package com.health.luna.network.news.entity

import java.util.ArrayList

import u5.b_2

/**
 * Annotation labels use snake_case, unlike the dayTime property name.
 */
data class PaperNewsForDayEntity(
    @b_2("day_time")
    val dayTime: Long,
    @b_2("list")
    val list: ArrayList<NewsInfo>
)
