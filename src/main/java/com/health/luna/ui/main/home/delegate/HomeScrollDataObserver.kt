/*
 * On a data event, stores the event value in pendingShowNative and resets the scroll baseline to
 * the current scroll distance.
 */
package com.health.luna.ui.main.home.delegate

import app.event.DataEvent

private class HomeScrollDataObserver(
    private val delegate: HomeScrollDelegate,
) : Function1<DataEvent, Unit> {
    override fun invoke(event: DataEvent) {
        delegate.pendingShowNative = event.value
        delegate.scrollBaseline = delegate.scrollDistance
    }
}
