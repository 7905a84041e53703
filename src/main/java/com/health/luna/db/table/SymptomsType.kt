/*
 * Source-retained annotation that marks types whose values are symptom codes, with the codes 0 to
 * 13 held as constants in its companion. It exists only at compile time and adds no runtime check.
 */
package com.health.luna.db.table

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)

annotation class SymptomsType {

    companion object {
        const val SYMPTOMS_TYPE_0 = 0
        const val SYMPTOMS_TYPE_1 = 1
        const val SYMPTOMS_TYPE_2 = 2
        const val SYMPTOMS_TYPE_3 = 3
        const val SYMPTOMS_TYPE_4 = 4
        const val SYMPTOMS_TYPE_5 = 5
        const val SYMPTOMS_TYPE_6 = 6
        const val SYMPTOMS_TYPE_7 = 7
        const val SYMPTOMS_TYPE_8 = 8
        const val SYMPTOMS_TYPE_9 = 9
        const val SYMPTOMS_TYPE_10 = 10
        const val SYMPTOMS_TYPE_11 = 11
        const val SYMPTOMS_TYPE_12 = 12
        const val SYMPTOMS_TYPE_13 = 13

    }
}
