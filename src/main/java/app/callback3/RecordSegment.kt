package app.callback3

/** The header row of one day's recordings in My Records: the day and how many recordings it holds. */
data class RecordSegment(
    val date: Long,
    var count: Int
)
