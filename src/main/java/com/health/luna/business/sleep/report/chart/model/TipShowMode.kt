/*
 * Int constants for tip placement, with a source-only annotation that applies to value parameters
 * taking them.
 */
package com.health.luna.business.sleep.report.chart.model

 @Retention(AnnotationRetention.SOURCE)
 @Target(AnnotationTarget.VALUE_PARAMETER)
annotation class TipShowMode {

    companion object {
         const val X_MID = 0
         const val TRIANGULAR_ARROW_POINT = 1
         const val TRIANGULAR_ARROW_MID = 2
    }

}
