/*
 * On any CalendarResetEvent, calls business.updateCalendar with false and 2, ignoring the event's
 * contents.
 */
package com.health.luna.ui.main.home.delegate

import event.CalendarResetEvent

internal class ScrollBusinessCreateObserver4(
    private val business: ScrollBusiness,
) : (CalendarResetEvent) -> Unit {
    override fun invoke(it: CalendarResetEvent) {
        business.updateCalendar(false, 2)
    }
}
