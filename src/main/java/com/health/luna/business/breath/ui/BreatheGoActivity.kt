/*
 * Runs a timed guided breathing session: a 3-2-1 ready countdown, then a list of phases (seconds,
 * prompt text, sound index) built from the chosen breathing type's entries, repeated the number of
 * times the duration type gives. One coroutine in lifecycleScope drives both stages. The
 * back-press dialog talks to that coroutine only through the isRetaining, isCompletePending and
 * isQuitting flags, which freeze the countdowns, defer completion or stop the session. Outside
 * playback from PlayerManager is paused on entry. Completing or quitting shows an ad, then opens
 * the summary screen or finishes.
 */
package com.health.luna.business.breath.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.breathe.BreatheSoundPaths
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.health.luna.ad.AdControl
import com.health.luna.business.breath.BreathRepository
import com.health.luna.business.breath.BreathRepository.Balance
import com.health.luna.business.breath.BreathRepository.Box
import com.health.luna.business.breath.BreathRepository.BreatheSoundType
import com.health.luna.business.breath.BreathRepository.BreatherType
import com.health.luna.business.breath.BreathRepository.Diaphragmatic
import com.health.luna.business.breath.BreathRepository.DurType
import com.health.luna.business.breath.BreathRepository.Fse
import com.health.luna.business.breath.BreathRepository.Hawaiian
import com.health.luna.business.breath.BreathRepository.Nadi
import com.health.luna.business.breath.BreathRepository.PursedLip
import com.health.luna.business.breath.BreathRepository.Resonant
import com.health.luna.databinding.ActivityBreatheGoBinding
import com.health.luna.player.PlayerManager
import com.health.luna.repository.FunctionUseRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.dialog.CommonTipDialog
import com.health.luna.utils.LogUtil
import com.health.luna.utils.SimpleMediaPlayer
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterCropTransformation
import util.WindowInsetsHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.metrics.DisplayUtils
import util.WindowUtils
import jp.wasabeef.glide.transformations.BlurTransformation as RoundedTransformation
import click.bindClick as doOnClick

class BreatheGoActivity : BaseActivity<BaseViewModel>() {
    override fun isAnswerPage(): Boolean = true

    /**
     * True while the quit dialog is open; both countdown loops poll it every 30 ms and hold the
     * current number until it clears.
     */
    private var isRetaining = false
    /**
     * Set when the phases finish while the dialog is open, so the dialog's cancel handler starts
     * the summary screen instead of the coroutine.
     */
    private var isCompletePending = false
    /**
     * Set once quitting is confirmed; breatheDown drops the remaining phases at its next check and
     * the coroutine then returns without opening the summary.
     */
    private var isQuitting = false
    /**
     * Remembers that outside playback was paused here, so the summary screen is told through
     * "isToPause" and the quit path pauses it again.
     */
    private var wasMusicPlaying = false
    private val vibrator by lazy { getSystemService(Context.VIBRATOR_SERVICE) as Vibrator }


    private lateinit var breatherType: BreatherType
    private lateinit var durType: DurType

    private lateinit var binding: ActivityBreatheGoBinding
    override fun getLayoutView(): View {
        binding = ActivityBreatheGoBinding.inflate(layoutInflater)
        return binding.root
    }

    private val mediaPlayer by lazy { SimpleMediaPlayer() }

