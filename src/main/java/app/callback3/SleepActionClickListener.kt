/*
 * Shared click handler whose type selects the action: type 0 opens music from the sleep monitor
 * screen, and any other type stores a flag to stop showing the sleep tip, then closes the tip
 * screen with RESULT_OK.
 */
package app.callback3

import com.health.luna.model.OpenFrom
import android.app.Activity
import android.view.View
import com.health.luna.business.sleep.SleepMonitorActivity
import com.health.luna.business.sleep.SleepTipActivity
import com.health.luna.player.PlayerManager
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.meditation.SleepMusicPlayerActivity
import com.tencent.mmkv.MMKV
import util.MmkvStore

class SleepActionClickListener(val activity: BaseActivity<*>, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // This cast throws ClassCastException unless type 0 is paired with a
                // SleepMonitorActivity.
                val music = activity as SleepMonitorActivity
                EventReport.reportEventSimple("RecordeSleep_Music_Click")
                // An empty album list sends the user to the music list first; otherwise the player
                // opens directly.
                if (PlayerManager.getAlbumMusics().isEmpty()) {
                    music.startMusicList()
                } else {
                    SleepMusicPlayerActivity.start(music, OpenFrom.Sleep)
                }
            }
            else -> {
                // Any non-zero type requires a SleepTipActivity, or this cast throws.
                val tip = activity as SleepTipActivity
                EventReport.reportEventSimple("RecordeSleep_Guide_Nomore_Click")
                try {
                    // Falls back to the default MMKV instance when MmkvStore.cachedMmkv is null.
                    val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                    mmkv.encode("never_show_sleep_tip", true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                tip.setResult(Activity.RESULT_OK)
                tip.finish()
            }
        }
    }
}
