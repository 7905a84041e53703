/*
 * Shows one news item as a notification. Each of the four builders inflates its own news layout
 * and passes it to bindNews. bindNews copies the entity's title and content and, when present, the
 * preloaded image. Extras carry PushType.SleepNews serialized to a JSON string.
 */
package app.notify

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.RemoteViews

import com.appsky.calendar.periodtracker.R
import com.health.luna.db.table.NewsEntity
import com.health.luna.notify.item.BaseNotification
import com.health.luna.notify.model.PushType
import com.health.luna.ui.news.LockNewsActivity

import json.GsonProvider

/**

 * 新闻
 */
class SleepNewsNotification(
    context: Context,
    private val news: NewsEntity,
    private val image: Bitmap?
) : BaseNotification(context) {


    override fun createExtras(): Bundle {
        val bundle = Bundle()
        bundle.putString("key_type", GsonProvider.getGson().toJson(PushType.SleepNews))
        return bundle
    }

    override fun getFullScreenActivity(): Class<out Activity>? {
        // Always LockNewsActivity, with no setting checked, unlike the alarm and sleep report
        // notifications.
        return LockNewsActivity::class.java
    }

    override fun createCollapsedView(): RemoteViews {
        val view = RemoteViews(context.packageName, R.layout.notify_news_64)
        bindNews(view)
        return view
    }

    override fun createContentView(): RemoteViews {
        val view = RemoteViews(context.packageName, R.layout.notify_news_normal)
        bindNews(view)
        return view
    }

    override fun createLargeContentView(): RemoteViews {
        val view = RemoteViews(context.packageName, R.layout.notify_news_normal_31)
        bindNews(view)
        return view
    }

    override fun createHeadsUpView(): RemoteViews {
        val view = RemoteViews(context.packageName, R.layout.notify_news_head)
        bindNews(view)
        return view
    }

    /**
     * Inside with(news), title and content resolve to the entity's fields. A null image skips
     * setImageViewBitmap, so iv_img keeps whatever the layout defines.
     */
    private fun bindNews(view: RemoteViews) {
        with(news) {
            view.setTextViewText(R.id.tv_title,title)
            view.setTextViewText(R.id.tv_content,content)
            image?.also {
                view.setImageViewBitmap((R.id.iv_img),image)
            }
        }
    }

}
