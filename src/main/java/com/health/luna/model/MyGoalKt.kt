/*
 * Gives each goal the English title shown for its report.
 */
@file:JvmName("MyGoalKt")

package com.health.luna.model

fun MyGoal.goalReportName() = when (this) {
    MyGoal.TRACKING_PERIOD -> "Menstrual Record"
    MyGoal.PREPARE_PREGNANCY -> "Pregnancy Preparation Record"
    MyGoal.PREGNANCY -> "Pregnancy"
}
