package reminder

/** Told when a reminder switch row is turned on or off, and when its reminder is opened. */
interface ReminderChangeListener {
    fun onSwitchChanged(isChecked: Boolean)

    fun onOpenReminder() {}

    fun onScheduleRefresh() {}
}
