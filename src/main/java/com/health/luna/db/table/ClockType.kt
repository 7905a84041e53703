/*
 * Event kinds stored in the type column of ClockEntity rows.
 */
package com.health.luna.db.table

enum class ClockType {
    HEART_RATE_TRACK,
    BLOOD_PRESSURE_TRACK,
    BLOOD_SUGAR_TRACK,
    DRINK_WATER,
    SLEEP,
    WAKE,
    WALK ;
}
