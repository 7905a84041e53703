/*
 * A parcelable day entry holding a cycle code, a date string and a today flag.
 */
package com.health.luna.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SysarioDayStatus(val sysarioType: Int, var date: String, var isToday: Boolean = false) : Parcelable
