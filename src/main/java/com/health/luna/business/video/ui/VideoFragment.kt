/*
 * Runs a vertical, paged feed of video and ad pages, with one seek bar and time overlay shared by
 * all pages. initViews reads the fragment arguments, creates the ViewPager2 and its adapter, and
 * wires the overlay. It must run before onAfterInit and onInitData, because both use the lateinit
 * videoType and viewPagerAdapter. loadVideos asks VideoModel for a page of items, and the
 * pageLiveData observer either replaces the list (refresh) or appends to it, then clears the
 * isLoading gate that loadVideos set. Child pages report back through the VideoPageCallback
 * overrides, which update the shared duration and overlay or remove items. App-wide bus events
 * change follow and like flags or drop every item from one media id.
 */
package com.health.luna.business.video.ui

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.video.VideoRepository
import com.health.luna.business.video.core.PlayerConstants
import com.health.luna.business.video.model.VideoInfo
import com.health.luna.business.video.model.VideoItemData
import com.health.luna.business.video.model.VideoPageDefaultData
import com.health.luna.business.video.model.VideoType
import com.health.luna.business.video.viewmodel.VideoModel
import com.health.luna.databinding.FragmentVideoBinding
import com.health.luna.model.DataType
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseFragment
import com.health.luna.utils.LogUtil
import com.tencent.mmkv.MMKV
import app.event.MediaIdEvent
import app.event.MediaIdPositionEvent
import app.event.VideoEvent
import app.event.VideoRefreshEvent
import click.bindClick as setDebounceClickListener
import kotlinx.coroutines.Dispatchers
import app.video.listener.VideoFadeListener
import app.video.listener.VideoPageCallback
import app.video.listener.ViewTouchDispatcher
import ui.pager.DensityUtils
import json.GsonProvider
import util.MmkvStore
import util.StatusBarPaddingListener
import util.WindowInsetsHelper
import kotlin.math.ceil

/**
 * Pages call the VideoPageCallback methods below to drive this shared overlay and list.
 */
