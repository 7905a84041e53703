/*
 * Shows a box holding a horizontally paged strip of training courses, two courses per page, and
 * hides itself when there are none. Loading starts in attachLifecycle. It fetches courses on the
 * IO dispatcher, then switches to the main thread to either collapse the view or build a
 * PagerAdapter over pairs of courses. Each course card loads its cover through CourseCoverTarget,
 * which swaps a shimmer placeholder for the title, subtitle and image. Tapping the box opens the
 * training list, and tapping a card opens that course's detail screen; both need the current
 * activity to be an AppCompatActivity.
 */
package com.health.luna.ui.main.box.view

import app.activity.ActivityStackManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import click.ViewClickBinder
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.health.luna.business.train.TrainRepository
import com.health.luna.business.train.ui.TrainActivity
import com.health.luna.business.train.ui.TrainDetailActivity
import com.health.luna.business.train.viewmodel.TrainModel
import com.health.luna.databinding.ItemBoxCourseViewBinding
import com.health.luna.databinding.ItemCourseHomeBinding
import com.health.luna.databinding.LayoutBoxCourseBinding
import com.health.luna.network.entity.resp.TrainCourse
import com.health.luna.repository.ConfigRepository
import com.health.luna.track.EventReport
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.ViewLifecycleCallbacks
import app.ui.metrics.DisplayUtils

class BoxCourseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewLifecycleCallbacks {

    private var learnExposed = false

    val binding = LayoutBoxCourseBinding.inflate(LayoutInflater.from(context), this, true)

    val title = context.getString(R.string.App_train_text5)
    private val summary = context.getString(R.string.App_Box_Course_Desc)
    var lifecycleOwner: LifecycleOwner? = null
    /**
     * Holds the layout-params height from before the first collapse to 1dp, so that a later
     * successful load can restore it. Null means the view has never been collapsed.
     */
    private var originalHeight: Int? = null


    private val trainModel = TrainModel()
    /**
     * Caps how many fetched courses are shown; at two per page this allows at most five pages.
     */
    private val maxCourseCount = 10

    init {
        // Gives the pager uneven padding: 16dp at the start and 50dp at the end.
        binding.viewPager.setPaddingRelative(DisplayUtils.viewDpToPx(16, this), 0, DisplayUtils.viewDpToPx(50, this),0)

        // A tap anywhere on the box opens the training list with Box as the source. The click
        // event is reported even when the current activity is not an AppCompatActivity and nothing
        // is launched.
        ViewClickBinder.bind(binding.root) {
            val currentActivity = ActivityStackManager.getCurrentActivity()
            if (currentActivity is AppCompatActivity) {
                TrainActivity.TrainLauncher.launch(currentActivity, TrainActivity.Source.Box)
            }
            EventReport.reportEventSimple("Box_Exercise_More_Click")
        }
    }

