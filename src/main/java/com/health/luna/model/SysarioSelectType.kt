/*
 * Declares the int codes for a selection type, as an annotation kept only in source.
 */
package com.health.luna.model

import androidx.annotation.IntDef

@IntDef
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class SysarioSelectType {
    companion object {
        const val ALL = 0
        const val CYCLE_RECENTER = 1
        const val YEAR = 3
    }
}
