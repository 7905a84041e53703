/*
 * Measurement kinds, each with a short text label. Only heart rate exists.
 */
package com.health.luna.business.measure.model

enum class Type(val text: String) {
    HeartRate("HR"),
}
