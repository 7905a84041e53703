/*
 * Integer codes for the states of the main screen's top area. Kotlin code can use these codes
 * through the companion object. The @IntDef below limits values marked with this annotation to the
 * listed codes, so lint reports any other integer passed where one of these codes is expected.
 */
package com.health.luna.model

import androidx.annotation.IntDef

/**
 * With flag = false the listed codes are exclusive choices that are not meant to be combined with
 * bitwise OR. EMPTY_DATA is listed, but OLD_EMPTY_DATA and DELAY_EMPTY_DATA are not.
 */
@IntDef(
        flag = false,
        value = [
            MainTopUiType.EMPTY_DATA,
            MainTopUiType.SYSARIO_RECORDED,
            MainTopUiType.SYSARIO_CURRENT_CYCLE_WHITE,
            MainTopUiType.SYSARIO_CURRENT_CYCLE_RED,
            MainTopUiType.NORMAL_NEXT_OVULATION,
            MainTopUiType.EASY_PREGNANCY_PRE_MID,
            MainTopUiType.EASY_PREGNANCY_PRE_HIGH,
            MainTopUiType.OVULATION,
            MainTopUiType.EASY_PREGNANCY_NEXT_HIGH,
            MainTopUiType.EASY_PREGNANCY_NEXT_MID,
            MainTopUiType.NORMAL_NEXT_SYSARIO,
            MainTopUiType.SYSARIO_DELAY,
            MainTopUiType.SYSARIO_DELAY_TODAY,
            MainTopUiType.SYSARIO_NEXT_PERIOD,
            MainTopUiType.PREDICT_SYSARIO_RECORDED
        ]
)
/**
 * Source retention means the annotation is dropped at compile time. The check is made only by
 * static analysis and nothing is checked at runtime.
 */
@Target(AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class MainTopUiType {
    companion object {
        const val OLD_EMPTY_DATA = -1
        const val DELAY_EMPTY_DATA = -2
        const val EMPTY_DATA = 0

        //记录过的经期，当前周期见红，去记录
        const val SYSARIO_RECORDED = 1

        //本次经期未记录，去记录
        const val SYSARIO_CURRENT_CYCLE_WHITE = 2

        //当前周期见红，提前了
        const val SYSARIO_CURRENT_CYCLE_RED = 3

        const val NORMAL_NEXT_OVULATION = 4
        const val EASY_PREGNANCY_PRE_MID = 5
        const val EASY_PREGNANCY_PRE_HIGH = 6
        const val OVULATION = 7
        const val EASY_PREGNANCY_NEXT_HIGH = 8
        const val EASY_PREGNANCY_NEXT_MID = 9
        const val NORMAL_NEXT_SYSARIO = 10
        const val SYSARIO_DELAY = 11
        const val SYSARIO_DELAY_TODAY = 12
        const val SYSARIO_NEXT_PERIOD = 13
        const val PREDICT_SYSARIO_RECORDED = 14
    }
}
