package com.health.luna.ui.main.home.delegate

import app.event.DataEvent

private class HomeScrollDataObserver(
    private val delegate: HomeScrollDelegate,
) : Function1<DataEvent, Unit> {
    override fun invoke(p1: DataEvent) {
        delegate.pendingShowNative = p1.value
        // Records the scroll distance at the moment this event arrived.
        delegate.scrollBaseline = delegate.scrollDistance
    }
}
