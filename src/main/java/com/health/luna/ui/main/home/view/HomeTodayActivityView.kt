/*
 * Shows a home-screen card with today's steps, today's water intake, the latest weight with a
 * small trend chart, and today's temperature. Tapping a section opens its report screen. The
 * constructor binds clicks and event-bus observers only when the context is an AppCompatActivity,
 * then calls setup. setup reads service, settings and database values on the IO dispatcher inside
 * the activity's lifecycleScope, then switches to Main to write text, rebuild the chart and
 * restart animators. Four ObjectAnimators drive the @Keep properties by name, and each one is
 * cancelled before it is replaced and again on detach.
 */
package com.health.luna.ui.main.home.view

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.activity.ActivityStackManager
import chart.AxisInfoComparator
import click.ViewClickBinder
import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.luna.CustomApp
import com.health.luna.business.water.WaterRepository
import com.health.luna.business.water.ui.WaterReportActivity
import com.health.luna.databinding.LayoutHomeTodayActivityBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.model.chart.AxisInfo
import com.health.luna.model.chart.WeightPoint
import com.health.luna.track.EventReport
import com.health.luna.ui.step.StepActivity
import com.health.luna.ui.step.StepCountService
import com.health.luna.ui.temperature.TemperatureReportActivity
import com.health.luna.ui.weight.WeightReportActivity
import app.event.StepGoalChangedEvent
import app.event.StepUpdateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.pager.DensityUtils
import app.settings2.AppSettings
import app.time.TimeUtils
import util.DateUtils

