/*
 * Shows one training course, chosen by the "id" extra. initData hooks up back handling, adds a
 * header to the list adapter, and observes viewModel.courseDetail. Only after that does it request
 * the detail, so the first result always has an observer to receive it. Each value from the
 * observer fills the header and the action rows and is also kept in detailData. The Go button
 * reads detailData and sends the course and its actions as JSON extras to TrainGoActivity, so
 * tapping Go before any data has arrived does nothing.
 */
package com.health.luna.business.train.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.business.train.viewmodel.TrainModel
import com.health.luna.databinding.ActivityTrainDetailBinding
import com.health.luna.databinding.LayoutTrainDetailHeaderBinding
import com.health.luna.repository.ConfigRepository
import com.health.luna.ui.base.BaseActivity
import json.GsonProvider
import train.TrainItemClickListener

/** A course: its picture, length and calories, its actions (a tap explains one), and Go. */
class TrainDetailActivity : BaseActivity<TrainModel>() {

    enum class Source { Train }

    companion object TrainDetailLauncher {
        /**
         * The source goes in as its enum name under "source". initData reads back only "id".
         */
        fun launch(context: Context, id: Long, source: Source) {
            context.startActivity(Intent(context, TrainDetailActivity::class.java)
                .putExtra("id", id).putExtra("source", source.name))
        }
    }

    lateinit var binding: ActivityTrainDetailBinding
    var detailData: TrainModel.PageDetailData? = null
    private val adapter = ActionAdapter()
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun getLayoutView(): View {
        binding = ActivityTrainDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The same callback object is given to the back button's click handler, so the on-screen
        // arrow is handled by the object that handles system back.
        val back = onBackPressedDispatcher.addCallback { FinishActivityAction(this@TrainDetailActivity).invoke() }
        binding.ivBack.setOnClickListener { DetailBackPressedClick(back).invoke(it) }
        val header = LayoutTrainDetailHeaderBinding.inflate(layoutInflater)
        adapter.addHeaderView(header.root)
        adapter.setOnItemClickListener(TrainItemClickListener(1, this))
        binding.rvData.layoutManager = LinearLayoutManager(this)
        binding.rvData.adapter = adapter
        viewModel.courseDetail.observe(this) { data ->
            detailData = data
            // detailData is set before this check, so a null emission also clears it and turns Go
            // into a no-op.
            val course = data?.trainCourse ?: return@observe
            header.tvTitle.text = course.title
            header.tvSubTitle.text = course.content
            // costTime is in seconds, since the result screen multiplies it by 1000 to get
            // milliseconds. Dividing by 60 shows it as minutes.
            header.trainData.tvTimeValue.text = getString(R.string.App_min_text, (course.costTime / 60).toString())
            header.trainData.tvKcalValue.text = course.kcal.toString()
            header.trainData.tvExerciseValue.text = course.actionCount.toString()
            Glide.with(this).load(ConfigRepository.withBaseUrl(course.imgUrl)).into(header.ivCover)
            adapter.setList(data.pageBarData)
        }
        binding.tvGo.setOnClickListener {
            val data = detailData ?: return@setOnClickListener
            startActivity(Intent(this, TrainGoActivity::class.java)
                .putExtra("KeyTrainCourse", GsonProvider.toJson(data.trainCourse))
                .putExtra("KeyTrainDetailList", GsonProvider.toJson(data.pageBarData.orEmpty().mapNotNull { it.trainDetail })))
        }
        // A missing extra falls back to id 0.
        viewModel.reqTrainDetail(intent.getLongExtra("id", 0))
    }

    class ActionAdapter : BaseQuickAdapter<TrainModel.PageBarData, BaseViewHolder>(R.layout.item_train_detail) {
        override fun convert(holder: BaseViewHolder, item: TrainModel.PageBarData) {
            // A bar without a trainDetail returns before any view is set.
            val action = item.trainDetail ?: return
            holder.setText(R.id.tv_title, action.name)
            // The duration is shown with an "s" suffix, for example 30 gives "30s".
            holder.setText(R.id.tv_time, "${action.duration}s")
            Glide.with(holder.itemView).load(ConfigRepository.withBaseUrl(action.iconUrl)).into(holder.getView(R.id.iv_cover))
        }
    }
}
