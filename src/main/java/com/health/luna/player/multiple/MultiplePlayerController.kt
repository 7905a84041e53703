/*
 * Drives all the white-noise players together from one shared play/pause state. play restarts
 * every player after an end, or resumes after a pause once audio focus is granted; pause halts
 * them all. Each change updates isPaused and isIdle, posts pausedState and passes true to
 * playbackListener.a.
 */
package com.health.luna.player.multiple

import android.media.AudioManager
import androidx.camera.camera2.interop.d_2
import androidx.lifecycle.MutableLiveData
import app.audiofocus.AudioFocusListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 多重白噪音播放器控制器。
 * - [uiObserver] 持有 UI 状态 LiveData
 * - [playbackListener] 在播放状态变化时被回调
 */
class MultiplePlayerController {

    /**
     * UI 状态，通过 LiveData 对外同步。
     */
    class UiState {
        val stopEvent = MutableLiveData<Unit>()
        val resumeState = MutableLiveData<Boolean>()
        val pausedState = MutableLiveData<Boolean>()
    }

    /** 懒加载的 UI 状态 */
    val uiObserver: UiState by lazy { UiState() }

    /** 播放状态变化时的回调 */
    var playbackListener: d_2? = null

    /** 是否已停止，需要从头重新播放 */
    internal var isEnded = false

    /** 是否处于暂停状态 */
    internal var isPaused = false

    /** 标记是否处于空闲状态（无任何播放） */
    var isIdle = true

    /**
     * The focus listener is handed this controller, so focus changes can act on the same state.
     */
    val focusListener = AudioFocusListener(this)
    /**
     * Must be set before requestAudioFocusAndPlay, which dereferences it with !!.
     */
    var audioManager: AudioManager? = null

    /**
     * 播放：停止后重新开始，或从暂停处恢复。
     */
    fun play() {
        // The ended state takes priority over paused; when neither flag is set, play does nothing.
        if (isEnded) {
            // 停止后重新播放已有音源
            MultipleMediaPlayersHelper.players.values.forEach { it.player.stop() }
            // Starting runs on the main thread, in order with later calls such as pause.
            GlobalScope.launch(Dispatchers.Main.immediate) { MultipleMediaPlayersHelper.startAllPlayers() }
            resetState()
        } else if (isPaused) {
            requestAudioFocusAndPlay()
        }
    }

    fun requestAudioFocusAndPlay() {
        // Uses the stream-based focus request for STREAM_MUSIC with full gain.
        val result = audioManager!!.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            GlobalScope.launch(Dispatchers.Main.immediate) { MultipleMediaPlayersHelper.startAllPlayers() }
            isPaused = false
            isIdle = false
            uiObserver.pausedState.postValue(false)
            playbackListener?.a(true)
        }
        // 焦点未获得则不更新 UI
    }

    /**
     * 暂停所有播放器。
     */
    fun pause() {
        MultipleMediaPlayersHelper.players.values.forEach { it.player.pause() }
        isPaused = true
        isIdle = false
        uiObserver.pausedState.postValue(true)
        playbackListener?.a(true)
    }

    private fun resetState() {
        isEnded = false
        // A new PrepareStateListener bound to this controller replaces the helper's callback on
        // each restart.
        MultipleMediaPlayersHelper.callback = PrepareStateListener(this)
        isPaused = false
        isIdle = false
        uiObserver.pausedState.postValue(false)
        playbackListener?.a(true)
    }

    companion object {
        /** 返回第一个播放器是否在播放 */
        fun isAnyPlaying(): Boolean = MultipleMediaPlayersHelper.players.values.firstOrNull()?.isActive() ?: false
    }
}
