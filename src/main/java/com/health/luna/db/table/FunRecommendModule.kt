package com.health.luna.db.table

import androidx.annotation.IntDef

/**
 * Source-only IntDef that lets lint flag a module argument not among the thirteen MODULE_
 * constants, such as FunRecommendEntity's module parameter.
 */
@IntDef(
    MODULE_STEP,
    MODULE_WATER,
    MODULE_TEMPERATURE,
    MODULE_WEIGHT,
    MODULE_MEDITATION,
    MODULE_BREATHE,
    MODULE_AIDS,
    MODULE_NOISE,
    MODULE_RECIPE,
    MODULE_RECORD_SYSARIO,
    MODULE_RECORD_SYMPTOM,
    MODULE_AI_DOCTOR,
    MODULE_ANSWER_BOOK
)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class FunRecommendModule
