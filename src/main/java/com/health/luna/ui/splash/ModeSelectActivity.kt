/*
 * Lets a new user pick one of three tracking goals by tapping a card, then moves on according to
 * the stored goal. Each card's click handler highlights the card, stores its goal through
 * BusinessRepository.switchGoal, logs the choice and calls openNextPage. openNextPage reads the
 * goal back through getGoal to choose the next screen. onResume resets all three cards to their
 * unselected look, so a card left highlighted before another screen opened on top is cleared on
 * return. The page also draws shadows on the cards and requests a native ad in the placeholder.
 */
package com.health.luna.ui.splash

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import com.appsky.calendar.periodtracker.R
import com.health.luna.ad.AdControl
import com.health.luna.business.BusinessRepository
import com.health.luna.business.pregnancy.ui.CustomDueDateActivity
import com.health.luna.databinding.ActivityModeSelectBinding
import com.health.luna.model.MyGoal
import com.health.luna.notify.model.PushType
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import notify.RetentionControl
import poly.ad.core.NativeType
import click.bindClick
import ui.pager.DensityUtils
import json.GsonProvider
import util.ShadowUtils
import app.splash.ModeSelectAdListener

class ModeSelectActivity : BaseActivity<BaseViewModel>() {
    /**
     * Assigned only in getLayoutView; because the property is lateinit, reading it before that
     * call throws.
     */
    lateinit var binding: ActivityModeSelectBinding
    override fun getLayoutView(): View {
        binding = ActivityModeSelectBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnswerPage() = true

    override fun initData(savedInstanceState: Bundle?) {
        window.navigationBarColor = getColor(R.color.c1)
        // An enabled callback with an empty body consumes every back press, so system back does
        // nothing on this page.
        onBackPressedDispatcher.addCallback {}
        EventReport.reportEventSimple("Period_Select_Show")
        // Each card repeats the same steps, and switchGoal has to run before openNextPage, because
        // openNextPage decides the route from getGoal rather than from the clicked card.
        binding.menBackground.bindClick {
            binding.menBackground.setImageResource(R.drawable.shape_bg_gradient_model)
            binding.menLabel.setTextColor(resources.getColor(sg.bigo.ads.R.color.white))
            binding.menRightIcon.isSelected = true
            BusinessRepository.switchGoal(MyGoal.TRACKING_PERIOD)
            EventReport.reportEventPairs(
                "Period_Select_Click",
                "From" to "Menstrual Record"
            )
            openNextPage(this)
        }
        binding.preBackground.bindClick {
            binding.preBackground.setImageResource(R.drawable.shape_bg_gradient_model)
            binding.preLabel.setTextColor(resources.getColor(sg.bigo.ads.R.color.white))
            binding.preRightIcon.isSelected = true
            BusinessRepository.switchGoal(MyGoal.PREPARE_PREGNANCY)
            EventReport.reportEventPairs(
                "Period_Select_Click",
                "From" to "Pregnancy Preparation Record"
            )
            openNextPage(this)
        }
        binding.pregnancyBackground.bindClick {
            binding.pregnancyBackground.setImageResource(R.drawable.shape_bg_gradient_model)
            binding.pregnancyLabel.setTextColor(resources.getColor(sg.bigo.ads.R.color.white))
            binding.pregnancyRightIcon.isSelected = true
            BusinessRepository.switchGoal(MyGoal.PREGNANCY)
            EventReport.reportEventPairs(
                "Period_Select_Click",
                "From" to "Pregnancy"
            )
            openNextPage(this)
        }

        // All three cards get identical shadow settings: a 24 dp corner radius and the same start
        // and end color.
        ShadowUtils.apply(
            binding.menBackground,
            ShadowUtils.ShadowParams().apply {
                cornerRadius = DensityUtils.dpToPx(24f)
                val shadowColor = Color.parseColor("#0d000000")
                startShadowColor = shadowColor
                endShadowColor = shadowColor
            }
        )
        ShadowUtils.apply(
            binding.preBackground,
            ShadowUtils.ShadowParams().apply {
                cornerRadius = DensityUtils.dpToPx(24f)
                val shadowColor = Color.parseColor("#0d000000")
                startShadowColor = shadowColor
                endShadowColor = shadowColor
            }
        )
        ShadowUtils.apply(
            binding.pregnancyBackground,
            ShadowUtils.ShadowParams().apply {
                cornerRadius = DensityUtils.dpToPx(24f)
                val shadowColor = Color.parseColor("#0d000000")
                startShadowColor = shadowColor
                endShadowColor = shadowColor
            }
        )

        // Shows the Native1 ad type in the placeholder under the NewUserGuide key, with a listener
        // that receives the binding and this activity.
        AdControl.showNative(binding.adPlaceholder.rlAd, NativeType.Native1,
            "NewUserGuide",
            {
                // When this callback runs it hides the whole placeholder, not just the ad
                // container inside it.
                binding.adPlaceholder.root.isVisible = false
            }, ModeSelectAdListener(binding, this)
        )
    }

    /**
     * On every return to the foreground, records a RetainSplash retention entry and restores each
     * card's unselected drawable, text color and icon state.
     */
    override fun onResume() {
        super.onResume()
        RetentionControl.recordRetention(RetentionControl.Data(PushType.RetainSplash))
        binding.pregnancyBackground.setImageResource(R.drawable.shape_bg_c1_y24)
        binding.pregnancyLabel.setTextColor(resources.getColor(R.color.t1))
        binding.pregnancyRightIcon.isSelected = false

        binding.preBackground.setImageResource(R.drawable.shape_bg_c1_y24)
        binding.preLabel.setTextColor(resources.getColor(R.color.t1))
        binding.preRightIcon.isSelected = false

        binding.menBackground.setImageResource(R.drawable.shape_bg_c1_y24)
        binding.menLabel.setTextColor(resources.getColor(R.color.t1))
        binding.menRightIcon.isSelected = false
    }

    companion object {
        fun openNextPage(activity: ModeSelectActivity) {
            activity.apply {
                // For PREGNANCY, the due-date screen opens with source 0 and a JSON form of null.
                // This activity is not finished, so it stays underneath and onResume clears the
                // highlight if the user comes back.
                if (BusinessRepository.getGoal() == MyGoal.PREGNANCY) {
                    val dueDateIntent = Intent(this, CustomDueDateActivity::class.java)
                    dueDateIntent.putExtra("keySource", 0)
                    dueDateIntent.putExtra("keyPregnancyEntity", GsonProvider.toJson(null))
                    startActivity(dueDateIntent)
                } else {
                    val nextIntent = Intent(this, CustomActivity::class.java)
                    // Copies every extra this activity was started with into the next intent. This
                    // branch then finishes, so back from the next screen does not return here.
                    nextIntent.putExtras(intent)
                    startActivity(nextIntent)
                    finish()
                }
            }
        }
    }
}
