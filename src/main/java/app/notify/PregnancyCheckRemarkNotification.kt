/*
 * Shows a reminder for a prenatal check that carries a note. It uses the same four layouts as the
 * plain check reminder, and notifyBody inflates each one and binds the check name, a button label
 * and the note. The extras are empty and no full-screen activity is given.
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

class PregnancyCheckRemarkNotification(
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
        // The button label is resolved through the foreground activity when one exists, otherwise
        // through CustomApp's context wrapper.
        remoteViews.setTextViewText(R.id.tv_ok, (ActivityStackManager.getCurrentActivity()
            ?: CustomApp.getContextWrapper()).getString(R.string.App_Push_41))
        // The fallback text is used only when remark is null. An empty remark string is still
        // shown, which leaves tv_type blank.
        val text = check.remark ?: (ActivityStackManager.getCurrentActivity()
            ?: CustomApp.getContextWrapper()).getString(R.string.App_pregnancy_text58)
        remoteViews.setTextViewText(R.id.tv_type, text)
    }
}
