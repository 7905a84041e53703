package app.dispatch

import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.LayoutSleepMusicPlayerBinding
import com.health.luna.player.PlayerManager
import com.health.luna.ui.dialog.DateTimeStyle1Dialog
import com.health.luna.ui.dialog.SleepDateTimeDialog
import com.health.luna.ui.main.home.delegate.HomeScrollDelegate
import com.health.luna.ui.main.home.view.HomePlayControlView
import com.health.luna.ui.weight.ellipsis.ShowExpandTextView
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.maticoo.sdk.core.imp.banner.BannerImp
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler
import com.mbridge.msdk.out.MBRewardVideoHandler
import com.tradplus.ads.base.network.BaseHttpRequest
import ads.bigo.BigoInterstitialAd
import ad.mediation.BannerAdLoader
import ad.mediation.InterstitialAdLoader
import util.DateUtils
import util.startRotationLoop
import popup.PopupDrawables
import popupconfig.PopupColors

/**
 * 按 taskType 分派执行的 UI 事件 Runnable，target 为对应任务的目标对象。
 */
class UiEventRunnable(
    val target: Any,
    val taskType: Int
) : Runnable {

    /**
     * No constant has the value 3, so taskType 3, like any other unlisted value, reaches the else
     * branch and requires a BaseHttpRequest.
     */
    companion object {
        const val DIALOG_DATE_TIME_STYLE1_RANGE = 0
        const val DIALOG_SLEEP_DATE_TIME_RANGE = 1
        const val HOME_SCROLL_CHECK = 2

        const val HOME_PLAY_CONTROL_VIEW = 4
        const val SLEEP_MUSIC_PLAYER_ACTIVITY = 5
        const val SHOW_EXPAND_TEXT_VIEW = 6
        const val INPUT_CONFIRM_POPUP_VIEW = 7
        const val BANNER_IMP = 8
        const val BIGO_INTERSTITIAL_SHOW = 9
        const val MBINTERSTITIALVIDEO_HANDLER = 10
        const val MBREWARDVIDEO_HANDLER = 11
        const val BANNER_AD_LOADER_RELOAD = 12
        const val INTERSTITIAL_AD_LOADER_RELOAD = 13
    }

    override fun run() {
        // As in every branch, target is cast with as, so a mismatched target throws
        // ClassCastException.
        when (taskType) {
            // 设置了最小时间则使用它，否则使用当天的基准时间；设置了最大时间才限制最大值（-1 表示未设置）
            DIALOG_DATE_TIME_STYLE1_RANGE -> {
                val dialog = target as DateTimeStyle1Dialog
                val minMillis = dialog.minMillis
                if (minMillis != -1L) {
                    dialog.binding.pickTime.setMinMillisecond(minMillis)
                } else {
                    val nowMillis = System.currentTimeMillis()
                    // The fallback minimum is derived from the clock at the moment this task runs,
                    // not when the dialog was created.
                    val eight280FoolMill = DateUtils.getTimeOfBaseDay(nowMillis)
                    dialog.binding.pickTime.setMinMillisecond(eight280FoolMill)
                }
                val maxMillis = dialog.maxMillis
                if (maxMillis != -1L) {
                    dialog.binding.pickTime.setMaxMillisecond(maxMillis)
                }
            }

            // Same min/max rules as the style-1 dialog, with -1 meaning unset.
            DIALOG_SLEEP_DATE_TIME_RANGE -> {
                val dialog = target as SleepDateTimeDialog
                val minMillis = dialog.minMillis
                if (minMillis != -1L) {
                    dialog.binding.pickTime.setMinMillisecond(minMillis)
                } else {
                    val nowMillis = System.currentTimeMillis()
                    val eight280FoolMill = DateUtils.getTimeOfBaseDay(nowMillis)
                    dialog.binding.pickTime.setMinMillisecond(eight280FoolMill)
                }
                val maxMillis = dialog.maxMillis
                if (maxMillis != -1L) {
                    dialog.binding.pickTime.setMaxMillisecond(maxMillis)
                }
            }

            HOME_SCROLL_CHECK -> {
                (target as HomeScrollDelegate).scheduleNativeCheck()
            }

            HOME_PLAY_CONTROL_VIEW -> {
                val view = target as HomePlayControlView
                if (PlayerManager.isPlayerActive()) {
                    view.iconAnimator?.cancel()
                    val binding = view.binding
                    binding.ivPlayOrStop.setImageResource(R.drawable.svg_refresh)
                    // rotateAnimator is created on first use and restarted on later runs, so
                    // repeated runs reuse one animator.
                    if (view.rotateAnimator == null) {
                        view.rotateAnimator = binding.ivPlayOrStop.startRotationLoop()
                    } else {
                        view.rotateAnimator?.start()
                    }
                } else {
                    view.rotateAnimator?.cancel()
                    // Cancelling the rotation leaves the icon at whatever angle it reached, so
                    // rotation is set back to 0 before the play icon is shown.
                    view.binding.ivPlayOrStop.rotation = 0f
                    view.binding.ivPlayOrStop.setImageResource(R.drawable.svg_play_controller_play)
                }
            }

            // Simulates a tap on ivPlay, so its click listener runs as if the user had pressed it.
            SLEEP_MUSIC_PLAYER_ACTIVITY -> {
                (target as LayoutSleepMusicPlayerBinding).ivPlay.performClick()
            }

            SHOW_EXPAND_TEXT_VIEW -> {
                ShowExpandTextView.applyExpandLayout(target as ShowExpandTextView)
            }

            INPUT_CONFIRM_POPUP_VIEW -> {
                val view = target as InputConfirmPopupView
                // measuredWidth stays 0 until R_2 has been measured, and then nothing is applied;
                // both drawables are built at that measured width.
                if (view.R_2.measuredWidth > 0) {
                    val normal = PopupDrawables.createBitmapDrawable(view.context, view.R_2.measuredWidth, Color.parseColor("#888888"))
                    val focused = PopupDrawables.createBitmapDrawable(view.context, view.R_2.measuredWidth, PopupColors.primaryColor)
                    val stateDrawable = StateListDrawable()
                    // StateListDrawable uses the first entry whose state set matches, and the
                    // empty set matches every state, so the focused entry must be added first.
                    stateDrawable.addState(intArrayOf(android.R.attr.state_focused), focused)
                    stateDrawable.addState(IntArray(0), normal)
                    view.R_2.setBackgroundDrawable(stateDrawable)
                }
            }

            BANNER_IMP -> {
                BannerImp.e(target as BannerImp)
            }

            BIGO_INTERSTITIAL_SHOW -> {
                (target as BigoInterstitialAd).interstitialAd.show()
            }

            MBINTERSTITIALVIDEO_HANDLER -> {
                (target as MBInterstitialVideoHandler).load()
            }

            MBREWARDVIDEO_HANDLER -> {
                (target as MBRewardVideoHandler).load()
            }

            BANNER_AD_LOADER_RELOAD -> {
                (target as BannerAdLoader.LoadCallback).outer.load(true)
            }

            INTERSTITIAL_AD_LOADER_RELOAD -> {
                (target as InterstitialAdLoader.LoadCallback).outer.load(true)
            }

            else -> {
                BaseHttpRequest.a(target as BaseHttpRequest)
            }
        }
    }
}
