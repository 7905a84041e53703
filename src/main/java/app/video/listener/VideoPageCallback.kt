package app.video.listener

import com.health.luna.business.video.model.VideoInfo

/** What a page of the video feed asks of the feed that holds it. */
interface VideoPageCallback {
    fun removeItem(position: Int)
    fun removeVideo(videoBean: VideoInfo)
    fun resetAdPos(videoId: String)
    fun startLoadingAnimation()
    fun hideLoading()
    fun scrollToNext()
    fun getCurrentPosition(): Int
    fun setBottomBarVisible(visible: Boolean)
    fun onPageProgress(position: Int, isVideoReady: Boolean, currentSecond: Float, videoDuration: Float)
}
