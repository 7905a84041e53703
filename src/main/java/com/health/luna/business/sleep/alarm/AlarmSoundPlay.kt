/*
 * Plays an alarm ringtone and a vibration pattern from one shared singleton, and stops both
 * together. play pauses any active player and starts a MediaPlayer on the sound file, with an
 * optional volume fade-in. It then schedules a 30-second coroutine that cancels vibration and
 * calls stopPlayback, and baseVibrator schedules the same timeout. Both share playbackJob, so the
 * call that runs last owns the timer, and stopPlayback releases the player and clears the
 * paused-music flag.
 */
package com.health.luna.business.sleep.alarm

import alarmsound.ClearCompletionListener
import alarmsound.CompletionListener
import alarmsound.VolumeFadeRunnable
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import com.health.luna.CustomApp
import com.health.luna.player.PlayerManager
import com.health.luna.utils.LogUtil
import app.settings2.AppSettings
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import scope.ApplicationScope
import files.FileUtils
import java.io.File

/**
 * @description: 铃声播放和震动
 */
object AlarmSoundPlay {

    /**
     * Set by play and read by stopPlayback, which clears it after calling
     * PlayerManager.stopPlayback.
     */
    var musicWasPlaying = false // 保存音乐播放状态

    /**
     * Non-null from a successful create in play until stopPlayback; play returns early while it is
     * playing, so a repeated alarm does not restart the sound.
     */
    var mediaPlayer: MediaPlayer? = null

    /**
     * Holds the single 30-second stop timer; play and baseVibrator cancel it before launching
     * their own, so only the most recent timer runs.
     */
    var playbackJob: Job? = null

    // 淡入淡出相关
    val volumeHandler = Handler(Looper.getMainLooper())
    /**
     * Reset to 0 by play before a fade-in starts.
     */
    var currentVolume = 0f
    const val fullVolume = 1f  // 最大音量
    const val fadeSteps = 100  // 淡入淡出的步数
    const val fadeDurationMs = 4000  // 淡入淡出的总时长（ms）

    // 获取唤醒锁（点亮屏幕），3 秒后自动释放
    fun acquireWakeLock() {
        val powerManager =
            CustomApp.getContextWrapper().getSystemService(Context.POWER_SERVICE) as PowerManager
        val wakeLock = powerManager.newWakeLock(
            PowerManager.SCREEN_BRIGHT_WAKE_LOCK or
                    PowerManager.ACQUIRE_CAUSES_WAKEUP, "pressure:notificationWakeLock"
        )
        // The lock is not kept in a field, so the 3000 ms timeout is the only thing that releases
        // it.
        wakeLock.acquire(3000)
    }

    /**
     * 播放铃音：
     * 根据外部传入的 soundUrlName 构造完整的文件路径，文件存在时进行播放。
     * gradually 为 true 时，由最小音量逐渐增大至最大音量；
     * gradually 为空时，只有在设置中【声音渐入】开关处于打开状态下，才会由最小音量逐渐增大至最大音量。
     * 30 秒后停止播放和震动。
     */
    fun play(
        ctx: Context,
        soundUrlName: String?,
        loopMode: Boolean,
        gradually: Boolean?
    ) {
        try {
            // An already-playing player is left as is, and its pending stop timer is not
            // cancelled.
            if (mediaPlayer?.isPlaying == true) {
                return
            }
            // 开始播放前，先停止上一次未结束的播放任务。
            playbackJob?.cancel()
            // 若soundUrlName为空，则不播放
            if (TextUtils.isEmpty(soundUrlName)) {
                return
            }
            // 记录播放前的状态
            musicWasPlaying = PlayerManager.isPlayerActive()
            // 暂停播放器
            if (musicWasPlaying) {
                PlayerManager.pausePlayback()
            }
            LogUtil.debugWithTag("AlarmSoundPlay play", "FloLog")
            // 构造完整的文件路径，并检查文件是否存在。
            val fullPath = AlarmRepository.getSoundPath(soundUrlName ?: "")

            // When the file is missing no sound plays, but the 30-second timer below is still
            // scheduled, so vibration started separately is still stopped.
            if (!TextUtils.isEmpty(soundUrlName) && FileUtils.isFileExists(fullPath)) {
                val uri = Uri.fromFile(File(fullPath))
                try {
                    // MediaPlayer.create returns null when the source cannot be prepared; the safe
                    // calls below then do nothing.
                    mediaPlayer = MediaPlayer.create(ctx, uri)
                } catch (e: Throwable) {
                    return
                }
                try {
                    // 未指定是否渐入时，使用设置中的【声音渐入】开关
                    val fadeIn = if (gradually != null) {
                        gradually
                    } else {
                        AppSettings.soundGraduallyEntering
                    }

                    // An explicit gradually value wins; only null falls back to the setting.
                    if (fadeIn) {
                        currentVolume = 0f
                        mediaPlayer?.setVolume(currentVolume, currentVolume)

                        // 启动渐大音频任务
                        val volumeIncreaseInterval = fadeDurationMs / fadeSteps
                        // Integer division gives an interval of 4000 / 100 = 40, so each step is 1
                        // / 40 = 0.025 of full volume.
                        val step = fullVolume / volumeIncreaseInterval.toFloat()

                        volumeHandler.post(VolumeFadeRunnable(step))
                    } else {
                        // 不渐入时直接以最大音量播放
                        mediaPlayer?.setVolume(fullVolume, fullVolume)
                    }
                    // 根据loopMode处理播放结束
                    mediaPlayer?.setOnCompletionListener(
                        CompletionListener(loopMode)
                    )
                    mediaPlayer?.start()
                } catch (t: Throwable) {
                    return
                }
            }

            // 30 秒后停止播放和震动
            try {
                playbackJob = ApplicationScope.scope.launch {
                    delay(30 * 1000L)
                    cancelVibrate()
                    stopPlayback()
                }
            } catch (t: Throwable) {
            }
        } catch (t: Throwable) {

        }
    }

