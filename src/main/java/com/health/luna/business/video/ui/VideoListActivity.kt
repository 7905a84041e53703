/*
 * Lists the liked or browsed videos in a two-column grid, loaded page by page. The video type
 * comes from an ordinal in the intent and chooses the title and a show event. Each onResume asks
 * the view model for the first page again. Reaching the bottom while idle asks for the next page,
 * but only while hasMore is true. The loading flag blocks overlapping requests and is cleared when
 * pageLiveData emits. That observer replaces or appends the adapter data, and its first use of the
 * lazy adapter is what attaches the grid to the RecyclerView.
 */
package com.health.luna.business.video.ui

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.video.model.VideoType
import com.health.luna.business.video.ui.adapter.VideoAdapter
import com.health.luna.business.video.viewmodel.VideoModel
import com.health.luna.databinding.ActivityVideoListBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import util.WindowInsetsHelper
import app.video.listener.VideoItemClickListener
import click.bindClick as bind
import ui.pager.DensityUtils
class VideoListActivity : BaseActivity<VideoModel>() {

    private lateinit var mViewBind: ActivityVideoListBinding
    /**
     * Overwritten by every page result; when false, reaching the bottom of the list no longer
     * requests data.
     */
    var hasMore = true
    /**
     * loadData passes this to the view model, so it must be set before the first onResume calls
     * loadData.
     */
    lateinit var videoType: VideoType
    /**
     * Set by loadData and cleared only by the pageLiveData observer, so a request that never emits
     * leaves further loads blocked.
     */
    private var loading = false

    override fun getLayoutView(): View {
        mViewBind = ActivityVideoListBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun isAnswerPage(): Boolean {
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        WindowInsetsHelper.applyStatusBarMargin(0, mViewBind.ivBack)
        // The extra holds the ordinal written by Launcher.start; when the extra is missing, the
        // default selects LIKE.
        videoType = VideoType.values()[
            intent.getIntExtra(
                "KEY_VIDEO_TYPE",
                VideoType.LIKE.ordinal
            )
        ]
        // Only LIKE and BROWSE set a title and report an event; other types keep the layout's
        // title.
        when (videoType) {
            VideoType.LIKE -> {
                EventReport.reportEventSimple("MyLikes_Show")
                mViewBind.tvTitle.text = getString(R.string.App_Video_text28)
            }

            VideoType.BROWSE -> {
                EventReport.reportEventSimple("History_Show")
                mViewBind.tvTitle.text = getString(R.string.App_Video_text29)
            }

            else -> {}
        }
        mViewBind.ivBack.bind {
            finish()
        }
        mViewBind.rvData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the list cannot move further down, and
                // waiting for the idle state means a fling that ends at the bottom triggers one
                // request, not one per scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    !recyclerView.canScrollVertically(1)
                ) {
                    if (hasMore) {
                        loadData(false)
                    }
                }
            }
        })
        mViewBind.viewEmpty.setOnRefreshListener {
            // Tapping refresh on the empty view opens the video screen with the NORMAL type
            // instead of reloading this list.
            VideoActivity.VideoLauncher.startVideoNewTask(this, VideoType.NORMAL)
        }
    }

    override fun onViewReady() {
    }

    override fun observeNetworkState() {
        viewModel.pageLiveData.observe(this) {
            val data = it
            hasMore = data.hasMore
            val videoPageData = data.videoPageData
            // An empty refresh clears the list and shows the empty view; an empty next page leaves
            // the list as it is and only updates hasMore.
            if (videoPageData.isNullOrEmpty()) {
                if (data.isRefresh) {
                    mViewBind.viewEmpty.visibility = View.VISIBLE
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                }
            } else {
                if (data.isRefresh) {
                    mViewBind.viewEmpty.visibility = View.GONE
                    // A refresh replaces the whole list with setList, while a later page is
                    // appended with addData.
                    adapter.setList(videoPageData)
                } else {
                    adapter.addData(videoPageData)
                }
            }
            // Cleared on every emission, whether the page was empty or not, so the next bottom
            // scroll can load again.
            loading = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading from page one on each resume means a video liked or watched elsewhere shows up
        // when the user comes back.
        loadData(true)
    }

    private fun loadData(isRefresh: Boolean) {
        // Drops a call made while a request is pending, for example a scroll to the bottom during
        // the onResume refresh.
        if (loading) {
            return
        }
        loading = true
        viewModel.loadTypeVideoList(isRefresh, videoType)
    }

    /**
     * The first access sets up the layout manager, spacing, footer and click handling, and that
     * first access happens in the page observer.
     */
    private val adapter: VideoAdapter by lazy {
        VideoAdapter().apply {
            val gridLayoutManager = GridLayoutManager(this@VideoListActivity, 2)
            mViewBind.rvData.layoutManager = gridLayoutManager
            val spaceItemDecoration = SpaceItemDecoration()
            mViewBind.rvData.addItemDecoration(spaceItemDecoration)
            mViewBind.rvData.adapter = this
            val view = View(this@VideoListActivity)
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DensityUtils.dpToPx(20f)
            )
            // The empty footer view is 20 dp tall and leaves space below the last row.
            addFooterView(view, -1, 1)
            setOnItemClickListener(VideoItemClickListener(this, this@VideoListActivity))
        }
    }

    companion object Launcher {
        fun start(context: VideoMoreActivity, videoType: VideoType) {
            val intent = android.content.Intent(context, VideoListActivity::class.java)
            intent.putExtra("KEY_VIDEO_TYPE", videoType.ordinal)
            context.startActivity(intent)
        }
    }

    /**
     * The decoration is stateless in practice, because spanIndex is rewritten on every call before
     * it is read.
     */
    private class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        private var spanIndex = -1
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            spanIndex = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
            when (spanIndex) {
                // Items in span 0 or 1 get 12 dp of space above; any other span index gets 6 dp.
                0, 1 -> {
                    outRect.top = DensityUtils.dpToPx(12F)
                }

                else -> {
                    outRect.top = DensityUtils.dpToPx(6F)
                }
            }
            // An even span is the left column, with 12 dp outside and 3 dp inside, and an odd span
            // mirrors it, so columns sit 6 dp apart with 12 dp at the screen edges.
            if (spanIndex % 2 == 0) {
                outRect.left = DensityUtils.dpToPx(12F)
                outRect.right = DensityUtils.dpToPx(3F)
            } else {
                outRect.left = DensityUtils.dpToPx(3F)
                outRect.right = DensityUtils.dpToPx(12F)
            }
        }
    }
}
