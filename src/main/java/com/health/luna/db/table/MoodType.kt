/*
 * Restricts annotated type usages to the twelve mood codes 0 through 11, checked by lint at
 * compile time only.
 */
package com.health.luna.db.table

import androidx.annotation.IntDef

@IntDef(
    MoodType.MOOD_TYPE_0,
    MoodType.MOOD_TYPE_1,
    MoodType.MOOD_TYPE_2,
    MoodType.MOOD_TYPE_3,
    MoodType.MOOD_TYPE_4,
    MoodType.MOOD_TYPE_5,
    MoodType.MOOD_TYPE_6,
    MoodType.MOOD_TYPE_7,
    MoodType.MOOD_TYPE_8,
    MoodType.MOOD_TYPE_9,
    MoodType.MOOD_TYPE_10,
    MoodType.MOOD_TYPE_11,
)
/**
 * Source retention means nothing checks at runtime, so an int outside 0 to 11 read from storage or
 * the network passes through.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class MoodType {

    /**
     * Each constant equals its own suffix, so the codes form one contiguous range.
     */
    companion object {
        const val MOOD_TYPE_0 = 0

        const val MOOD_TYPE_1 = 1

        const val MOOD_TYPE_2 = 2

        const val MOOD_TYPE_3 = 3

        const val MOOD_TYPE_4 = 4

        const val MOOD_TYPE_5 = 5

        const val MOOD_TYPE_6 = 6

        const val MOOD_TYPE_7 = 7

        const val MOOD_TYPE_8 = 8

        const val MOOD_TYPE_9 = 9

        const val MOOD_TYPE_10 = 10

        const val MOOD_TYPE_11 = 11
    }
}
