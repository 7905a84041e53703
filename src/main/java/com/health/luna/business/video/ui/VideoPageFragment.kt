/*
 * Shows one short-video page. It reads a VideoInfo from JSON fragment arguments, sets up a
 * manually initialized YouTube player, and binds the media avatar and name, the cover, the content
 * text and click handlers for play/pause, like, follow, a "more" menu and the avatar. Like, follow
 * and block changes go to view models and are posted as app-wide events keyed by class name, and
 * the same events are observed here, so pages showing the same video or media can update their
 * flags. Playback fields (youTubePlayer, playerState, currentSeconds, duration) are read by
 * playVideo and onResume. onResume starts playback, sometimes after an interstitial ad, and starts
 * a view timer; onPause pauses and reports the elapsed view time.
 */
package com.health.luna.business.video.ui

import ads.NoOpAdCallback
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import click.ViewClickBinder
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.gson.reflect.TypeToken
import com.health.luna.ad.AdControl
import com.health.luna.business.video.VideoRepository
import com.health.luna.business.video.core.PlayerConstants
import com.health.luna.business.video.model.VideoFun
import com.health.luna.business.video.model.VideoInfo
import com.health.luna.business.video.viewmodel.VideoMediaModel
import com.health.luna.business.video.viewmodel.VideoModel
import com.health.luna.databinding.FragmentVideoPageBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.dialog.CommonTipsDialog
import com.health.luna.utils.LogUtil
import app.event.MediaIdEvent
import app.event.MediaIdPositionEvent
import app.event.VideoEvent
import json.GsonProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import options.PlayerOptions
import player.YouTubePlayerController
import poly.ad.model.Platform
import app.time.TimeUtils
import util.popIn
import util.MmkvStore
import app.video.listener.VideoPageCallback
import app.video.listener.VideoPagePlayerListener

class VideoPageFragment : BaseFragment<VideoModel>() {

    companion object {
        /**
         * Fallback page position used when the arguments carry no KEY_PAGE_POS.
         */
        const val DEFAULT_POS = 0
    }

    /**
     * Set in createContentView and cleared in onDestroyView, so callbacks that can run after the
     * view is gone reach it through binding?.
     */
    var binding: FragmentVideoPageBinding? = null

    /**
     * Assigned in initViews from the KEY_DATA JSON, then changed in place by like clicks and by
     * follow and like events; reading it before initViews throws
     * UninitializedPropertyAccessException.
     */
    lateinit var videoBean: VideoInfo

    var pagePos: Int = 0
    var parentCallback: VideoPageCallback? = null
    /**
     * Not assigned in this class; while it is null, playVideo does nothing and the pause calls in
     * onPause and on the mask click are skipped.
     */
    var youTubePlayer: YouTubePlayerController? = null

    /**
     * Resume point for playVideo, used only when playerState is PAUSED, ENDED or VIDEO_CUED.
     */
    var currentSeconds: Float = 0f
    var playerState: PlayerConstants.PlayerState = PlayerConstants.PlayerState.UNSTARTED

    /**
     * Registered as a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires; the returned result is ignored.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        }

    /**
     * Read and flipped by ContentToggleClickListener to tell which version of the content text is
     * showing.
     */
    var contentExpanded = false
    /**
     * Stays 0 until known; onResume passes duration > 0 to the parent as the "has progress" flag.
     */
    var duration: Float = 0f
    lateinit var videoMediaModel: VideoMediaModel
    /**
     * 0 means no open viewing interval: onResume sets it and onPause reports it and resets it.
     */
    var viewStartTime = 0L

    /**
     * Subclass that keeps the generic VideoInfo type for Gson deserialization.
     */
    class VideoInfoTypeToken : TypeToken<VideoInfo>()

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        /**
         * attachToParent is false, so the returned root is added by the caller and not by the
         * inflater.
         */
        binding = FragmentVideoPageBinding.inflate(inflater, parent, false)
        return binding!!.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Scoped to this fragment, so each page gets its own follow and report result LiveData.
        videoMediaModel = ViewModelProvider(this)[VideoMediaModel::class.java]
        val videoBeanJson = arguments?.getString("KEY_DATA")
        pagePos = arguments?.getInt("KEY_PAGE_POS", DEFAULT_POS) ?: DEFAULT_POS
        videoBean = GsonProvider.getGson().fromJson<VideoInfo>(
            videoBeanJson,
            VideoInfoTypeToken().type
        )

