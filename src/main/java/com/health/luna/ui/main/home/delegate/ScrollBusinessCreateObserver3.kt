/*
 * Forwards each CalendarUpdateEvent's value to business.updateCalendar, with 1 as the second
 * argument.
 */
package com.health.luna.ui.main.home.delegate

import event.CalendarUpdateEvent

internal class ScrollBusinessCreateObserver3(
    private val business: ScrollBusiness,
) : (CalendarUpdateEvent) -> Unit {
    override fun invoke(it: CalendarUpdateEvent) {
        business.updateCalendar(it.value, 1)
    }
}
