/*
 * Horizontal strip of video cards, plus a "more" tap that opens the video screen. Nothing shows
 * until setData runs. setData stores the source and data, installs the layout manager, spacing and
 * a touch arbiter for drags against the parent, then binds the adapter. It also subscribes, per
 * lifecycle owner, to app-wide like and follow events and patches the shared VideoInfo objects in
 * place. Card width, gaps and like tint are computed by the nested layout manager, decoration and
 * adapter.
 */
package com.health.luna.business.video.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import click.bindClick as singleClick
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.video.VideoRepository
import com.health.luna.business.video.model.VideoInfo
import com.health.luna.business.video.model.VideoPageDefaultData
import com.health.luna.business.video.model.VideoType
import com.health.luna.databinding.LayoutVideoListBinding
import com.health.luna.repository.ConfigRepository
import event.FollowEvent
import event.LikeEvent
import kotlinx.coroutines.Dispatchers
import app.video.listener.ContextVideoItemClickListener
import ui.pager.dpToPx as dp
/**
 * Horizontal list of videos.
 */
class VideoListView @kotlin.jvm.JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /** Where the list is shown; taps are reported by it. */
    enum class VideoListSource { ARTICLES, ARTICLES_DETAIL, UGC_LIST, TOPIC_DETAIL }

    /**
     * Defaults to ARTICLES; each setData call overwrites it.
     */
    var source = VideoListSource.ARTICLES

    /**
     * Set by setData. The event handlers registered there read it.
     */
    lateinit var videoPageDefaultData: VideoPageDefaultData

    /**
     * Inflated and attached at construction. The more tap starts VideoActivity only when the
     * context is an AppCompatActivity, so under a wrapped context it does nothing.
     */
    val binding =
        LayoutVideoListBinding.inflate(LayoutInflater.from(context), this, true).apply {
            moreText.singleClick {
                val activity = context
                if (activity is AppCompatActivity) {
                    VideoActivity.startVideo(activity, VideoType.NORMAL)
                }
            }
        }

    /**
     * Built on first use; cover taps registered in its init go to the listener created here.
     */
    private val videoAdapter by lazy {
        VideoAdapter().apply {
            setOnItemChildClickListener(ContextVideoItemClickListener(context, this@VideoListView))
        }
    }

    fun setData(source: VideoListSource, lifecycleOwner: LifecycleOwner, videoPageDefaultData: VideoPageDefaultData) {
        this.source = source
        this.videoPageDefaultData = videoPageDefaultData
        binding.dataList.run {
            // A fresh layout manager is set on every call, unlike the decoration and touch
            // listener, which are added once.
            layoutManager = CustomLayoutManager(this@VideoListView.context)

            // setData may run more than once. This guard stops spacing from being added again on
            // each call.
            if (itemDecorationCount <= 0) {
                addItemDecoration(SpaceItemDecoration())
            }

            if (!touchListenerAdded) addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(
                    rv: RecyclerView, e: MotionEvent
                ): Boolean {
                    // On down, the start point is recorded and the parent is stopped from
                    // intercepting, so the list gets first claim on the gesture.
                    when (e.action) {
                        MotionEvent.ACTION_DOWN -> {
                            startX = e.x
                            startY = e.y

                            rv.parent.run {
                                requestDisallowInterceptTouchEvent(true)
                            }
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val dx = e.x - startX
                            val dy = e.y - startY
                            // The parent gets the gesture back for mostly vertical drags or drags
                            // past an edge. Example: dx = -30, dy = 10 with room to scroll right
                            // keeps the parent blocked. dx = 10, dy = 40, or dx < 0 at the right
                            // end, releases it.
                            if (Math.abs(dy) > Math.abs(dx) || (!rv.canScrollHorizontally(1) && dx < 0) || (!rv.canScrollHorizontally(
                                    -1
                                ) && dx > 0)
                            ) {
                                rv.parent.run {
                                    requestDisallowInterceptTouchEvent(false)
                                }
                            } else {
                                rv.parent.run {
                                    requestDisallowInterceptTouchEvent(true)
                                }
                            }
                        }
                        MotionEvent.ACTION_CANCEL -> {
                            rv.parent.run {
                                requestDisallowInterceptTouchEvent(false)
                            }
                        }
                        // Up and cancel both end the gesture, so the parent may intercept again.
                        MotionEvent.ACTION_UP -> {
                            rv.parent.run {
                                requestDisallowInterceptTouchEvent(false)
                            }
                        }
                        else -> {}
                    }
                    // Returning false never takes the events, so the RecyclerView still scrolls
                    // itself.
                    return false
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                }
            })
            // Set even when no listener was added, which keeps exactly one listener across calls.
            touchListenerAdded = true

            adapter = videoAdapter
            videoAdapter.setList(videoPageDefaultData.videoInfoList)
        }

        // Subscriptions are registered only when the owner differs from the previous call, so
        // repeating setData with the same owner does not stack handlers.
        if (observedOwner !== lifecycleOwner) ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            lifecycleOwner, LikeEvent::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate, false
        ) { (videoId, likeFlag, likeCount): LikeEvent ->
            this@VideoListView.videoPageDefaultData.videoInfoList.forEachIndexed { index, info ->
                if (info.videoId == videoId) {
                    info.likeFlag = likeFlag
                    // A negative count is stored as 0.
                    info.likeCount = if (likeCount < 0) 0 else likeCount
                    // Only the matching row is rebound.
                    videoAdapter.notifyItemChanged(index)
                }
            }
        }
        if (observedOwner !== lifecycleOwner) ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            lifecycleOwner, FollowEvent::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate, false
        ) { (mediaId, followFlag): FollowEvent ->
            this@VideoListView.videoPageDefaultData.videoInfoList.forEach {
                // No notify follows, since convert never shows followFlag; the change is visible
                // only to later readers of the data.
                if (it.mediaId == mediaId) {
                    it.followFlag = followFlag
                }
            }
        }
        // Recorded after subscribing, so the next call with the same owner skips both blocks.
        observedOwner = lifecycleOwner
    }

    /**
     * Touch-down coordinates written on ACTION_DOWN and read on ACTION_MOVE.
     */
    var startX = 0f
    var startY = 0f
    private var touchListenerAdded = false
    private var observedOwner: LifecycleOwner? = null

    class CustomLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

        override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
            // Forces each card to 48% of the list width minus 40dp. For example, if the list is
            // 400 px and 40dp is 40 px, (400 - 40) * 0.48 = 172.8, giving 172 px, so about two
            // cards fit. Returning true accepts every params object.
            lp?.width = ((width - 40f.dp()) * 0.48).toInt()
            return true
        }

        override fun getDecoratedBoundsWithMargins(view: View, outBounds: Rect) {
            super.getDecoratedBoundsWithMargins(view, outBounds)
        }

        override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
            // One full list width of extra space, so cards up to a screen ahead are laid out
            // early.
            return width
        }


    }

    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Holds only the position of the view measured last.
         */
        var position: Int = -1

        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            position = parent.getChildAdapterPosition(view)

            // The first card gets a 16dp left gap and the others 12dp; only the last gets a 16dp
            // right gap. With three items the gaps are 16 / 12 / 12+16.
            outRect.left = if (position == 0) 16f.dp() else 12f.dp()
            if (position == state.itemCount - 1) {
                outRect.right = 16f.dp()
            }
        }

    }


    inner class VideoAdapter :
        BaseQuickAdapter<VideoInfo, BaseViewHolder>(R.layout.item_video, null) {

        init {
            // Only cover image taps are reported as child clicks.
            addChildClickViewIds(R.id.iv_cover)
        }

        override fun convert(holder: BaseViewHolder, item: VideoInfo) {

            // A null icon clears the view, so a recycled holder does not keep the previous card's
            // icon.
            item.mediaIcon?.run {
                Glide.with(context).load(ConfigRepository.withBaseUrl(this))
                    .into(holder.getView<ImageView>(R.id.iv_media))
            } ?: Glide.with(context).clear(holder.getView<ImageView>(R.id.iv_media))

            Glide.with(context).load(ConfigRepository.withBaseUrl(item.coverImgUrl))
                .into(holder.getView<ImageView>(R.id.iv_cover))

            holder.setText(R.id.tv_media, item.mediaName)
                .setText(
                    R.id.tv_content,
                    if (item.content != null && item.content?.isNotEmpty() == true) {
                        item.content
                    } else item.title
                )
                .setText(
                    R.id.tv_like, VideoRepository.formatCount(item.likeCount)
                )
            // likeFlag 0 tints the like icon white, and any other value tints it with c5.
            val likeColor = if (item.likeFlag == 0) {
                ContextCompat.getColor(context, R.color.white)
            } else ContextCompat.getColor(context, R.color.c5)
            ImageViewCompat.setImageTintList(
                holder.getView(R.id.iv_like), ColorStateList.valueOf(likeColor)
            )
        }


    }
}
