package com.health.luna.db.table

/**
 * Keep the order, since anything relying on ordinal values would shift.
 */
enum class Frequency {
    EVERY_DAY,  //每天
    INTERVAL,   //间隔
    WORKDAY,    //工作日
    WEEKEND     //周末
}
