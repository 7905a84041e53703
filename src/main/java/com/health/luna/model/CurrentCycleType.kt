/*
 * Source-only IntDef limiting parameters and types to three cycle-phase codes, 0 to 2: the fertile
 * window, ovulation and the next period, as the inline comments give them.
 */
package com.health.luna.model

import androidx.annotation.IntDef

@Target(AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    value = [CurrentCycleType.CURRENT_CYCLE_EASY_PREGNANCY,
        CurrentCycleType.CURRENT_CYCLE_OVULATION,
        CurrentCycleType.CURRENT_CYCLE_NEXT_SYSARIO]
)
annotation class CurrentCycleType {
    companion object {
        const val CURRENT_CYCLE_EASY_PREGNANCY = 0 //易孕期
        const val CURRENT_CYCLE_OVULATION = 1 // 排卵期
        const val CURRENT_CYCLE_NEXT_SYSARIO = 2 // 下次月经
    }
}
