/*
 * Shows one media account's home page: a header with the account's profile and a follow button
 * above a two-column grid of its videos, loaded a page at a time as the user scrolls to the
 * bottom. The view model answers page, follow and report requests through LiveData observed in
 * createObserver, and each page result clears the loading flag set by requestNextPage. The shared
 * mediaInfo object is replaced by page results and changed in place by follow and block results.
 * App-wide MediaIdEvent, MediaIdPositionEvent and VideoEvent messages, some posted by this screen,
 * keep its flags and like counts in step with other screens. mediaId comes from the launch intent
 * in initView, and every request and event filter depends on it.
 */
package com.health.luna.business.video.ui

import com.health.luna.business.video.model.VideoType
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.video.VideoRepository
import com.health.luna.business.video.model.MediaInfo
import com.health.luna.business.video.model.VideoFun
import com.health.luna.business.video.ui.adapter.VideoAdapter
import com.health.luna.business.video.viewmodel.VideoMediaModel
import com.health.luna.databinding.ActivityVideoMediaHomeBinding
import com.health.luna.databinding.LayoutVideoMediaHomeTopBinding
import com.health.luna.model.DataType
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.dialog.CommonTipsDialog
import com.health.luna.utils.LogUtil
import app.event.MediaIdEvent
import app.event.MediaIdPositionEvent
import app.event.VideoEvent
import kotlinx.coroutines.Dispatchers
import click.bindClick as setDebouncedOnClickListener
import ui.pager.DensityUtils
import app.time.TimeUtils
import util.WindowInsetsHelper

class VideoMediaHomeActivity : BaseActivity<VideoMediaModel>() {
    /**
     * Time of the last accepted follow click, checked by a 3-second guard on top of the debounced
     * listener.
     */
    private var lastClickTime = 0L
    private lateinit var mViewBind: ActivityVideoMediaHomeBinding
    /**
     * True from a page request until the next homePageLiveData emission, so at most one page
     * request is pending at a time.
     */
    private var loading = false
    /**
     * Copied from each page result; once false, reaching the bottom no longer asks for more.
     */
    var hasMore = true
    /**
     * Null until a page carrying account info arrives, and until then the follow button and
     * settings menu do nothing. Its followFlag and blackFlag are changed in place by results and
     * events.
     */
    var mediaInfo: MediaInfo? = null
    /**
     * Set in initView from the launch extra; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mediaId: String
    override fun isAnswerPage(): Boolean {
        return true
    }

    /**
     * Starts the screen through an ActivityResultLauncher so the caller receives the result set on
     * back. The extra key must match the one initView reads.
     */
    object VideoLauncher {
        fun launch(
            context: AppCompatActivity,
            resultLauncher: ActivityResultLauncher<Intent>,
            mediaId: String,
        ) {
            val intent = Intent(context, VideoMediaHomeActivity::class.java)
            intent.putExtra("KEY_MEDIA_ID", mediaId)
            resultLauncher.launch(intent)
        }
    }

