/*
 * Each event method has an empty body, so a subclass overrides only what it handles; every
 * callback passes the player's controller, so a handler can load, play, pause or seek in reply.
 */
package playerlistener

import com.health.luna.business.video.core.PlayerConstants
import player.YouTubePlayerController

/** Events of the embedded player; override the ones needed. */
abstract class AbstractPlayerListener {
    open fun onReady(youTubePlayer: YouTubePlayerController) {}
    open fun onStateChange(youTubePlayer: YouTubePlayerController, state: PlayerConstants.PlayerState) {}
    open fun onCurrentSecond(youTubePlayer: YouTubePlayerController, second: Float) {}
    open fun onError(youTubePlayer: YouTubePlayerController, error: PlayerConstants.PlayerError) {}
    open fun onVideoDuration(youTubePlayer: YouTubePlayerController, duration: Float) {}
}
