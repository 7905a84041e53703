package player

/** What the video page asks of the embedded player. */
interface YouTubePlayerController {
    fun loadVideo(videoId: String, startSeconds: Float)
    fun play()
    fun pause()
    fun seekTo(time: Float)
}