    override fun getLayoutView(): View {
        mViewBind = ActivityVideoMediaHomeBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    /**
     * Loads the first page. Later pages are requested only by the scroll listener.
     */
    override fun onViewReady() {
        requestNextPage()
    }

    /**
     * Inflated on first use, which is either the adapter adding it as a header or a page result
     * filling in the profile.
     */
    private val layoutHeaderBinding by lazy {
        LayoutVideoMediaHomeTopBinding.inflate(layoutInflater).apply {
            followText.setDebouncedOnClickListener {
                val current = TimeUtils.currentTimeMillis()
                // 3 秒内的重复点击不处理
                if (current - lastClickTime < 3000) {
                    return@setDebouncedOnClickListener
                }
                lastClickTime = TimeUtils.currentTimeMillis()
                val info = mediaInfo ?: return@setDebouncedOnClickListener
                // followFlag 1 means already followed, so the request is an unfollow. The button
                // is not changed here; it changes only when followResultLiveData reports success.
                if (info.followFlag == 1) {
                    viewModel.requestVideoFollow(info.mediaId, false)
                } else {
                    viewModel.requestVideoFollow(info.mediaId, true)
                }
            }
        }
    }
    /**
     * The first access wires up the RecyclerView (two-span grid, spacing, adapter, header,
     * footer). Until a page result or event touches this property, the list has no adapter.
     */
    private val videoAdapter by lazy {
        VideoAdapter().apply {
            val gridLayoutManager = GridLayoutManager(this@VideoMediaHomeActivity, 2)
            mViewBind.rvData.layoutManager = gridLayoutManager
            mViewBind.rvData.addItemDecoration(SpaceItemDecoration())
            mViewBind.rvData.adapter = this
            // A blank view 20 dp tall, added as a footer to leave space below the last row.
            val headView = View(this@VideoMediaHomeActivity).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    DensityUtils.dpToPx(20f)
                )
            }
            addFooterView(headView)
            addHeaderView(layoutHeaderBinding.root)
            // Only taps on the video image of a real data item open the player, which is given the
            // account's mediaId with the MEDIA type.
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.video_image){
                    val item = data[position]
                    if (item.dataType == DataType.Data){
                        VideoActivity.startVideo(this@VideoMediaHomeActivity, VideoType.MEDIA, mediaId)
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        WindowInsetsHelper.applyStatusBarMargin(0, mViewBind.ivBack)
        // A missing extra throws here; VideoLauncher always supplies it.
        mediaId = intent.getStringExtra("KEY_MEDIA_ID")!!
        EventReport.reportEventSimple("UserHomepage_Show")
        // Back, by gesture or by the back icon, always returns RESULT_OK with an empty intent.
        val callback = onBackPressedDispatcher.addCallback {
            val resultIntent = Intent()
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
        mViewBind.ivBack.setDebouncedOnClickListener {
            callback.handleOnBackPressed()
        }
        mViewBind.ivSetting.setDebouncedOnClickListener {
            val info = mediaInfo ?: return@setDebouncedOnClickListener
            // blackFlag 1 means the account is already blocked, so the menu offers unblocking
            // instead of blocking, followed by Report.
            val dataList = if (info.blackFlag == 1) {
                arrayListOf(VideoFun.RBlack, VideoFun.Report)
            } else {
                arrayListOf(VideoFun.Black, VideoFun.Report)
            }
            VideoFunDialog(dataList) {
                when (it) {
                    // Unblocking is sent at once, while blocking below waits for the user to
                    // confirm in a tips dialog.
                    VideoFun.RBlack -> {
                        val info = mediaInfo
                        if (info != null) {
                            viewModel.requestVideoReport(
                                info.mediaId,
                                VideoRepository.ReportType.R_BLACK
                            )
                        }
                    }

                    VideoFun.Black -> {
                        val info = mediaInfo
                        if (info != null) {
                            CommonTipsDialog(
                                resources.getString(R.string.App_Video_text16),
                                resources.getString(R.string.App_Video_text17)
                            ).apply {
                                setConfirm(resources.getString(R.string.App_Video_text6)) {
                                    viewModel.requestVideoReport(
                                        info.mediaId,
                                        VideoRepository.ReportType.BLACK
                                    )
                                }
                                setCancel(resources.getString(R.string.App_Cancel)) {}
                            }.showIfNotAdded(supportFragmentManager)
                        }
                    }

                    VideoFun.Report -> {
                        val info = mediaInfo
                        if (info != null) {
                            // Report opens a second menu to choose between reporting the nickname
                            // and reporting the avatar.
                            VideoFunDialog(
                                arrayListOf(
                                    VideoFun.ReportNick,
                                    VideoFun.ReportHeader
                                )
                            ) {
                                when (it) {
                                    VideoFun.ReportNick -> {
                                        // The report is sent and the thank-you tip is shown at
                                        // once, without waiting for the result.
                                        viewModel.requestVideoReport(
                                            info.mediaId,
                                            VideoRepository.ReportType.REPORT_NICK
                                        )
                                        CommonTipsDialog(
                                            resources.getString(R.string.App_Video_text19),
                                            resources.getString(R.string.App_Video_text18)
                                        ).apply {
                                            setConfirm(resources.getString(R.string.App_Comfirm)) {}
                                            setCancel(resources.getString(R.string.App_Cancel)) {}
                                        }.showIfNotAdded(supportFragmentManager)
                                    }

                                    VideoFun.ReportHeader -> {
                                        viewModel.requestVideoReport(
                                            info.mediaId,
                                            VideoRepository.ReportType.REPORT_HEADER
                                        )
                                        CommonTipsDialog(
                                            resources.getString(R.string.App_Video_text19),
                                            resources.getString(R.string.App_Video_text18)
                                        ).apply {
                                            setConfirm(resources.getString(R.string.App_Comfirm)) {}
                                            setCancel(resources.getString(R.string.App_Cancel)) {}
                                        }.showIfNotAdded(supportFragmentManager)
                                    }

                                    else -> {

                                    }
                                }
                            }.showSafely(supportFragmentManager)
                        }
                    }

                    else -> {

                    }
                }
            }.showSafely(supportFragmentManager)

        }
        // When scrolling stops and the list can scroll no further down (direction 1), the next
        // page is asked for if hasMore. requestNextPage still drops the call while a page is
        // loading.
        mViewBind.rvData.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!recyclerView.canScrollVertically(1)){
                        if (hasMore){
                            requestNextPage()
                        }
                    }
                }
            }
        })
    }

    /**
     * followFlag 1 gets the followed style; any other value gets the follow-prompt style. Called
     * after each page, each follow result and each follow event.
     */
    private fun updateFollowButton(info: MediaInfo) {
        layoutHeaderBinding.apply {
            if (info.followFlag == 1) {
                followText.text = getString(R.string.App_Video_text26)
                followText.setTextColor(resources.getColor(R.color.c5))
                followText.setBackgroundResource(R.drawable.bg_radius30_c5_5)
            } else {
                followText.text = getString(R.string.App_Video_text3)
                followText.setTextColor(resources.getColor(R.color.white))
                followText.setBackgroundResource(R.drawable.bg_radius30_c5)
            }
        }

    }

    override fun createObserver() {
        // Each emission is one page. hasMore is replaced, the header is refreshed when account
        // info is present, new items are appended, and loading is cleared even when the page has
        // no items.
        viewModel.homePageLiveData.observe(this) {
            val homePageData = it
            hasMore = homePageData.hasMore
            val info = homePageData.mediaInfo
            // mediaInfo is replaced by the object from each page that carries one.
            info?.let {
                mediaInfo = info
                layoutHeaderBinding.apply {
                    mediaText.text = it.mediaName
                    Glide.with(this@VideoMediaHomeActivity).load(it.mediaIcon).into(mediaImage)
                    mediaUrlText.text = it.mediaHomeUrl
                    aboutText.text = it.about
                    contactText.text = it.contact
                }
                updateFollowButton(info)
            }
            val videoItemData = homePageData.videoItemData
            videoItemData?.let {
                videoAdapter.addData(it)
            }
            loading = false
        }
        // A null emission throws. A false result changes nothing, so the button keeps its old
        // state.
        viewModel.followResultLiveData.observe(this) {
            if (it!!){
                mediaInfo?.let {
                    // A flag of 1 before the request means an unfollow just succeeded, so the flag
                    // becomes 0. The other branch shows a toast and sets the flag to 1.
                    if (it.followFlag == 1){
                        EventReport.reportEventSimple("UserHomepage_Followed_Click")
                        it.followFlag = 0
                        // The new flag is broadcast app-wide under this screen's mediaId, so other
                        // screens and this screen's own MediaIdPositionEvent observer can update
                        // their items.
                        val event = MediaIdPositionEvent(
                            mediaId,0
                        )
                        ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                            .postEvent(event, MediaIdPositionEvent::class.java.name)
                    }else{
                        EventReport.reportEventSimple("UserHomepage_Unfollowed_Click")
                        ToastUtils.showShort(resources.getString(R.string.App_Video_text32))
                        it.followFlag = 1
                        val event = MediaIdPositionEvent(
                            mediaId,1
                        )
                        ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                            .postEvent(event, MediaIdPositionEvent::class.java.name)
                    }
                    updateFollowButton(it )
                }
            }
        }
        // first is the report type and second tells whether the request succeeded.
        viewModel.reportResultLiveData.observe(this) {
            val data = it
            // second 为请求结果，first 为举报类型
            if (data.second){
                // Only successful block (1) and unblock (0) results broadcast a MediaIdEvent. In
                // this screen the local blackFlag is changed only by the MediaIdEvent observer
                // below.
                if (data.first == VideoRepository.ReportType.BLACK){
                    mediaInfo?.let {
                        val event = MediaIdEvent(
                            it.mediaId,1
                        )
                        ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                            .postEvent(event, MediaIdEvent::class.java.name)
                    }
                }else if (data.first == VideoRepository.ReportType.R_BLACK){
                    mediaInfo?.let {
                        val event = MediaIdEvent(
                            it.mediaId,0
                        )
                        ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                            .postEvent(event, MediaIdEvent::class.java.name)
                    }
                }

            }
        }

        // Runs on the main dispatcher with RESUMED as the lifecycle state. The event's position
        // field carries the block flag for the matching account.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this, MediaIdEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false
        ) { event: MediaIdEvent ->
            if (event.mediaId == mediaId) {
                mediaInfo?.let { i ->
                    i.blackFlag = event.position
                }
            }
        }
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this, MediaIdPositionEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false
        ) { event: MediaIdPositionEvent ->
            if (event.mediaId == mediaId) {
                // Updates the header and the followFlag of every data item's video, but no item is
                // notified, so the list shows the change only when those items are bound again.
                mediaInfo?.let { i ->
                    i.followFlag = event.position
                    updateFollowButton(i)
                    videoAdapter.data.forEach { j ->
                        if (j.dataType == DataType.Data) {
                            j.videoBean?.followFlag = event.position
                        }
                    }
                }
            }
        }

        // position carries the new like flag and duration carries the new like count for the video
        // whose id matches.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            VideoEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false
        ) { event: VideoEvent ->
            videoAdapter.data.forEachIndexed { index, j ->
                if (j.dataType == DataType.Data && event.videoId == j.videoBean?.videoId) {
                    LogUtil.info("headerLayoutCount==========" + (index + videoAdapter.headerLayoutCount))
                    j.videoBean?.likeFlag = event.position
                    j.videoBean?.likeCount = event.duration
                    // Adapter positions count header views, so a data index of 3 with one header
                    // refreshes adapter position 4.
                    videoAdapter.notifyItemChanged(index + videoAdapter.headerLayoutCount)
                }
            }

        }
    }

    /**
     * Drops the call while a page is loading. Only mediaId is passed, so which page comes next is
     * not tracked in this class.
     */
    private fun requestNextPage() {
        if (loading) {
            return
        }
        loading = true
        viewModel.requestMediaHomeVideoList(mediaId)
    }

    /**
     * Position 0 is the header and gets no offsets. Positions 1 and 2, the first row, get 12 dp on
     * top and later positions get 6 dp. Odd positions sit in the left column (12 dp left, 3 dp
     * right) and even positions in the right column (3 dp left, 12 dp right). Example: position 5
     * is odd, so it gets 12 dp left, 3 dp right and 6 dp on top.
     */
    class SpaceItemDecoration : RecyclerView.ItemDecoration() {

        private var lastPosition = -1

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // A view without a layout position gives -1, which matches no branch, so it gets no
            // offsets.
            val position = parent.getChildLayoutPosition(view)
            lastPosition = position
            //给第一二行设置顶部间隔
            if (position == 1 || position == 2) {
                outRect.top = DensityUtils.dpToPx(12F)
            } else if (position > 2) {
                outRect.top = DensityUtils.dpToPx(6F)
            }
            //设置左右间距
            if (lastPosition > 0) {
                if (lastPosition % 2 == 0) {
                    outRect.left = DensityUtils.dpToPx(3F)
                    outRect.right = DensityUtils.dpToPx(12F)
                } else {
                    outRect.left = DensityUtils.dpToPx(12F)
                    outRect.right = DensityUtils.dpToPx(3F)
                }
            }
        }
    }

}
