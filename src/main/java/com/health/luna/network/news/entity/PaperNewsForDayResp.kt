/*
 * Wraps the per-day news groups that the JSON "list" field carries.
 */
package com.health.luna.network.news.entity

import java.util.ArrayList

import json.JsonFieldName

data class PaperNewsForDayResp(
    @JsonFieldName("list")
    val list: ArrayList<PaperNewsForDayEntity>
)
