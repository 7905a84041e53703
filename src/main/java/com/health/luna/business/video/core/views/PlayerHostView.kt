/*
 * Hosts the YouTube IFrame player in a web page built by page(). initialize enables JavaScript,
 * registers Bridge as "PlayerBridge", and loads the page, which creates the player once the iframe
 * API script arrives. Commands go through js(), which posts to the main thread and skips the call
 * while window.player does not exist yet. Page events come in through Bridge, are posted back to
 * the main thread, and reach the listener only while one is set. release clears the listener
 * before destroying the view, so events still queued are dropped.
 */
package com.health.luna.business.video.core.views

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.health.luna.business.video.core.PlayerConstants
import options.PlayerOptions
import player.YouTubePlayerController
import playerlistener.AbstractPlayerListener

/**
 * The YouTube IFrame player in a web view. The page reports ready, state, time, duration and
 * errors through a script bridge; when the player script cannot load, the page reports an error.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class PlayerHostView(context: Context) : WebView(context), YouTubePlayerController {

    /**
     * JavascriptInterface methods run on a WebView background thread. This handler moves both
     * bridge events and script calls onto the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var listener: AbstractPlayerListener? = null

    fun initialize(listener: AbstractPlayerListener, handleNetworkEvents: Boolean, options: PlayerOptions, videoId: String?) {
        this.listener = listener
        settings.javaScriptEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
        addJavascriptInterface(Bridge(), "PlayerBridge")
        // The cue call is placed inside onReady before sendReady, so the video is cued but not
        // playing when the listener hears onReady. A null id adds nothing.
        val start = videoId?.let { "player.cueVideoById('$it', 0);" } ?: ""
        // The youtube.com base URL gives the page that origin. The params text is inserted as the
        // playerVars object literal, so it must read as a JavaScript object.
        loadDataWithBaseURL("https://www.youtube.com", page(options.params.toString(), start), "text/html", "utf-8", null)
    }

    override fun loadVideo(videoId: String, startSeconds: Float) = js("player.loadVideoById('$videoId', $startSeconds)")
    override fun play() = js("player.playVideo()")
    override fun pause() = js("player.pauseVideo()")
    /**
     * In the YouTube API, the second argument true allows seeking past the buffered part.
     */
    override fun seekTo(time: Float) = js("player.seekTo($time, true)")

    fun release() {
        listener = null
        destroy()
    }

    private fun js(call: String) {
        // evaluateJavascript must run on the UI thread, so posting lets any thread issue commands.
        mainHandler.post { evaluateJavascript("if (window.player) { $call; }", null) }
    }

    private inner class Bridge {
        private fun send(block: (AbstractPlayerListener) -> Unit) {
            // The listener is read on the main thread at delivery time, so nothing is delivered
            // after release.
            mainHandler.post { listener?.let(block) }
        }

        @JavascriptInterface
        fun sendReady() = send { it.onReady(this@PlayerHostView) }

        @JavascriptInterface
        fun sendStateChange(state: Int) = send {
            // These are the YouTube state codes. Code 4 and any other value map to UNKNOWN.
            val value = when (state) {
                -1 -> PlayerConstants.PlayerState.UNSTARTED
                0 -> PlayerConstants.PlayerState.ENDED
                1 -> PlayerConstants.PlayerState.PLAYING
                2 -> PlayerConstants.PlayerState.PAUSED
                3 -> PlayerConstants.PlayerState.BUFFERING
                5 -> PlayerConstants.PlayerState.VIDEO_CUED
                else -> PlayerConstants.PlayerState.UNKNOWN
            }
            it.onStateChange(this@PlayerHostView, value)
        }

        @JavascriptInterface
        fun sendError(code: Int) = send {
            val value = when (code) {
                // The page sends -1 when the iframe API script fails to load, and that falls
                // through to UNKNOWN.
                2 -> PlayerConstants.PlayerError.INVALID_PARAMETER_IN_REQUEST
                5 -> PlayerConstants.PlayerError.HTML_5_PLAYER
                100 -> PlayerConstants.PlayerError.VIDEO_NOT_FOUND
                // 101 and 150 both mean the owner does not allow embedded playback.
                101, 150 -> PlayerConstants.PlayerError.VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER
                else -> PlayerConstants.PlayerError.UNKNOWN
            }
            it.onError(this@PlayerHostView, value)
        }

        @JavascriptInterface
        fun sendCurrentSecond(second: Float) = send { it.onCurrentSecond(this@PlayerHostView, second) }

        /**
         * The page sends this each time the state becomes 1, so it repeats after every resume.
         */
        @JavascriptInterface
        fun sendDuration(duration: Float) = send { it.onVideoDuration(this@PlayerHostView, duration) }
    }

    /**
     * playerVars and onReady are spliced into the script as raw text.
     */
    private fun page(playerVars: String, onReady: String) = """
        <!DOCTYPE html><html><head><meta name="viewport" content="width=device-width, initial-scale=1">
        <style>html,body{margin:0;height:100%;background:#000}#player{width:100%;height:100%}</style></head>
        <body><div id="player"></div>
        <script>
          var player;
          function onYouTubeIframeAPIReady() {
            player = new YT.Player('player', { playerVars: $playerVars, events: {
              onReady: function() { $onReady PlayerBridge.sendReady();
                setInterval(function() { if (player.getCurrentTime) PlayerBridge.sendCurrentSecond(player.getCurrentTime()); }, 500); },
              onStateChange: function(e) { PlayerBridge.sendStateChange(e.data);
                if (e.data == 1) PlayerBridge.sendDuration(player.getDuration()); },
              onError: function(e) { PlayerBridge.sendError(e.data); } } });
          }
        </script>
        <script src="https://www.youtube.com/iframe_api" onerror="PlayerBridge.sendError(-1)"></script>
        </body></html>
    """.trimIndent()
}
