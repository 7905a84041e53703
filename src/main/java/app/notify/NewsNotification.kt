/*
 * Presents a stored news entity as a notification. All four views call the same fillViews, so they
 * differ only in layout, and each shows the entity's title, its content and, when given, the cover
 * bitmap uncropped. Extras carry PushType.WakeUpNews serialised to JSON by Gson under key_type,
 * and LockNewsActivity is the full-screen activity.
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

class NewsNotification(context: Context, val entity: NewsEntity, val cover: Bitmap?) : BaseNotification(context) {
    val mContext: Context = context

    override fun createLargeContentView(): RemoteViews {
        val remoteViews = RemoteViews(mContext.packageName, R.layout.notify_news_normal_31)
        fillViews(remoteViews)
        return remoteViews
    }

    override fun createCollapsedView(): RemoteViews {
        val remoteViews = RemoteViews(mContext.packageName, R.layout.notify_news_64)
        fillViews(remoteViews)
        return remoteViews
    }

    override fun createExtras(): Bundle {
        return Bundle().apply {
            // key_type holds a JSON string here, but WakeUpNotification stores an Int under the
            // same key, so a reader must know which notification built the Bundle.
            putString("key_type", GsonProvider.getGson().toJson(PushType.WakeUpNews))
        }
    }

    override fun getFullScreenActivity(): Class<out Activity>? {
        return LockNewsActivity::class.java
    }

    override fun createHeadsUpView(): RemoteViews {
        val remoteViews = RemoteViews(mContext.packageName, R.layout.notify_news_head)
        fillViews(remoteViews)
        return remoteViews
    }

    override fun createContentView(): RemoteViews {
        val remoteViews = RemoteViews(mContext.packageName, R.layout.notify_news_normal)
        fillViews(remoteViews)
        return remoteViews
    }


    fun fillViews(remoteViews: RemoteViews) {
        // 数据部分
        remoteViews.setTextViewText(R.id.tv_title, entity.title)
        remoteViews.setTextViewText(R.id.tv_content, entity.content)
        // 图片部分
        cover?.let { remoteViews.setImageViewBitmap(R.id.iv_img, it) }
    }
}
