/*
 * Fills the screen from three sources: the view model's LiveData for the week and insight panels,
 * the live step count for today's numbers, and stored settings for the goal and body weight.
 * Today's numbers are redrawn on every resume and on each step update event while resumed. Week
 * and insight data are reloaded on each resume. initData also creates the counter instance when
 * none exists and then checks permission.
 */
package com.health.luna.ui.step

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import app.event.StepUpdateEvent
import com.common.android.flowbus.observeEvent
import kotlinx.coroutines.Dispatchers
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.alarm.AlarmStateHelper
import app.settings2.AppSettings
import com.health.luna.ad.AdControl
import com.health.luna.databinding.ActivityStepBinding
import com.health.luna.ui.base.BaseActivity

/**
 * Today's steps against the goal with distance, calories and walking time, the last seven days
 * and their highest, lowest and average. Opening it starts the step counter.
 */
class StepActivity : BaseActivity<StepViewModel>() {

    companion object {
        enum class Source { Home, Box, Push }

        /**
         * Static and set by start before launching, so it holds the source of the latest start
         * call.
         */
        @JvmField
        var source: Source = Source.Home

        fun start(context: Context, source: Source) {
            this.source = source
            context.startActivity(Intent(context, StepActivity::class.java))
        }

        /** Calories: 1.036 kcal per kg and km walked. */
        fun calories(steps: Int): Float = AppSettings.userWeightOrDefault * AlarmStateHelper.stepsToKm(steps.toFloat()) * 1.036f
    }

    lateinit var binding: ActivityStepBinding
    private val weekAdapter = StepWeekAdapter()

    override fun getLayoutView(): View {
        binding = ActivityStepBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Back, both the system one and the toolbar icon, goes through
        // AdControl.showInterIfAllowed with a StepFinishListener instead of finishing directly.
        val back = onBackPressedDispatcher.addCallback { AdControl.showInterIfAllowed(this@StepActivity, "Step_Back", StepFinishListener(this@StepActivity)) }
        binding.toolbarBackIcon.setOnClickListener { back.handleOnBackPressed() }
        binding.setIcon.setOnClickListener { startActivity(Intent(this, StepSetActivity::class.java)) }
        binding.weekBinding.recyclerWeek.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.weekBinding.recyclerWeek.adapter = weekAdapter
        viewModel.stepWeekLiveData.observe(this) { (average, week) ->
            binding.weekBinding.tvWeekValue.text = average.toString()
            // Reversed before display, so the adapter shows the week in the opposite order to the
            // view model's list.
            weekAdapter.setList(week.reversed())
        }
        viewModel.stepInsightLiveData.observe(this) { (highest, lowest, average) ->
            binding.insightBinding.averageStepText.text = average.toString()
            // Highest and lowest may be null; their texts then keep whatever they showed before.
            highest?.let {
                binding.insightBinding.highestStepText.text = it.step.toString()
                binding.insightBinding.highestDateText.text = it.date
            }
            lowest?.let {
                binding.insightBinding.lowestStepText.text = it.step.toString()
                binding.insightBinding.lowestDateText.text = it.date
            }
        }
        AdControl.showBanner(binding.bannerAd, "Step", null)
        // the counter posts each saved count: today's numbers follow it while the screen is open
        observeEvent<StepUpdateEvent>(Dispatchers.Main.immediate, Lifecycle.State.RESUMED, false) { showToday() }
        // Only one counter instance is kept in the companion, and an existing one is reused.
        if (StepCountService.instance == null) {
            StepCountService.instance = StepCountService(this)
        }
        checkPermission()
    }

    override fun onResume() {
        super.onResume()
        showToday()
        viewModel.loadWeekStep()
        viewModel.loadInsight()
    }

    private fun showToday() {
        // Falls back to the last posted count when no counter instance exists.
        val steps = StepCountService.instance?.stepCount ?: StepCountService.lastPostedSteps
        binding.stepProgress.setMaxValues(AppSettings.stepTarget.toFloat())
        binding.stepProgress.setCurrentValues(steps.toFloat())
        binding.reportBinding.tvKm.text = AlarmStateHelper.stepsToKm(steps.toFloat()).toString()
        // For example, 60 kg and 5 km give 60*5*1.036 = 310.8, shown with one decimal.
        binding.reportBinding.tvKcal.text = String.format("%.1f", calories(steps))
        // Walking time is steps divided by 100 in integer division, so 2,550 steps show 25.
        binding.reportBinding.tvWalkingDuration.text = (steps / 100).toString()
    }
}
