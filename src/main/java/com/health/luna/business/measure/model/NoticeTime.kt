/*
 * A reminder time with an on/off switch and optional extra parameters.
 */
package com.health.luna.business.measure.model

data class NoticeTime(var time: Long, var switch: Boolean, val otherParams: Map<String, Any>? = null)