    /**
     * 停止播放铃声：
     */
    fun stopPlayback() {
        LogUtil.debugWithTag("AlarmSoundPlay stop", "FloLog")

        // 从全局变量中恢复状态
        if (musicWasPlaying) {
            PlayerManager.stopPlayback()
            musicWasPlaying = false
        }

        // The listener set in play is replaced before stop and release, so the loop-mode handling
        // no longer applies to this player.
        mediaPlayer?.setOnCompletionListener(ClearCompletionListener())
        mediaPlayer?.stop()
        mediaPlayer?.release()
        // Clearing the reference lets the next play pass its isPlaying check and create a new
        // player.
        mediaPlayer = null
        cancelVibrate()
    }

    fun startVibrate() {
        LogUtil.debugWithTag("AlarmSoundPlay vibrator", "FloLog")

        // Timings in ms: wait 0, vibrate 500, pause 1000; with repeat 0 the whole pattern loops
        // until cancelVibrate.
        val pattern = longArrayOf(0, 500, 1000)
        val repeat = 0 // 0表示从数组索引0开始循环，-1表示不循环

        baseVibrator(pattern, repeat)
    }

    //取消震动
    fun cancelVibrate() {
        LogUtil.debugWithTag("AlarmSoundPlay cancelVibrate", "FloLog")
        val vibrator =
            CustomApp.instance.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        vibrator.cancel()
    }

    /**
     * 具体震动逻辑，30 秒后停止播放和震动
     */
    fun baseVibrator(pattern: LongArray, repeat: Int) {
        LogUtil.debugWithTag("AlarmSoundPlay baseVibrator", "FloLog")
        // This drops any timer set by play; a new one is launched only when the device has a
        // vibrator.
        playbackJob?.cancel()
        var amplitudes: IntArray
        var vibrator =
            CustomApp.instance.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (vibrator.hasVibrator()) {
            // For the pattern from startVibrate this gives amplitudes 0, DEFAULT_AMPLITUDE, 0,
            // matching the off, on, off timings.
            amplitudes = IntArray(pattern.size)
            // 设置静音和震动交替振幅
            for (i in pattern.indices) {
                amplitudes[i] = if (i % 2 == 0) 0 else VibrationEffect.DEFAULT_AMPLITUDE // 偶数位关闭，奇数位以默认振幅震动
            }
            val vibrateEffect = VibrationEffect.createWaveform(pattern, amplitudes, repeat)
            vibrator.vibrate(vibrateEffect)

            playbackJob = ApplicationScope.scope.launch {
                // 30 秒后停止播放和震动
                delay(30 * 1000L)
                cancelVibrate()
                stopPlayback()
            }
        }
    }
}