        LogUtil.debug("VideoPage============pagePos:$pagePos===videoId:${videoBean.videoId}===url:${videoBean.url}")
        // From here on the non-null local binding is used, and the click lambdas below capture it.
        val binding = binding ?: return

        val playerView = binding.playerView
        // The player view observes the view lifecycle, not the fragment's, so it follows the
        // view's lifetime.
        viewLifecycleOwner.lifecycle.addObserver(playerView)
        val playerListener = VideoPagePlayerListener(this, binding)
        // The player is initialized by hand through playerHostView, so the view's own automatic
        // initialization must be off; if it is on, this throws before any initialize call.
        if (playerView.enableAutomaticInitialization) {
            throw IllegalStateException("YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false.")
        }
        playerView.playerHostView.initialize(playerListener, true, PlayerOptions.DEFAULT, null)

        Glide.with(requireAppActivity())
            .load(videoBean.mediaIcon).into(binding.mediaImage)
        Glide.with(requireAppActivity())
            .load(videoBean.coverImgUrl).into(binding.coverImage)
        binding.mediaText.text = videoBean.mediaName

        // followFlag 0 means the media is not followed, so the follow button is shown.
        binding.followText.visibility = if (videoBean.followFlag == 0) View.VISIBLE else View.GONE
        updateLikeView()

        // Falls back to the title when content is null or empty; if the chosen text is null, no
        // text is set and no pre-draw runnable is added.
        val content = if (videoBean.content.isNullOrEmpty()) videoBean.title else videoBean.content
        content?.let {
            binding.contentText.text = it
            // Runs once just before the next draw, so the runnable gets the TextView after it has
            // been measured and laid out.
            OneShotPreDrawListener.add(
                binding.contentText,
                ExpandTextRunnable(binding.contentText, binding, it, this@VideoPageFragment)
            )
        }

        ViewClickBinder.bind(binding.maskView) {
            // The play icon's visibility stands in for the paused state: visible means paused.
            val isPaused = binding.playImage.visibility == View.VISIBLE
            if (isPaused) {
                playVideo()
            } else {
                // With no player, the icon stays hidden, but popIn below still animates it.
                youTubePlayer?.let {
                    it.pause()
                    this@VideoPageFragment.binding?.playImage?.visibility = View.VISIBLE
                }
                this@VideoPageFragment.binding?.let { it.playImage.popIn() }
            }
        }

        ViewClickBinder.bind(binding.likeImage) {
            EventReport.reportEventSimple("Shorts_Like_Click")
            binding.likeImage.popIn()
            // The like state is changed locally before the request result is known. Example:
            // likeCount 5 and unliked gives requestVideoLike(0, id), likeFlag 1, likeCount 6, and
            // event (id, 1, 6). The like view isn't redrawn here; the VideoEvent observer in
            // onInitData redraws it when the id matches.
            if (videoBean.likeFlag == 0) {
                viewModel.requestVideoLike(0, videoBean.videoId)
                videoBean.likeFlag = 1
                videoBean.likeCount = videoBean.likeCount + 1
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(
                    VideoEvent(videoBean.videoId, 1, videoBean.likeCount),
                    VideoEvent::class.java.name
                )
            } else {
                viewModel.requestVideoLike(1, videoBean.videoId)
                videoBean.likeFlag = 0
                // Keeps the count from going below 0 when unliking.
                if (videoBean.likeCount > 0) {
                    videoBean.likeCount = videoBean.likeCount - 1
                }
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(
                    VideoEvent(videoBean.videoId, 0, videoBean.likeCount),
                    VideoEvent::class.java.name
                )
            }
        }

        ViewClickBinder.bind(binding.followText) {
            // Passes true when the media is not followed yet (follow) and false when it is
            // (unfollow); the result arrives through followResultLiveData.
            videoMediaModel.requestVideoFollow(videoBean.mediaId, videoBean.followFlag == 0)
        }

