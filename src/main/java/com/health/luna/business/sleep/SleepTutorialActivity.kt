/*
 * Shows a step-by-step sleep tutorial screen with buttons to close it and to contact support.
 * getLayoutView inflates the view binding and stores it in mViewBind, and initData then reads it,
 * so getLayoutView must run first. initData sets up the window, reports a show event, wires the
 * buttons and fills each step's text from string resources. Several step bodies go through
 * setTextWithHighlight, which inserts a word into a format string and colours it when the
 * bracketed form of that word appears in the result.
 */
package com.health.luna.business.sleep

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.activity.ActivityStackManager
import click.bindClick as setOnClick
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.health.luna.CustomApp
import com.health.luna.databinding.ActivitySleepTutorialBinding
import com.health.luna.network.UserControl
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.dialog.SleepContactInfoDialog
import device.DeviceIds
import util.WindowInsetsHelper
import util.WindowUtils
class SleepTutorialActivity: BaseActivity<BaseViewModel>() {

    /**
     * Assigned only in getLayoutView, so any access before that call throws an
     * uninitialized-property error.
     */
    lateinit var mViewBind: ActivitySleepTutorialBinding

    companion object{
        const val defaultIndex = 0

        // Formats the text and colours the "[highLight]" part of the result.
        @JvmStatic
        fun setTextWithHighlight(textView: TextView, stringFormat: String, highLight: String) {
            // Example: format "Tap [%s] now" with "Go" gives "Tap [Go] now", whose bracketed span
            // starts at 4 and ends at 8, so the brackets are coloured too.
            try {
                val content = String.format(stringFormat,highLight)
                val spannable = SpannableString(content)
                val highLightChars = "[$highLight]"
                // If the format has no brackets around the placeholder, indexOf returns -1 and
                // setSpan throws on the negative start, so the catch sets the text uncoloured.
                val startIndex = content.indexOf(highLightChars)
                val endIndex = startIndex + highLightChars.length
                val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(Utils.getApp().applicationContext, R.color.c6))
                spannable.setSpan(foregroundColorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                textView.text = spannable
            } catch (e: Exception) {
                textView.text = String.format(stringFormat,highLight)
            }
        }
    }


    override fun initData(savedInstanceState: Bundle?) {

        WindowUtils.setupWindow(window)
        window.navigationBarColor = getColor(R.color.sleep_c1_1_start)

        // A missing "from" extra is reported as "SleepTracking".
        var from = intent.getStringExtra("from")?: "SleepTracking"

        EventReport.reportEventPairs("Sleep_Tutorial_Show",Pair("from",from))

        mViewBind.apply {

            WindowInsetsHelper.setFullScreen(this@SleepTutorialActivity)

            WindowInsetsHelper.applyStatusBarMargin(0, header)

            // Back and confirm both just close the screen; only confirm reports a click event.
            backButton.setOnClick {
                finish()
            }

            confirmButton.setOnClick {
                EventReport.reportEventSimple("Sleep_Tutorial_IKnow_ItClick")
                finish()
            }

            contactUsText.setOnClick {
                EventReport.reportEventSimple("Sleep_Tutorial_ContactUs_Click")
             // The subject is the App_Suggestion string filled with the app name.
             var   mailSubject : String = getString(R.string.App_Suggestion, getString(R.string.app_name))
              // The body names the user by login id when logged in, otherwise by device id, then
              // adds an app version line.
              var mContent = (if (UserControl.isLogin()) "UID :  " + UserControl.getUserId() + "\n" else "DeviceID : " +
                      DeviceIds.getDeviceId(this@SleepTutorialActivity) + "\n") + "" + ("AppVersion : 2.11.2" + "\n" +"")
                val data = Uri.parse("mailto:" + "support@company.example" + "?subject=" + Uri.encode(mailSubject) + "&body=" + Uri.encode(mContent))
                // ACTION_SENDTO with a mailto URI is handled only by mail apps; when none exists
                // startActivity throws and the contact info dialog is shown instead.
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = data
                try {
                    startActivity(intent)
                } catch (ignored: Exception) {
                    SleepContactInfoDialog().show(this@SleepTutorialActivity.supportFragmentManager,"ContactInfoDialog")
                }
            }

            // All five titles share one format string that takes the step number as a string
            // argument; each string lookup uses the current activity from ActivityStackManager, or
            // the app's context wrapper when there is none.
            step1Title.text = String.format((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Tutorial_Step_Num), "1")
            step2Title.text = String.format((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Tutorial_Step_Num), "2")
            step3Title.text = String.format((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Tutorial_Step_Num), "3")
            step4Title.text = String.format((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Tutorial_Step_Num), "4")
            step5Title.text = String.format((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Tutorial_Step_Num), "5")
            // Step 4's first paragraph is filled with the app name and is not highlighted.
            step4FirstContent.text = String.format((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Tutorial_Step4_First_Content), (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.app_name))

            // substitutionString is reused, each time holding the word to insert and colour in the
            // step body that follows.
            var substitutionString = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_HomeSleep_GoToSleep)

            setTextWithHighlight(step2Content, (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Tutorial_Step2_Content),substitutionString)

            substitutionString = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Tutorial_Step3_Third_Content_HighLight)

            setTextWithHighlight(step3ThirdContent, (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Tutorial_Step3_Third_Content),substitutionString)

            substitutionString = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Tutorial_Step4_Second_Content_HighLight)

            setTextWithHighlight(step4SecondContent, (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Tutorial_Step4_Second_Content),substitutionString)

            substitutionString = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Action)

            setTextWithHighlight(step5Content, (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Tutorial_Step5_Content),substitutionString)


            // Step 6 reads its body from step6Content even though the titles stop at step 5.
            substitutionString = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Over)

            setTextWithHighlight(step6Content, (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep_Tutorial_Step6_Content),substitutionString)

        }
    }

    /**
     * Inflating here is what makes mViewBind usable in initData.
     */
    override fun getLayoutView(): View {
        mViewBind = ActivitySleepTutorialBinding.inflate(layoutInflater)
        return mViewBind.root
    }
}