    override fun initData(savedInstanceState: Bundle?) {
        WindowUtils.setupWindow(window)
        WindowInsetsHelper.setFullScreen(this)
        WindowInsetsHelper.applyStatusBarMargin(0, binding.ivBack)

        // The extras are enum ordinals; a missing extra falls back to INITIAL, the first entry,
        // while an out-of-range value throws IndexOutOfBoundsException.
        breatherType = BreatherType.entries[intent.getIntExtra("KEY_BREATHER_TYPE", INITIAL)]
        durType = DurType.entries[intent.getIntExtra("KEY_DUR_TYPE", INITIAL)]

        // The background is center-cropped and then blurred through the aliased BlurTransformation
        // with radius 25 and sampling 1.
        Glide.with(this).load(breatherType.bgResId).transform(CenterCropTransformation(), RoundedTransformation(25, 1)).into(binding.ivBg)

        FunctionUseRepository.recordUse(FunctionUseRepository.FunctionType.Breathe)

        // The dialog cannot be dismissed by tapping outside; the button set with setConfirmButton
        // resumes the session and the one set with setCloseButton quits it.
        val onBackPressedCallback = onBackPressedDispatcher.addCallback {
            CommonTipDialog.Builder(R.string.App_Meditation_55, R.string.App_Meditation_57).apply {
                cancelable = false
                setConfirmButton(R.string.App_Cancel) {
                    isRetaining = false
                    EventReport.reportEventSimple("Breathe_Retain_Cancel")
                    // If the phases already ended while the dialog was open, the coroutine has
                    // returned, so completion has to be started from here.
                    if (isCompletePending) {
                        startBreatheOverActivity()
                    }
                }
                setCloseButton(R.string.App_Comfirm) {
                    EventReport.reportEventSimple("Breathe_Retain_Quit_Click")
                    isRetaining = false
                    // Stops the player's progress ticker and pauses the current sound before the
                    // ad is shown.
                    mediaPlayer.progressTicker?.let { mediaPlayer.mainHandler.removeCallbacks(it) }
                    mediaPlayer.mediaPlayer.pause()
                    isQuitting = true
                    showAd("Breath_Back") {
                        if (wasMusicPlaying) {
                            PlayerManager.pausePlayback()
                        }
                        // The activity finishes only inside the ad callback, so it stays open
                        // while the ad shows.
                        finish()
                    }
                }
                show(supportFragmentManager)
            }
            EventReport.reportEventSimple("Breathe_Retain_Show")
            // Set after the dialog is shown; the countdown loops see it on their next tick, within
            // about a second.
            isRetaining = true
            // groupReadyDown is hidden at the end of readyDown, so while it is visible the user is
            // still in the 3-2-1 stage.
            if (binding.groupReadyDown.isVisible) {
                EventReport.reportEventSimple("Breathe_Countdown_Quit_Click")
            } else {
                EventReport.reportEventSimple("Breathe_Practicing_Quit_Click")
            }
        }
        // The back arrow and the stop button both call the same callback, so they show the same
        // dialog.
        binding.ivBack.doOnClick { onBackPressedCallback.handleOnBackPressed() }
        binding.tvStop.doOnClick { onBackPressedCallback.handleOnBackPressed() }

        LogUtil.debugWithTag("BreatheGoActivity===============开始", "FloLog")
        // readyDown and breatheDown run one after the other in a single coroutine, which
        // lifecycleScope cancels when the activity is destroyed.
        lifecycleScope.launch {
            readyDown()
            breatheDown()
            LogUtil.debugWithTag("BreatheGoActivity===============执行结束操作", "FloLog")
            // On quit, the dialog's ad callback already finishes the activity, so the summary must
            // not be opened here.
            if (isQuitting) {
                return@launch
            }
            binding.lavBreathe.cancelAnimation()
            // While the dialog is still open, completion is deferred to its cancel handler through
            // isCompletePending.
            if (!isRetaining) {
                startBreatheOverActivity()
            } else {
                isCompletePending = true
            }
        }

        if (PlayerManager.isPlayerActive()) {
            wasMusicPlaying = true
            PlayerManager.pausePlayback()
        }
        // On shorter screens the animation is moved up
        val ratio = (DisplayUtils.screenHeight(this) - WindowInsetsHelper.getStatusBarHeight(this)) * 1.0f / DisplayUtils.screenWidth(this)
        // Example: a 1080x2340 screen with an 80 px status bar gives (2340-80)/1080 ≈ 2.09, which
        // is below 2.1667, so a -45 dp top margin lifts the animation.
        if (ratio < 2.1666667f) {
            binding.lavBreathe.layoutParams = (binding.lavBreathe.layoutParams as ConstraintLayout.LayoutParams).apply {
                setMargins(0, -DisplayUtils.contextDpToPx(this@BreatheGoActivity, 45), 0, 0)
            }
        }
        AdControl.showBanner(binding.viewBanner, "Breathing", null)
    }

    private fun startBreatheOverActivity() {
        val intent = Intent(this, BreatheOverActivity::class.java)
        // The summary screen receives the paused-music flag and the breathing type as its ordinal.
        intent.putExtra("isToPause", wasMusicPlaying)
        intent.putExtra("breatherType", breatherType.ordinal)
        showAd("Breath_Complete") {
            startActivity(intent)
            finish()
        }
    }

    override fun onDestroy() {
        // Keep-screen-on is cleared whenever the activity leaves the foreground and is added again
        // in onResume only if the setting allows it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.lavBreathe.cancelAnimation()
        mediaPlayer.progressTicker?.let { mediaPlayer.mainHandler.removeCallbacks(it) }
        // Removes the ticker before releasing, so no scheduled progress update touches the
        // released player.
        mediaPlayer.mediaPlayer.release()
        super.onDestroy()
    }

