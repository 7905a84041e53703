/*
 * Builds the custom notification views for a titled prompt with an icon, title, content text and a
 * button, in collapsed, content, large content and heads-up layouts. Every create method inflates
 * its own has_title layout and fills it through bindCommonViews, so all variants carry the same
 * values. No extras are attached.
 */
package app.notify

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import androidx.annotation.StringRes
import com.appsky.calendar.periodtracker.R
import com.health.luna.notify.item.BaseNotification

class CommonTitleNotification(
    context: Context,
    val iconRes: Int,
    val title: String,
    val content: String,
    @StringRes val btnTextRes: Int,
) : BaseNotification(context) {


    /**
     * Unlike CommonNotification2, callers cannot change the button background here; it is fixed
     * for every instance.
     */
    private val backgroundRes: Int = R.drawable.b1_normal_radius30

    override fun createLargeContentView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_common_has_title_normal_31)
        bindCommonViews(views)
        return views
    }

    override fun createCollapsedView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_common_has_title_64)
        bindCommonViews(views)
        return views
    }

    override fun createExtras(): Bundle {
        return Bundle()
    }

    override fun createHeadsUpView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_common_has_title_head)
        bindCommonViews(views)
        return views
    }

    override fun createContentView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_common_has_title_normal)
        bindCommonViews(views)
        return views
    }

    /**
     * The layout must provide tv_title, tv_content, tv_btn and iv_icon. The button label is
     * resolved from btnTextRes on each bind, and setInt calls setBackgroundResource on the button.
     */
    fun bindCommonViews(views: RemoteViews) {
        views.setTextViewText(R.id.tv_title, title)
        views.setTextViewText(R.id.tv_content, content)
        views.setTextViewText(R.id.tv_btn, context.getString(btnTextRes))

        views.setImageViewResource(R.id.iv_icon, iconRes)
        views.setInt(R.id.tv_btn, "setBackgroundResource", backgroundRes)
    }
}
