/*
 * Handles the name entered in the music-naming dialog by recording the playback under that name
 * with the given public flag, then refreshing the collect view on the monitor screen's analyzing
 * layout.
 */
package app.callback3

import com.health.luna.business.sleep.SleepMonitorActivity
import com.health.luna.business.sleep.aids.MyMusicRepository
import com.health.luna.business.sleep.dialog.MyMusicInputNameDialog

class MusicNameInputListener(
    private val activity: SleepMonitorActivity,
    private val isPublic: Boolean
) : MyMusicInputNameDialog.NameListener {
    override fun onNameEntered(name: String) {
        MyMusicRepository.recordNamedPlayback(name, isPublic)
        activity.updateCollectView(activity.layoutSleepAnalyzingBinding)
    }
}
