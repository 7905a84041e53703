/*
 * A home-screen control bar that inflates the sleep-music layout and sends taps to the sleep music
 * player, a noise dialog, the sleep monitor or the sleep report. Before acting, each tap works out
 * an OpenFrom value from the current playback. Any player in MultiplePlayersManager means
 * WhiteNoise. Otherwise, if the main player is active, its album category decides the value; if
 * nothing is playing, originOpenFrom is used. updateOpenFrom can also take the value from
 * outGetFrom, and it passes the result to showPermissionDialog from SleepRecordView. The start
 * button is only wired on Android 10 (API 29) and above.
 */
package com.health.luna.ui.main.home.view

import app.activity.ActivityStackManager
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.health.luna.SleepAlarms
import com.health.luna.business.sleep.SleepReportActivity
import com.health.luna.business.sleep.report.ReportFragment
import com.health.luna.databinding.LayoutHomeBottomSleepMusicBinding
import com.health.luna.model.OpenFrom
import com.health.luna.model.OpenStyle
import com.health.luna.network.entity.resp.MusicCategory
import com.health.luna.player.PlayerManager
import com.health.luna.player.multiple.MultiplePlayersManager
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.meditation.SleepMusicPlayerActivity
import com.health.luna.ui.noise.dialog.NoiseDialog
import app.settings2.AppSettings

class SleepPlayControlView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    SleepRecordView(context, attrs, defStyleAttr) {
    /**
     * attachToRoot is true, so the layout's views are children of this view as soon as it is
     * built, which the init block relies on.
     */
    val binding =
        LayoutHomeBottomSleepMusicBinding.inflate(LayoutInflater.from(getContext()), this, true)


    /**
     * Fallback source used when neither player is playing anything.
     */
    var originOpenFrom: OpenFrom = OpenFrom.Home_Bar
    /**
     * Only updateOpenFrom reads this hook, and only a non-null result overrides the inferred
     * value; the play-control and report taps ignore it.
     */
    var outGetFrom: (() -> OpenFrom?)? = null
    /**
     * Holds the last computed source, and is kept as-is when the active album matches none of the
     * handled categories.
     */
    var openFrom: OpenFrom = OpenFrom.Home_Bar

    private fun getCurrentActivity(): AppCompatActivity? {
        // Yields null unless the top of ActivityStackManager's stack is an AppCompatActivity, so
        // callers that check for null silently do nothing otherwise.
        return if (ActivityStackManager.getCurrentActivity() != null && ActivityStackManager.getCurrentActivity() is AppCompatActivity) {
            ActivityStackManager.getCurrentActivity() as AppCompatActivity
        } else null
    }

    // 获取PlayerManager的播放状态
    private fun getPlayStatus(): Int {
        val isPlaying = PlayerManager.isPlayerActive()
        
        // 0: 主播放器在播放, 1: MultiplePlayersManager在播放, 2: 都不在播放
        return if (isPlaying) {
            0 // 主播放器在播放
        } else {
            if (MultiplePlayersManager.getPlayerCount() > 0) {
                1 // MultiplePlayersManager在播放
            } else {
                2 // 都不在播放
            }
        }
    }

    // 更新openFrom
    fun updateOpenFrom(requestStyle: OpenStyle) {
        val temp = outGetFrom?.invoke()
        if (temp != null) {
            openFrom = temp
        } else {
            // Any multiple-player instance takes precedence over the main player, whatever the
            // main player is doing.
            if (MultiplePlayersManager.getPlayerCount() > 0) {
                openFrom = OpenFrom.WhiteNoise
            } else {
                val playState = if (PlayerManager.isPlayerActive()) {
                    var type: MusicCategory? = null
                    for (value in MusicCategory.values()) {
                        // The album name is read as a numeric category id; a null album or name
                        // compares as 0, and with no match the type stays null.
                        if (value.id == (PlayerManager.getCurrentAlbum()?.name?.toInt() ?: 0)) {
                            type = value
                            break
                        }
                    }
                    if (type == MusicCategory.MEDITATION) {
                        OpenFrom.Meditation
                    } else if (type == MusicCategory.STORY) {
                        OpenFrom.StoryDetails
                    } else if (type == MusicCategory.NOISE || type == MusicCategory.SOOTHING || type == MusicCategory.ASMR || type == MusicCategory.CLASSICAL) {
                        OpenFrom.HealingMusic
                    } else {
                        // An unmatched or null category keeps the previous openFrom instead of
                        // resetting it to originOpenFrom.
                        openFrom
                    }
                } else {
                    originOpenFrom
                }
                openFrom = playState
            }
        }
        
        // Reached on every path, with openFrom already updated.
        showPermissionDialog(openFrom, requestStyle)
    }

