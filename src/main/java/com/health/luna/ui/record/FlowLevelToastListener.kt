/*
 * A single shared tap handler that shows a short toast with the App_Meses_Text20 string.
 */
package com.health.luna.ui.record

import android.view.View
import app.activity.ActivityStackManager
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.CustomApp

object FlowLevelToastListener: (View)->Unit {
    override fun invoke(v: View) {
        // Uses the top activity from the stack, or the app context wrapper when there is none.
        val ctx = ActivityStackManager.getCurrentActivity()?: CustomApp.getContextWrapper()
        ToastUtils.showShort(ctx.getString(R.string.App_Meses_Text20))
    }
}
