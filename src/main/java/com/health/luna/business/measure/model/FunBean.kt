/*
 * Holds a measurement summary (high, normal and low counts out of a total, plus the latest value
 * and time), with a percentage helper for each band.
 */
package com.health.luna.business.measure.model

import android.graphics.Bitmap
import java.lang.ref.WeakReference

// 测量结果的实体bean
data class FunBean(val type: Type = Type.HeartRate,
                   var allCount: Int = 0,
                   var highCount: Int = 0,
                   var normalCount: Int = 0,
                   var lowCount: Int = 0,
                   var lastValue: String = "0",
                   var lastTime: Long = 0,
                   var scaleBmp: WeakReference<Bitmap>? = null,
                   var value: Any? = null) {
    /**
     * Prints only the counts and lastValue. It leaves out type, lastTime, the bitmap and value.
     */
    override fun toString(): String = buildString() {
        append("allCount:")
        append(allCount)
        append(" highCount:")
        append(highCount)
        append(" normalCount:")
        append(normalCount)
        append(" lowCount:")
        append(lowCount)
        append(" lastValue:")
        append(lastValue)
    }


    /**
     * Share of allCount as a percentage. For example, 3 of 12 gives 25.0. A zero total returns 0
     * instead of NaN.
     */
    fun highPro(): Float {
        return if (allCount == 0) 0F else highCount.toFloat() / allCount * 100
    }

    fun lowPro(): Float {
        return if (allCount == 0) 0F else lowCount.toFloat() / allCount * 100
    }
    fun normalPro(): Float {
        return if (allCount == 0) 0F else normalCount.toFloat() / allCount * 100
    }

}