        ViewClickBinder.bind(binding.moreImage) {
            EventReport.reportEventSimple("Shorts_BelowMore_Click")
            val displayList = arrayListOf(
                VideoFun.NoInterested,
                VideoFun.Black,
                VideoFun.Report,
                VideoFun.Other
            )
            VideoFunDialog(displayList) {
                when (it) {
                    VideoFun.NoInterested -> {
                        // The list is copied, trimmed and saved on the IO dispatcher; the toast
                        // and removal then run on Main. Example: at 100 ids, index 0 is dropped
                        // and the new id appended, so the size stays 100. A duplicate id skips the
                        // save but still shows the toast and removes the page.
                        lifecycleScope.launch(Dispatchers.IO) {
                            val videoId = videoBean.videoId
                            if (!VideoRepository.disinterestVideoList.contains(videoId)) {
                                // keeps at most 100 ids, dropping the oldest one
                                val list = ArrayList(VideoRepository.disinterestVideoList)
                                if (list.size >= 100) {
                                    list.removeAt(0)
                                }
                                list.add(videoId)
                                // Replaces the repository list with the new copy instead of
                                // changing the shared one in place.
                                VideoRepository.disinterestVideoList = list
                                MmkvStore.putList("DISINTEREST_VIDEO_LIST", list, true)
                            }
                            withContext(Dispatchers.Main) {
                                ToastUtils.showShort(resources.getString(R.string.App_Video_text22))
                                parentCallback?.removeVideo(videoBean)
                            }
                        }
                    }
                    VideoFun.Black -> {
                        // Blocking is only requested on confirm; a successful BLACK result is
                        // turned into a MediaIdEvent by the reportResultLiveData observer.
                        CommonTipsDialog(
                            resources.getString(R.string.App_Video_text16),
                            resources.getString(R.string.App_Video_text17)
                        ).apply {
                            setConfirm(this@VideoPageFragment.resources.getString(R.string.App_Video_text6)) {
                                videoMediaModel.requestVideoReport(
                                    videoBean.mediaId,
                                    VideoRepository.ReportType.BLACK
                                )
                            }
                            setCancel(this@VideoPageFragment.resources.getString(R.string.App_Cancel)) {
                            }
                        }.showIfNotAdded(parentFragmentManager)
                    }
                    VideoFun.Report -> {
                        VideoFunDialog(arrayListOf(
                            VideoFun.ReportNick,
                            VideoFun.ReportHeader,
                        )) { videoFun ->
                            when (videoFun) {
                                VideoFun.ReportNick -> {
                                    // The report is sent as soon as the option is picked; the tips
                                    // dialog after it has empty confirm and cancel actions.
                                    videoMediaModel.requestVideoReport(
                                        videoBean.mediaId,
                                        VideoRepository.ReportType.REPORT_NICK
                                    )
                                    CommonTipsDialog(
                                        resources.getString(R.string.App_Video_text19),
                                        resources.getString(R.string.App_Video_text18)
                                    ).apply {
                                        setConfirm(this@VideoPageFragment.resources.getString(R.string.App_Comfirm)) {
                                        }
                                        setCancel(this@VideoPageFragment.resources.getString(R.string.App_Cancel)) {
                                        }
                                    }.showIfNotAdded(parentFragmentManager)
                                }
                                VideoFun.ReportHeader -> {
                                    videoMediaModel.requestVideoReport(
                                        videoBean.mediaId,
                                        VideoRepository.ReportType.REPORT_HEADER
                                    )
                                    CommonTipsDialog(
                                        resources.getString(R.string.App_Video_text19),
                                        resources.getString(R.string.App_Video_text18)
                                    ).apply {
                                        setConfirm(this@VideoPageFragment.resources.getString(R.string.App_Comfirm)) {
                                        }
                                        setCancel(this@VideoPageFragment.resources.getString(R.string.App_Cancel)) {
                                        }
                                    }.showIfNotAdded(parentFragmentManager)
                                }
                                else -> {

                                }
                            }
                        }.showSafely(parentFragmentManager)
                    }
                    VideoFun.Other -> {
                        // The toast is shown right away, whatever the feedback request returns.
                        VideoReportInputDialog {
                            viewModel.requestVideoFeedback(videoBean.videoId, it)
                            ToastUtils.showShort(resources.getString(R.string.App_Video_text23))
                        }.showSafely(parentFragmentManager)
                    }
                    else -> {

                    }
                }
            }.showSafely(parentFragmentManager)
        }

