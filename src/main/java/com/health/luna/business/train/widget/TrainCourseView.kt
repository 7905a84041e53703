/*
 * Inflates its layout into itself and shows the courses as a horizontal list. Tapping a card opens
 * TrainDetailActivity with that course's id and Source.Train. The "more" link opens TrainActivity
 * with Source.Box. setData replaces the list and shows or hides the whole view, and setMoreColor
 * only recolors the link.
 */
package com.health.luna.business.train.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.business.train.ui.TrainActivity
import com.health.luna.business.train.ui.TrainDetailActivity
import com.health.luna.databinding.LayoutTrainCourseBinding
import com.health.luna.network.entity.resp.TrainCourse
import com.health.luna.repository.ConfigRepository

/**
 * The exercise courses of the home recommendation: a row of course cards that open their course,
 * and a "more" link to all courses. With no courses the view is hidden.
 */
class TrainCourseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding: LayoutTrainCourseBinding
    private val adapter = CourseAdapter()

    init {
        // Inflating with this view as the root attaches the layout's children here, which lets
        // bind(this) find them.
        LayoutInflater.from(context).inflate(R.layout.layout_train_course, this)
        binding = LayoutTrainCourseBinding.bind(this)
        binding.rvData.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvData.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            TrainDetailActivity.TrainDetailLauncher.launch(context, adapter.data[position].id, TrainDetailActivity.Source.Train)
        }
        binding.tvMore.setOnClickListener { TrainActivity.TrainLauncher.launch(context, TrainActivity.Source.Box) }
    }

    fun setData(courses: List<TrainCourse>?) {
        adapter.setList(courses)
        // A null list and an empty list both hide the view, and any non-empty list shows it again.
        visibility = if (courses.isNullOrEmpty()) GONE else VISIBLE
    }

    /**
     * This takes a color resource id, not a color value. ContextCompat resolves it against this
     * view's context.
     */
    fun setMoreColor(@ColorRes color: Int) {
        binding.tvMore.setTextColor(ContextCompat.getColor(context, color))
    }

    class CourseAdapter : BaseQuickAdapter<TrainCourse, BaseViewHolder>(R.layout.item_train_course_home) {
        override fun convert(holder: BaseViewHolder, item: TrainCourse) {
            holder.setText(R.id.tv_title, item.title)
            // The action count is shown as a bare number.
            holder.setText(R.id.tv_count, item.actionCount.toString())
            Glide.with(holder.itemView).load(ConfigRepository.withBaseUrl(item.imgUrl)).into(holder.getView(R.id.iv_cover))
        }
    }
}
