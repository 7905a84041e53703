/*
 * Builds the custom notification views for a generic prompt made of an icon, a line of text and a
 * button. BaseNotification asks for four layouts: collapsed, content, large content and heads-up.
 * Each create method inflates its own layout from the app package and fills it through
 * bindCommonViews, so every variant shows the same data. No extras are attached.
 */
package app.notify

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import androidx.annotation.StringRes
import com.appsky.calendar.periodtracker.R
import com.health.luna.notify.item.BaseNotification

class CommonNotification2(
    context: Context,
    val content: String,
    val iconRes: Int,
    @StringRes val btnTextRes: Int,
    private val backgroundRes: Int,
) : BaseNotification(context) {


    /**
     * The secondary constructor takes iconRes before content, the reverse of the primary one, and
     * always uses R.drawable.b1_normal_radius30 as the button background.
     */
    constructor(
        context: Context,
        iconRes: Int,
        content: String,
        btnTextRes: Int
    ) : this(
        context,
        content,
        iconRes,
        btnTextRes,
        R.drawable.b1_normal_radius30
    )

    override fun createLargeContentView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_common_normal_31)
        bindCommonViews(views)
        return views
    }

    override fun createCollapsedView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_common_64)
        bindCommonViews(views)
        return views
    }

    override fun createExtras(): Bundle {
        return Bundle()
    }

    override fun createHeadsUpView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_common_head)
        bindCommonViews(views)
        return views
    }

    override fun createContentView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_common_normal)
        bindCommonViews(views)
        return views
    }

    /**
     * Each layout passed in must contain tv_content, tv_btn and iv_icon. The button label is
     * looked up from its string resource at bind time, and setInt runs the view's
     * setBackgroundResource method with backgroundRes.
     */
    fun bindCommonViews(views: RemoteViews) {
        views.setTextViewText(R.id.tv_content, content)
        views.setTextViewText(R.id.tv_btn, context.getString(btnTextRes))

        views.setImageViewResource(R.id.iv_icon, iconRes)
        views.setInt(R.id.tv_btn, "setBackgroundResource", backgroundRes)
    }
}
