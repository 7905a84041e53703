/*
 * Marks int types holding an appetite value as 0, 1 or 2; the check is source-only.
 */
package com.health.luna.db.table

import androidx.annotation.IntDef

//食欲取值
@IntDef(
    AppetiteType.APPETITE_0,
    AppetiteType.APPETITE_1,
    AppetiteType.APPETITE_2
)
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class AppetiteType {
    companion object {
       const val APPETITE_0 = 0
       const val APPETITE_1 = 1
       const val APPETITE_2 = 2
    }
}
