/*
 * Holds one ovulation test paper reading as an Int, with its Long time.
 */
package com.health.luna.db.table

data class OvulationTestPaperInfo (
        var ovulationTestPaper: Int,
        var time: Long
)
