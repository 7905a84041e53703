/*
 * Renders a pregnancy push with caller-supplied title and body text. The icon, button label and
 * button background are fixed fields. Each of the four view builders hands only a layout id to
 * notifyBody, which inflates it and fills title, content, button label, icon and button background
 * through bindViews. The same common titled layouts are used as for the period push, and
 * PregnancyLockPushActivity is offered as the full-screen activity.
 */
package app.notify

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import androidx.annotation.StringRes
import com.appsky.calendar.periodtracker.R
import com.health.luna.notify.item.BaseNotification
import com.health.luna.notify.item.PregnancyLockPushActivity
import com.health.luna.notify.model.PushType

class PregnancyPushNotification(
    context: Context,
    private val title: String,
    private val content: String,
) : BaseNotification(context) {
    /**
     * The icon is fixed for every instance and is not a constructor argument.
     */
    private val iconRes: Int = R.drawable.svg_push_mom

    /**
     * The label is resolved at bind time through context, so it follows that context's
     * resources.
     */
    @StringRes private val btnTextRes: Int = R.string.App_Push_41
    /**
     * The same rounded button background is applied in every layout.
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
     * Puts PushType.Period's notifyId, as a string, under key_child_push_content.
     */
    override fun createExtras(): Bundle = Bundle().apply {
        putString("key_child_push_content", PushType.Period.notifyId.toString())
    }

    override fun getFullScreenActivity(): Class<out Activity>? = PregnancyLockPushActivity::class.java

    private fun notifyBody(layoutId: Int): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, layoutId)
        bindViews(remoteViews)
        return remoteViews
    }

    private fun bindViews(remoteViews: RemoteViews) {
        remoteViews.setTextViewText(R.id.tv_title, title)
        remoteViews.setTextViewText(R.id.tv_content, content)
        // Looks up btnTextRes on every bind, so each of the four views gets freshly resolved text.
        remoteViews.setTextViewText(R.id.tv_btn, context.getString(btnTextRes))
        remoteViews.setImageViewResource(R.id.iv_icon, iconRes)
        // setInt makes the remote side call setBackgroundResource on tv_btn with btnBgRes.
        remoteViews.setInt(R.id.tv_btn, "setBackgroundResource", btnBgRes)
    }
}
