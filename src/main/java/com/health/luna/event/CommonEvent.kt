/*
 * Holds one shared TimeRefreshEvent, created lazily on first access.
 */
package com.health.luna.event

import app.event.TimeRefreshEvent

val timeRefreshEvent: TimeRefreshEvent by lazy {
    TimeRefreshEvent()
}
