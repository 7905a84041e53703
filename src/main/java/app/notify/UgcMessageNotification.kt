/*
 * Builds a notification for a user-content message event. The four view factories each use a
 * different layout but fill it through bindContent, so every variant shows the same title, text,
 * button label and avatar. createExtras stores the whole message as a JSON string under
 * "key_push_content".
 */
package app.notify

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.RemoteViews
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.posts.UGCUserRepository
import com.health.luna.business.posts.model.UGCMessageData
import com.health.luna.notify.item.BaseNotification
import json.GsonProvider

/**
 * The message sets the text and the event type. The avatar is optional: when it is null,
 * bindContent uses a bundled drawable instead.
 */
class UgcMessageNotification(
    context: Context,
    val message: UGCMessageData,
    val avatar: Bitmap?
) :
    BaseNotification(context) {

    /**
     * Kept so the view factories can read the package name and string resources.
     */
    val appContext: Context = context

    override fun createExtras(): Bundle {
        return Bundle().apply {
            putString("key_push_content", GsonProvider.toJson(message))
        }
    }

    override fun createContentView(): RemoteViews {
        return RemoteViews(appContext.packageName, R.layout.notify_ugc_message_normal).apply {
            bindContent(this)
        }
    }

    override fun createLargeContentView(): RemoteViews {
        // The layout differs from createContentView, but the binding is the same, so both views
        // stay in step.
        return RemoteViews(appContext.packageName, R.layout.notify_ugc_message_normal_31).apply {
            bindContent(this)
        }
    }

    override fun createHeadsUpView(): RemoteViews {
        return RemoteViews(appContext.packageName, R.layout.notify_ugc_message_head).apply {
            bindContent(this)
        }
    }

    override fun createCollapsedView(): RemoteViews {
        return RemoteViews(appContext.packageName, R.layout.notify_ugc_message_small).apply {
            bindContent(this)
        }
    }

    fun bindContent(v: RemoteViews) {
        // The name is built from the id, name and type, with the last flag set to false. It
        // appears at the start of the content line for every event type.
        val name = UGCUserRepository.getDisplayName(
            message.userId,
            message.userName,
            message.userType,
            false
        )
        with(v) {
            // eventType selects the title and content pair. For example, 3 gives the
            // App_ugc_text30 title and the content "name  App_ugc_text35", with two spaces. A
            // value outside 1 to 5 sets neither text, so the layout's own text stays.
            when (message.eventType) {
                1 -> {
                    setTextViewText(R.id.tv_title, appContext.resources.getString(R.string.App_ugc_text28))
                    setTextViewText(R.id.tv_content, "${name}  ${appContext.resources.getString(R.string.App_ugc_text33)}")
                }
                2 -> {
                    setTextViewText(R.id.tv_title, appContext.resources.getString(R.string.App_ugc_text29))
                    setTextViewText(R.id.tv_content, "${name}  ${appContext.resources.getString(R.string.App_ugc_text34)}")
                }
                3 -> {
                    setTextViewText(R.id.tv_title, appContext.resources.getString(R.string.App_ugc_text30))
                    setTextViewText(R.id.tv_content, "${name}  ${appContext.resources.getString(R.string.App_ugc_text35)}")
                }
                4 -> {
                    setTextViewText(R.id.tv_title, appContext.resources.getString(R.string.App_ugc_text31))
                    setTextViewText(R.id.tv_content, "${name}  ${appContext.resources.getString(R.string.App_ugc_text36)}")
                }
                5 -> {
                    setTextViewText(R.id.tv_title, appContext.resources.getString(R.string.App_ugc_text32))
                    setTextViewText(R.id.tv_content, "${name}  ${appContext.resources.getString(R.string.App_ugc_text37)}")
                }
            }
            // The button label and avatar are set for every event type, including unmatched ones.
            setTextViewText(R.id.tvSee, appContext.resources.getString(R.string.App_Push_41))
            if (avatar != null) {
                setImageViewBitmap(R.id.ivHeader, avatar)
            } else {
                setImageViewResource(R.id.ivHeader, R.drawable.svg_avatar)
            }
        }
    }
}
