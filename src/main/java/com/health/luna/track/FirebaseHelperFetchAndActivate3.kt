/*
 * Waits two seconds, then posts FetchTimeoutTask with the shared flag to RemoteConfigHelper's main
 * handler.
 */
package com.health.luna.track

import app.adconfig.FetchTimeoutTask
import app.adconfig.RemoteConfigHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun fetchAndActivate3(isTimeout: Ref.BooleanRef) {
    delay(2000L)
    RemoteConfigHelper.mainHandler.post(FetchTimeoutTask(isTimeout))
}
