/*
 * Parses the course's actions from a JSON intent extra, hands them to TrainIntroduceModel with a
 * start position, and redraws the page whenever the model's currentItem changes. The arrows go
 * through select, which checks the index against total before telling the model to play. Close, Go
 * and back all just finish the page.
 */
package com.health.luna.business.train.ui

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import com.airbnb.lottie.LottieCompositionFactory
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.health.luna.business.train.viewmodel.TrainIntroduceModel
import com.health.luna.databinding.ActivityTrainIntroduceBinding
import com.health.luna.network.entity.resp.TrainDetail
import com.health.luna.ui.base.BaseActivity
import json.GsonProvider
import train.TrainIntroduceLottieCallback
import java.io.File

/**
 * How to do each action of a course: its name, text and animation (once downloaded), paged with
 * the arrows; opened from the course (DETAIL) or from the exercise screen (GO).
 */
class TrainIntroduceActivity : BaseActivity<TrainIntroduceModel>() {

    enum class Source { DETAIL, GO }

    /**
     * Subclassing TypeToken keeps the ArrayList<TrainDetail> element type, so Gson can build the
     * list.
     */
    class TrainDetailListType : TypeToken<ArrayList<TrainDetail>>()

    lateinit var binding: ActivityTrainIntroduceBinding
    /**
     * Count of parsed actions; select uses it as the upper bound.
     */
    private var total = 0

    override fun getLayoutView(): View {
        binding = ActivityTrainIntroduceBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra parses as an empty list, leaving total 0, so both arrows are ignored.
        val list: ArrayList<TrainDetail> = GsonProvider.getGson()
            .fromJson(intent.getStringExtra("KeyTrainDetailList") ?: "[]", TrainDetailListType().type)
        total = list.size
        onBackPressedDispatcher.addCallback { finish() }
        binding.ivClose.setOnClickListener { finish() }
        binding.tvGo.setOnClickListener { finish() }
        binding.ivLeft.setOnClickListener { select(viewModel.selectedIndex - 1) }
        binding.ivRight.setOnClickListener { select(viewModel.selectedIndex + 1) }
        // With index 0 of 3 the counter shows 1/3, the left arrow is hidden and the right one
        // shown; the loading label stays until the item is ready.
        viewModel.currentItem.observe(this) { item ->
            binding.tvName.text = item.name
            binding.tvContent.text = item.content
            binding.tvPos.text = "${item.index + 1}/${item.total}"
            binding.ivLeft.visibility = if (item.index > 0) View.VISIBLE else View.INVISIBLE
            binding.ivRight.visibility = if (item.index < item.total - 1) View.VISIBLE else View.INVISIBLE
            binding.tvLoading.visibility = if (item.ready) View.GONE else View.VISIBLE
            val path = item.localPath
            // The animation file is read only when the item is ready and the file exists;
            // otherwise the animation view is hidden and the icon is shown as a still cover.
            if (item.ready && path != null && File(path).exists()) {
                LottieCompositionFactory.fromJsonString(File(path).readText(), path)
                    .addListener(TrainIntroduceLottieCallback(this))
            } else {
                binding.lavTrain.visibility = View.GONE
                binding.ivCover.visibility = View.VISIBLE
                Glide.with(this).load(item.iconUrl).into(binding.ivCover)
            }
        }
        // KeyPos defaults to 0, the first action.
        viewModel.loadData(intent.getIntExtra("KeyPos", 0), list)
    }

    private fun select(index: Int) {
        // With total 3, index -1 or 3 returns here and the model is left unchanged.
        if (index < 0 || index >= total) return
        viewModel.selectedIndex = index
        viewModel.play()
    }
}