class VideoFragment : BaseFragment<VideoModel>(), VideoPageCallback {
    /**
     * Set in createContentView and set to null in onDestroyView; most later access goes through
     * ?., so those calls do nothing once the view is gone.
     */
    var binding: FragmentVideoBinding? = null
    /**
     * Created in initViews; every later call that touches items needs initViews to have run first.
     */
    lateinit var viewPagerAdapter: ViewPagerAdapter
    /**
     * Copied from each page result and reset to true on every refresh; it gates prefetching in
     * onPageSelected and whether an empty list loads more or shows the empty view.
     */
    private var hasMore = true
    /**
     * Set by loadVideos and cleared only when pageLiveData emits; while it is true, calls to
     * loadVideos without mustRefresh return at once.
     */
    private var isLoading = false
    /**
     * Page index at the last SCROLL_STATE_IDLE; lets the idle handler tell a settle on the same
     * page from a settle on a new page.
     */
    private var lastPosition = INITIAL_POSITION
    private lateinit var videoType: VideoType
    private var mediaId: String? = null
    /**
     * Parsed from the arguments in initViews and passed only to the first load in onAfterInit;
     * later loads send null.
     */
    private var defaultData: VideoPageDefaultData? = null
    private var pushInfo: VideoInfo? = null
    // 当前视频总时长
    private var duration = 0f
    /**
     * Keeps the binding so the null checks elsewhere can tell whether the view still exists.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentVideoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * The first load is a refresh and is the only one that carries the default config and push
     * video.
     */
    override fun onAfterInit() {
        loadVideos(true, defaultData = defaultData, info = pushInfo)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews(savedInstanceState: Bundle?) {
        binding?.apply {
            // 应用状态栏安全区
            if (root.isAttachedToWindow) {
                val statusBarHeight = WindowInsetsHelper.getStatusBarHeight(root.context)
                val paddingTop = DensityUtils.dpToPx(0) + statusBarHeight
                root.setPadding(root.paddingLeft, paddingTop, root.paddingRight, root.paddingBottom)
            } else {
                root.addOnAttachStateChangeListener(StatusBarPaddingListener(root, 0, root))
            }
            // 视频类型
            videoType =
                VideoType.values()[arguments?.getInt(KEY_VIDEO_TYPE, VideoType.NORMAL.ordinal)
                    ?: VideoType.NORMAL.ordinal]
            // 媒体id
            mediaId = arguments?.getString(KEY_VIDEO_MEDIA_ID)
            // 默认数据
            defaultData = GsonProvider.getGson().fromJson(
                arguments?.getString(KEY_VIDEO_CONFIG_DATA),
                VideoPageDefaultData::class.java
            )
            // 推送过来的数据
            pushInfo = GsonProvider.getGson().fromJson(
                arguments?.getString(KEY_VIDEO_PUSH_DATA),
                VideoInfo::class.java
            )
            // Non-NORMAL feeds hide the settings icon, and the idle handler below only shows it
            // again for NORMAL, so it stays hidden for them.
            if (videoType != VideoType.NORMAL) {
                settingIcon.isVisible = false
            }
            viewPagerAdapter = ViewPagerAdapter(this@VideoFragment)
            viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL)
            // Keeps up to four pages alive on each side of the current one, so nearby page
            // fragments stay in childFragmentManager.
            viewPager.setOffscreenPageLimit(4)
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    val currentItem = viewPager.currentItem
                    val oldIdlePage = lastPosition
                    LogUtil.debug("viewPager==============state==$state====currentItem:$currentItem====oldIDLEPage:$oldIdlePage")
                    // With no adapter or no items there is nothing to index, so the
                    // items[currentItem] lookup below is skipped.
                    if ((viewPager.adapter?.itemCount ?: 0) <= 0) {
                        return
                    }
                    when (state) {
                        // Dragging hides the overlay at once; it comes back on idle or when the
                        // new page reports progress.
                        ViewPager2.SCROLL_STATE_DRAGGING -> {
                            // 开始拖动时隐藏控制器
                            hideControls()
                            // 隐藏设置按钮
                            settingIcon.isVisible = false
                        }

                        // Example: lastPosition 3 and the user settles on 4, so the controls are
                        // not shown here and wait for page 4's onPageProgress; lastPosition
                        // becomes 4. Settling back on 3 shows them, and loads more if 3 is the
                        // last item.
                        ViewPager2.SCROLL_STATE_IDLE -> {
                            // 页面稳定时显示控制器
                            if (viewPager.currentItem == lastPosition) {
                                showControls()
                                // 检查是否滑动到当前最后一个item
                                if (viewPager.currentItem == viewPagerAdapter.itemCount - 1) {
                                    // 加载更多数据
                                    loadVideos()
                                }

                            }

                            lastPosition = viewPager.currentItem
                            // The settings icon is shown only for real video items in a NORMAL
                            // feed; ad pages leave it hidden.
                            if (viewPagerAdapter.items[viewPager.currentItem].dataType == DataType.Data && videoType == VideoType.NORMAL) {
                                settingIcon.isVisible = true
                            }
                        }
                    }
                }

                // Prefetch rule: load when fewer than 12 items lie after the selected one. With 20
                // items, position 8 leaves 11 and loads; position 7 leaves 12 and does not.
                override fun onPageSelected(position: Int) {
                    LogUtil.debug("viewPager==============position==$position===hasMore:${hasMore}")
                    // 接近末尾时自动加载更多
                    if (hasMore && viewPagerAdapter.itemCount - (position + 1) < 12) {
                        loadVideos()
                    }
                }
            })
            // Reports the click event, then opens VideoMoreActivity from the hosting activity.
            settingIcon.setDebounceClickListener {
                EventReport.reportEventSimple("Shorts_AboveMore_Click")
                val activity = requireAppActivity()
                activity.startActivity(Intent(activity, VideoMoreActivity::class.java))
            }
            // Retry from the empty state is a refresh, and it still respects the isLoading gate.
            emptyView.setDebounceClickListener {
                loadVideos(true)
            }
            // The seek bar and time labels start fully transparent while the thin progress bar
            // stays opaque; release of the seek bar later fades them through VideoFadeListener.
            val alpha = 0f
            videoSeek.alpha = alpha
            timeText.alpha = alpha
            durationText.alpha = alpha
            videoProgress.alpha = 1f
            videoSeek.setOnTouchListener(ViewTouchDispatcher(this@VideoFragment, 0))
            videoSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Progress is treated as a percentage of duration: progress 25 with duration
                    // 200 formats 50 as the current time and 200 as the total.
                    timeText.text = VideoRepository.formatDuration((progress / 100.0f * duration).toInt())
                    durationText.text =
                        "/${VideoRepository.formatDuration(duration.toInt())}"
                    // Keeps the thin progress bar in step with the seek bar while dragging.
                    videoProgress.progress = progress
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                // On release, the current page seeks to percent × duration. Example: progress 40
                // with duration 150 seeks to 60. Nothing seeks while duration is still 0.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    val progress = seekBar.progress
                    getCurrentPageFragment()?.apply {
                        val videoProgress = progress.toFloat() / 100f
                        initialized = false
                        if (duration > 0) {
                            val position = videoProgress * duration
                            // 跳转到对应位置
                            youTubePlayer?.seekTo(position.toFloat())
                            // 如果当前是暂停状态，恢复播放
                            if (playerState == PlayerConstants.PlayerState.PAUSED) {
                                youTubePlayer?.play()
                                binding?.playImage?.isVisible = false
                            }
                        }
                    }
                    // Animates from 1 to 0 over 300 ms through VideoFadeListener, then tells the
                    // current page to show its own controls.
                    val valueAnimator = ValueAnimator.ofFloat(1f, 0f)
                    valueAnimator.duration = 300
                    valueAnimator.addUpdateListener(VideoFadeListener(this@VideoFragment))
                    valueAnimator.start()
                    getCurrentPageFragment()?.setControlsVisible(true)
                }
            })
            // 开启加载动画
            startLoadingAnimation()
        }
    }


    /**
     * One observer handles both refresh and append results. Each emission also sets hasMore,
     * applies selectPos and releases the isLoading gate.
     */
    override fun onInitData() {
        viewModel.pageLiveData.observe(this) {
            hasMore = it.hasMore
            if (it.isRefresh) {
                // An empty refresh shows the empty view with title and refresh button and stops
                // the loading line; the items already in the adapter are left as they were.
                if (it.videoPageData.isNullOrEmpty()) {
                    binding?.emptyView?.isVisible = true
                    binding?.emptyView?.setTitleVisible(true)
                    binding?.emptyView?.setRefreshVisible(true)
                    hideLoading()
                } else {
                    binding?.apply {
                        // Setting the adapter to null and back makes ViewPager2 rebuild its pages
                        // before the list is replaced wholesale.
                        viewPager.adapter = null
                        viewPager.adapter = viewPagerAdapter
                        it.videoPageData?.let { items ->
                            viewPagerAdapter.items.clear()
                            viewPagerAdapter.items.addAll(items)
                            viewPagerAdapter.notifyDataSetChanged()
                        }
                        emptyView.isVisible = false
                        // 视频引导
                        if (com.health.luna.business.video.VideoRepository.showVideoGuide) {
                            guideLayout.isVisible = true
                            guideAnimation.playAnimation()
                            guideLayout.setDebounceClickListener {
                                guideLayout.isVisible = false
                                guideAnimation.cancelAnimation()
                                com.health.luna.business.video.VideoRepository.showVideoGuide = false
                                try {
                                    val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                                    mmkv.encode(KEY_SHOW_VIDEO_GUIDE, false)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            guideLayout.isVisible = false
                        }
                    }
                }
            } else {
                // Appends insert at the old size. Example: 10 items plus 5 new ones notifies an
                // insertion at 10 of length 5, so the existing pages are not rebuilt.
                it.videoPageData?.let { items ->
                    val startPosition = viewPagerAdapter.items.size
                    viewPagerAdapter.items.addAll(items)
                    viewPagerAdapter.notifyItemRangeInserted(startPosition, items.size)
                }
            }
            // Jumps without animation, and only after the list has been applied, so the index
            // refers to the new list.
            it.selectPos?.let { selectPos ->
                binding?.viewPager?.setCurrentItem(selectPos, false)
            }
            // Cleared on every emission, empty ones included, so the next load can start.
            isLoading = false
        }
        // 刷新视频列表
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            VideoRefreshEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false,
        ) { _: VideoRefreshEvent ->
            loadVideos(true, true)
        }
        // 视频关注
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            MediaIdPositionEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false,
        ) { event: MediaIdPositionEvent ->
            viewPagerAdapter.items.forEachIndexed { _, item ->
                val videoBean = item.videoBean
                // Every video item from this media id gets the new follow flag from
                // event.position, and each one is stored through updateVideoBrowse.
                if (item.dataType == DataType.Data && videoBean != null && videoBean.mediaId == event.mediaId) {
                    videoBean.followFlag = event.position
                    viewModel.updateVideoBrowse(videoBean)
                }
            }
        }
        // 视频点赞
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            VideoEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false,
        ) { event: VideoEvent ->
            viewPagerAdapter.items.forEachIndexed { _, item ->
                val videoBean = item.videoBean
                // Only the first item with this video id gets the like flag and count (taken from
                // event.position and event.duration); the labeled return stops the loop after it.
                if (item.dataType == DataType.Data && videoBean != null && videoBean.videoId == event.videoId) {
                    videoBean.likeFlag = event.position
                    videoBean.likeCount = event.duration
                    viewModel.updateVideoBrowse(videoBean)
                    return@observeEvent
                }
            }
        }
        // 屏蔽某个媒体的视频
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            MediaIdEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false,
        ) { event: MediaIdEvent ->
            var currentItem = binding?.viewPager?.currentItem ?: 0
            // The current index is shifted down once for each matching video item before it.
            // Example: current 5 with matches at 1 and 3 gives 3. If the current item itself is
            // removed, the same index then points at the item that followed it.
            val originalItem = currentItem
            viewPagerAdapter.items.forEachIndexed { index, item ->
                val videoBean = item.videoBean
                if (item.dataType == DataType.Data && videoBean != null && videoBean.mediaId == event.mediaId && index < originalItem) {
                    currentItem--
                }
            }
            // This removes every item whose videoBean has the media id, without checking dataType
            // as the counting loop above does.
            viewPagerAdapter.items.removeIf { item ->
                item.videoBean?.mediaId == event.mediaId
            }
            // Reassigning the adapter rebuilds the pages after the in-place list change, since no
            // notify call is made.
            binding?.viewPager?.adapter = viewPagerAdapter
            binding?.viewPager?.setCurrentItem(currentItem, false)
            // When the list ends up empty, the fragment loads more if the server has more;
            // otherwise it shows the empty view.
            val itemCount = binding?.viewPager?.adapter?.itemCount ?: 0
            // 加载更多
            if (itemCount == 0) {
                if (hasMore) {
                    loadVideos()
                } else {
                    binding?.emptyView?.isVisible = true
                }
            }
        }
    }

    /**
     * 获取当前页面的Fragment
     */
    fun getCurrentPageFragment(): VideoPageFragment? {
        val currentPosition = binding?.viewPager?.currentItem
        // FragmentStateAdapter tags each page "f" plus its item id. This adapter keeps the default
        // position-based ids, so the current position finds the page. With no binding the tag
        // becomes "fnull" and the method returns null.
        return childFragmentManager.findFragmentByTag("f$currentPosition") as? VideoPageFragment
    }

    /**
     * 隐藏所有控制器
     */
    private fun hideControls() {
        // 只有当前可见时才隐藏
        if (binding?.videoSeek?.isVisible == true || binding?.videoProgress?.isVisible == true) {
            // Runs only if the seek bar or the progress bar is still visible; then all four
            // overlay views are hidden together.
            binding?.videoSeek?.isVisible = false
            binding?.videoProgress?.isVisible = false
            binding?.timeText?.isVisible = false
            binding?.durationText?.isVisible = false
        }
    }

    /**
     * 显示所有控制器
     */
    private fun showControls() {
        // The overlay is shown only when the pager is idle, at least one bar is hidden, and a page
        // has reported a duration above 0.
        if (binding?.viewPager?.scrollState == ViewPager2.SCROLL_STATE_IDLE) {
            // 只有当前不可见时才显示
            if (binding?.videoSeek?.isVisible == false || binding?.videoProgress?.isVisible == false) {
                if (duration > 0) {
                    // 显示进度控制器
                    binding?.videoSeek?.isVisible = true
                    binding?.videoProgress?.isVisible = true
                    binding?.timeText?.isVisible = true
                    binding?.durationText?.isVisible = true
                }
            }
        }
    }

    /**
     * 加载视频数据
     */
    private fun loadVideos(
        isRefresh: Boolean = false,
        mustRefresh: Boolean = false,
        defaultData: VideoPageDefaultData? = null,
        info: VideoInfo? = null,
    ) {
        // mustRefresh (used by the refresh event) bypasses the in-flight gate; other calls are
        // dropped while a request is pending.
        if (isLoading && !mustRefresh) return
        isLoading = true
        if (isRefresh) {
            // A refresh assumes more pages exist until its result sets hasMore.
            hasMore = true
        }
        // Every request passes DataType.AD_VIDEO, whatever the feed type.
        viewModel.requestTypeVideoList(isRefresh, videoType, mediaId, DataType.AD_VIDEO, defaultData, info)
    }

    /**
     * Removes the item at position if it is in range, then clamps the current index to the new
     * count. Example: 5 items, current 4, remove one, count 4, index 3. With no items left the
     * index is -1 and becomes INITIAL_POSITION.
     */
    override fun removeItem(position: Int) {
        // 删除项目
        if (position >= 0 && position < viewPagerAdapter.items.size) {
            viewPagerAdapter.items.removeAt(position)
        }
        val currentPosition = binding?.viewPager?.currentItem ?: 0
        val itemCount = binding?.viewPager?.adapter?.itemCount ?: 0
        val newPosition = if (currentPosition > itemCount - 1) itemCount - 1 else currentPosition
        val finallyPosition =
            if (newPosition < 0) INITIAL_POSITION else newPosition // 确保不低于0
        // Reassigning the adapter makes the pager drop and rebuild its pages after the removal.
        binding?.viewPager?.adapter = viewPagerAdapter
        binding?.viewPager?.setCurrentItem(finallyPosition, false)
    }

    /**
     * Finds only the first item with this video id, removes it, clamps the current index as
     * removeItem does, and reloads or shows the empty view if the list becomes empty.
     */
    override fun removeVideo(videoBean: VideoInfo) {
        val position =
            viewPagerAdapter.items.indexOfFirst { it.videoBean?.videoId == videoBean.videoId }
        if (position != -1) {
            // 删除项目
            if (position >= 0 && position < viewPagerAdapter.items.size) {
                viewPagerAdapter.items.removeAt(position)
            }
            val currentPosition = binding?.viewPager?.currentItem ?: 0
            // Read after the removal, so this is the new count.
            val itemCount = binding?.viewPager?.adapter?.itemCount ?: 0
            val newPosition = if (currentPosition > itemCount - 1) itemCount - 1 else currentPosition
            val finallyPosition =
                if (newPosition < 0) INITIAL_POSITION else newPosition // 确保不低于0
            binding?.viewPager?.adapter = viewPagerAdapter
            binding?.viewPager?.setCurrentItem(finallyPosition, false)
            // 加载更多
            if (itemCount == 0) {
                if (hasMore) {
                    loadVideos()
                } else {
                    binding?.emptyView?.isVisible = true
                }
            }
        }
    }

    override fun resetAdPos(videoId: String) {
        // Resets adPos on the first item with this video id only; no rebind happens here.
        viewPagerAdapter.items.firstOrNull { it.videoBean?.videoId == videoId }?.videoBean?.adPos = 0
    }

    /**
     * Moves the loading line from 0 to its full width every 800 ms and repeats without end. The
     * animator is kept on the view so hideLoading can cancel it.
     */
    override fun startLoadingAnimation() {
        binding?.loadingLineView?.isVisible = true
        binding?.loadingLineView?.apply {
            val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 800L
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                addUpdateListener { animation ->
                    translationX = animation.animatedValue as Float * width
                }
            }
            animator.start()
            this.animator = animator
        }
    }

    /**
     * Hides the line and cancels its stored animator if that animator is running.
     */
    override fun hideLoading() {
        binding?.loadingLineView?.isVisible = false
        val animator = binding?.loadingLineView?.animator
        if (animator != null && animator.isRunning) {
            animator.cancel()
        }
    }

    /**
     * Does nothing on the last item; otherwise it scrolls one page forward with animation.
     */
    override fun scrollToNext() {
        binding?.apply {
            val count = viewPagerAdapter.itemCount
            val currentIndex = viewPager.currentItem
            if (currentIndex < count - 1) {
                viewPager.setCurrentItem(currentIndex + 1, true) // true 表示带动画
            }
        }
    }

    /**
     * Falls back to INITIAL_POSITION when the view is gone.
     */
    override fun getCurrentPosition(): Int {
        return binding?.viewPager?.currentItem ?: INITIAL_POSITION
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Shows or removes the touch mask, which the callback name ties to the bottom bar.
     */
    override fun setBottomBarVisible(visible: Boolean) {
        binding?.touchMask?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 进度更新
     */
    override fun onPageProgress(
        position: Int,
        isVideoReady: Boolean,
        currentSecond: Float,
        videoDuration: Float,
    ) {
        // Progress from pages other than the current one, such as offscreen pages kept alive, is
        // ignored.
        val currentPage = binding?.viewPager?.currentItem ?: 0
        if (currentPage != position) return
        // Stored for the seek bar mapping and for the duration > 0 check in showControls.
        duration = videoDuration
        if (isVideoReady) {
            showControls()
            // Moves the thin bar only while it is fully opaque, and rounds up. Example: 12.3 of 60
            // gives 20.5, which becomes 21.
            if ((binding?.videoProgress?.alpha ?: 0f) >= 1f) {
                val progress = ceil(currentSecond / videoDuration * 100f)
                binding?.videoProgress?.progress = progress.toInt()
            }
        } else {
            // A page that is not ready hides the shared overlay until it reports that it is ready.
            hideControls()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so later callbacks become no-ops through the ?. checks.
        binding = null
    }

    /**
     * ViewPager适配器
     */
    class ViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        val items = mutableListOf<VideoItemData>()

        override fun getItemCount(): Int = items.size

        override fun createFragment(position: Int): Fragment {
            val data = items[position]
            // Video pages get the JSON form of videoBean plus their position.
            if (data.dataType == DataType.Data) {
                val videoBean = data.videoBean!!
                val fragment = VideoPageFragment()
                val bundle = Bundle()
                bundle.putString("KEY_DATA", GsonProvider.getGson().toJson(videoBean))
                bundle.putInt("KEY_PAGE_POS", position)
                fragment.arguments = bundle
                return fragment
            }
            // Every item that is not Data becomes an ad page, keyed by its dataType ordinal, its
            // adPos and its position.
            val dataType = data.dataType!!
            val adPos = data.adPos
            val fragment = VideoAdPageFragment()
            val bundle = Bundle()
            bundle.putInt("KEY_DATA_TYPE", dataType.ordinal)
            bundle.putInt("KEY_AD_POS", adPos)
            bundle.putInt("KEY_PAGE_POS", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The argument keys here are public so callers can build the arguments Bundle; the guide key
     * is only used for the MMKV write.
     */
    companion object {
        // 初始播放位置
        private const val INITIAL_POSITION = 0

        const val KEY_VIDEO_TYPE = "KEY_VIDEO_TYPE"
        const val KEY_VIDEO_MEDIA_ID = "KEY_VIDEO_MEDIA_ID"
        const val KEY_VIDEO_CONFIG_DATA = "KEY_VIDEO_CONFIG_DATA"
        const val KEY_VIDEO_PUSH_DATA = "KEY_VIDEO_PUSH_DATA"
        private const val KEY_SHOW_VIDEO_GUIDE = "KEY_SHOW_VIDEO_GUIDE"
    }
}
