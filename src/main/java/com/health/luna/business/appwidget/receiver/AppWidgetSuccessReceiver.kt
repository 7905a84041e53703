/*
 * Listens for the widget add-success broadcast and shows a short localized toast only when the
 * action matches; any other action and a null intent are ignored.
 */
package com.health.luna.business.appwidget.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.appsky.calendar.periodtracker.R

class AppWidgetSuccessReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if ("android.appwidget.action.ADD_SUCCESS" == intent?.action) {
            intent?.getIntExtra("WIDGET_POS", 1)
            Toast.makeText(context, context.getString(R.string.App_Widget_text2), Toast.LENGTH_SHORT).show()
        }
    }
}
