/*
 * Int constants naming slide directions: none, horizontal, or vertical, under a source-retained
 * annotation.
 */
package com.health.luna.business.sleep.report.chart.model

@Retention(AnnotationRetention.SOURCE)
@Target
annotation class SlideState {
    companion object {
        const val NONE = 0
        const val LEFT_AND_RIGHT = 1
        const val UP_AND_DOWN = 2
    }
}
