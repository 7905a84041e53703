/*
 * One shared object keeps the mixer's players keyed by sound path in insertion order. It forwards
 * prepare and error events from players that use it as their listener to a single StateCallback,
 * and ignores completion, info, seek and buffering events.
 */
package com.health.luna.player.multiple

import android.media.MediaPlayer

/** The white-noise mixer's players, one per sound path, and the listener of their state. */
object MultipleMediaPlayersHelper : MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
    MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener,
    MediaPlayer.OnBufferingUpdateListener {

    enum class CallBackState { PREPARE, ERROR, FORMATE_NOT_SURPORT }

    interface StateCallback {
        /**
         * extras holds the raw event arguments: the MediaPlayer for PREPARE, or the player, what
         * and extra for ERROR.
         */
        fun onStateChanged(state: CallBackState?, vararg extras: Any)
    }

    class PlayerHolder(val player: MediaPlayer) {
        /**
         * isPlaying throws IllegalStateException in some player states, such as after release;
         * those count as not active.
         */
        fun isActive(): Boolean = try { player.isPlaying } catch (e: IllegalStateException) { false }
    }

    val players = LinkedHashMap<String, PlayerHolder>()
    val supportedFormats = listOf("mp3", "wav", "ogg", "m4a", "aac", "flac")
    var volume = 1f
    /**
     * One slot: setting it replaces the previous callback, and while it is null every event is
     * dropped.
     */
    var callback: StateCallback? = null

    fun callBack(state: CallBackState, vararg extras: Any) {
        callback?.onStateChanged(state, *extras)
    }

    fun pausePlayers() {
        // Only playing players are paused; others keep their state.
        players.values.forEach { if (it.isActive()) it.player.pause() }
    }

    override fun onPrepared(mp: MediaPlayer) = callBack(CallBackState.PREPARE, mp)

    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        callBack(CallBackState.ERROR, mp, what, extra)
        // Returning true marks the error as handled, so MediaPlayer won't call onCompletion
        // afterwards.
        return true
    }

    override fun onCompletion(mp: MediaPlayer) {}

    override fun onInfo(mp: MediaPlayer, what: Int, extra: Int): Boolean = false

    override fun onSeekComplete(mp: MediaPlayer) {}

    override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {}
}
