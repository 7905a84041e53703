/*
 * Holds one weekday's workout reminder; the repository fills weexDay 1 to 7.
 */
package com.health.luna.business.train.model

data class TrainRemindTime(
    var weexDay: Int,
    var time: Long,
    var isOpen: Boolean
)
