/*
 * Full-screen onboarding page that asks the user to allow notifications, with its title, images
 * and sample notification chosen by the user's stored goal. initData fills the layout and wires
 * the buttons, and three of them (tvNoticeAllow, tvOpen and flSet) all lead to the same permission
 * request. onResume checks whether notifications are usable, for example after the user returns
 * from the permission prompt or system settings. If they are, it reports this, clears the stored
 * guide timestamps and hands off to SplashActivity through navigateToSplash, which the skip button
 * also uses. binding is lateinit and assigned only in getLayoutView, so that must run before
 * initData.
 */
package com.health.luna.ui.splash

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.business.BusinessRepository
import com.health.luna.model.MyGoal
import com.health.luna.track.EventReport
import com.health.luna.track.custom.PermissionReportHelper
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.databinding.ActivityNoticeSetGuideBinding
import click.bindClick
import notify.NotificationSettingsHelper
import app.settings2.AppSettings
import util.WindowInsetsHelper.applyStatusBarMargin
class NoticeSetGuideActivity : BaseActivity<BaseViewModel>() {
    private lateinit var binding: ActivityNoticeSetGuideBinding

    override fun isAnswerPage(): Boolean = true

    override fun initData(saveInstanceState: Bundle?) {
        EventReport.reportEventSimple("AllowNotice_FullScreen_Show")
        // 拦截返回键
        onBackPressedDispatcher.addCallback {
        }
        applyStatusBarMargin(16, binding.ivSkip)
        applyStatusBarPadding(null, true)
        val goal = BusinessRepository.getGoal()
        val isTracker = goal == MyGoal.TRACKING_PERIOD
        // There are three branches: period tracking, preparing for pregnancy, and every other goal
        // value, which gets the pregnancy copy.
        if (isTracker) {
            binding.tvTitle2.text = getString(R.string.App_Newcomer15)
            binding.ivTopBg.setImageResource(R.drawable.ima_notifications_01)
            binding.tvNotificationTitle.visibility = View.GONE
            binding.tvNotificationContent.text = getString(R.string.App_Notice_Per_text)
            // getDimension already returns pixels scaled for the device, so the unit is PX to
            // avoid scaling the value a second time.
            binding.tvNotificationContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, CustomApp.getContextWrapper().resources.getDimension(R.dimen.sp_12))
            binding.ivLogo.setImageResource(R.drawable.svg_push_period_1)
        } else if (goal == MyGoal.PREPARE_PREGNANCY) {
            binding.tvTitle2.text = getString(R.string.App_Newcomer16)
            binding.ivTopBg.setImageResource(R.drawable.ima_notifications_02)
            binding.tvNotificationTitle.text = getString(R.string.App_Content4)
            binding.tvNotificationContent.text = getString(R.string.App_Content5)
            binding.ivLogo.setImageResource(R.drawable.svg_push_period_4)
        } else {
            binding.tvTitle2.text = getString(R.string.App_pregnancy_text1)
            binding.ivTopBg.setImageResource(R.drawable.ima_notifications_03)
            binding.tvNotificationTitle.text = getString(R.string.App_Content6)
            binding.tvNotificationContent.text = getString(R.string.App_Content7)
            binding.ivLogo.setImageResource(R.drawable.svg_push_mom)
        }
        // Fills the string's placeholder with the app name, wrapped in bold font tags coloured t1,
        // so only the name stands out.
        val span = Html.fromHtml(
            getString(
                R.string.AllowNotice_Content1,
                "<strong><font color='${
                    resources.getColor(
                        R.color.t1
                    )
                }'> ${getString(com.tradplus.ads.core.R.string.app_name)} </font></strong>"
            )
        )
        binding.tvNoticeDesc.text = span
        binding.ivSkip.bindClick {
            EventReport.reportEventSimple("AllowNotice_FullScreen_Skip_Click")
            navigateToSplash()
        }
        binding.tvNoticeAllow.bindClick {
            EventReport.reportEventSimple("AllowNotice_FullScreen_Next_Click")
            // This callback does not navigate. Leaving the page happens in onResume once
            // notifications turn out to be usable.
            NotificationSettingsHelper.requestNotificationPermission(this) {
                if (NotificationSettingsHelper.hasUsableNotifications(this)) {
                    AppSettings.lastShowNoticeGuideTime = 0L
                    AppSettings.resetLastShowMeasureNoticeGuideTime()
                }
            }
        }
        binding.tvOpen.bindClick {
            // Forwards to tvNoticeAllow so the click event is reported and the permission request
            // runs from a single handler.
            binding.tvNoticeAllow.performClick()
        }
        binding.flSet.bindClick {
            binding.tvNoticeAllow.performClick()
        }
        // When the permission can no longer be asked for, the content card is hidden and flSet is
        // shown in its place. Exactly one of the two is ever visible.
        binding.clContent.visibility =
            if (!NotificationSettingsHelper.neverAskAgain) View.VISIBLE else View.GONE
        binding.flSet.visibility =
            if (!binding.clContent.isVisible) View.VISIBLE else View.GONE
    }

    override fun getLayoutView(): View {
        binding = ActivityNoticeSetGuideBinding.inflate(layoutInflater)
        return binding.root
    }

    fun navigateToSplash() {
        val intent = Intent()
        intent.setClass(this, SplashActivity::class.java)
        // Copies the incoming extras so SplashActivity still gets the original launch data, plus
        // the From_Notice flag. finish then drops this page from the back stack.
        intent.putExtras(getIntent())
        intent.putExtra("From_Notice", true)
        startActivity(intent)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, the first one included, so a user who already has usable
        // notifications leaves this page at once.
        if (NotificationSettingsHelper.hasUsableNotifications(this)) {
            EventReport.reportEventSimple("AllowNotice_Opened")
            PermissionReportHelper.uploadPermission(this, true)
            AppSettings.lastShowNoticeGuideTime = 0L
            AppSettings.resetLastShowMeasureNoticeGuideTime()
            navigateToSplash()
        }
    }
}
