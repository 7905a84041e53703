/*
 * Click listener that first reports the music-list click analytics event and then asks the sleep
 * monitor activity to open the music list.
 */
package com.health.luna.business.sleep

import android.view.View
import com.health.luna.track.EventReport
import kotlin.jvm.functions.Function1

internal class MusicListOpener(private val activity: SleepMonitorActivity) : Function1<View, Unit> {
    override operator fun invoke(view: View) {
        EventReport.reportEventSimple("RecordeSleep_Music_List_Click")
        activity.startMusicList()
    }
}
