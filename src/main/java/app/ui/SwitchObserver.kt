package app.ui

import androidx.lifecycle.Observer
import com.health.luna.player.PlayerService
import com.health.luna.player.multiple.MultiplePlayerService
import com.health.luna.ui.aidoctor.AiDoctorChatActivity
import com.health.luna.ui.aidoctor.AiDoctorFaqActivity
import com.health.luna.ui.aidoctor.AiDoctorHistoryActivity
import com.health.luna.ui.aidoctor.AiDoctorHomeActivity
import com.health.luna.ui.aidoctor.dialog.AiDoctorFaqDialog
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.history.SysarioHistoryActivity
import com.health.luna.ui.meditation.MeditationDetailsActivity
import com.health.luna.ui.meditation.SleepMusicPlayerActivity
import com.health.luna.ui.meditation.dialog.MusicPlaylistBottomDialog
import com.health.luna.ui.sysario.SysarioChartActivity
import com.health.luna.ui.sysario.SysarioCycleAnalyzeActivity
import com.health.luna.ui.sysario.SysarioCycleAnalyzeFragment
import com.health.luna.ui.news.NewsFragment
import com.health.luna.ui.news.ReadNewsActivity
import com.health.luna.ui.noise.dialog.NoiseDialog
import com.health.luna.ui.noise.fragment.NoiseAllFragment
import com.health.luna.ui.record.DayRecordGuideActivity

/**
 * The key only selects which class's static is read. The same callback then runs and receives the
 * incoming t unchanged.
 */
class SwitchObserver(
    private val key: Int,
    private val callback: (t: Any?) -> Unit
) : Observer<Any?> {
    /**
     * A null t is forwarded as null, because no branch inspects the value.
     */
    override fun onChanged(t: Any?) {
        // Each branch reads a static of the owning class so that class is initialised first.
        when (key) {
            // Keys 0 to 28 each map to a fixed branch, so renumbering changes which class existing
            // observers touch.
            0 -> {
                PlayerService.flag
                callback.invoke(t)
            }

            1 -> {
                MultiplePlayerService.flag
                callback.invoke(t)
            }

            // Keys 2 to 8 share one branch, so they behave identically.
            2, 3, 4, 5, 6, 7, 8 -> {
                AiDoctorChatActivity.INITIAL_ID
                callback.invoke(t)
            }

            9 -> {
                AiDoctorFaqActivity.DEFAULT_INDEX
                callback.invoke(t)
            }

            10 -> {
                AiDoctorHistoryActivity.DEFAULT_INDEX
                callback.invoke(t)
            }

            11 -> {
                AiDoctorHomeActivity.DEFAULT_INDEX
                callback.invoke(t)
            }

            12 -> {
                AiDoctorFaqDialog.ZERO
                callback.invoke(t)
            }

            13 -> {
                BaseActivity.DEFAULT_FLAG2
                callback.invoke(t)
            }

            14 -> {
                BaseFragment.DEFAULT_FLAGS
                callback.invoke(t)
            }

            15 -> {
                SysarioHistoryActivity.initialFlag
                callback.invoke(t)
            }

            // Keys 15 and 16, 18 and 19, and 27 and 28 are pairs with identical branches.
            16 -> {
                SysarioHistoryActivity.initialFlag
                callback.invoke(t)
            }

            17 -> {
                MeditationDetailsActivity.DEFAULT_FLAG8
                callback.invoke(t)
            }

            18 -> {
                SleepMusicPlayerActivity.flag
                callback.invoke(t)
            }

            19 -> {
                SleepMusicPlayerActivity.flag
                callback.invoke(t)
            }

            20 -> {
                MusicPlaylistBottomDialog.DEFAULT_VALUE
                callback.invoke(t)
            }

            21 -> {
                SysarioChartActivity.DEFAULT_INDEX
                callback.invoke(t)
            }

            22 -> {
                SysarioCycleAnalyzeActivity.INITIAL_STATE
                callback.invoke(t)
            }

            23 -> {
                SysarioCycleAnalyzeFragment.DEFAULT_INDEX
                callback.invoke(t)
            }

            24 -> {
                NewsFragment.DEFAULT_PAGE
                callback.invoke(t)
            }

            25 -> {
                ReadNewsActivity.flag
                callback.invoke(t)
            }

            26 -> {
                NoiseDialog.INITIAL_INDEX
                callback.invoke(t)
            }

            27 -> {
                NoiseAllFragment.INITIAL_FLAG
                callback.invoke(t)
            }

            28 -> {
                NoiseAllFragment.INITIAL_FLAG
                callback.invoke(t)
            }

            else -> {
                // Any key outside 0 to 28, including negatives, lands here, so an unknown key
                // still delivers the value.
                DayRecordGuideActivity.flag
                callback.invoke(t)
            }
        }
    }
}
