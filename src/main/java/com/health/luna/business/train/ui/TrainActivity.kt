/*
 * Shows the exercise course list. initData wires the back button, the header's reminder entry and
 * item clicks to handlers. It then observes TrainModel.courseList and asks the model to request
 * the courses. Each course row shows the title, the number of people and a cover image loaded with
 * Glide.
 */
package com.health.luna.business.train.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.business.train.viewmodel.TrainModel
import com.health.luna.databinding.ActivityTrainBinding
import com.health.luna.databinding.LayoutTrainHeaderBinding
import com.health.luna.repository.ConfigRepository
import com.health.luna.ui.base.BaseActivity
import train.TrainItemClickListener

/** The exercise courses for the user's gender; a tap opens the course, the header the reminders. */
class TrainActivity : BaseActivity<TrainModel>() {

    enum class Source { Box, PUSH }

    companion object TrainLauncher {
        fun launch(context: Context, source: Source) {
            // The source is passed as the enum name, so a reader needs Source.valueOf to get it
            // back.
            context.startActivity(Intent(context, TrainActivity::class.java).putExtra("source", source.name))
        }
    }

    lateinit var binding: ActivityTrainBinding
    private val adapter = CourseAdapter()

    override fun getLayoutView(): View {
        binding = ActivityTrainBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The back callback finishes the activity, and the toolbar button passes that same
        // callback to TrainBackPressedClick.
        val back = onBackPressedDispatcher.addCallback { finish() }
        binding.ivBack.setOnClickListener { TrainBackPressedClick(back).invoke(it) }
        val header = LayoutTrainHeaderBinding.inflate(layoutInflater)
        header.llRemind.setOnClickListener { WorkoutReminderClick(this).invoke(it) }
        // The header is added once, ahead of the course rows.
        adapter.addHeaderView(header.root)
        adapter.setOnItemClickListener(TrainItemClickListener(0, this))
        binding.rvData.layoutManager = LinearLayoutManager(this)
        binding.rvData.adapter = adapter
        viewModel.courseList.observe(this) { adapter.setList(it) }
        viewModel.reqTrainCourse()
    }

    class CourseAdapter : BaseQuickAdapter<TrainModel.PageCourseData, BaseViewHolder>(R.layout.item_train_course) {
        override fun convert(holder: BaseViewHolder, item: TrainModel.PageCourseData) {
            // A row without an entity is left unbound.
            val course = item.entity ?: return
            holder.setText(R.id.tv_title, course.title)
            // The people count is shown as a plain number.
            holder.setText(R.id.tv_count, course.peopleCount.toString())
            Glide.with(holder.itemView).load(ConfigRepository.withBaseUrl(course.imgUrl)).into(holder.getView(R.id.iv_cover))
        }
    }
}
