/*
 * Shows a horizontal strip of video cards that this view loads itself through its own VideoModel
 * once a lifecycle owner is attached. The strip is shown when the loaded list has items. When the
 * list is empty, the strip is shrunk to 1dp and hidden. Tapping a card or the whole strip opens
 * VideoActivity with the strip's videos and a start position. attachLifecycle must run before any
 * data appears. Its owner must be a BoxFragment.
 */
package com.health.luna.ui.main.box.view

import app.activity.ActivityStackManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import click.ViewClickBinder
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.business.video.model.VideoItemData
import com.health.luna.business.video.model.VideoPageDefaultData
import com.health.luna.business.video.model.VideoType
import com.health.luna.business.video.ui.VideoActivity
import com.health.luna.business.video.viewmodel.VideoModel
import com.health.luna.databinding.LayoutBoxVideoBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.main.box.BoxFragment
import com.health.luna.utils.LogUtil
import ui.pager.DensityUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.ViewLifecycleCallbacks

class BoxVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewLifecycleCallbacks {

    /**
     * Becomes true on the first markShown call and then stays true.
     */
    private var started = false
    val binding: LayoutBoxVideoBinding =
        LayoutBoxVideoBinding.inflate(LayoutInflater.from(context), this, true)

    private val viewModel: VideoModel = VideoModel()

    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Holds the height from before the first collapse to 1dp, so it can be restored when data
     * arrives later. It stays null until an empty result is handled.
     */
    private var shownHeight: Int? = null

    init {
        binding.viewPager.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Clicking the strip opens the video page at the last visible card. If no card is visible,
        // findLastVisibleItemPosition gives -1.
        ViewClickBinder.bind(binding.root) {
            EventReport.reportEventSimple("Box_Video_More_Click")
            // 跳转
            val activity =
                (ActivityStackManager.getCurrentActivity() ?: return@bind)
            if (activity is AppCompatActivity) {
                // Entries without a videoBean are dropped. If no page data has arrived yet, the
                // list is empty.
                val uiData =
                    viewModel.pageLiveData.value?.videoPageData?.filter { it.videoBean != null }
                        ?.map { it.videoBean!! } ?: ArrayList()
                val layoutManager = binding.viewPager.layoutManager as LinearLayoutManager
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                VideoActivity.VideoLauncher.startVideo(
                    activity,
                    VideoType.NORMAL,
                    null,
                    defaultData = VideoPageDefaultData(uiData, lastVisiblePosition, true, null)
                )
            }
        }
    }

    /**
     * Setup runs only while the list has no adapter. After a non-empty result, later calls neither
     * observe nor reload. After an empty result, the adapter is still null, so a later call loads
     * again. hasObservers keeps a repeat call from adding a second observer.
     */
    override fun attachLifecycle(lifecycleScope: LifecycleOwner) {
        LogUtil.debugWithTag("=HomeVideoView attach=", "FloLog")
        this.lifecycleOwner = lifecycleScope
        if (binding.viewPager.adapter == null) {
            // 宿主必须是 BoxFragment
            val fragment = lifecycleScope as BoxFragment?
            if (!viewModel.pageLiveData.hasObservers()) viewModel.pageLiveData.observe(lifecycleScope) {
                // The UI work runs on the fragment's lifecycleScope, so it is cancelled once that
                // lifecycle is destroyed.
                fragment?.lifecycleScope?.launch(Dispatchers.Main) {

                    val uiData = it.videoPageData
                    if (!uiData.isNullOrEmpty()) {
                        // Restores the height saved at collapse time. If no collapse happened, the
                        // layout params are left as they are.
                        shownHeight?.let { h ->
                            this@BoxVideoView.layoutParams = this@BoxVideoView.layoutParams.apply { height = h }
                        }
                        visibility = View.VISIBLE
                        val newUiData = ArrayList(uiData)
                        // Each emission that has data builds a new adapter, which replaces the
                        // previous one.
                        val videoAdapter = BoxVideoAdapter()
                        binding.apply {
                            viewPager.adapter = videoAdapter
                        }
                        // 添加item decoration
                        LogUtil.debugWithTag("=addItemDecoration=", "FloLog")
                        val spacing = DensityUtils.dpToPx(6f)
                        val edgeSpacing = DensityUtils.dpToPx(16f)
                        // The decoration is added only once, because adding it again would stack
                        // offsets. With these values, cards sit 12dp apart and the outer edges get
                        // 16dp.
                        if (binding.viewPager.itemDecorationCount == 0) binding.viewPager.addItemDecoration(
                            BoxVideoItemDecoration(
                                edgeSpacing, spacing
                            )
                        )
                        videoAdapter.setList(newUiData)
                        videoAdapter.setOnItemClickListener(OnItemClickListener { _, _, position ->
                            val activity = ActivityStackManager.getCurrentActivity()
                            if (activity is AppCompatActivity) {
                                // The list is built from the adapter's data at click time and
                                // keeps only non-null videoBean entries. The clicked adapter
                                // position is passed as the start index.
                                val videos = videoAdapter.data.mapNotNull { item -> item.videoBean }
                                VideoActivity.VideoLauncher.startVideo(
                                    activity,
                                    VideoType.NORMAL,
                                    null,
                                    defaultData = VideoPageDefaultData(videos, position, true, null)
                                )
                            }
                        })
                    } else {
                        fragment?.lifecycleScope?.launch(Dispatchers.Main) {
                            // The height is saved only the first time, so a repeated empty result
                            // cannot overwrite the real height with 1dp.
                            if (shownHeight == null) shownHeight = this@BoxVideoView.layoutParams.height
                            val layoutParams =
                                (this@BoxVideoView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                    height = DensityUtils.dpToPx(1)
                                }
                            this@BoxVideoView.layoutParams = layoutParams
                            visibility = View.GONE
                        }
                    }
                }
            }
            // Starts the first load of the NORMAL list. Its result arrives through the
            // pageLiveData observer registered above.
            viewModel.apply {
                loadTypeVideoList(isInit = true, type = VideoType.NORMAL)
            }
        }
    }

    /**
     * There is nothing to resume or pause. Loading is driven only by attachLifecycle.
     */
    override fun onResume() {
    }

    override fun onPause() {
    }

    class BoxVideoAdapter :
        BaseQuickAdapter<VideoItemData, BaseViewHolder>(R.layout.item_home_video_view, null) {
        override fun convert(holder: BaseViewHolder, item: VideoItemData) {
            // A null videoBean gives a null title and a null cover load.
            holder.setText(R.id.tvName, item.videoBean?.title)
            Glide.with(holder.itemView).load(item.videoBean?.coverImgUrl)
                .into(holder.getView<ImageView>(R.id.ivCover))
        }
    }

    /**
     * Only sets the started flag. No other shown code reads it.
     */
    override fun markShown() {
        if (!started) {
            started = true
        }
    }
}
