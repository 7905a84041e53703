/*
 * Lists three goals, each carrying a fixed integer code.
 */
package com.health.luna.model

enum class MyGoal(val goal: Int) {
    TRACKING_PERIOD(1),
    PREPARE_PREGNANCY(2),
    PREGNANCY(3)
}
