/*
 * Carries one push strategy deserialized from JSON, with each JsonFieldName mapping a snake_case
 * key to a property. Most flags arrive as Int rather than Boolean, and the list fields are
 * nullable.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class PloyEntity(
    /** 策略id**/
    @JsonFieldName("id")
    val id: Int,

    @JsonFieldName("show_expire")
    val showExpire: Int,

    @JsonFieldName("other_show_expire")
    val otherShowExpire: Int,

    /** 推送类型 **/
    @JsonFieldName("push_type")
    val pushType: String,

    /** 开始时间 **/
    @JsonFieldName("start_time")
    var startTime: Long,

    /** 结束时间 **/
    @JsonFieldName("end_time")
    var endTime: Long,

    @JsonFieldName("screen_status")
    val screenStatus: Int,

    @JsonFieldName("light_screen")
    val lightScreen: Int,

    /** 是否带声音 **/
    @JsonFieldName("need_sound")
    val needSound: Int,

    /** 是否带震动 **/
    @JsonFieldName("need_vibrate")
    val needVibrate: Int,

    @JsonFieldName("first_day_effect")
    val firstDayEffect: Int,

    /** 星期数组 **/
    @JsonFieldName("week_days")
    val weekDays: ArrayList<Int>?,

    @JsonFieldName("show_times")
    val showTimes: Int,

    @JsonFieldName("article_topics")
    val articleTopics: ArrayList<Long>?,

    @JsonFieldName("is_hang")
    val isHang: Int,

    @JsonFieldName("support_langs")
    val supportLangs: ArrayList<String>?,

    @JsonFieldName("pre_load_ad")
    val preLoadAd: Int
) {
    /**
     * Declared in the body rather than the constructor, so the generated equals, hashCode, copy
     * and toString ignore it, and every new instance starts with it false.
     */
    var isSpecial = false
}
