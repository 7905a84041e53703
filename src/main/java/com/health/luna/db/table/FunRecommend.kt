/*
 * Numeric module ids 1 to 13, stored in FunRecommendEntity.module, listed in the
 * FunRecommendModule IntDef and turned into labels by getReportId.
 */
package com.health.luna.db.table

const val MODULE_STEP = 1
const val MODULE_WATER = 2
const val MODULE_TEMPERATURE = 3
const val MODULE_WEIGHT = 4
const val MODULE_MEDITATION = 5
const val MODULE_BREATHE = 6
const val MODULE_AIDS = 7
const val MODULE_NOISE = 8
const val MODULE_RECIPE = 9
const val MODULE_RECORD_SYSARIO = 10
const val MODULE_RECORD_SYMPTOM = 11
const val MODULE_AI_DOCTOR = 12
const val MODULE_ANSWER_BOOK = 13
