/*
 * Shows a paged list of media entries, either followed or blocked, picked by an ordinal in the
 * launching intent. initData reads that type, sets the title and empty-state behaviour, and adds a
 * scroll listener that requests the next page. onResume requests the first page each time the
 * screen returns. Results arrive through mediaPageLiveData: a refresh replaces the adapter's
 * items, a later page appends to them, and hasMore decides whether more pages are requested.
 */
package com.health.luna.business.video.ui

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import click.ViewClickBinder
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.video.model.VideoMediaType
import com.health.luna.business.video.model.VideoType
import com.health.luna.business.video.ui.adapter.VideoMediaAdapter
import com.health.luna.business.video.viewmodel.VideoMediaModel
import com.health.luna.databinding.ActivityVideoMediaListBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import ui.pager.DensityUtils
import app.video.listener.VideoMediaListClickListener
import util.WindowInsetsHelper

class VideoMediaListActivity : BaseActivity<VideoMediaModel>() {
    private lateinit var mViewBind: ActivityVideoMediaListBinding
    /**
     * Taken from the latest page result; when false, scrolling to the end sends no more requests.
     */
    private var hasMore = true

    /**
     * Built on first access, which also attaches the layout manager, spacing and adapter to
     * rvData. So mViewBind must already be inflated.
     */
    private val videoMediaAdapter: VideoMediaAdapter by lazy {
        VideoMediaAdapter().apply {
            mViewBind.rvData.layoutManager = LinearLayoutManager(this@VideoMediaListActivity)
            mViewBind.rvData.addItemDecoration(SpaceItemDecoration())
            mViewBind.rvData.adapter = this
            setOnItemClickListener(VideoMediaListClickListener(this@VideoMediaListActivity))
        }
    }

    override fun isAnswerPage(): Boolean = true

    /**
     * Must be set in initData before onResume requests a page, or the lateinit access throws.
     */
    lateinit var videoMediaType: VideoMediaType

    /**
     * Registration happens while the activity is constructed, as the activity result API requires
     * it before the activity is started.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), {
        })

    override fun onViewReady() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        WindowInsetsHelper.applyStatusBarMargin(0, mViewBind.ivBack)
        // With no extra this defaults to FOLLOW. The extra is an ordinal, as written by Starter.
        videoMediaType = VideoMediaType.values()[intent.getIntExtra(KEY_VIDEO_MEDIA_TYPE, VideoMediaType.FOLLOW.ordinal)]
        if (videoMediaType == VideoMediaType.FOLLOW) {
            EventReport.reportEventSimple("MyAttention_Show")
            mViewBind.tvTitle.text = getString(R.string.App_Video_text27)
        } else if (videoMediaType == VideoMediaType.BLACK) {
            mViewBind.tvTitle.text = getString(R.string.App_Video_text30)
        }
        ViewClickBinder.bind(mViewBind.ivBack) {
            finish()
        }

        mViewBind.rvData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Load the next page once the list has been scrolled to its end
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    // false marks this as a follow-up page, so its items are appended rather than
                    // replacing the list.
                    if (hasMore) viewModel.requestTypeMediaList(
                        false, videoMediaType
                    )
                }
            }
        })

        // For FOLLOW, the empty view's refresh action opens the video feed in a new task. For
        // BLACK, that action is hidden.
        mViewBind.viewEmpty.apply {
            if (videoMediaType == VideoMediaType.FOLLOW) {
                setOnRefreshListener {
                    VideoActivity.VideoLauncher.startVideoNewTask(this@VideoMediaListActivity,VideoType.NORMAL)
                }
            }else if (videoMediaType == VideoMediaType.BLACK){
                setRefreshVisible(false)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // true requests a refresh, so every return to this screen reloads the first page and
        // replaces the list.
        viewModel.requestTypeMediaList(true, videoMediaType)
    }

    override fun observeNetworkState() {
        viewModel.mediaPageLiveData.observe(this) {
            hasMore = it.hasMore
            // An empty refresh clears the list and shows the empty view. An empty follow-up page
            // leaves the shown items untouched.
            if (it.videoMediaItemData.isNullOrEmpty()) {
                if (it.isRefresh) {
                    mViewBind.viewEmpty.visibility = View.VISIBLE
                    videoMediaAdapter.data.clear()
                    videoMediaAdapter.notifyDataSetChanged()
                }
            } else {
                mViewBind.viewEmpty.visibility = View.GONE
                if (it.isRefresh)
                    videoMediaAdapter.setList(it.videoMediaItemData)
                else videoMediaAdapter.addData(it.videoMediaItemData)
            }
        }
    }

    override fun getLayoutView(): View {
        mViewBind = ActivityVideoMediaListBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    object Starter {
        /**
         * Only a VideoMoreActivity can launch this screen. The type travels as its ordinal.
         */
        fun start(context: VideoMoreActivity, videoMediaType: VideoMediaType) {
            val intent = Intent(context, VideoMediaListActivity::class.java)
            intent.putExtra(KEY_VIDEO_MEDIA_TYPE, videoMediaType.ordinal)
            context.startActivity(intent)
        }
    }

    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Overwritten on each call, so it holds only the last measured child's position.
         */
        private var position: Int = -1
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            position = parent.getChildAdapterPosition(view)

            // The first item gets 12dp above it and the others 3dp. Neighbouring items are
            // therefore 6dp apart: 3dp bottom plus 3dp top.
            if (position == 0) {
                outRect.top = DensityUtils.dpToPx(12f)
            } else {
                outRect.top = DensityUtils.dpToPx(3f)
            }
            // itemCount counts every item in the adapter, so the 12dp bottom margin goes to the
            // child whose adapter position equals that count minus one.
            if (position == state.itemCount - 1) {
                outRect.bottom = DensityUtils.dpToPx(12f)
            } else {
                outRect.bottom = DensityUtils.dpToPx(3f)
            }

        }
    }

    companion object {
        const val KEY_VIDEO_MEDIA_TYPE = "KEY_VIDEO_MEDIA_TYPE"

        const val DEFAULT_INDEX = 0
    }
}