    override fun onPause() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (BreathRepository.isScreenEnabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Plays the inhale sound once, then shows 3, 2 and 1 for a second each. A quit during this
     * stage takes effect at the first isQuitting check in breatheDown.
     */
    private suspend fun readyDown() {
        LogUtil.debugWithTag("BreatheGoActivity===============开始准备", "FloLog")
        EventReport.reportEventSimple("Breathe_Countdown_Show")
        if (BreathRepository.isSoundEnabled) {
            mediaPlayer.play(BreatheSoundPaths.getBreatheFilePath(BreatheSoundType.INHALE.index))
        }
        for (i in 3 downTo 1) {
            while (isRetaining) {
                delay(30)
            }
            binding.tvReadyDownTime.text = i.toString()
            delay(1000)
        }
        binding.groupReadyDown.visibility = View.GONE
        LogUtil.debugWithTag("BreatheGoActivity===============结束准备", "FloLog")
    }

    private fun vibrate() {
        // A 200 ms one-shot vibration at amplitude 200 on the 1–255 scale, sent once at the start
        // of each phase.
        vibrator.vibrate(VibrationEffect.createOneShot(200, 200))
    }
    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun breatheDown() {
        LogUtil.debugWithTag("BreatheGoActivity===============开始呼吸", "FloLog")
        EventReport.reportEventSimple("Breathe_Practicing_Show")
        binding.groupBreathe.visibility = View.VISIBLE
        binding.lavBreathe.setAnimation(breatherType.animationRes)
        binding.lavBreathe.playAnimation()
        val k = durType
        // Holds one Triple per phase: its length in seconds, a string resource for the prompt, and
        // a sound index. For example, a type with 4 entries and a count of 3 gives 12 phases, with
        // the entry order repeated.
        val screen = mutableListOf<Triple<Int, Int, Int>>()

        // A breathing type that matches none of these branches leaves the list empty, so the
        // session goes straight to completion after the ready countdown.
        if (breatherType == BreatherType.TYPE_BALANCE) {
            repeat(k.balanceCount) {
                Balance.entries.forEach {
                    screen.add(Triple(it.duration, it.textRes, it.sound.index))
                }
            }
        } else if (breatherType == BreatherType.TYPE_FSE) {
            repeat(k.fseCount) {
                Fse.entries.forEach {
                    screen.add(Triple(it.duration, it.textRes, it.sound.index))
                }
            }
        } else if (breatherType == BreatherType.TYPE_BOX) {
            repeat(k.boxCount) {
                Box.entries.forEach {
                    screen.add(Triple(it.duration, it.textRes, it.sound.index))
                }
            }
        } else if (breatherType == BreatherType.TYPE_RESONANT) {
            repeat(k.resonantCount) {
                Resonant.entries.forEach {
                    screen.add(Triple(it.duration, it.textRes, it.sound.index))
                }
            }
        } else if (breatherType == BreatherType.TYPE_NADI) {
            repeat(k.nadiCount) {
                Nadi.entries.forEach {
                    screen.add(Triple(it.duration, it.textRes, it.sound.index))
                }
            }
        } else if (breatherType == BreatherType.TYPE_DIAPHRAGMATIC) {
            repeat(k.diaphragmaticCount) {
                Diaphragmatic.entries.forEach {
                    screen.add(Triple(it.duration, it.textRes, it.sound.index))
                }
            }
        } else if (breatherType == BreatherType.TYPE_HAWAIIAN) {
            repeat(k.hawaiianCount) {
                Hawaiian.entries.forEach {
                    screen.add(Triple(it.duration, it.textRes, it.sound.index))
                }
            }
        } else if (breatherType == BreatherType.TYPE_PURSEDLIP) {
            repeat(k.pursedLipCount) {
                PursedLip.entries.forEach {
                    screen.add(Triple(it.duration, it.textRes, it.sound.index))
                }
            }
        }

        // return@forEach only skips the current phase; once isQuitting is set, every remaining
        // phase returns at once, so the list is used up without any waiting.
        screen.forEach {
            if (isQuitting) {
                return@forEach
            }

            if (BreathRepository.isVibrationEnabled) {
                vibrate()
            }
            if (BreathRepository.isSoundEnabled) {
                mediaPlayer.play(BreatheSoundPaths.getBreatheFilePath(it.third))
            }
            binding.tvBreatheDownTitle.text = getString(it.second)
            // Counts down from the phase's length to 1, one second per step; a length of 0 or less
            // shows no number for that phase.
            for (i in it.first downTo 1) {
                if (isQuitting) {
                    return@forEach
                }
                // While the dialog is open, the Lottie animation is paused and the loop polls
                // every 30 ms. The 1000 ms delay runs only after the wait, so no counted second is
                // lost.
                while (isRetaining) {
                    if (binding.lavBreathe.isAnimating) {
                        binding.lavBreathe.pauseAnimation()
                    }
                    delay(30)
                }
                if (!binding.lavBreathe.isAnimating) {
                    binding.lavBreathe.resumeAnimation()
                }
                binding.tvBreatheDownTime.text = i.toString()
                delay(1000)
            }
        }
        LogUtil.debugWithTag("BreatheGoActivity===============结束呼吸", "FloLog")
    }

    companion object {
        /**
         * The default ordinal used when an intent extra is missing.
         */
        const val INITIAL = 0
    }
}
