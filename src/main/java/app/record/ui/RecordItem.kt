package app.record.ui

/** One choice of a day-log list (a symptom, mood, test result, medicine ...): its value, whether it is chosen, and how often it was logged that day. */
class RecordItem(var id: Int, var isSelected: Boolean = false, var count: Int = 0)
