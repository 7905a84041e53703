/*
 * On a VIP state event, schedules the delegate's native check only when the event reports svip.
 */
package com.health.luna.ui.main.home.delegate

import app.event.VipStateEvent

private class HomeScrollVipObserver(
    private val delegate: HomeScrollDelegate,
) : Function1<VipStateEvent, Unit> {
    override fun invoke(event: VipStateEvent) {
        if (event.isSvip) {
            delegate.scheduleNativeCheck()
        }
    }
}
