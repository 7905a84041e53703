/*
 * On a HomeReloadEvent, calls refreshPage(null, false) only when the host is a HomePage. Any other
 * host ignores the event.
 */
package com.health.luna.ui.main.home.delegate

import event.HomeReloadEvent
import page.HomePage

internal class ScrollBusinessCreateObserver2(
    private val business: ScrollBusiness,
) : (HomeReloadEvent) -> Unit {
    override fun invoke(it: HomeReloadEvent) {
        when(val host = business.host()){
            is HomePage -> {
                host.refreshPage(null, false)
            }
        }
    }
}
