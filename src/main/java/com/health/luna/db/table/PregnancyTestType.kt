/*
 * Int codes for a pregnancy test result, from 0 to 3. The annotation has SOURCE retention, so it
 * is dropped at compile time and marks Int types only for readers.
 */
package com.health.luna.db.table

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class PregnancyTestType {

    companion object {
        // 未测
        const val PREGNANCY_TEST_NOT = 0
        // 阳性
        const val PREGNANCY_TEST_POSITIVE = 1
        // 晕线
        const val PREGNANCY_TEST_HALO_LINE = 2
        // 阴性
        const val PREGNANCY_TEST_NEGATIVE = 3
    }
}
