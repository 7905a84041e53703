/*
 * Holds one day's report values; defaults mark the day empty, with no sleep times and zero
 * readings.
 */
package app.observer

data class ReportDbEntity(
    val dayOfWeek: Int,
    val dayOfMonth: Int,
    val isEmpty: Boolean = true,
    val sleepStartTime: Long? = null,
    val sleepEndTime: Long? = null,
    val averageDb: Int = 0,
    val snoreDuration: Long = 0,
    val snoreDb: Int = 0,
)
