/*
 * Supplies a fresh empty list of measurement times each time it is invoked.
 */
package com.health.luna.business.measure.heartrate

object HeartRateMeasureTimes : () -> ArrayList<Long> {
    override fun invoke(): ArrayList<Long> = arrayListOf()
}