    /**
     * Records the owner and starts the course fetch only while the pager has no adapter yet; once
     * an adapter is set, later calls just replace the owner. Both the fetch and the UI work go
     * through the owner's lifecycleScope, so nothing runs if the owner is null.
     */
    override fun attachLifecycle(lifecycleScope: LifecycleOwner) {
        this.lifecycleOwner = lifecycleScope
        if (binding.viewPager.adapter == null) {
            this.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
                val data = TrainRepository.fetchCourses(TrainRepository.courseParam)
                // Null and empty results are treated alike: the view is collapsed and hidden.
                if (data.isNullOrEmpty()) {
                    this@BoxCourseView.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main) {
                        // Inside apply, height is the layout-params field, so originalHeight
                        // stores the requested height (possibly a wrap or match constant), not the
                        // measured one. It is saved only the first time, so a second collapse
                        // cannot overwrite it with 1dp.
                        layoutParams = (layoutParams as MarginLayoutParams).apply {
                            if (originalHeight == null) originalHeight = height
                            height = DisplayUtils.viewDpToPx(1, this@BoxCourseView)
                        }
                        visibility = View.GONE
                    }
                } else {
                    // For example, 13 fetched courses are cut to the first 10, while 7 stay as 7.
                    val courseData = data.let {
                        if (it.size > maxCourseCount) it.subList(0, maxCourseCount) else it
                    }
                    // 每页最多放两个课程
                    val courseGroupData = courseData.toMutableList().let { remaining ->
                        ArrayList<ArrayList<TrainCourse>>().apply {
                            // Takes courses off the front of a mutable copy two at a time, keeping
                            // their order. For example, 7 courses become pages of 2, 2, 2 and 1.
                            while (remaining.isNotEmpty()) {
                                val group = arrayListOf<TrainCourse>().apply {
                                    if (remaining.isNotEmpty()) add(remaining.removeFirst())
                                    if (remaining.isNotEmpty()) add(remaining.removeFirst())
                                }
                                if (group.isNotEmpty()) add(group)
                            }
                        }
                    }

                    // Undoes any earlier collapse before installing the adapter; the height is
                    // restored only if a collapse had saved it.
                    this@BoxCourseView.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main) {
                        visibility = View.VISIBLE
                        originalHeight?.let { h -> layoutParams = layoutParams.apply { height = h } }
                        // Holds one page binding per position, created on first use and kept after
                        // destroyItem, so returning to a page rebinds its cached views instead of
                        // inflating new ones. The append-on-demand lookup in instantiateItem
                        // relies on each new position being exactly the next index.
                        val itemBindings = arrayListOf<ItemBoxCourseViewBinding>()
                        binding.viewPager.adapter = object : PagerAdapter() {
                            // Fills one course card with its end margin, a click-through to the
                            // detail screen, the texts and a running shimmer. CourseCoverTarget
                            // stops the shimmer once the cover load succeeds or fails. A null
                            // course leaves the card untouched.
                            fun bindCourse(courseData: TrainCourse?, binding: ItemCourseHomeBinding) {
                                if (courseData != null) {
                                    binding.root.layoutParams =
                                        (binding.root.layoutParams as MarginLayoutParams).apply {
                                            marginEnd = DisplayUtils.viewDpToPx(16, this@BoxCourseView)
                                        }

                                    // Here the click event is reported only when an
                                    // AppCompatActivity is available to launch the detail screen,
                                    // unlike the box-level click.
                                    ViewClickBinder.bind(binding.root) {
                                        val currentActivity = ActivityStackManager.getCurrentActivity()
                                        if (currentActivity is AppCompatActivity) {
                                            EventReport.reportEventSimple("Box_Exercise_Click")
                                            TrainDetailActivity.TrainDetailLauncher.launch(currentActivity, courseData.id, TrainDetailActivity.Source.Train)
                                        }
                                    }
                                    binding.title.text = courseData.title


                                    binding.subTitle.text = courseData.content

                                    binding.shimmerItem.shimmerFrame.apply {
                                        visibility = View.VISIBLE
                                        startShimmer()
                                    }

                                    // Passes the image path through ConfigRepository.withBaseUrl
                                    // before loading. The target keeps the card in its placeholder
                                    // state until Glide calls back.
                                    Glide.with(context)
                                        .load(
                                            ConfigRepository.withBaseUrl(
                                                courseData.imgUrl
                                            )
                                        )
                                        .transition(DrawableTransitionOptions.withCrossFade())
                                        .into(CourseCoverTarget(binding, binding.coverImage))
                                }
                            }

                            // Only detaches the page view; its binding stays in itemBindings for
                            // reuse.
                            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                                container.removeView(itemBindings[position].root)
                            }

                            override fun getCount(): Int {
                                return courseGroupData.size
                            }

                            // The first course of a group always goes in item1. Item2 shows the
                            // second course only when the group has two and is hidden otherwise,
                            // so a reused binding never shows a stale second card.
                            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                                val viewBinding =
                                    if (itemBindings.size <= position) {
                                        itemBindings.add(ItemBoxCourseViewBinding.inflate(LayoutInflater.from(context)))
                                        itemBindings.last()
                                    } else itemBindings[position]

                                val coursesData = courseGroupData[position]
                                bindCourse(
                                    courseData = coursesData.first(),
                                    binding = viewBinding.item1
                                )
                                if (coursesData.size > 1) {
                                    viewBinding.item2.apply {
                                        root.visibility = View.VISIBLE
                                        bindCourse(courseData = coursesData.last(), binding = this)
                                    }
                                } else {
                                    viewBinding.item2.root.visibility = View.GONE
                                }

                                container.addView(viewBinding.root)
                                // Returns the page root as the key object, which isViewFromObject
                                // matches by equality against the view.
                                return itemBindings[position].root
                            }

                            override fun isViewFromObject(view: View, obj: Any): Boolean {
                                return view == obj
                            }

                        }
                    }
                }
            }
        }
    }

    override fun markShown() {
        if (!learnExposed) {
            learnExposed = true
        }
    }

    override fun onResume() {
    }

    override fun onPause() {
    }
}
