/*
 * Handles a tap on the collect control: it reports a favorite or cancel-favorite event based on
 * the shared BooleanRef. When MyMusicRepository has no current collect, it also reports where the
 * collect came from. It then either opens the name-input dialog for white noise, or records the
 * playback in the repository and refreshes the activity's collect view.
 */
package com.health.luna.business.sleep

import android.view.View
import app.callback3.MusicNameInputListener
import com.health.luna.business.sleep.aids.MyMusicRepository
import com.health.luna.business.sleep.dialog.MyMusicInputNameDialog
import com.health.luna.track.EventReport
import kotlin.jvm.internal.Ref

// 收藏（切换当前音乐收藏状态，并在必要时弹出命名对话框）
internal class CollectViewClickAction(
    private val wasCollected: Ref.BooleanRef,
    private val isWhiteNoise: Boolean,
    private val activity: SleepMonitorActivity
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // The flag is read through the shared Ref at tap time, so it reflects whatever the caller
        // last stored, not a value fixed at construction.
        val isCollected = wasCollected.element
        if (isCollected) {
            EventReport.reportEventSimple("RecordeSleep_Music_CancelFavorites_Click")
        } else {
            EventReport.reportEventSimple("RecordeSleep_Music_Favorites_Click")
        }

        // A null result means nothing is collected yet for this kind of audio; only then is a
        // Collect_Click source event sent.
        val currentCollect = MyMusicRepository.findCurrentCollect(isWhiteNoise)
        if (currentCollect == null) {
            if (isWhiteNoise) {
                EventReport.reportEventPairs("Collect_Click", "From" to "WhiteNoise")
            } else {
                // Categories other than 1, 2 or 3 send no source event.
                when (MyMusicRepository.getCurrentMusicCategory()) {
                    1 -> EventReport.reportEventPairs("Collect_Click", "From" to "HealingMusic")
                    2 -> EventReport.reportEventPairs("Collect_Click", "From" to "Meditation")
                    3 -> EventReport.reportEventPairs("Collect_Click", "From" to "SleepStories")
                }

            }
        }
        // This branch needs white noise with no current collect; here the repository and collect
        // view are not touched, and the dialog's listener gets the activity and the flag.
        if (isWhiteNoise && MyMusicRepository.findCurrentCollect(true) == null) {
            MyMusicInputNameDialog().apply {
                listener = MusicNameInputListener(
                    this@CollectViewClickAction.activity,
                    isWhiteNoise
                )
            }.showIfManagerReady(activity.supportFragmentManager)
        } else {
            // Every other case records the playback right away and redraws the collect view from
            // the activity's analyzing binding.
            MyMusicRepository.recordNamedPlayback("", isWhiteNoise)
            activity.updateCollectView(activity.layoutSleepAnalyzingBinding)
        }
    }
}
