/*
 * Sizes a news image view from the aspect ratio of the bitmap once it loads. The ratio is written
 * into the shared proportionRef so the caller can read it. The view's width becomes the screen
 * width minus 32 dp, with a height that keeps the ratio. When shouldCacheSize is set, the bitmap
 * is also passed to updateNewsImage on the application scope. A failed load leaves the layout
 * unchanged.
 */
package com.health.luna.ui.news

import app.ui.metrics.DisplayUtils
import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import scope.ApplicationScope
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.load.engine.GlideException
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.db.table.NewsEntity
import com.health.luna.utils.LogUtil
import imageloader.ImageLoadCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class ImageRatioListener(
    private val proportionRef: Ref.ObjectRef<Float>,
    private val holder: BaseViewHolder,
    private val adapter: NewsDetailAdapter,
    private val shouldCacheSize: Boolean,
    private val entityRef: Ref.ObjectRef<NewsEntity>,
) :
    ImageLoadCallback<Bitmap> {
    override fun onLoadFailed(e: GlideException?) {
    }

    override fun onResourceReady(bitmap: Bitmap) {
        // Width over height, e.g. 1080x720 gives 1.5; converting the height to float avoids
        // integer division.
        proportionRef.element = bitmap.width / bitmap.height.toFloat()
        LogUtil.debug("whProportion :${proportionRef.element}")
        val imgView = holder.getView<ImageView>(R.id.iv_image)
        val params = imgView.layoutParams as ViewGroup.MarginLayoutParams
        params.width =
            DisplayUtils.screenWidth(adapter.context) - DisplayUtils.contextDpToPx(adapter.context, 32)
        // With a 1.5 ratio and a 984 px width, the height becomes 656 px.
        params.height = (params.width / proportionRef.element!!).toInt()
        if (shouldCacheSize) {
            // Runs asynchronously, so the layout change below does not wait for it.
            ApplicationScope.scope.launch {
                updateNewsImage(entityRef, bitmap)
            }
        }
        imgView.layoutParams = params
    }

}
