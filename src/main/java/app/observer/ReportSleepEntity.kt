package app.observer

/**
 * Only dayOfWeek and dayOfMonth are required, and sleepId and every measurement default to null.
 */
data class ReportSleepEntity(
    val sleepId: Long? = null,
    val dayOfWeek: Int,
    val dayOfMonth: Int,
    val isEmpty: Boolean = false,

    val sleepStartTime: Long? = null,
    val sleepEndTime: Long? = null,
    val inBedDuration: Long? = null,
    val sleepDuration: Long? = null,
    val sleepInTime: Long? = null,
    val sleepEfficiency: Int? = null,
    val score: Int? = null,
)
