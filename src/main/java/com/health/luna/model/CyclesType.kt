/*
 * Source-retained IntDef for cycle categories 1 to 4: past, current, predicted and pregnancy, per
 * the inline comments. 0 is not a valid value.
 */
package com.health.luna.model

import androidx.annotation.IntDef

@Target(AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    value = [CyclesType.OLD,
        CyclesType.CURRENT,
        CyclesType.FEATURE,
        CyclesType.PREGNANCY]
)
annotation class CyclesType {
    companion object {
        const val OLD = 1 // 历史周期
        const val CURRENT = 2 // 当前周期
        const val FEATURE = 3 // 预测周期
        const val PREGNANCY = 4 // 孕期
    }
}