        ViewClickBinder.bind(binding.mediaImage) {
            EventReport.reportEventSimple("Shorts_Avatar_Name_Click")
            // Opens the media's home screen through the launcher registered above; its result is
            // ignored.
            VideoMediaHomeActivity.VideoLauncher.launch(
                requireAppActivity(),
                activityResultLauncher,
                videoBean.mediaId
            )
        }
    }

    /**
     * Tints the heart white when not liked and with c5 when liked; a count of 0 or less shows a
     * fixed string instead of a number.
     */
    fun updateLikeView() {
        val binding = binding ?: return
        if (videoBean.likeFlag == 0) {
            ImageViewCompat.setImageTintList(
                binding.likeImage,
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))
            )
        } else {
            ImageViewCompat.setImageTintList(
                binding.likeImage,
                ColorStateList.valueOf(resources.getColor(R.color.c5))
            )
        }
        val formatText = if (videoBean.likeCount <= 0) {
            resources.getString(R.string.App_Video_text33)
        } else {
            VideoRepository.formatCount(videoBean.likeCount)
        }
        binding.likeText.text = formatText
    }

    /**
     * A true argument shows the follow button only if the media is not followed; false hides it
     * either way.
     */
    fun setControlsVisible(visible: Boolean) {
        if (visible) {
            if (videoBean.followFlag == 0) {
                binding?.followText?.visibility = View.VISIBLE
            }
        } else {
            binding?.followText?.visibility = View.GONE
        }
        binding?.mediaText?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.mediaImage?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.contentText?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.funLayout?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun playVideo() {
        // Example: paused at 12.5 s gives seekTo(12.5) then play(). Any other state (UNSTARTED,
        // PLAYING and so on) reloads srcVideoId from 0. The play icon is hidden only when a player
        // exists.
        youTubePlayer?.also {
            when (playerState) {
                PlayerConstants.PlayerState.PAUSED,
                PlayerConstants.PlayerState.ENDED,
                PlayerConstants.PlayerState.VIDEO_CUED -> {
                    it.seekTo(currentSeconds)
                    it.play()
                }

                else -> {
                    it.loadVideo(videoBean.srcVideoId, 0F)
                }
            }
            binding?.playImage?.visibility = View.GONE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireParentFragment throws if this fragment has no parent fragment; the callback is
        // kept only when the parent implements VideoPageCallback.
        val fragment = requireParentFragment()
        if (fragment is VideoPageCallback) {
            parentCallback = fragment
        }
    }

    override fun onInitData() {
        // followSuccess!! throws on a null value. A toast is shown only on true, and the event is
        // posted either way, with position 1 for true and 0 for false.
        videoMediaModel.followResultLiveData.observe(this, Observer { followSuccess ->

            if (followSuccess!!) {
                ToastUtils.showShort(resources.getString(R.string.App_Video_text32))
            }
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(
                MediaIdPositionEvent(
                    videoBean.mediaId,
                    if (followSuccess) 1 else 0
                ),
                MediaIdPositionEvent::class.java.name
            )
        })
        // Only a successful BLACK report is broadcast as MediaIdEvent (mediaId, 1); other report
        // types and failures post nothing.
        videoMediaModel.reportResultLiveData.observe(this, Observer {
            // first is the report type, second whether the report succeeded
            if (it.second && it.first == VideoRepository.ReportType.BLACK) {
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(
                    MediaIdEvent(videoBean.mediaId, 1),
                    MediaIdEvent::class.java.name
                )
            }
        })
        // Registered with Lifecycle.State.CREATED, unlike the VideoEvent observer below, which
        // uses RESUMED.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            MediaIdPositionEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { event: MediaIdPositionEvent ->
            LogUtil.debug("VideoMediaFollowEvent============${event.mediaId == videoBean.mediaId}==videoBean.followFlag:${videoBean.followFlag}===followFlag:${event.position}")
            // Any page showing the same media updates its flag and follow button, but only when
            // the flag actually differs.
            if (event.mediaId == videoBean.mediaId) {
                if (videoBean.followFlag != event.position) {
                    videoBean.followFlag = event.position
                    binding?.followText?.visibility = if (videoBean.followFlag == 0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        }
        // The event's position holds the like flag and its duration holds the like count, matching
        // the VideoEvent built in the like click handler.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            VideoEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false
        ) { event: VideoEvent ->
            if (event.videoId == videoBean.videoId) {
                videoBean.likeFlag = event.position
                videoBean.likeCount = event.duration
                updateLikeView()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding; later calls see null through binding?. and skip their view work.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        LogUtil.debug("VideoPage============onPause==pagePos:$pagePos")
        // Shows the play icon so the mask click treats the page as paused.
        youTubePlayer?.also {
            it.pause()
            binding?.playImage?.visibility = View.VISIBLE
        }
        // Times is in milliseconds. Example: resumed at 10000 and paused at 25000 reports "15000".
        // The reset to 0 stops a second pause without a resume from reporting again.
        if (viewStartTime > 0) {
            EventReport.reportEventPairs(
                "ShortsView_Time",
                Pair("Shorts_id", videoBean.videoId),
                Pair("Times", (TimeUtils.currentTimeMillis() - viewStartTime).toString())
            )
            viewStartTime = 0
        }
    }

    var initialized = true
    var lastTimestamp = 0L
    override fun onResume() {
        super.onResume()
        LogUtil.debug("VideoPage============onResume==pagePos:$pagePos======State:$playerState===YTPlayer是否空:${youTubePlayer == null}")
        EventReport.reportEventSimple("Shorts_Show")
        // Gives the parent the stored progress before playback starts.
        parentCallback?.onPageProgress(pagePos, duration > 0f, currentSeconds, duration)
        viewStartTime = TimeUtils.currentTimeMillis()
        // A nonzero adPos shows an interstitial under the key "VideoList_<adPos>", and playVideo
        // runs from the callback's onStart or setMuted; otherwise playback starts at once.
        if (videoBean.adPos != 0) {
            AdControl.showInterIfAllowed(
                requireAppActivity(),
                "VideoList_${videoBean.adPos}",
                object : NoOpAdCallback() {
                    override fun onStart() {
                        playVideo()
                    }

                    override fun setMuted(mute: Boolean) {
                        playVideo()
                    }

                    override fun onAdClicked(platform: Platform, adId: String, revenue: Double) {
                        super.onAdClicked(platform, adId, revenue)
                        // After an ad click, adPos is cleared both in the parent and on this bean,
                        // so later resumes skip the ad branch.
                        parentCallback?.resetAdPos(videoBean.videoId)
                        videoBean.adPos = 0
                    }
                })
        } else {
            playVideo()
        }
    }

    override fun onStop() {
        super.onStop()
        LogUtil.debug("VideoPage============onStop==pagePos:$pagePos")
        // Makes the cover fully opaque and visible again while the page is stopped.
        binding?.coverImage?.alpha = 1F
        binding?.coverImage?.visibility = View.VISIBLE
    }

    override fun onAfterInit() {

    }

    /**
     * Implements (View) -> Unit so it can be used as a click lambda. The expanded state lives in
     * fragment.contentExpanded, not in this object. Example: collapsed, a click sets fullText plus
     * three spaces and the App_RecipeContent31 string; a second click sets shortText again.
     */
    class ContentToggleClickListener(
        private val fragment: VideoPageFragment,
        private val binding: FragmentVideoPageBinding,
        private val shortText: String,
        private val fullText: String
    ) : (View) -> Unit {
        override fun invoke(v: View) {
            if (fragment.contentExpanded) {
                fragment.contentExpanded = false
                binding.contentText.text = shortText
            } else {
                fragment.contentExpanded = true
                val expandText =
                    fullText + "   " + fragment.resources.getString(R.string.App_RecipeContent31)
                binding.contentText.text = expandText
            }
        }
    }
}
