/*
 * Records a bitmap's size on the referenced news entity as width*height, for example 640*480, then
 * saves it through the news DAO; a null entity is skipped.
 */
package com.health.luna.ui.news

import android.graphics.Bitmap
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.NewsEntity
import kotlin.jvm.internal.Ref

internal suspend fun saveImageSize(news: Ref.ObjectRef<NewsEntity?>, finalBitmap: Bitmap) {
    news.element?.srcImageWh = finalBitmap.width.toString() + "*" + finalBitmap.height
    news.element?.run {
        SQLDatabase.getInstance().getNewsDao().insertOrUpdate(this)
    }
}
