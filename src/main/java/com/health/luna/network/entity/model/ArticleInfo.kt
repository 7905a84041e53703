/*
 * Models an article decoded from JSON, with optional cover images, period and content pieces, plus
 * an in-memory bitmap cache. getArticleCover picks an image URL and passes it through
 * CalendarHelper.getConfigValue.
 */
package com.health.luna.network.entity.model

import android.graphics.Bitmap
import androidx.room.Ignore
import com.health.luna.repository.ConfigRepository
import com.health.luna.ui.calendar.widget.CalendarHelper
import java.lang.ref.WeakReference
import json.JsonFieldName

data class ArticleInfo(
    @JsonFieldName("cover") var cover: String?,
    @JsonFieldName("cover_thumbnail") var coverThumbnail: String?,
    @JsonFieldName("description") var description: String,
    @JsonFieldName("id") var id: Long,
    @JsonFieldName("title") var title: String,
    @JsonFieldName("period") var period: Int? = null,
    @JsonFieldName("contents") var contents: List<ArticleContent>?) {

    /**
     * Held weakly so the bitmap can be reclaimed, and kept out of Room and serialization.
     */
    @Ignore
    @Transient
    var imageBmp: WeakReference<Bitmap>? = null

    // Prefers the thumbnail; falls back to the full cover when no thumbnail is set
    fun getArticleCover(): String? {
        if (coverThumbnail.isNullOrEmpty()) {
            cover?.let { return CalendarHelper.getConfigValue(ConfigRepository, it, "<this>", it) }
        } else {
            coverThumbnail?.let { return CalendarHelper.getConfigValue(ConfigRepository, it, "<this>", it) }
        }
        // Reached only when the thumbnail is empty and cover is null.
        return null
    }
}
