/*
 * A bottom-sheet dialog shown when the step goal is reached. It fills a progress bar, distance and
 * calories from the last posted step count, the stored target and the user's weight. The user can
 * share a screenshot of the content or close the dialog. Every dismissal, from either close
 * control or otherwise, runs the onDismiss lambda the caller passed in.
 */
package com.health.luna.ui.step

import app.alarm.AlarmStateHelper
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.DialogStepTargetCompleteBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseBottomDialogFragment
import click.bindClick
import app.settings2.AppSettings
import util.DateUtils
import util.ImageShareUtils
import app.ui.widget.UnitConverter

class StepTargetCompleteDialog(
    private val onDismiss: () -> Unit,
) : BaseBottomDialogFragment() {

    private lateinit var mViewBind: DialogStepTargetCompleteBinding

    /**
     * Calls the caller's lambda after the fragment's own dismissal handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss.invoke()
    }

    /**
     * mViewBind is assigned here, so initViews must run after createContentView or the lateinit
     * access throws.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = DialogStepTargetCompleteBinding.inflate(layoutInflater)
        return mViewBind.root
    }


    override fun initViews(savedInstanceState: Bundle?) {
        val binding = mViewBind
        EventReport.reportEventSimple("Sum_StepGoalAchieveDialoge_Show")

        val window = requireActivity()
        val decorView = window.window.decorView
        // Hides the host activity's navigation bar in sticky immersive mode by OR-ing flags into
        // the existing ones; nothing here restores them when the dialog closes.
        decorView.systemUiVisibility = decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        window.window.navigationBarColor = Color.TRANSPARENT
        window.actionBar?.hide()

        // Uses the count StepCountService last sent for saving, not its live stepCount.
        val step = StepCountService.lastPostedSteps.toFloat()
        val targetStep = AppSettings.stepTarget.toFloat()

        // 进度
        binding.progressBar.setMaxValues(targetStep)
        binding.progressBar.setCurrentValues(step)

        binding.kmUnitText.text = getString(R.string.App_Step3)
        binding.kcalUnitText.text = getString(R.string.App_Step4)

        // 距离
        val distanceKm = AlarmStateHelper.stepsToKm(step)
        binding.kmText.text = distanceKm.toString()

        // 热量 ≈ 距离 × 体重 × 1.036
        val weight = AppSettings.userWeightOrDefault
        // Example: 2.0 km at 60 kg gives 2.0 × 60 × 1.036 = 124.32 kcal, rounded to two decimals.
        val kcal = UnitConverter.roundTo(distanceKm * weight * 1.036f,2)
        binding.kcalText.text = kcal.toString()

        binding.shareText.bindClick {
            EventReport.reportEventSimple("Sum_StepGoalAchieveDialoge_Share_Click")

            // 截图 clContent
            val contentView = binding.contentLayout
            // The bitmap takes contentLayout's current laid-out size, so the capture holds what
            // that view shows on screen.
            val bitmap = Bitmap.createBitmap(contentView.width, contentView.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            // 绘制到 bitmap
            contentView.draw(canvas)

            // 保存并分享
            if (bitmap != null) {
                val filename = "${getString(com.tradplus.ads.core.R.string.app_name)}_${
                    DateUtils.formatMillis(
                        System.currentTimeMillis(),
                        "yyy-MM-dd"
                    )
                }.png"
                val context = context
                // context is null once the fragment is detached, and then nothing is saved or
                // shared.
                if (context != null) {
                    val insertUri = ImageShareUtils.saveBitmap(context, bitmap, filename)
                    val intent = ImageShareUtils.createShareIntent(context, insertUri)
                    startActivity(intent)
                }

            }
        }

        // Both close controls report the same event, and dismiss() also triggers the onDismiss
        // lambda.
        binding.closeIcon.bindClick {
            EventReport.reportEventSimple("Sum_StepGoalAchieveDialoge_Close_Click")
            dismiss()
        }
        binding.notNowText.bindClick {
            EventReport.reportEventSimple("Sum_StepGoalAchieveDialoge_Close_Click")
            dismiss()
        }
    }


    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
