/*
 * Shows the legend of calendar day markers and restyles it by the goal read from
 * BusinessRepository. getLayoutView fills the binding field, and initData, pregnancyStatusBinding
 * and applyDefaultStatusStyle all read it, so it must have run before any of them. Tapping a
 * marker icon opens a StatusDescDialog for that one CalendarStatus. The system back gesture and
 * the back icon share one callback, which shows an ad and only finishes the activity from inside
 * the ad's callback.
 */
package com.health.luna.ui.calendar

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import click.bindClick as setOnAvoidRepeatedClickListener
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.BusinessRepository
import com.health.luna.databinding.ActivityStatusDescBinding
import com.health.luna.databinding.LayoutPreparePregnancyStatusBinding
import com.health.luna.model.MyGoal
import com.health.luna.repository.CalendarRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import util.WindowUtils
import util.WindowInsetsHelper.applyStatusBarMargin
class StatusDescActivity : BaseActivity<BaseViewModel>() {
    private lateinit var binding: ActivityStatusDescBinding

    /**
     * ViewStub.inflate works only once, because the stub removes itself from its parent. The lazy
     * delegate inflates the stub on its first read and returns the same binding after that, so
     * reading this property more than once is fine.
     */
    private val pregnancyStatusBinding: LayoutPreparePregnancyStatusBinding by lazy {
        LayoutPreparePregnancyStatusBinding.bind(binding.prePregnancyStub.inflate())
    }

