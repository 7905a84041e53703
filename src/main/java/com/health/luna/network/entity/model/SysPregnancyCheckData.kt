package com.health.luna.network.entity.model

import androidx.room.ColumnInfo

import json.JsonFieldName

import app.tint.LocaleUtils

/**
 * 后台同步的孕检数据类
 */
data class SysPregnancyCheckData(
    @JsonFieldName("cid")
    var cid: Long,

    @JsonFieldName("id")
    var sid: Long,

    @JsonFieldName("pregnancy_id")
    var pregnancyId: Long? = null,

    @JsonFieldName("prenatal_time")
    var prenatalTime: Long? = null,

    @JsonFieldName("prenatal_date")
    var prenatalDate: String? = null,

    @JsonFieldName("is_complete")
    var isComplete: Int = 0, //是否完成

    @JsonFieldName("already_pushed")
    var alreadyPushed: Int = 0, //是否已推送

    @JsonFieldName("already_complete_pushed")
    @ColumnInfo(defaultValue = "0")
    var alreadyCompletePushed: Int = 0, //完成后是否已推送

    @JsonFieldName("add_time")
    var addTime: Long? = null,

    @JsonFieldName("status")
    var delStatus: Int = 1,

    @JsonFieldName("remark")
    var remark: String? = null,

    @JsonFieldName("remind_time")
    var remindTime: Long = 0,

    @JsonFieldName("remind_switch")
    var remindSwitch: Int = 0,

    // 默认为系统国家
    @JsonFieldName("country")
    var country: String = LocaleUtils.getCountryCode(),

    // 是否是后台返回的数据
    @JsonFieldName("from_server")
    var fromServer: Int = 0,


    // 产检项目id
    @JsonFieldName("check_sid")
    val id: Long = -1L,

    @JsonFieldName("week")
    var week: Int = 1,

    @JsonFieldName("name")
    var name: String? = null,

    @JsonFieldName("desc")
    val desc: String? = null,

    @JsonFieldName("img_list")
    var imgList: List<String>? = null,

    // 版本号
    @JsonFieldName("version")
    var version: Long = 0L
)
