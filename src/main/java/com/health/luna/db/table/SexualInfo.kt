/*
 * One sexualList entry, pairing a behavior code with its timestamp.
 */
package com.health.luna.db.table

data class SexualInfo(
    //性生活行为
    var sexualBehavior: Int,
    //时间
    var time: Long
)
