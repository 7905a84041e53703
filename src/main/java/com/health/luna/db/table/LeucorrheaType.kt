/*
 * Source-only IntDef that limits annotated Int types to the values 0 through 8. The constants live
 * in the annotation's own companion, so callers reference them as
 * LeucorrheaType.LEUCORRHEA_TYPE_n.
 */
package com.health.luna.db.table

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@IntDef(
    LeucorrheaType.Companion.LEUCORRHEA_TYPE_0,
    LeucorrheaType.Companion.LEUCORRHEA_TYPE_1,
    LeucorrheaType.Companion.LEUCORRHEA_TYPE_2,
    LeucorrheaType.Companion.LEUCORRHEA_TYPE_3,
    LeucorrheaType.Companion.LEUCORRHEA_TYPE_4,
    LeucorrheaType.Companion.LEUCORRHEA_TYPE_5,
    LeucorrheaType.Companion.LEUCORRHEA_TYPE_6,
    LeucorrheaType.Companion.LEUCORRHEA_TYPE_7,
    LeucorrheaType.Companion.LEUCORRHEA_TYPE_8,
)
/**
 * The TYPE target places this on a type use, such as an Int in a declaration, rather than on a
 * parameter as FunRecommendModule is. SOURCE retention keeps it out of compiled output.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class LeucorrheaType {
    companion object {
        const val LEUCORRHEA_TYPE_0 = 0
        const val LEUCORRHEA_TYPE_1 = 1
        const val LEUCORRHEA_TYPE_2 = 2
        const val LEUCORRHEA_TYPE_3 = 3
        const val LEUCORRHEA_TYPE_4 = 4
        const val LEUCORRHEA_TYPE_5 = 5
        const val LEUCORRHEA_TYPE_6 = 6
        const val LEUCORRHEA_TYPE_7 = 7
        const val LEUCORRHEA_TYPE_8 = 8
    }
}
