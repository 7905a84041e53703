/*
 * Acts as a plain () -> Unit callback for the widget dialog, so it can be passed wherever such a
 * callback is expected. If AppWidgetHelper reports a widget already added, it picks a widget class
 * from the user's goal and calls AppWidgetHelper.requestPin with a broadcast PendingIntent aimed
 * at AppWidgetSuccessReceiver. That intent carries a WIDGET_POS extra naming the chosen widget.
 * Otherwise it opens AppWidgetGuideActivity.
 */
package com.health.luna.ui.main

import android.app.PendingIntent
import android.content.Intent
import com.health.luna.business.BusinessRepository
import com.health.luna.business.appwidget.AppWidgetHelper
import com.health.luna.business.appwidget.receiver.AppWidgetSuccessReceiver
import com.health.luna.business.appwidget.ui.AppWidgetGuideActivity
import com.health.luna.business.appwidget.widget.AppWidget1
import com.health.luna.business.appwidget.widget.AppWidget2
import com.health.luna.business.appwidget.widget.AppWidget3
import com.health.luna.model.MyGoal

class DealAppWidgetDialogAction(val activity: MainActivity): () -> Unit {
    override fun invoke() {
        if (AppWidgetHelper.isWidgetAdded(activity)) {
            val intent = Intent(activity, AppWidgetSuccessReceiver::class.java)
            intent.action = "android.appwidget.action.ADD_SUCCESS"
            // TRACKING_PERIOD maps to AppWidget1 with position 1 and PREPARE_PREGNANCY to
            // AppWidget2 with position 2. Every other goal, PREGNANCY included, falls to
            // AppWidget3 with position 3.
            when (BusinessRepository.getGoal()) {
                MyGoal.TRACKING_PERIOD -> {
                    intent.putExtra("WIDGET_POS", 1)
                    // All three branches use request code 0 and intents that differ only in
                    // extras, which PendingIntent matching ignores, so they resolve to the same
                    // PendingIntent. FLAG_UPDATE_CURRENT makes the latest WIDGET_POS replace any
                    // earlier one, and FLAG_IMMUTABLE stops the receiving side from changing the
                    // intent.
                    AppWidgetHelper.requestPin(
                        activity,
                        AppWidget1::class.java,
                        PendingIntent.getBroadcast(
                            activity,
                            0,
                            intent,
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    )
                }
                MyGoal.PREPARE_PREGNANCY -> {
                    intent.putExtra("WIDGET_POS", 2)
                    AppWidgetHelper.requestPin(
                        activity,
                        AppWidget2::class.java,
                        PendingIntent.getBroadcast(
                            activity,
                            0,
                            intent,
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    )
                }
                else -> {
                    intent.putExtra("WIDGET_POS", 3)
                    AppWidgetHelper.requestPin(
                        activity,
                        AppWidget3::class.java,
                        PendingIntent.getBroadcast(
                            activity,
                            0,
                            intent,
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    )
                }
            }

        } else {
            // With no widget added, the guide screen opens and no pin request is made.
            activity.startActivity(
                Intent(
                    activity,
                    AppWidgetGuideActivity::class.java
                )
            )
        }
    }
}
