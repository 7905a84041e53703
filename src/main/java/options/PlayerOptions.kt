package options

import app.youtube.YouTubePlayerParams

/** The player variables handed to the embedded player. */
class PlayerOptions(val params: YouTubePlayerParams) {
    companion object {
        val DEFAULT = PlayerOptions(YouTubePlayerParams(YouTubePlayerParams.Builder().params))
    }
}