    override fun getLayoutView(): View {
        binding = ActivityStatusDescBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnswerPage(): Boolean {
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        WindowUtils.setupWindow(window)
        WindowUtils.setLightStatusBar(window, true)
        applyStatusBarMargin(0, binding.backIcon)

        EventReport.reportEventSimple("Calendar_IconMeaning_Show")
        // The callback is enabled when it is registered, so it takes over the system back action.
        // finish runs only inside showAd's lambda, so the activity stays open until showAd calls
        // that lambda.
        val closeCallback = onBackPressedDispatcher.addCallback {
            showAd("MinePregnancy_Back") {
                finish()
            }
        }
        // The back icon calls handleOnBackPressed directly, so it goes through the same
        // ad-then-finish flow as the system back.
        binding.backIcon.setOnAvoidRepeatedClickListener {
            closeCallback.handleOnBackPressed()
        }
        // The forecast, sysario, ovulate and easy icons all report the same click event. Only the
        // dialog's status differs.
        binding.forecastIcon.setOnAvoidRepeatedClickListener {
            EventReport.reportEventSimple("Calendar_IconMeaning_Explain_Click")
            val foreCastDialog = StatusDescDialog(CalendarRepository.CalendarStatus.FORECAST_SYSARIO)
            foreCastDialog.showIfNotAdded(supportFragmentManager)
        }
        binding.sysarioIcon.setOnAvoidRepeatedClickListener {
            EventReport.reportEventSimple("Calendar_IconMeaning_Explain_Click")
            val foreCastDialog = StatusDescDialog(CalendarRepository.CalendarStatus.SYSARIO)
            foreCastDialog.showIfNotAdded(supportFragmentManager)
        }
        binding.ovulateIcon.setOnAvoidRepeatedClickListener {
            EventReport.reportEventSimple("Calendar_IconMeaning_Explain_Click")
            val foreCastDialog = StatusDescDialog(CalendarRepository.CalendarStatus.OVULATE)
            foreCastDialog.showIfNotAdded(supportFragmentManager)
        }
        binding.easyIcon.setOnAvoidRepeatedClickListener {
            EventReport.reportEventSimple("Calendar_IconMeaning_Explain_Click")
            val foreCastDialog = StatusDescDialog(CalendarRepository.CalendarStatus.EASY_PREGNANCY)
            foreCastDialog.showIfNotAdded(supportFragmentManager)
        }
        // Unlike the other four icons, the safe icon reports no click event.
        binding.safeIcon.setOnAvoidRepeatedClickListener {
            val foreCastDialog = StatusDescDialog(CalendarRepository.CalendarStatus.SAFE)
            foreCastDialog.showIfNotAdded(supportFragmentManager)
        }

        // Only three goals are handled below. Any other goal leaves the marker styles and the
        // pregnancy layout's visibility as the XML defines them.
        val goal = BusinessRepository.getGoal()
        val preStatusLayout = binding.pregnancyStatusLayout

        // PREPARE_PREGNANCY hides the pregnancy status layout and inflates the stub instead. It
        // then swaps in the pr-variant drawables, while keeping the same CalendarStatus text
        // colours that applyDefaultStatusStyle uses.
        if (goal == MyGoal.PREPARE_PREGNANCY) {
            preStatusLayout.isGone = true
            // Reading the lazy binding inflates the stub layout
            val preCalendar = pregnancyStatusBinding

            binding.forecastText.setBackgroundResource(R.drawable.shape_bg_forecast_sysario)
            binding.forecastText.setTextColor(resources.getColor(CalendarRepository.CalendarStatus.FORECAST_SYSARIO.colorRes))

            binding.sysarioText.setBackgroundResource(R.drawable.shape_oval_pr_sysario)

            binding.sysarioText.setTextColor(resources.getColor(CalendarRepository.CalendarStatus.SYSARIO.colorRes))

            // The ovulate marker uses the flower drawable here, but shape_bg_ovulate in the
            // default style.
            binding.ovulateText.setBackgroundResource(R.drawable.svg_flowers)

            binding.ovulateText.setTextColor(resources.getColor(CalendarRepository.CalendarStatus.OVULATE.colorRes))

            binding.easyText.setBackgroundResource(R.drawable.shape_oval_easy_pr_pregnancy)
            binding.easyText.setTextColor(resources.getColor(CalendarRepository.CalendarStatus.EASY_PREGNANCY.colorRes))

            binding.recordIcon.setImageResource(R.drawable.shape_oval_pr_record)
            binding.todayText.setBackgroundResource(R.drawable.shape_bg_pr_today)
            binding.selectText.setBackgroundResource(R.drawable.shape_oval_pr_select_day)
            binding.selectText.setTextColor(resources.getColor(CalendarRepository.CalendarStatus.SELECT_DAY.colorRes))
            binding.delayText.setBackgroundResource(R.drawable.shape_oval_pr_delay_sysario)
            binding.delayText.setTextColor(resources.getColor(CalendarRepository.CalendarStatus.DELAY_SYSARIO.colorRes))
        } else if (BusinessRepository.getGoal() == MyGoal.TRACKING_PERIOD) {
            preStatusLayout.isGone = true
            applyDefaultStatusStyle()
        } else if (BusinessRepository.getGoal() == MyGoal.PREGNANCY) {
            preStatusLayout.isVisible = true
            applyDefaultStatusStyle()
        }
    }

    /**
     * Sets every legend marker to its non-pr drawable, with its text colour taken from the
     * matching CalendarStatus.colorRes. easyText gets a transparent colour as its background, so
     * only its text colour marks it.
     */
    private fun applyDefaultStatusStyle() {
        binding.forecastText.setBackgroundResource(R.drawable.shape_bg_forecast_sysario)
        binding.forecastText.setTextColor(
            resources.getColor(
                CalendarRepository.CalendarStatus.FORECAST_SYSARIO.colorRes
            )
        )
        binding.sysarioText.setBackgroundResource(R.drawable.shape_oval_sysario)
        binding.sysarioText.setTextColor(resources.getColor(CalendarRepository.CalendarStatus.SYSARIO.colorRes))
        binding.ovulateText.setBackgroundResource(R.drawable.shape_bg_ovulate)
        binding.ovulateText.setTextColor(resources.getColor(CalendarRepository.CalendarStatus.OVULATE.colorRes))
        binding.easyText.setBackgroundResource(R.color.transparent)
        binding.easyText.setTextColor(resources.getColor(CalendarRepository.CalendarStatus.EASY_PREGNANCY.colorRes))
        binding.recordIcon.setImageResource(R.drawable.shape_oval_record)
        binding.todayText.setBackgroundResource(R.drawable.shape_bg_today)
        binding.selectText.setBackgroundResource(R.drawable.shape_oval_select_day)
        binding.selectText.setTextColor(resources.getColor(CalendarRepository.CalendarStatus.SELECT_DAY.colorRes))
        binding.delayText.setBackgroundResource(R.drawable.shape_oval_delay_sysario)
        binding.delayText.setTextColor(resources.getColor(CalendarRepository.CalendarStatus.DELAY_SYSARIO.colorRes))
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

}
