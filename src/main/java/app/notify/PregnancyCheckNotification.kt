/*
 * Shows a reminder for a prenatal check on the day it is due. All four view builders go through
 * notifyBody, which inflates the given layout and binds the check's display name and a fixed tip
 * text. The extras are empty and no full-screen activity is given.
 */
package app.notify

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import app.activity.ActivityStackManager
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.db.table.PrenatalCheckEntity
import com.health.luna.notify.item.BaseNotification

class PregnancyCheckNotification(
    context: Context,
    private val check: PrenatalCheckEntity
) : BaseNotification(context) {
    override fun createLargeContentView(): RemoteViews =
        notifyBody(R.layout.notify_pregnancy_check_normal_31)

    override fun createCollapsedView(): RemoteViews =
        notifyBody(R.layout.notify_pregnancy_check_64)

    override fun createExtras(): Bundle = Bundle()

    override fun getFullScreenActivity(): Class<out Activity>? = null

    override fun createHeadsUpView(): RemoteViews =
        notifyBody(R.layout.notify_pregnancy_check_head)

    override fun createContentView(): RemoteViews =
        notifyBody(R.layout.notify_pregnancy_check_normal)

    private fun notifyBody(layoutId: Int): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, layoutId)
        bindViews(remoteViews)
        return remoteViews
    }


    private fun bindViews(remoteViews: RemoteViews) {
        remoteViews.setTextViewText(R.id.tv_title, check.showName)
        // The tip string comes from the current foreground activity when one exists, or else from
        // CustomApp's context wrapper. It therefore uses that activity's resources and locale
        // rather than the constructor's context.
        val text = (ActivityStackManager.getCurrentActivity()
            ?: CustomApp.getContextWrapper()).getString(R.string.App_Pregnancy_Check_Today_Tip)
        remoteViews.setTextViewText(R.id.tv_type, text)
    }
}
