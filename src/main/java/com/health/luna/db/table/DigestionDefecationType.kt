/*
 * Defines the allowed Int codes 0 through 5 for a digestion and defecation field, so lint can flag
 * other values wherever the annotation marks a type.
 */
package com.health.luna.db.table

import androidx.annotation.IntDef

@Target(AnnotationTarget.TYPE)
@IntDef(
    DigestionDefecationType.DIGESTION_DEFECATION_0,
    DigestionDefecationType.DIGESTION_DEFECATION_1,
    DigestionDefecationType.DIGESTION_DEFECATION_2,
    DigestionDefecationType.DIGESTION_DEFECATION_3,
    DigestionDefecationType.DIGESTION_DEFECATION_4,
    DigestionDefecationType.DIGESTION_DEFECATION_5
)
/**
 * With source retention the check exists only at build time, so values are never checked at run
 * time.
 */
@Retention(AnnotationRetention.SOURCE)
internal annotation class DigestionDefecationType {
    companion object {
        const val DIGESTION_DEFECATION_0 = 0

        const val DIGESTION_DEFECATION_1 = 1

        const val DIGESTION_DEFECATION_2 = 2

        const val DIGESTION_DEFECATION_3 = 3

        const val DIGESTION_DEFECATION_4 = 4

        const val DIGESTION_DEFECATION_5 = 5
    }
}
