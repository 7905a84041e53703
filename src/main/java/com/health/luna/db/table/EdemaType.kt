/*
 * Allowed Int codes 0, 1 and 2 for an edema field, checked only by lint at build time.
 */
package com.health.luna.db.table

import androidx.annotation.IntDef

@Target(AnnotationTarget.TYPE)
@IntDef(
    EdemaType.EDEMA_0,
    EdemaType.EDEMA_1,
    EdemaType.EDEMA_2
)
@Retention(AnnotationRetention.SOURCE)
internal annotation class EdemaType {
    companion object {
        const val EDEMA_0 = 0

        const val EDEMA_1 = 1

        const val EDEMA_2 = 2
    }
}
