/*
 * Holds one pregnancy test result code and its timestamp.
 */
package com.health.luna.db.table

data class PregnancyTestInfo(
        var pregnancyTest: Int,
        var time: Long
)
