/*
 * Renders a period reminder from a caller-supplied icon, title, body text and button-label
 * resource. Each of the four view builders passes only a layout id to notifyBody, which inflates
 * that layout and fills the same five view ids through bindViews. Every layout must therefore
 * contain tv_title, tv_content, tv_btn and iv_icon. The extras tag the notification with
 * PushType.Period's id, and PeriodSysarioLockPushActivity is offered as the full-screen activity.
 */
package app.notify

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.appsky.calendar.periodtracker.R
import com.health.luna.notify.item.BaseNotification
import com.health.luna.notify.item.PeriodSysarioLockPushActivity
import com.health.luna.notify.model.PushType

class PeriodPushNotification(
    context: Context,
    @DrawableRes private val iconRes: Int,
    private val title: String,
    private val content: String,
    @StringRes private val btnTextRes: Int,
) : BaseNotification(context) {
    /**
     * The button background is fixed for every instance; only the label resource comes from the
     * caller.
     */
    private val btnBgRes: Int = R.drawable.b1_normal_radius30

    override fun createHeadsUpView(): RemoteViews {
        return notifyBody(R.layout.notify_common_has_title_head)
    }
    override fun createLargeContentView(): RemoteViews =
        notifyBody(R.layout.notify_common_has_title_normal_31)

    override fun createCollapsedView(): RemoteViews =
        notifyBody(R.layout.notify_common_has_title_64)

    override fun createContentView(): RemoteViews =
        notifyBody(R.layout.notify_common_has_title_normal)

    /**
     * The id is stored as a string under key_child_push_content, not as an int.
     */
    override fun createExtras(): Bundle = Bundle().apply {
        putString("key_child_push_content", PushType.Period.notifyId.toString())
    }

    override fun getFullScreenActivity(): Class<out Activity>? = PeriodSysarioLockPushActivity::class.java

    private fun notifyBody(layoutId: Int): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, layoutId)
        bindViews(remoteViews)
        return remoteViews
    }

    private fun bindViews(remoteViews: RemoteViews) {
        remoteViews.setTextViewText(R.id.tv_title, title)
        remoteViews.setTextViewText(R.id.tv_content, content)
        // The label is resolved through the constructor's context each time a view is bound, so it
        // follows that context's resources.
        remoteViews.setTextViewText(R.id.tv_btn, context.getString(btnTextRes))
        remoteViews.setImageViewResource(R.id.iv_icon, iconRes)
        // RemoteViews.setInt calls the named View method on the real view when the notification is
        // drawn, here setBackgroundResource with the drawable id.
        remoteViews.setInt(R.id.tv_btn, "setBackgroundResource", btnBgRes)
    }
}
