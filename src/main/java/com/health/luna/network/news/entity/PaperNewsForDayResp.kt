package com.health.luna.network.news.entity

import java.util.ArrayList

import u5.b_2

/**
 * Holds day groups; list is non-null, so no days means an empty list.
 */
data class PaperNewsForDayResp(
    @b_2("list")
    val list: ArrayList<PaperNewsForDayEntity>
)
