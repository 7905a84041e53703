/*
 * Receives sleep classification broadcasts from Google Play services and forwards the extracted
 * SleepClassifyEvent list to SleepMonitorController.
 */
package com.health.luna.business.sleep

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.location.SleepClassifyEvent

class SleepReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Log.d("SleepReceiver", "onReceive(): $intent")

        // Intents that carry no classify events are logged and otherwise ignored.
        if (SleepClassifyEvent.hasEvents(intent)) {
            val sleepClassifyEvents: List<SleepClassifyEvent> = SleepClassifyEvent.extractEvents(intent)
            Log.d("SleepReceiver", "SleepClassifyEvent List: $sleepClassifyEvents")
            SleepMonitorController.recordSleepClassifyEvent(sleepClassifyEvents)
        }
    }
}
