/*
 * Holds a cycle type code, a selected date, period dates, a next-cycle date and optional predicted
 * dates.
 */
package com.health.luna.model

data class ParseSchemeBean(
    val cyclesType: Int,
    val selectDate: String,//selectDate 宝宝出生日期/月经日期/怀孕日期/探亲日期/备孕日期
    val sysarioList: List<String>,//月经期日期
    val nextCycleDate: String,//下次月经到来时间
    //预计下次月经的日期
    val predictListDate: List<String>? = null
)
