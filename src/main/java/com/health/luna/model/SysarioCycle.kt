package com.health.luna.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Each SysarioDayStatus in dayStatus is parcelled with the cycle.
 */
@Parcelize
data class SysarioCycle(val cyclesType: Int, val dayStatus: List<SysarioDayStatus>) : Parcelable
