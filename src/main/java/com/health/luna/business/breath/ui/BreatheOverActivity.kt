/*
 * Shows the closing screen of a breathing session: it reads the exercise type and a pause flag
 * from the launching intent, reports a show event, may play a sound, and binds buttons that close
 * the screen or open heart-rate measurement. When the flag is set, PlayerManager playback is
 * paused, inside the callback given to play if sound is on, otherwise at once. initData uses the
 * binding that getLayoutView creates, and onDestroy stops the animations, the ticker and the
 * player.
 */
package com.health.luna.business.breath.ui

import android.os.Bundle
import android.view.View
import app.breathe.BreatheSoundPaths
import com.health.luna.business.breath.BreathRepository
import com.health.luna.business.measure.heartrate.ui.HeartRateActivity
import com.health.luna.databinding.ActivityBreatheOverBinding
import com.health.luna.player.PlayerManager
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.utils.SimpleMediaPlayer
import click.ViewClickBinder
import util.WindowUtils
import util.WindowInsetsHelper

class BreatheOverActivity : BaseActivity<BaseViewModel>() {

    lateinit var mViewBind: ActivityBreatheOverBinding

    private val mediaPlayer by lazy { SimpleMediaPlayer() }
    override fun initData(savedInstanceState: Bundle?) {

        WindowUtils.setLightStatusBar(window, false)
        //沉浸式
        WindowInsetsHelper.setFullScreen(this)
        WindowInsetsHelper.applyStatusBarMargin(0, mViewBind.ivBack)

        // The extra is used as an ordinal index into BreatherType, so it must lie within that
        // enum's range; when it is absent, 0 selects the first constant.
        val type = BreathRepository.BreatherType.values()[intent.getIntExtra("breatherType", 0)]
        EventReport.reportEventPairs("Breathe_Result_Show", Pair("from", BreathRepository.getTypeName(type)))
        val isToPause = intent.getBooleanExtra("isToPause", false)
        if (BreathRepository.isSoundEnabled) {
            mediaPlayer.play(
                // inhale sound
                BreatheSoundPaths.getBreatheFilePath(5)
            ) {
                if (isToPause) {
                    PlayerManager.pausePlayback()
                }
            }
        } else {
            if (isToPause) {
                PlayerManager.pausePlayback()
            }
        }

        ViewClickBinder.bind(mViewBind.ivBack) {
            finish()
        }
        ViewClickBinder.bind(mViewBind.tvOver) {
            EventReport.reportEventSimple("Breathe_Result_Complete_Click")
            finish()
        }
        ViewClickBinder.bind(mViewBind.clHeart) {
            HeartRateActivity.start(
                this@BreatheOverActivity,
                HeartRateActivity.OpenFrom.BreatheResult
            )
            // Finishing after the launch means Back from heart rate skips this result screen.
            finish()
        }
    }

    override fun onDestroy() {
        mViewBind.lavBreatheOverBg.cancelAnimation()
        mViewBind.lavBreatheOverGood.cancelAnimation()
        // Pending ticker callbacks are removed from the main handler before the player is
        // released, so none runs against a released player.
        mediaPlayer.progressTicker?.let { ticker ->
            mediaPlayer.mainHandler.removeCallbacks(ticker)
        }
        mediaPlayer.mediaPlayer.release()
        super.onDestroy()
    }

    override fun getLayoutView(): View {
        mViewBind = ActivityBreatheOverBinding.inflate(layoutInflater)
        return mViewBind.root
    }
}
