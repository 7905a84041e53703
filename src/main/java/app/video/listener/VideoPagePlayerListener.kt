/*
 * Relays the embedded player's callbacks for one page of the short-video pager into that page's
 * fragment and view binding. It writes player state, position, duration and timing back to
 * fragment fields. Through parentCallback it drives the parent's loading spinner, progress and
 * paging, and it toggles the cover image and error layout. Progress is reported only after the
 * first duration callback sets the fragment's initialized flag. Load time is measured from the
 * UNSTARTED state to the next PLAYING state.
 */
package app.video.listener

import android.view.View
import androidx.core.view.isVisible
import app.time.TimeUtils
import com.health.luna.business.video.core.PlayerConstants.PlayerError
import com.health.luna.business.video.core.PlayerConstants.PlayerState
import com.health.luna.business.video.ui.VideoPageFragment
import com.health.luna.databinding.FragmentVideoPageBinding
import com.health.luna.track.EventReport
import com.health.luna.utils.LogUtil
import player.YouTubePlayerController
import playerlistener.AbstractPlayerListener

class VideoPagePlayerListener(
    private val fragment: VideoPageFragment,
    private val binding: FragmentVideoPageBinding,
) : AbstractPlayerListener() {

    override fun onReady(youTubePlayer: YouTubePlayerController) {
        LogUtil.debug("VideoPage============onReady==pagePos:${fragment.pagePos}")
        // Only the page the pager currently shows starts loading at once, from 0 seconds; a
        // missing parentCallback counts as position 0. The player is stored on the fragment in
        // either case.
        if ((fragment.parentCallback?.getCurrentPosition() ?: 0) == fragment.pagePos) {
            youTubePlayer.loadVideo(
                fragment.videoBean.srcVideoId,
                0f
            )
        }
        fragment.youTubePlayer = youTubePlayer
    }

    override fun onStateChange(youTubePlayer: YouTubePlayerController, state: PlayerState) {
        LogUtil.debug("VideoPage============onStateChange==pagePos:${fragment.pagePos}==state:${state}")
        fragment.playerState = state
        when (state) {
            PlayerState.BUFFERING -> {
                fragment.parentCallback?.startLoadingAnimation()
            }

            PlayerState.PLAYING -> {
                fragment.parentCallback?.hideLoading()
                // The 300 ms fade leaves the cover at alpha 0, which is why UNSTARTED sets alpha
                // back to 1 before showing it again.
                if (binding.coverImage.visibility == View.VISIBLE) {
                    binding.coverImage.animate()
                        .alpha(0f)
                        .setDuration(300)
                        .withEndAction { binding.coverImage.isVisible = false }
                        .start()
                }
                if (binding.errorLayout.visibility == View.VISIBLE) {
                    binding.errorLayout.visibility = View.GONE
                }
                // lastTimestamp is set at UNSTARTED and cleared here, so each start reports at
                // most once: UNSTARTED at 1000 ms and PLAYING at 1800 ms send Times of 800.
                if (fragment.lastTimestamp > 0) {
                    EventReport.reportEventPairs(
                        "ShortsLoading_Time",
                        "Shorts_id".to(fragment.videoBean.videoId),
                        "Times".to((TimeUtils.currentTimeMillis() - fragment.lastTimestamp).toString())
                    )
                    fragment.lastTimestamp = 0
                }
                fragment.viewModel.insertOrUpdateWithCheck(fragment.videoBean)
            }

            PlayerState.ENDED -> {
                // Resetting the stored position and seeking to 0 rewinds a finished video to its
                // start.
                fragment.currentSeconds = 0f
                fragment.youTubePlayer?.seekTo(0f)
            }

            PlayerState.UNSTARTED -> {
                fragment.lastTimestamp = TimeUtils.currentTimeMillis()
                binding.coverImage.alpha = 1f
                binding.coverImage.visibility = View.VISIBLE
            }

            else -> {}
        }
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayerController, second: Float) {
        fragment.currentSeconds = second
        if (fragment.initialized) fragment.parentCallback?.onPageProgress(
            fragment.pagePos,
            fragment.duration > 0f,
            second,
            fragment.duration
        )
    }

    override fun onError(youTubePlayer: YouTubePlayerController, error: PlayerError) {
        LogUtil.debug("VideoPage============onError==pagePos:${fragment.pagePos}==errorCode:${error.name}")
        EventReport.reportEventPairs(
            "ShortsLoading_Failed",
            "Shorts_id".to(fragment.videoBean.videoId),
            "code".to(error.name)
        )
        binding.errorLayout.visibility = View.VISIBLE
        // Progress is reset to zero with the has-duration flag false before the pager moves on to
        // the next page.
        fragment.parentCallback?.onPageProgress(fragment.pagePos, false, 0f, 0f)
        fragment.parentCallback?.hideLoading()
        fragment.parentCallback?.scrollToNext()
    }

    override fun onVideoDuration(youTubePlayer: YouTubePlayerController, duration: Float) {
        fragment.duration = duration
        // The first duration callback reports nothing and only sets initialized, which unlocks
        // progress reports from onCurrentSecond and from later duration updates.
        if (fragment.initialized) {
            fragment.parentCallback?.onPageProgress(
                fragment.pagePos,
                fragment.duration > 0f,
                fragment.currentSeconds,
                duration
            )
        }
        fragment.initialized = true
    }
}
