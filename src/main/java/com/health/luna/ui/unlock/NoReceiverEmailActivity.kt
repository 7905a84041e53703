/*
 * Screen shown when the PIN email did not arrive: it displays a reminder with the spam-folder
 * wording highlighted, lets the user open a mail app pre-filled with support details, and closes
 * on back. getLayoutView inflates binding and initData reads it, so initData relies on
 * getLayoutView having run first.
 */
package com.health.luna.ui.unlock

import app.activity.ActivityStackManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import click.bindClick as singleClick
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.databinding.ActivityNoReceiverEmailBinding
import com.health.luna.network.UserControl
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.dialog.ContactInfoDialog
import device.DeviceIds

class NoReceiverEmailActivity: BaseActivity<BaseViewModel>() {

    lateinit var binding: ActivityNoReceiverEmailBinding

    override fun getLayoutView(): View {
        binding = ActivityNoReceiverEmailBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun initData(savedInstanceState: Bundle?) {

        val pinHintSecond = binding.tvPinHintSecond
        // Strings come from the top activity, or the application context when none is available
        val secondTextStr = String.format(
            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_No_Receiver_Email_Remind_First),
            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_No_Receiver_Spam)
        )
        // If the spam string is not found, indexOf gives -1 and setSpan throws, so the catch falls
        // back to the unstyled text; for example, a template without its placeholder shows plain
        // text instead of crashing.
        try {
            // Highlight the spam folder hint inside the reminder text
            val startIndex = secondTextStr.indexOf((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_No_Receiver_Spam))
            val builder = SpannableString(secondTextStr)
            builder.setSpan(
                ForegroundColorSpan(-0xa3a701),
                startIndex,
                startIndex + (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_No_Receiver_Spam).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            pinHintSecond.text = builder
        } catch (e: Exception) {
            pinHintSecond.text = secondTextStr
        }

        binding.tvContactUs.singleClick {
            EventReport.reportEventSimple("Me_ContactUs_Click")
            val support = getString(R.string.App_Suggestion, getString(R.string.app_name))
            var userInfo: String
            // Identifies the sender to support: the user id when logged in, otherwise the device
            // id, each ending in a newline so the appended line starts on its own.
            userInfo = if (UserControl.isLogin()) {
                "UID :  ${UserControl.getUserId()}\n"
            } else {
                "DeviceID : ${DeviceIds.getDeviceId(this@NoReceiverEmailActivity)}\n"
            }
            userInfo += "AppVersion : 2.11.2\n"
            // Subject and body go through Uri.encode so that spaces, newlines and ampersands
            // survive inside the mailto query.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data =
                    Uri.parse("mailto:support@mail.example?subject=${Uri.encode(support)}&body=${Uri.encode(userInfo)}")
            }
            // When no app can handle the mailto intent, startActivity throws and ContactInfoDialog
            // is shown instead.
            try {
                startActivity(intent)
            } catch (e: Exception) {
                ContactInfoDialog().show(this@NoReceiverEmailActivity.supportFragmentManager, "ContactInfoDialog")
            }
        }

        binding.ivBack.singleClick {
            finish()
        }

    }

}
