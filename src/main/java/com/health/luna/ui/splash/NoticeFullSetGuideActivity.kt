/*
 * Full-screen page that asks the user to allow full-screen notification intents, with text and
 * images matched to the user's goal. The Open button, and whichever of the two setting rows is
 * visible, send the user to the system's full-screen intent settings. onResume then checks the
 * permission and, once it is granted, reports it and returns to SplashActivity. Skip also returns
 * there, and back presses are swallowed, so every way out goes through returnToSplash.
 */
package com.health.luna.ui.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.BusinessRepository
import com.health.luna.databinding.ActivityNoticeFullSetGuideBinding
import com.health.luna.model.MyGoal
import com.health.luna.track.EventReport
import com.health.luna.track.custom.PermissionReportHelper
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import util.WindowInsetsHelper.applyStatusBarMargin
import notify.NotificationSettingsHelper
import click.bindClick

class NoticeFullSetGuideActivity : BaseActivity<BaseViewModel>() {
    lateinit var binding: ActivityNoticeFullSetGuideBinding

    override fun isAnswerPage() = true

    override fun isScreenShotEnabled(): Boolean = false

    override fun getLayoutView(): View {
        binding = ActivityNoticeFullSetGuideBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        EventReport.reportEventSimple("AllowNotice_FullScreen_Show")
        // The empty enabled callback consumes back presses, leaving Skip or a granted permission
        // as the only ways off this page.
        onBackPressedDispatcher.addCallback {}

        applyStatusBarMargin(16, binding.ivSkip)
        applyStatusBarPadding(null, true)

        // defaultGoal wins when it is non-null; otherwise the stored goal is used. PREGNANCY, and
        // any goal other than the two named ones, falls to the else branch.
        when (BusinessRepository.defaultGoal ?: BusinessRepository.getGoal()) {
            MyGoal.TRACKING_PERIOD -> {
                binding.apply {
                    tvTitle2.text = getString(R.string.App_Newcomer15)
                    ivTopBg.setImageResource(R.drawable.ima_notifications_01)
                    tvNotificationTitle.text = getString(R.string.App_Content2)
                    tvNotificationContent.text = getString(R.string.App_Content3)
                    ivLogo.setImageResource(R.drawable.svg_push_period_1)
                }
            }
            MyGoal.PREPARE_PREGNANCY -> {
                binding.apply {
                    tvTitle2.text = getString(R.string.App_Newcomer16)
                    ivTopBg.setImageResource(R.drawable.ima_notifications_02)
                    tvNotificationTitle.text = getString(R.string.App_Content4)
                    tvNotificationContent.text = getString(R.string.App_Content5)
                    ivLogo.setImageResource(R.drawable.svg_push_period_4)
                }
            }
            else -> {
                binding.apply {
                    tvTitle2.text = getString(R.string.App_pregnancy_text1)
                    ivTopBg.setImageResource(R.drawable.ima_notifications_03)
                    tvNotificationTitle.text = getString(R.string.App_Content6)
                    tvNotificationContent.text = getString(R.string.App_Content7)
                    ivLogo.setImageResource(R.drawable.svg_push_mom)
                }
            }
        }

        binding.ivSkip.bindClick {
            EventReport.reportEventSimple("AllowNotice_FullScreen_Fsi_Skip_Click")
            returnToSplash()
        }
        binding.tvOpen.bindClick {
            EventReport.reportEventSimple("AllowNotice_FullScreen_Fsi_Next_Click")
            // If no activity can handle the settings intent, the exception is caught and ignored,
            // so the tap does nothing.
            try {
                startActivity(NotificationSettingsHelper.fullScreenIntentSettingsIntent(this))
            } catch (e: Exception) {
            }
        }
        // Both rows replay the Open click, so each row tap sends the Next click event and launches
        // the settings screen.
        binding.flSet1.bindClick {
            binding.tvOpen.performClick()
        }
        binding.flSet2.bindClick {
            binding.tvOpen.performClick()
        }

        // Exactly one row is visible, because flSet2 takes the opposite of flSet1's visibility:
        // flSet1 shows when the brand is not samsung, and flSet2 shows on samsung.
        val hasSet1 = Build.BRAND != "samsung"
        binding.flSet1.isVisible = hasSet1
        binding.flSet2.isVisible = !binding.flSet1.isVisible
    }

    /**
     * Starts SplashActivity with all extras this page received plus From_Notice set to true, then
     * finishes this page.
     */
    fun returnToSplash() {
        startActivity(Intent().also {
            it.setClass(this, SplashActivity::class.java)
            it.putExtras(intent)
            it.putExtra("From_Notice", true)
        })
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first. A device that already allows full-screen
        // intents leaves this page at once, and a user coming back from settings with the
        // permission granted is reported and sent back to the splash screen.
        if (NotificationManagerCompat.from(this).canUseFullScreenIntent()) {
            EventReport.reportEventSimple("AllowNotice_Fsi_Opened")
            PermissionReportHelper.uploadPermission(this, true)
            returnToSplash()
        }
    }

    companion object {
    }
}
