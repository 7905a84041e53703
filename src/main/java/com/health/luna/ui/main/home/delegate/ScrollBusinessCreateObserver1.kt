/*
 * On a HomeRefreshEvent, refreshes the business only when needRefresh is true.
 */
package com.health.luna.ui.main.home.delegate

import event.HomeRefreshEvent

internal class ScrollBusinessCreateObserver1(
    private val business: ScrollBusiness,
) : (HomeRefreshEvent) -> Unit {
    override fun invoke(it: HomeRefreshEvent) {
        if (it.needRefresh) {
            business.refresh()
        }
    }
}