class HomeTodayActivityView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout
     * itself.
     */
    val binding: LayoutHomeTodayActivityBinding = LayoutHomeTodayActivityBinding.inflate(LayoutInflater.from(context),
		this, true)

	/**
	 * Each field holds the running animation so a later setup can cancel it before starting a new
	 * one, and onDetachedFromWindow can cancel all four.
	 */
	var stepAnimator: ObjectAnimator? = null
	var waterThumbAnimator: ObjectAnimator? = null
	var waterProgressAnimator: ObjectAnimator? = null
	var temperatureThumbAnimator: ObjectAnimator? = null

	/**
	 * Refreshed from pbWaterThumb's current width on each water update; half of it is subtracted
	 * so the thumb centres on the progress point.
	 */
	var waterThumbWidth: Int = 0

	@Keep
	var stepCount: Int = 0
		set(value) {
			if (field != value) {
				field = value
				binding.stepValue.text = if (value == 0) "--" else value.toString()
			}
		}


	@Keep
	var waterProgress: Int = 0
		set(value) {
			if (field != value) {
				field = value
				binding.waterProgress.progress = value
			}
		}

	/**
	 * The float from the animator is truncated to an int margin, and layoutParams is reassigned so
	 * the view lays out again at the new offset.
	 */
	@Keep
	var waterThumbMarginStart: Float = 0f
		set(value) {
			if (field != value) {
				field = value
				val layoutParams = binding.pbWaterThumb.layoutParams as ViewGroup.MarginLayoutParams
				layoutParams.marginStart = value.toInt()
				binding.pbWaterThumb.layoutParams = layoutParams
			}
		}

	@Keep
	var temperatureThumbMarginStart: Float = 0f
		set(value) {
			if (field != value) {
				field = value
				val layoutParams = binding.pbTemperatureThumb.layoutParams as ViewGroup.MarginLayoutParams
				layoutParams.marginStart = value.toInt()
				binding.pbTemperatureThumb.layoutParams = layoutParams
			}
		}

    init {
        if (context is AppCompatActivity) {
            binding.clStep.run {
                ViewClickBinder.bind(binding.clStep) {
                    EventReport.reportEventSimple("Home_Steps_Click")
                    StepActivity.start(context, StepActivity.Companion.Source.Home)
                }
            }

            binding.clWater.run {
                ViewClickBinder.bind(binding.clWater) {
                    EventReport.reportEventSimple("Home_Water_Click")
                    WaterReportActivity.Launcher.start(context, WaterReportActivity.Source.HOME)
                }
            }

            binding.clWeight.run {
                ViewClickBinder.bind(binding.clWeight) {
                    EventReport.reportEventSimple("Home_Weight_Click")
                    WeightReportActivity.start(context, "Home")
                }
            }

            binding.clTemperature.run {
                ViewClickBinder.bind(binding.clTemperature) {
                    EventReport.reportEventSimple("Home_Temperature_Click")
                    TemperatureReportActivity.Navigator.start(context, "Home")
                }
            }

            // AppCompatActivity implements LifecycleOwner, so this cast holds inside the check.
            // Step updates are observed with RESUMED and goal changes with CREATED, and both
            // re-run setup.
            val owner = context as LifecycleOwner
            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(owner, StepUpdateEvent::class.java.name,
                Lifecycle.State.RESUMED, Dispatchers.Main.immediate, false) { _: StepUpdateEvent ->
                setup()
            }
            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(owner, StepGoalChangedEvent::class.java.name,
                Lifecycle.State.CREATED, Dispatchers.Main.immediate, false) { _: StepGoalChangedEvent ->
                setup()
            }
        }
        // Runs for any context, but setup does nothing unless the context is an AppCompatActivity.
        setup()
    }

	/**
	 * All reads happen off the main thread, and all view changes happen in the Main block. The
	 * lint suppression covers property names passed to ObjectAnimator as strings.
	 */
	@SuppressLint("ObjectAnimatorBinding")
	fun setup() {
		(context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
			//steps
			val stepCount = StepCountService.getLastPostedSteps()
			val stepTarget = AppSettings.stepTarget

			//water
			val waterTarget = WaterRepository.formatWithUnit(WaterRepository.getTargetCapacity())
			// Today's rows are matched by a "yyyy-MM-dd" date string. Capacities are summed as
			// Double and then narrowed to Float, and a zero total shows "--".
			val waterList = SQLDatabase.getInstance().getWaterDao().querySomeDay(
				DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd"))
			val waterCount = waterList.sumOf { it.capacity.toDouble() }.toFloat()
			val waterValue = if (waterCount == 0f) "--" else WaterRepository.formatWithUnit(waterCount)

			//weight
			var weightDate = DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy/M/d")
			var weightValue: String = "--"
			val weightList = SQLDatabase.getInstance().getWeightDao().queryWeightASC()
			// Keeps the last five rows in the DAO's returned order. last() supplies the displayed
			// weight and date; with no rows, today's date and "--" remain.
			val selectedList = weightList?.takeLast(5)
			if (!selectedList.isNullOrEmpty()) {
				weightDate = DateUtils.formatMillis(selectedList.last().time, "yyyy/M/d")
				weightValue = AppSettings.formatWeight(selectedList.last().weight)
			}

			//temperature
			val currentDate = DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy/M/d")
			val temperatureList = SQLDatabase.getInstance().getTemperatureDao().queryTemperatureDesc()
			// Picks the first row whose validDate equals today's "yyyy/M/d" string, so this must
			// use the same format as the temperature date text below.
			val currentTemperature = temperatureList?.find { it.validDate == currentDate }
			val temperatureValue = currentTemperature?.temperature?.let { AppSettings.formatTemperature(it) } ?: "--"

			withContext(Dispatchers.Main) {
				//step
				if (binding.stepValue.text.isNullOrEmpty()) {
					// Fills the first display, because the setter only writes on change. With a
					// count of 0 going to 0, the text would otherwise stay empty.
					binding.stepValue.text = if (this@HomeTodayActivityView.stepCount == 0) "--" else this@HomeTodayActivityView.stepCount.toString()
				}
				stepAnimator?.cancel()
				// Counts up from the currently shown number to the new total over 800 ms, for
				// example from 1200 to 1500.
				stepAnimator = ObjectAnimator.ofInt(this@HomeTodayActivityView, "stepCount", this@HomeTodayActivityView.stepCount, stepCount).apply {
					duration = 800
				}
				stepAnimator?.start()
				binding.stepProgress.setProgressAnimated(stepCount, stepTarget)
				// Only the unit word is resolved through the current top activity, or the app
				// context wrapper if there is none; the surrounding template uses this view's
				// context.
				val stepContext = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
				binding.stepTarget.text = context.getString(R.string.App_target2,
					"$stepTarget ${stepContext.getString(R.string.App_Step_Counting)}")

				//water
				binding.run {
					val targetText = context.getString(R.string.App_target2, waterTarget)
					val valueEquals = waterValueTextView.text == waterValue
					val targetEquals = waterTextView.text == targetText
					// The water section is redrawn only when the value or target text differs, so
					// repeated events do not restart its animations.
					if (!valueEquals || !targetEquals) {
						waterValueTextView.text = waterValue
						waterTextView.text = targetText

						waterProgress.max = WaterRepository.getTargetCapacity().toInt()
						// Progress is capped at the target, so drinking 2500 against a 2000 target
						// shows a full bar.
						val progress = minOf(waterCount.toInt(), waterProgress.max)

						waterProgressAnimator?.cancel()
						waterProgressAnimator = ObjectAnimator.ofInt(this@HomeTodayActivityView, "waterProgress", this@HomeTodayActivityView.waterProgress, progress).apply {
							duration = 800
						}
						waterProgressAnimator?.start()

						waterThumbWidth = binding.pbWaterThumb.width
						// Places the thumb at the progress fraction of the bar width, offset by
						// the bar's left edge and centred. With 500 of 2000, a width of 400, left
						// 20 and a thumb 16 wide: 0.25 × 400 + 20 − 8 = 112.
						val marginStart = (progress.toFloat() / waterProgress.max * waterProgress.width) + waterProgress.left - waterThumbWidth / 2
						waterThumbAnimator?.cancel()
						waterThumbAnimator = ObjectAnimator.ofFloat(this@HomeTodayActivityView, "waterThumbMarginStart", waterThumbMarginStart, marginStart).apply {
							duration = 800
						}
						waterThumbAnimator?.start()

						binding.waterTextView.also {
							it.text = context.getString(R.string.App_target2, waterTarget)
						}
					}
				}

				//weight
				binding.run {
					weightValueTextView.text = weightValue
					weightDateTextView.text = weightDate

					weightChart.apply {
						val list = this.points
						val bottomMargin = bottomMargin
						val fillPaint = fillPaint

						// With no weights, the points are cleared and the fill gradient runs from
						// 10dp down to the chart bottom.
						if (selectedList.isNullOrEmpty()) {
							list.clear()
							val bottomY = contentHeight.toInt() - bottomMargin - 0f - 0f
							fillPaint.shader = LinearGradient(0f, DensityUtils.dpToPx(10), 0f, bottomY, ContextCompat.getColor(context, R.color.color_home_weight_top_shadow), ContextCompat.getColor(context, R.color.color_home_weight_bottom_shadow), Shader.TileMode.CLAMP)
							invalidate()
						} else {
							list.clear()
							var maxValue = 0f
							var minClosePoint = 0f
							var maxClosePoint = 0
							var startX = 0f
							// Each point is placed one columnWidth to the right of the previous
							// one, starting at 0. The last point is flagged as today, and the loop
							// tracks the highest value with its index and the lowest value.
							selectedList.forEachIndexed { index, recordWeightEntity ->
								val weightF = AppSettings.getConvertedValue(recordWeightEntity.weight)
								if (weightF > maxValue) {
									maxValue = weightF
									maxClosePoint = index
								}
								// Index 0 seeds the minimum; starting from 0 alone would never be
								// undercut by positive weights.
								if (index == 0 || weightF < minClosePoint) {
									minClosePoint = weightF
								}
								val isToday = index == selectedList.size - 1
								val date = DateUtils.formatDate("M/d", DateUtils.parseDate(recordWeightEntity.validDate))
								val point = WeightPoint(date, AppSettings.formatWeight(recordWeightEntity.weight), weightF.toString()).apply {
									this.startX = startX
									this.pointX = startX
									this.today = isToday
								}
								startX += columnWidth
								list.add(point)
							}
							// Pads the vertical range by 10 on both sides, but the floor becomes 0
							// when the minimum lies in [0, 10). For weights 55 to 60, the range is
							// 45 to 70.
							maxPointY = maxValue + 10
							minPointY = if (minClosePoint < 0 || minClosePoint >= 10) minClosePoint - 10 else 0f

							axisInfos = list.map { AxisInfo(it.pointX) }.sortedWith(AxisInfoComparator())
							minPointX = axisInfos.first().value
							plotWidth = viewWidth - leftPadding - rightPadding.toFloat()
							maxPointX = (viewWidth - rightPadding).toFloat()
							// A single point gets plotWidth as its right bound instead of
							// viewWidth minus rightPadding.
							if (axisInfos.size == 1) {
								maxPointX = plotWidth
							}

							// pointY is parsed back from the point's weight string. The fill
							// gradient starts at the screen y of the highest point, found in the
							// first loop.
							list.forEachIndexed { index, point ->
								point.pointY = point.weight.toFloat()
								val bottomY = contentHeight.toInt() - bottomMargin - 0f - 0f
								if (index == maxClosePoint) {
									fillPaint.shader = LinearGradient(0f, toScreenY(point.pointY), 0f, bottomY, ContextCompat.getColor(context, R.color.color_home_weight_top_shadow), ContextCompat.getColor(context, R.color.color_home_weight_bottom_shadow), Shader.TileMode.CLAMP)
								}
							}

							postInvalidate()
						}
					}
				}

				//temperature
				binding.run {
					// Like water, this section changes only when the shown value or date text
					// differs.
					val valueEquals = temperatureTextView.text == temperatureValue
					val dateEquals = temperatureDateTextView.text == currentDate
					if (!valueEquals || !dateEquals) {
						temperatureTextView.text = temperatureValue
						temperatureDateTextView.text = currentDate

						val temperatureValueF = currentTemperature?.temperature
						if (temperatureValueF != null) {
							pbTemperatureThumb.visibility = View.VISIBLE

							// 35..42 degrees map onto the width of the temperature bar
							val min = 35f
							val max = 42f
							val clampedValue = temperatureValueF.coerceIn(min, max)
							val ratio = (clampedValue - min) / (max - min)
							// For example, 36.5 gives 1.5 / 7 ≈ 0.214, so on a 700-wide row the
							// margin is about 150. Readings outside 35 to 42 are pinned to the
							// ends.
							val targetMarginStart = ratio * clTemperature.width

							temperatureThumbAnimator?.cancel()
							temperatureThumbAnimator = ObjectAnimator.ofFloat(this@HomeTodayActivityView, "temperatureThumbMarginStart", temperatureThumbMarginStart, targetMarginStart).apply {
								duration = 800
							}
							temperatureThumbAnimator?.start()
						} else {
							// INVISIBLE rather than GONE keeps the thumb's layout space when today
							// has no reading.
							pbTemperatureThumb.visibility = View.INVISIBLE
						}
					}
				}
			}
		}
	}

	/**
	 * Stops all four animations so none keeps calling the property setters after the view leaves
	 * the window.
	 */
	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		stepAnimator?.cancel()
		waterThumbAnimator?.cancel()
		waterProgressAnimator?.cancel()
		temperatureThumbAnimator?.cancel()
	}
}