    fun configureStartButton() {
        // VERSION_CODES.Q is API 29; below it, both the start layout and the button are hidden, so
        // no listener is attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.startButton.setOnClickListener { updateOpenFrom(OpenStyle.Entire) }
        } else {
            binding.startLayout.visibility = View.GONE
            binding.startButton.visibility = View.GONE
        }
    }

    private fun handlePlayControlClick(context: Context) {
        // Repeats updateOpenFrom's inference without consulting outGetFrom.
        openFrom = if (MultiplePlayersManager.getPlayerCount() > 0) {
            OpenFrom.WhiteNoise
        } else {
            if (PlayerManager.isPlayerActive()) {
                var type: MusicCategory? = null
                for (value in MusicCategory.values()) {
                    if (value.id == (PlayerManager.getCurrentAlbum()?.name?.toInt() ?: 0)) {
                        type = value
                        break
                    }
                }
                if (type == MusicCategory.MEDITATION) {
                    OpenFrom.Meditation
                } else if (type == MusicCategory.STORY) {
                    OpenFrom.StoryDetails
                } else if (type == MusicCategory.NOISE || type == MusicCategory.SOOTHING || type == MusicCategory.ASMR || type == MusicCategory.CLASSICAL) {
                    OpenFrom.HealingMusic
                } else {
                    openFrom
                }
            } else {
                originOpenFrom
            }
        }

        if (MultiplePlayersManager.getPlayerCount() > 0) {
            // The noise dialog needs a FragmentActivity's fragment manager; from any other context
            // the tap does nothing.
            if (context is FragmentActivity) {
                val noiseDialog = NoiseDialog()
                noiseDialog.show(context.supportFragmentManager, "")
            }
        } else {
            // The music player opens when the monitor is off or something is playing. Inside
            // SleepMusicPlayerActivity itself, the tap falls through to the sleep monitor instead.
            val condition = !AppSettings.sleepMonitorRunning || PlayerManager.isPlayerActive()

            if (condition && context !is SleepMusicPlayerActivity) {
                SleepMusicPlayerActivity.start(context, openFrom)
                return
            }
            if (getCurrentActivity() != null) {
                SleepAlarms.openSleepMonitor(getCurrentActivity()!!, openFrom)
            }
        }
    }

    private fun handleREportClick(context: Context) {
        openFrom = if (MultiplePlayersManager.getPlayerCount() > 0) {
            OpenFrom.WhiteNoise
        } else {
            if (PlayerManager.isPlayerActive()) {
                var type: MusicCategory? = null
                for (value in MusicCategory.values()) {
                    if (value.id == (PlayerManager.getCurrentAlbum()?.name?.toInt() ?: 0)) {
                        type = value
                        break
                    }
                }
                if (type == MusicCategory.MEDITATION) {
                    OpenFrom.Meditation
                } else if (type == MusicCategory.STORY) {
                    OpenFrom.StoryDetails
                } else if (type == MusicCategory.NOISE || type == MusicCategory.SOOTHING || type == MusicCategory.ASMR || type == MusicCategory.CLASSICAL) {
                    OpenFrom.HealingMusic
                } else {
                    openFrom
                }
            } else {
                originOpenFrom
            }
        }

        // Outside MainActivity the report tap opens the sleep monitor, not the report.
        if (context !is MainActivity) {
            if (getCurrentActivity() != null) {
                SleepAlarms.openSleepMonitor(getCurrentActivity()!!, openFrom)
            }
        } else {
            SleepReportActivity.ReportLauncher.start(getCurrentActivity()!!, ReportFragment.Source.SleepMonitor)
        }
    }

    init {
        configureStartButton()

        binding.viewControl.setOnClickListener { handlePlayControlClick(context) }

        // The sleep text asks with OpenStyle.Auto, whereas the start button asks with
        // OpenStyle.Entire.
        binding.sleepText.setOnClickListener { updateOpenFrom(OpenStyle.Auto) }
        binding.recordText.setOnClickListener { handleREportClick(context) }
        // Outside MainActivity the start button is stretched to full width; this cast requires the
        // button's parent to give it margin layout params.
        if (context !is MainActivity) {
            binding.startButton.apply {
                val params: ViewGroup.MarginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams = params
            }
        }
    }

    companion object {
        const val INITIAL_VALUE: Int = 0
    }
}
